/*
 * Gives a view of every property in the shared provider, reading resolved values by name and
 * forwarding each change batch to listeners along with this instance.
 */
package io.taldelix.feature.configuration;

import io.taldelix.feature.configuration.provider.ConfigProviderFactory;

public class ConfigProperties {
    public String get(final String name) {
        return ConfigProviderFactory.singleton().getProperty(name);
    }

    public void addListener(final ConfigPropertiesChangedListener listener) {
        ConfigProviderFactory.singleton().addListener((added, changed, removed) ->
                listener.propertiesChanged(this, added, changed, removed));
    }
}
