/*
 * Binds one property name to the shared provider. Value and sensitivity are looked up on each call
 * rather than cached, and listeners hear only about change batches that touch this name.
 */
package io.taldelix.feature.configuration;

import io.taldelix.feature.configuration.provider.ConfigProviderFactory;

import java.util.List;

public class ConfigProperty {
    private final String name;

    public ConfigProperty(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return ConfigProviderFactory.singleton().getProperty(name);
    }

    public boolean isSensitive() {
        return ConfigProviderFactory.singleton().isSensitive(name);
    }

    public void addListener(final ConfigPropertyChangedListener listener) {
        ConfigProviderFactory.singleton().addListener((added, changed, removed) -> {
            if (isAmong(added, changed, removed)) {
                listener.propertyChanged(this);
            }
        });
    }

    /**
     * Package-private so the list class can reuse it; a name found in any of the three lists
     * counts, removal included.
     */
    boolean isAmong(final List<String> added, final List<String> changed, final List<String> removed) {
        return added.contains(name) || changed.contains(name) || removed.contains(name);
    }
}
