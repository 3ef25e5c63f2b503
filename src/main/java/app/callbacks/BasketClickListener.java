/*
 * Handles clicks on InfoBuyBasketActivity's views, picking behavior by the mode given at
 * construction. Mode 0 checks the city, address and post code fields and the zone selection. It
 * marks the label of each missing item red and restores the color of the rest. Only when all four
 * are filled does it call assignToOrder on the activity. Any other mode hides the soft keyboard.
 * Every exception in either path is swallowed, so a click never crashes the screen but may do
 * nothing.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.InfoBuyBasketActivity;
import com.valrinix.lannelin.R;

public final class BasketClickListener implements View.OnClickListener {
    public final InfoBuyBasketActivity activity;
    /**
     * Chooses the branch in onClick: 0 runs validation and order assignment, and every other value
     * hides the keyboard.
     */
    public final int mode;

    public BasketClickListener(InfoBuyBasketActivity basketActivity, int i) {
        this.mode = i;
        this.activity = basketActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        InfoBuyBasketActivity basketActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    // True if any text field is exactly empty or no zone is selected
                    // (selectedIndex -1); whitespace-only text counts as filled. The checks below
                    // recolor each label separately, so every missing item is flagged on one
                    // click, not just the first.
                    if (((EditText) basketActivity.views.cityEdit).getText().toString().equals("") || ((EditText) basketActivity.views.addressEdit).getText().toString().equals("") || basketActivity.selectedIndex == -1 || ((EditText) basketActivity.views.postCodeEdit).getText().toString().equals("")) {
                        if (basketActivity.selectedIndex == -1) {
                            ((TextView) basketActivity.views.zoneLabel).setTextColor(Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) basketActivity.views.zoneLabel).setTextColor(basketActivity.getApplicationContext().getResources().getColorStateList(R.color.label_text));
                        }
                        // The city field drives nameLabel, and below, postCodeEdit drives
                        // phoneLabel. A filled field gets the label_text color state list back,
                        // which clears red left from an earlier failed click.
                        if (((EditText) basketActivity.views.cityEdit).getText().toString().equals("")) {
                            ((TextView) basketActivity.views.nameLabel).setTextColor(Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) basketActivity.views.nameLabel).setTextColor(basketActivity.getApplicationContext().getResources().getColorStateList(R.color.label_text));
                        }
                        if (((EditText) basketActivity.views.postCodeEdit).getText().toString().equals("")) {
                            ((TextView) basketActivity.views.phoneLabel).setTextColor(Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) basketActivity.views.phoneLabel).setTextColor(basketActivity.getApplicationContext().getResources().getColorStateList(R.color.label_text));
                        }
                        if (((EditText) basketActivity.views.addressEdit).getText().toString().equals("")) {
                            ((TextView) basketActivity.views.addressLabel).setTextColor(Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) basketActivity.views.addressLabel).setTextColor(basketActivity.getApplicationContext().getResources().getColorStateList(R.color.label_text));
                        }
                        Toast.makeText(basketActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only when all four checks pass, e.g. city, address and post code
                    // non-empty with selectedIndex 2.
                    basketActivity.assignToOrder();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // getCurrentFocus() returns null when no view has focus; the resulting exception
                // is caught and the keyboard is left as it is.
                try {
                    int i = InfoBuyBasketActivity.DEFAULT_ID;
                    ((InputMethodManager) basketActivity.getSystemService("input_method")).hideSoftInputFromWindow(basketActivity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
