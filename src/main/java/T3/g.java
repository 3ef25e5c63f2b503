/*
 * Makes a dialog's content view: it inflates the given layout resource, or it returns an empty
 * frame when the id is 0.
 */
package T3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for the DialogPlus-style content holder (library not served): builds the dialog's content view.
public class g {
    public final int layoutId;

    public g() {
        // The no-argument form uses 0, so a() yields an empty FrameLayout.
        this(0);
    }

    // The holder inflates this layout as the dialog's content; 0 gives an empty frame.
    public g(int layoutId) {
        this.layoutId = layoutId;
    }

    public View a(Context context) {
        if (layoutId != 0) {
            // Inflating against a throwaway FrameLayout with attachToRoot false gives the layout
            // root frame params from its layout_ attributes while leaving it detached, so c_2 can
            // still add it to its own overlay.
            return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        }
        return new FrameLayout(context);
    }
}
