/*
 * Process-wide ordered list of resource locators kept in one static instance; static methods
 * change it, and get gives callers an array snapshot in list order.
 */
package io.taldelix.feature.configuration.locator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class ResourceLocatorRegistry implements Supplier<ResourceLocator[]> {
    private static final ResourceLocatorRegistry INSTANCE = new ResourceLocatorRegistry();

    /**
     * Order is kept: add appends at the end, and addAsFirst puts a locator ahead of all locators
     * already registered.
     */
    private List<ResourceLocator> resourceLocators = new ArrayList<>();

    private ResourceLocatorRegistry() {
    }

    public static ResourceLocatorRegistry getInstance() {
        return INSTANCE;
    }

    public static void add(final ResourceLocator resourceLocator) {
        INSTANCE.resourceLocators.add(resourceLocator);
    }

    public static void set(final Collection<ResourceLocator> resourceLocators) {
        // Clearing first means an empty collection leaves no locators registered.
        INSTANCE.resourceLocators.clear();
        INSTANCE.resourceLocators.addAll(resourceLocators);
    }

    public static void addAsFirst(final ResourceLocator resourceLocator) {
        INSTANCE.resourceLocators.add(0, resourceLocator);
    }

    @Override
    public ResourceLocator[] get() {
        // A new array is built on each call, so later registry changes do not alter an array that
        // was already returned.
        return resourceLocators.toArray(new ResourceLocator[resourceLocators.size()]);
    }
}
