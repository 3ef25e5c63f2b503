/*
 * Hands out items through acquire(), which takes a pooled item when there is one and otherwise
 * asks the factory to make a new one.
 */
package support;

import java.util.ArrayList;

import factory.ItemFactory;

/** Stand-in: a pool of at most maxSize items made by factory. */
public final class Pools {
    public final int maxSize;
    public final ItemFactory factory;
    public final ArrayList items = new ArrayList();

    private Pools(int maxSize, ItemFactory factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public static Pools create(int maxSize, ItemFactory factory) {
        return new Pools(maxSize, factory);
    }

    /** Takes a pooled item, or makes a new one when the pool is empty. */
    public Object acquire() {
        // Removing the last element returns the most recently pooled item first and avoids
        // shifting the rest of the list.
        return items.isEmpty() ? factory.create() : items.remove(items.size() - 1);
    }
}
