/*
 * Runs the loader once, on the first getValue, then drops it; later calls return the stored value,
 * even when that value is null.
 */
package lazy;

import java.util.function.Supplier;

/**
 * Holds a value that the loader creates on the first getValue().
 */
public final class LazyHolder {
    private Supplier<Object> loader;
    private Object value;

    public LazyHolder(Supplier<Object> loader) {
        this.loader = loader;
    }

    public Object getValue() {
        if (loader != null) {
            value = loader.get();
            // Clearing the loader marks the value as loaded and lets the supplier be collected.
            loader = null;
        }
        return value;
    }
}
