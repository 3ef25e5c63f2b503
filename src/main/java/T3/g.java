package T3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for the DialogPlus-style content holder (library not served): builds the dialog's content view.
public class g {
    public View a(Context context) {
        return new FrameLayout(context);
    }
}
