/*
 * Turns on AppCompat's process-wide flag for loading vector drawables from resources; it takes
 * effect for views inflated after the call.
 */
package layouts;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Stand-in: the splash screen calls init() first thing; it lets vector drawables load from
 * resources on every API level.
 */
public final class LayoutHelper {

    private LayoutHelper() {
    }

    public static void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
