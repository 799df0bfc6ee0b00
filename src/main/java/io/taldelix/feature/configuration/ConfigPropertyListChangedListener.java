/*
 * Single-method callback that is handed one configuration property list.
 */
package io.taldelix.feature.configuration;

@FunctionalInterface
public interface ConfigPropertyListChangedListener {
    void propertyChanged(ConfigPropertyList propertyList);
}
