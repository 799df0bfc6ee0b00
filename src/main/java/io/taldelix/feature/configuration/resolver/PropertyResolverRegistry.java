/*
 * Process-wide list of property resolvers kept in one static instance; add appends, set replaces
 * the whole list, and get returns an array snapshot in registration order.
 */
package io.taldelix.feature.configuration.resolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class PropertyResolverRegistry implements Supplier<PropertyResolver[]> {
    private static final PropertyResolverRegistry INSTANCE = new PropertyResolverRegistry();

    private List<PropertyResolver> resolvers = new ArrayList<>();

    private PropertyResolverRegistry() {
    }

    public static PropertyResolverRegistry getInstance() {
        return INSTANCE;
    }

    public static void add(final PropertyResolver propertyResolver) {
        INSTANCE.resolvers.add(propertyResolver);
    }

    public static void set(final Collection<PropertyResolver> propertyResolvers) {
        // Clearing first means an empty collection leaves no resolvers registered.
        INSTANCE.resolvers.clear();
        INSTANCE.resolvers.addAll(propertyResolvers);
    }

    public PropertyResolver[] get() {
        // A new array is built on each call, so later add or set calls do not change an array that
        // was already returned.
        return resolvers.toArray(new PropertyResolver[resolvers.size()]);
    }
}
