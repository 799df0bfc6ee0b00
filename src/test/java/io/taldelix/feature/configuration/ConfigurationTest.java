package io.taldelix.feature.configuration;

import io.taldelix.feature.configuration.locator.ResourceLocator;
import io.taldelix.feature.configuration.locator.ResourceLocatorRegistry;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class ConfigurationTest {
    record MapLocator(Map<String, String> resources) implements ResourceLocator {
        public Optional<InputStream> getStream(final String resourceName) {
            return getString(resourceName).map(content -> new ByteArrayInputStream(content.getBytes()));
        }

        public Optional<String> getString(final String resourceName) {
            return Optional.ofNullable(resources.get(resourceName));
        }

        public Optional<JsonObject> getJsonObject(final String resourceName) {
            return getString(resourceName).map(JsonObject::new);
        }

        public String getBasePath() {
            return "";
        }
    }

    @Test
    void readsFromTheFirstLocatorHoldingTheResource() throws Exception {
        ResourceLocatorRegistry.set(List.of());
        ResourceLocatorRegistry.add(new MapLocator(Map.of("a.txt", "second", "b.txt", "only")));
        ResourceLocatorRegistry.addAsFirst(new MapLocator(Map.of("a.txt", "first")));
        final ConfigFile file = new ConfigFile("a.txt");
        assertEquals("first", file.readAsString());
        assertEquals("first", new String(file.readAsInputStream().readAllBytes()));
        assertEquals("only", new ConfigFile("b.txt").readAsString());
        assertNull(new ConfigFile("missing.txt").readAsString());
        assertNull(new ConfigFile("missing.txt").readAsInputStream());

        ResourceLocatorRegistry.set(List.of(new MapLocator(Map.of("a.txt", "replaced"))));
        assertEquals("replaced", file.readAsString());
    }
}
