package io.taldelix.feature.configuration.provider;

import io.taldelix.feature.configuration.locator.ResourceLocatorRegistry;

public class ConfigProviderFactory {
    private static final ConfigProvider INSTANCE = new ConfigProvider(ResourceLocatorRegistry.getInstance());

    private ConfigProviderFactory() {
    }

    public static ConfigProvider singleton() {
        return INSTANCE;
    }
}
