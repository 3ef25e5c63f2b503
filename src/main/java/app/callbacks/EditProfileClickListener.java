/*
 * Handles clicks on the profile edit screen, with the branch chosen by the mode fixed at
 * construction. Mode 0 validates the activity's form views in a fixed order. It tints each checked
 * field green when it passes, or red with a toast when it fails, and calls saveProfile on the
 * activity only after every step passes. Any other mode hides the soft keyboard from the currently
 * focused window. The activity's formViews must hold EditText instances for name, family, email,
 * day, month and year, since each is cast on every click.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.EditProfileLoginActivity;

/**
 * The only state is the activity and the mode, so the same instance can serve any number of
 * clicks, and each click reads the field text afresh.
 */
public final class EditProfileClickListener implements View.OnClickListener {

    /**
     * 0 selects form validation; every other value falls through to the keyboard-hiding default
     * branch.
     */
    public final int mode;
    public final EditProfileLoginActivity activity;

    public EditProfileClickListener(EditProfileLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EditProfileLoginActivity ctx = activity;
                try {
                    // Gate: name, family and the three date fields must be non-empty, and the date
                    // fields must not equal any of the listed zero spellings. For example, month
                    // "00" or day "000" fails here and shows the mandatory-items toast without
                    // tinting any field. Email is not part of this gate.
                    if (!((EditText)ctx.formViews.nameField).getText().toString().equals("") && !((EditText)ctx.formViews.familyField).getText().toString().equals("") && !((EditText)ctx.formViews.dayField).getText().toString().equals("") && !((EditText)ctx.formViews.monthField).getText().toString().equals("") && !((EditText)ctx.formViews.yearField).getText().toString().equals("") && !((EditText)ctx.formViews.dayField).getText().toString().equals("0000") && !((EditText)ctx.formViews.monthField).getText().toString().equals("00") && !((EditText)ctx.formViews.yearField).getText().toString().equals("00") && !((EditText)ctx.formViews.monthField).getText().toString().equals("0") && !((EditText)ctx.formViews.yearField).getText().toString().equals("0") && !((EditText)ctx.formViews.dayField).getText().toString().equals("000") && !((EditText)ctx.formViews.dayField).getText().toString().equals("00") && !((EditText)ctx.formViews.dayField).getText().toString().equals("0")) {
                        // The steps below stop at the first failure, so later fields keep whatever
                        // tint they had before. For example, year 1400 is rejected here before the
                        // month is read. parseInt throws on text such as "19a0", which lands in
                        // the catch at the end.
                        if (Integer.parseInt(((EditText)ctx.formViews.yearField).getText().toString()) > 1398) {
                            ((EditText)ctx.formViews.yearField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                            Toast.makeText(ctx.getApplicationContext(), "سال تولد اشتباه است", Toast.LENGTH_LONG).show();
                        } else {
                            // Only an upper bound is checked for the month: 13 fails and 12
                            // passes.
                            if (Integer.parseInt(((EditText)ctx.formViews.monthField).getText().toString()) > 12) {
                                Toast.makeText(ctx.getApplicationContext(), "ماه تولد اشتباه است ", Toast.LENGTH_LONG).show();
                                ((EditText)ctx.formViews.monthField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                            } else {
                                ((EditText)ctx.formViews.monthField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                // The day follows the same pattern: 32 fails and 31 passes.
                                if (Integer.parseInt(((EditText)ctx.formViews.dayField).getText().toString()) > 31) {
                                    Toast.makeText(ctx.getApplicationContext(), "روز تولد اشتباه است", Toast.LENGTH_LONG).show();
                                    ((EditText)ctx.formViews.dayField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                } else {
                                    ((EditText)ctx.formViews.dayField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                    // Length is checked after the numeric bound. "98" passes the
                                    // 1398 bound and fails only here, and "01398" parses to 1398,
                                    // passes the bound, then fails here with length 5.
                                    if (((EditText)ctx.formViews.yearField).getText().toString().length() != 4) {
                                        Toast.makeText(ctx.getApplicationContext(), "سال تولد باید 4 رقمی باشد", Toast.LENGTH_LONG).show();
                                        ((EditText)ctx.formViews.yearField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                    } else {
                                        ((EditText)ctx.formViews.yearField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                        if (((EditText)ctx.formViews.nameField).getText().toString().equals("")) {
                                            Toast.makeText(ctx.getApplicationContext(), "لطفا نام را وارد کنید", Toast.LENGTH_LONG).show();
                                            ((EditText)ctx.formViews.nameField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                        } else {
                                            ((EditText)ctx.formViews.nameField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                            if (((EditText)ctx.formViews.familyField).getText().toString().equals("")) {
                                                Toast.makeText(ctx.getApplicationContext(), "لطفا فامیل را وارد کنید", Toast.LENGTH_LONG).show();
                                                ((EditText)ctx.formViews.familyField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                            } else {
                                                ((EditText)ctx.formViews.familyField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                                // Email must be non-empty, but its format is not
                                                // checked before saving.
                                                if (((EditText)ctx.formViews.emailField).getText().toString().equals("")) {
                                                    Toast.makeText(ctx.getApplicationContext(), "لطفا ایمیل را وارد کنید", Toast.LENGTH_LONG).show();
                                                    ((EditText)ctx.formViews.emailField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                                } else {
                                                    ((EditText)ctx.formViews.emailField).setBackgroundTintList(ctx.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                                    // Reached only after name, family, email and the
                                                    // three date fields have each been tinted green.
                                                    ctx.saveProfile();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown when the gate above fails; no field tint is changed on this path.
                        Toast.makeText(ctx.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (Exception e) {
                    // Any exception in the checks, such as a NumberFormatException from parseInt
                    // or a ClassCastException from a form view, lands here and shows two toasts in
                    // a row.
                    Toast.makeText(ctx.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                    Toast.makeText(ctx.getApplicationContext(), "ایمیل اشتباه است ", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                EditProfileLoginActivity ctx2 = activity;
                // getCurrentFocus returns null when no view has focus; the NullPointerException
                // that follows is swallowed, so the click then does nothing.
                try {
                    int defaultMode = EditProfileLoginActivity.DEFAULT_MODE;
                    ((InputMethodManager) ctx2.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ctx2.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
