/*
 * Handles taps on a shop screen's menu buttons. A mode set at construction chooses the action.
 * Modes 0 and 1 show the activity's controller under its own tag. Other modes build a category
 * picker dialog whose four option rows each get a ShopCategoryClickListener carrying this
 * listener, the dialog and an index from 0 to 3.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.R;

public final class ShopMenuClickListener implements View.OnClickListener {

    public final SingleShopActivity activity;
    public final int mode;

    public ShopMenuClickListener(SingleShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Modes 0 and 1 do the same thing; any other mode opens the category picker.
            case 0:
                try {
                    this.activity.controller.show(this.activity.getSupportFragmentManager(), this.activity.controller.getTag());
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    this.activity.controller.show(this.activity.getSupportFragmentManager(), this.activity.controller.getTag());
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    // A new Dialog is built on every tap, so the option rows are wired fresh each
                    // time and nothing is reused between taps.
                    final Dialog dialog = new Dialog(this.activity);
                    dialog.setContentView(R.layout.alert_category_select);
                    try {
                        // A failure here does not stop the dialog; only the transparent background
                        // is lost.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                    LinearLayout layout1 = (LinearLayout) dialog.findViewById(R.id.ButtonOK8);
                    LinearLayout layout2 = (LinearLayout) dialog.findViewById(R.id.ButtonOK9);
                    LinearLayout layout3 = (LinearLayout) dialog.findViewById(R.id.ButtonOK10);
                    LinearLayout layout4 = (LinearLayout) dialog.findViewById(R.id.ButtonOK11);

                    // If any of the four ids is missing from the layout, findViewById returns
                    // null. The outer catch then swallows the NullPointerException and the dialog
                    // is never shown.
                    layout1.setOnClickListener(new ShopCategoryClickListener(this, dialog,0));
                    layout2.setOnClickListener(new ShopCategoryClickListener(this, dialog,1));
                    layout3.setOnClickListener(new ShopCategoryClickListener(this, dialog,2));
                    layout4.setOnClickListener(new ShopCategoryClickListener(this, dialog,3));

                    dialog.show();
                } catch (Exception ignored) {
                }
                break;
        }

    }
}
