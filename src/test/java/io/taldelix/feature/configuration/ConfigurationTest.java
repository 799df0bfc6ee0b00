/*
 * Exercises the configuration classes end to end against the shared provider, feeding it in-memory
 * resources and suffix-appending resolvers. The registries are global, so each test first
 * overwrites them with set.
 */
package io.taldelix.feature.configuration;

import io.taldelix.feature.configuration.locator.ResourceLocator;
import io.taldelix.feature.configuration.locator.ResourceLocatorRegistry;
import io.taldelix.feature.configuration.provider.ConfigProvider;
import io.taldelix.feature.configuration.provider.ConfigProviderFactory;
import io.taldelix.feature.configuration.resolver.PropertyResolver;
import io.taldelix.feature.configuration.resolver.PropertyResolverRegistry;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class ConfigurationTest {
    /**
     * Serves resources from a map; every lookup goes through getString, so a missing key gives an
     * empty result in all three forms.
     */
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

    /**
     * Builds a resolver that appends suffix to whatever value it receives and, only when
     * marksSensitive is true, flags the raw value "p".
     */
    private static PropertyResolver suffix(final String suffix, final boolean marksSensitive) {
        return new PropertyResolver() {
            public String resolve(final String propertyName, final String propertyValue) {
                return propertyValue + suffix;
            }

            public boolean sensitive(final String propertyName, final String propertyValue) {
                return marksSensitive && "p".equals(propertyValue);
            }
        };
    }

    @Test
    void readsFromTheFirstLocatorHoldingTheResource() throws Exception {
        ResourceLocatorRegistry.set(List.of());
        ResourceLocatorRegistry.add(new MapLocator(Map.of("a.txt", "second", "b.txt", "only")));
        // addAsFirst puts this locator ahead of the earlier one, so a.txt resolves to "first"
        // while b.txt still falls through to the second locator.
        ResourceLocatorRegistry.addAsFirst(new MapLocator(Map.of("a.txt", "first")));
        final ConfigFile file = new ConfigFile("a.txt");
        assertEquals("first", file.readAsString());
        assertEquals("first", new String(file.readAsInputStream().readAllBytes()));
        assertEquals("only", new ConfigFile("b.txt").readAsString());
        assertNull(new ConfigFile("missing.txt").readAsString());
        assertNull(new ConfigFile("missing.txt").readAsInputStream());

        // The same ConfigFile now reads the replaced content, since lookups go back to the
        // registry each time.
        ResourceLocatorRegistry.set(List.of(new MapLocator(Map.of("a.txt", "replaced"))));
        assertEquals("replaced", file.readAsString());
    }

    @Test
    void loadsResolvesAndTellsEveryListenerKindWhatChanged() {
        ResourceLocatorRegistry.set(List.of(new MapLocator(Map.of(
                "one.json", "{\"host\":\"a\",\"port\":1,\"user\":\"u\"}",
                "two.json", "{\"host\":\"b\",\"port\":1,\"password\":\"p\"}"))));
        PropertyResolverRegistry.set(List.of(suffix("1", false), suffix("2", true)));
        final ConfigProvider provider = ConfigProviderFactory.singleton();
        final ConfigProperties config = new ConfigProperties();
        final List<String> calls = new ArrayList<>();
        // Listeners fire in registration order: provider, properties view, host, port, then the
        // list of user and none.
        provider.addListener((added, changed, removed) -> calls.add("provider " + added + changed + removed));
        config.addListener((properties, added, changed, removed) ->
                calls.add((properties == config) + " " + added + changed + removed));
        new ConfigProperty("host").addListener(property -> calls.add(property.getName()));
        new ConfigProperty("port").addListener(property -> calls.add(property.getName()));
        new ConfigPropertyList("user", "none").addListener(list -> calls.add("list " + list.getProperties().size()));

        // The first load into an empty config adds host, port and user, so every listener fires;
        // the list reports 2 because it counts its names, not matches.
        provider.load("one.json");
        // The second load changes host from a to b, keeps port at 1, adds password and drops user,
        // so port stays silent while the list fires on the removal.
        provider.load("two.json");
        assertEquals(List.of("provider [host, port, user][][]", "true [host, port, user][][]", "host", "port",
                "list 2", "provider [password][host][user]", "true [password][host][user]", "host", "list 2"), calls);
        // Raw "b" passes resolver "1" then "2"; password counts as sensitive because its raw value
        // is "p" and the second resolver flags it.
        assertEquals("b12", config.get("host"));
        assertEquals("p12", new ConfigProperty("password").getValue());
        assertTrue(new ConfigProperty("password").isSensitive());
        assertFalse(new ConfigProperty("host").isSensitive());

        // The failed load throws before replacing anything, so the previous values remain.
        assertThrows(IllegalArgumentException.class, () -> provider.load("missing.json"));
        assertEquals("b12", config.get("host"));
    }
}
