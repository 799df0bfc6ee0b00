package io.taldelix.feature.configuration.provider;

import io.taldelix.feature.configuration.locator.ResourceLocator;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public class ConfigProvider {
    private final Supplier<ResourceLocator[]> resourceLocators;

    public ConfigProvider(final Supplier<ResourceLocator[]> resourceLocators) {
        this.resourceLocators = resourceLocators;
    }

    public InputStream resourceAsInputStream(final String resourceName) {
        return find(resourceLocator -> resourceLocator.getStream(resourceName)).orElse(null);
    }

    public String resourceAsString(final String resourceName) {
        return find(resourceLocator -> resourceLocator.getString(resourceName)).orElse(null);
    }

    /**
     * Asks the locators in array order and returns the first non-empty answer.
     */
    private <T> Optional<T> find(final Function<ResourceLocator, Optional<T>> lookup) {
        return Arrays.stream(resourceLocators.get()).map(lookup).flatMap(Optional::stream).findFirst();
    }
}
