/*
 * Bundles a loading dialog and a title view as public fields with no logic.
 */
package app.callbacks;

import android.widget.TextView;

import dialogs.LoadingDialog;

public final class ListInviteViews {
    public LoadingDialog progressDialog;
    public TextView titleView;
}
