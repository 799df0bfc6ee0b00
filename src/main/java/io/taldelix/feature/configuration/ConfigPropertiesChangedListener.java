/*
 * Callback that gets a configuration properties object together with three string lists for added,
 * changed and removed properties.
 */
package io.taldelix.feature.configuration;

import java.util.List;

@FunctionalInterface
public interface ConfigPropertiesChangedListener {
    void propertiesChanged(ConfigProperties config,
                           List<String> addedProperties,
                           List<String> changedProperties,
                           List<String> removedProperties);
}
