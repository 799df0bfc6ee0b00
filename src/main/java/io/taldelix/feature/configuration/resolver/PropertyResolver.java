/*
 * Component contract that maps a property name and its raw value to a resolved value, and reports
 * whether that pair counts as sensitive.
 */
package io.taldelix.feature.configuration.resolver;

import io.taldelix.core.component.Component;

public interface PropertyResolver extends Component {
    String TYPE_NAME = "PropertyResolver";

    default String getComponentType() {
        return TYPE_NAME;
    }

    String resolve(final String propertyName, final String propertyValue);
    boolean sensitive(final String propertyName, final String propertyValue);
}
