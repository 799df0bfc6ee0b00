/*
 * Groups several property names and notifies a listener once per change batch when at least one of
 * them was added, changed or removed.
 */
package io.taldelix.feature.configuration;

import io.taldelix.feature.configuration.provider.ConfigProviderFactory;

import java.util.Arrays;
import java.util.List;

public class ConfigPropertyList {
    private final List<ConfigProperty> properties;

    public ConfigPropertyList(final String... names) {
        // Duplicate names give duplicate entries; toList yields an unmodifiable list, which
        // getProperties returns directly.
        this.properties = Arrays.stream(names).map(ConfigProperty::new).toList();
    }

    public List<ConfigProperty> getProperties() {
        return properties;
    }

    public void addListener(final ConfigPropertyListChangedListener listener) {
        ConfigProviderFactory.singleton().addListener((added, changed, removed) -> {
            if (properties.stream().anyMatch(property -> property.isAmong(added, changed, removed))) {
                listener.propertyChanged(this);
            }
        });
    }
}
