package T3;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Stand-in for the DialogPlus-style builder (library not served): holder f, gravity g, content params d, expanded h.
public class d_2 {
    public final Context context;
    public final FrameLayout.LayoutParams d = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    public g f;
    public int g = Gravity.BOTTOM;
    public boolean h;

    public d_2(Context context) {
        this.context = context;
    }

    public c_2 a() {
        return new c_2(this);
    }
}
