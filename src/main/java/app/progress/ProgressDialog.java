/*
 * Adds nothing to LoadingDialog; it only gives the basket adapter's busy dialog its own type.
 */
package app.progress;

import android.content.Context;

import dialogs.LoadingDialog;

/**
 * Stand-in: the busy dialog the basket adapter shows while it changes a row.
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
