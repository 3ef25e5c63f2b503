/*
 * Abstract drawable whose a(boolean) does nothing unless a subclass overrides it.
 */
package h;

import android.graphics.drawable.Drawable;

// Stand-in for the animated drawable TaskRunner kind 23 advances.
public abstract class e_2 extends Drawable {
    public void a(boolean animate) {
    }
}
