/*
 * Creates one process-wide provider when the class initialises, wiring it to the global locator
 * and resolver registries; the configuration classes reach that provider through singleton.
 */
package io.taldelix.feature.configuration.provider;

import io.taldelix.feature.configuration.locator.ResourceLocatorRegistry;
import io.taldelix.feature.configuration.resolver.PropertyResolverRegistry;

public class ConfigProviderFactory {
    private static final ConfigProvider INSTANCE =
            new ConfigProvider(ResourceLocatorRegistry.getInstance(), PropertyResolverRegistry.getInstance());

    private ConfigProviderFactory() {
    }

    public static ConfigProvider singleton() {
        return INSTANCE;
    }
}
