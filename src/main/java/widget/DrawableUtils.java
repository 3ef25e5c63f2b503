/*
 * Gives app code one class for drawable helpers; parseTintMode delegates to AppCompat's class of
 * the same name.
 */
package widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    /** Stand-in: the drawable fix-ups of old platform versions; nothing to do on current ones. */
    public static void fixDrawable(Drawable drawable) {
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // The full package name tells the two DrawableUtils classes apart; values that AppCompat
        // does not map return defaultMode.
        return androidx.appcompat.widget.DrawableUtils.parseTintMode(value, defaultMode);
    }
}
