/*
 * Single-method callback that is handed one configuration property.
 */
package io.taldelix.feature.configuration;

@FunctionalInterface
public interface ConfigPropertyChangedListener {
    void propertyChanged(ConfigProperty property);
}
