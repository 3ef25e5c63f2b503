/*
 * Bundles a phone entry field, a loading dialog and two text views as plain public fields.
 */
package app.callbacks;

import android.widget.EditText;
import android.widget.TextView;

import dialogs.LoadingDialog;

public final class PhoneFormViews {
    public EditText phoneEdit;
    public LoadingDialog progressDialog;
    public TextView titleView;
    public TextView subtitleView;
}
