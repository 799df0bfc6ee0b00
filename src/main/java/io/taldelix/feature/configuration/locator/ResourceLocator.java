/*
 * Component contract for looking up named resources as a stream, string or JSON object, with each
 * lookup wrapped in an Optional, plus a base path.
 */
package io.taldelix.feature.configuration.locator;

import io.taldelix.core.component.Component;
import io.vertx.core.json.JsonObject;

import java.io.InputStream;
import java.util.Optional;

public interface ResourceLocator extends Component {
    String TYPE_NAME = "ResourceLocator";

    /**
     * Every locator reports TYPE_NAME as its component type unless an implementation overrides
     * this default.
     */
    default String getComponentType() {
        return TYPE_NAME;
    }

    Optional<InputStream> getStream(final String resourceName);
    Optional<String> getString(final String resourceName);
    Optional<JsonObject> getJsonObject(final String resourceName);
    String getBasePath();
}
