/*
 * Builds an overlay inside the activity from a d_2 builder, whose context must be an Activity and
 * whose g callback supplies the content view. The content sits in a dimmed full frame, placed with
 * the builder's layout params. show and dismiss add that frame to the activity's content view and
 * remove it again, so the dialog exists only as views in the activity's hierarchy.
 */
package T3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the DialogPlus-style dialog (library not served). The overlay a holds the content
 * view and is added to the activity's content frame f by show(); a tap outside the content
 * dismisses it.
 */
public class c_2 {
    public final ViewGroup f;
    public final View a;
    public final View view;
    public boolean d;

    public c_2(d_2 builder) {
        // A builder whose context is not an Activity makes this cast throw ClassCastException.
        Activity activity = (Activity) builder.context;
        this.f = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        // As ARGB, 0x66000000 is black at alpha 0x66, which is 102 of 255 and about 40 percent
        // opaque, so the screen behind is dimmed.
        overlay.setBackgroundColor(0x66000000);
        overlay.setOnClickListener(view -> dismiss());
        this.a = overlay;
        this.view = builder.callback.a(activity);
        // Clickable content consumes its own taps, so only taps on the bare overlay reach the
        // dismiss listener.
        this.view.setClickable(true);
        // Uses the builder's own params object, which by default is full width, wrap height and
        // bottom gravity.
        overlay.addView(this.view, builder.layoutParams);
    }

    public void show() {
        // The parent check makes a second show call do nothing, because re-adding a view that
        // already has a parent would throw.
        if (this.a.getParent() == null) {
            this.f.addView(this.a);
        }
    }

    public void dismiss() {
        // d is true only while removeView runs, so a dismiss that is triggered again during the
        // removal returns without removing the view a second time.
        if (!this.d) {
            this.d = true;
            this.f.removeView(this.a);
            this.d = false;
        }
    }
}
