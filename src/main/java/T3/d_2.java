/*
 * Collects what c_2 needs to build the overlay: an Activity context, the g that makes the content
 * view and the layout params for that content. The constructor reads builder.callback at once, so
 * callback must be set before create, or construction throws a NullPointerException. Each create
 * call builds a new c_2 that shares this builder's params object.
 */
package T3;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Stand-in for the DialogPlus-style builder (library not served): holder callback, gravity, content params layoutParams, expanded.
public class d_2 {
    public final Context context;
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    public g callback;
    public int gravity = Gravity.BOTTOM;
    public boolean expanded;

    public d_2(Context context) {
        this.context = context;
    }

    public c_2 create() {
        return new c_2(this);
    }
}
