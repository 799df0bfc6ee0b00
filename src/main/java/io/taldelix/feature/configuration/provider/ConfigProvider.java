/*
 * Holds the current configuration as one JSON object and serves files and properties from it
 * through pluggable locators and resolvers. Locators and resolvers are fetched from their
 * suppliers on every call, so later registry changes apply at once. Loading a resource replaces
 * the whole configuration and tells each registered listener which top-level names were added,
 * changed or removed.
 */
package io.taldelix.feature.configuration.provider;

import io.taldelix.feature.configuration.locator.ResourceLocator;
import io.taldelix.feature.configuration.resolver.PropertyResolver;
import io.vertx.core.json.JsonObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public class ConfigProvider {
    private final Supplier<ResourceLocator[]> resourceLocators;
    private final Supplier<PropertyResolver[]> propertyResolvers;
    private final List<ConfigProviderPropertiesChangedListener> listeners = new ArrayList<>();
    private JsonObject config = new JsonObject();

    public ConfigProvider(final Supplier<ResourceLocator[]> resourceLocators,
                          final Supplier<PropertyResolver[]> propertyResolvers) {
        this.resourceLocators = resourceLocators;
        this.propertyResolvers = propertyResolvers;
    }

    public InputStream resourceAsInputStream(final String resourceName) {
        return find(resourceLocator -> resourceLocator.getStream(resourceName)).orElse(null);
    }

    public String resourceAsString(final String resourceName) {
        return find(resourceLocator -> resourceLocator.getString(resourceName)).orElse(null);
    }

    public void load(final String resourceName) {
        final JsonObject loaded = find(resourceLocator -> resourceLocator.getJsonObject(resourceName))
                .orElseThrow(() -> new IllegalArgumentException("No locator holds " + resourceName));
        // All three lists are built from the old config before it is replaced; for example old
        // {port:1,user:u} and new {port:1,password:p} give added [password], changed [], removed
        // [user].
        final List<String> added = loaded.fieldNames().stream().filter(name -> !config.containsKey(name)).toList();
        final List<String> changed = loaded.fieldNames().stream().filter(name -> config.containsKey(name)
                && !Objects.equals(config.getValue(name), loaded.getValue(name))).toList();
        final List<String> removed = config.fieldNames().stream().filter(name -> !loaded.containsKey(name)).toList();
        // A missing resource has already thrown above, so on failure the old config stays and no
        // listener runs; on success listeners run synchronously in registration order.
        config = loaded;
        listeners.forEach(listener -> listener.configChanged(added, changed, removed));
    }

    public void addListener(final ConfigProviderPropertiesChangedListener listener) {
        listeners.add(listener);
    }

    public String getProperty(final String name) {
        String value = rawProperty(name);
        // Resolvers are chained, each getting the previous output, so a raw "b" through suffix
        // resolvers "1" then "2" becomes "b12".
        for (final PropertyResolver propertyResolver : propertyResolvers.get()) {
            value = propertyResolver.resolve(name, value);
        }
        return value;
    }

    public boolean isSensitive(final String name) {
        final String value = rawProperty(name);
        // Sensitivity is judged on the raw, unresolved value and stops at the first resolver that
        // reports true.
        return Arrays.stream(propertyResolvers.get()).anyMatch(resolver -> resolver.sensitive(name, value));
    }

    private String rawProperty(final String name) {
        // Non-string values such as numbers become their string form, so port 1 reads as "1"; an
        // absent name yields null.
        return Objects.toString(config.getValue(name), null);
    }

    /**
     * Asks the locators in array order and returns the first non-empty answer.
     */
    private <T> Optional<T> find(final Function<ResourceLocator, Optional<T>> lookup) {
        return Arrays.stream(resourceLocators.get()).map(lookup).flatMap(Optional::stream).findFirst();
    }
}
