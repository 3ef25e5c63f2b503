/*
 * Bundles the inputs of an alert dialog before it is built. Only the context is fixed; every other
 * field is null or 0 until set.
 */
package app.compat;

import android.content.Context;
import android.content.DialogInterface;

// Stand-in for the parameters an alert dialog builder holds.
public class DialogParams {
    public final Context context;
    public CharSequence message;
    public int iconId;
    public int titleResId;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
