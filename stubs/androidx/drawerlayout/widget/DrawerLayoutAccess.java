// Accessor for DrawerLayout's package-private members, for app code copied from the library's own internals.
package androidx.drawerlayout.widget;

import android.view.View;

public final class DrawerLayoutAccess {
    private DrawerLayoutAccess() {
    }

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    public static void setPeeking(DrawerLayout.LayoutParams params, boolean peeking) {
        params.isPeeking = peeking;
    }
}
