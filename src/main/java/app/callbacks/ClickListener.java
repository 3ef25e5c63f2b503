/*
 * Click handler for the add-customer form, with its mode fixed at construction. Mode 0 checks
 * name, family, mobile, zone selection and address in that order, stops at the first problem and
 * shows its message in errorView. Only a form with no problem hides the error and calls
 * activity.submitCustomer. Other modes hide the keyboard for the focused view, and both paths
 * swallow any exception.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinix.lannelin.Activities.addcustomerBazaryabiActivity;

/**
 * Clicks on the add-customer screen. Mode 0 checks the form and sends it; any other mode hides
 * the soft keyboard.
 */
public final class ClickListener implements View.OnClickListener {
    public final addcustomerBazaryabiActivity activity;
    public final int mode;

    public ClickListener(addcustomerBazaryabiActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        addcustomerBazaryabiActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // error stays null while every check passes; the first failing check sets it,
                    // and the else-if chain skips the checks after it.
                    String error = null;
                    // trim() makes a blank or whitespace-only name count as empty.
                    if (((EditText) activity.views.nameInput).getText().toString().trim().equals("")) {
                        error = "لطفا نام را وارد کنید";
                    } else if (((EditText) activity.views.familyInput).getText().toString().trim().equals("")) {
                        error = "لطفا فامیل را وارد کنید";
                    } else if (((EditText) activity.views.mobileInput).getText().toString().trim().length() < 10) {
                        error = "شماره موبایل را صحیح وارد کنید";
                    } else if (activity.selectedPosition == -1) {
                        error = "لطفا استان را انتخاب کنید";
                    } else if (((EditText) activity.views.addressInput).getText().toString().trim().equals("")) {
                        error = "لطفا آدرس را وارد کنید";
                    }
                    // Returning here leaves the inputs untouched and keeps the message visible
                    // until the next click.
                    if (error != null) {
                        ((TextView) activity.views.errorView).setText(error);
                        ((TextView) activity.views.errorView).setVisibility(View.VISIBLE);
                        return;
                    }
                    ((TextView) activity.views.errorView).setVisibility(View.GONE);
                    // Reached only when all five checks pass, and the error line is hidden first
                    // so an earlier message does not stay on screen.
                    activity.submitCustomer();
                } catch (Exception ignored) {
                }
                break;
            default:
                // getCurrentFocus() is null when no view has focus; the exception that follows is
                // caught, so the click then does nothing.
                try {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
        }
    }
}
