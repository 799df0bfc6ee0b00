/*
 * Callback given string lists of added, changed and removed properties, with no properties object
 * passed alongside.
 */
package io.taldelix.feature.configuration.provider;

import java.util.List;

@FunctionalInterface
public interface ConfigProviderPropertiesChangedListener {
    void configChanged(List<String> addedProperties,
                       List<String> changedProperties,
                       List<String> removedProperties);
}
