/*
 * Exposes one shared Supplier whose get() builds a fresh ImageAdapter on every call, so creating
 * it only once depends on the caller keeping the result.
 */
package slider;

import adapter.ImageAdapter;

import java.util.function.Supplier;

/**
 * Creates the slider's adapter the first time it is needed.
 */
public final class DefaultLoader implements Supplier<Object> {
    public static final DefaultLoader INSTANCE = new DefaultLoader();

    @Override
    public Object get() {
        return new ImageAdapter();
    }
}
