/*
 * Click handler for the profile-editing form, with its mode fixed at construction. Mode 0 applies
 * three gates before activity.saveProfile: all five required fields must be non-blank, month and
 * day must be numbers in range, and the year must be four characters. Any other mode hides the
 * keyboard. If the month or day is not a number, the exception is caught and reported with the
 * same message as a blank field.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.EditProfileActivity;

/**
 * Clicks on the profile-editing screen. Mode 0 checks the required fields and saves; any other
 * mode hides the soft keyboard.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int mode;

    public ClickListener2(EditProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // The array order sets priority: the first blank field in name, family, day,
                    // month, year order gets the focus and the toast.
                    EditText[] required = {(EditText) activity.views.nameField, (EditText) activity.views.familyField, (EditText) activity.views.dayField, (EditText) activity.views.monthField, (EditText) activity.views.yearField};
                    for (EditText field : required) {
                        if (field.getText().toString().trim().equals("")) {
                            field.requestFocus();
                            Toast.makeText(activity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Non-numeric text throws NumberFormatException here, and the catch below
                    // turns it into the required-fields toast.
                    int month = Integer.parseInt(((EditText) activity.views.monthField).getText().toString());
                    int day = Integer.parseInt(((EditText) activity.views.dayField).getText().toString());
                    // Month 13 or day 0 fails, while month 12, day 31 and year 1370 pass; the
                    // year's length is checked but its text is never parsed.
                    if (month < 1 || month > 12 || day < 1 || day > 31 || ((EditText) activity.views.yearField).getText().toString().length() != 4) {
                        Toast.makeText(activity.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only after all three gates pass.
                    activity.saveProfile();
                } catch (Exception e) {
                    // Any exception, including a failed parse or a save that throws, gets the same
                    // message as the blank-field case.
                    Toast.makeText(activity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // getCurrentFocus() is null when nothing has focus; the exception is caught and
                // the keyboard is left as it is.
                try {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
        }
    }
}
