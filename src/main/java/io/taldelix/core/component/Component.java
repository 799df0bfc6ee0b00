/*
 * Contract for objects that report their component type as a string.
 */
package io.taldelix.core.component;

public interface Component {
    String getComponentType();
}
