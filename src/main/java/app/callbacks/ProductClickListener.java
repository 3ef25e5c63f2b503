/*
 * Dispatches clicks on SingleProductActivity's views by the action code set at construction. Each
 * case reads productId or view state from the activity. It then calls back into the activity
 * (setFavorite, showAddToBasketDialog, sendComment), starts another activity, opens a browser or
 * share chooser, or shows an info dialog. The basket cases reset shared static selection fields in
 * AppUtils before opening the dialog. They send the user to the login screen when the login state
 * is not 2. Every case catches and drops its own exceptions, so a failed action shows no error.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrinix.lannelin.Activities.AttributeActivity;
import com.valrinix.lannelin.Activities.CommentProductActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Activities.WhatsSepanActivity;
import com.valrinix.lannelin.R;

import java.util.ArrayList;

import org.json.JSONArray;

import app.compat.DialogParams;
import utils.AppUtils;
import app.api.callbacks.DialogHandler;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Switch key for onClick: 0 to 11 have their own cases, and any other value, including
     * negatives, opens AttributeActivity.
     */
    public final int action;
    public final SingleProductActivity activity;

    public ProductClickListener(SingleProductActivity singleProductActivity, int i) {
        this.action = i;
        this.activity = singleProductActivity;
    }

    @Override
    public final void onClick(View v) {
        SingleProductActivity singleProductActivity;
        switch (this.action) {
            case 0:
                try {
                    singleProductActivity = this.activity;
                    // productId is passed as its decimal string, e.g. 57 becomes "57"; case 8
                    // makes the same call.
                    singleProductActivity.setFavorite(String.valueOf(singleProductActivity.productId));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                SingleProductActivity singleProductActivity2 = this.activity;
                try {
                    // Only login state 2 opens the basket dialog; any other state starts
                    // GoToLoginActivity instead. The four shared AppUtils fields are set to an
                    // empty array and zeros first, so the dialog starts with no selection whatever
                    // was picked before. Case 3 repeats this exactly.
                    if (AppUtils.getLoginState(singleProductActivity2) == 2) {
                        AppUtils.basketItems = new JSONArray(new ArrayList());
                        AppUtils.productOptionId = 0;
                        AppUtils.warrantyOptionId = 0;
                        AppUtils.colorValue = 0;
                        singleProductActivity2.showAddToBasketDialog(String.valueOf(singleProductActivity2.productId));
                        return;
                    }
                    singleProductActivity2.startActivity(new Intent(singleProductActivity2, GoToLoginActivity.class));
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 2:
                SingleProductActivity singleProductActivity3 = this.activity;
                try {
                    // A comment is sent only when the text is non-empty and the rating is above 0;
                    // text with rating 0.0 fails. On failure the field takes focus and the
                    // keyboard is forced open (SHOW_FORCED 2, HIDE_IMPLICIT_ONLY 1) so the user
                    // can complete it.
                    if (!singleProductActivity3.views.searchField.getText().toString().equals("") && !(singleProductActivity3.views.ratingBar.getRating() <= 0.0f)) {
                        singleProductActivity3.sendComment();
                        return;
                    }
                    singleProductActivity3.views.searchField.requestFocus();
                    ((InputMethodManager) singleProductActivity3.getSystemService("input_method")).toggleSoftInput(2, 1);
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 3:
                SingleProductActivity singleProductActivity4 = this.activity;
                try {
                    if (AppUtils.getLoginState(singleProductActivity4) == 2) {
                        AppUtils.basketItems = new JSONArray(new ArrayList());
                        AppUtils.productOptionId = 0;
                        AppUtils.warrantyOptionId = 0;
                        AppUtils.colorValue = 0;
                        singleProductActivity4.showAddToBasketDialog(String.valueOf(singleProductActivity4.productId));
                        return;
                    }
                    singleProductActivity4.startActivity(new Intent(singleProductActivity4, GoToLoginActivity.class));
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 4:
                try {
                    singleProductActivity = this.activity;
                    // A productId of 0 or below opens nothing. A positive id is appended to the
                    // product route and viewed with ACTION_VIEW, e.g. 57 ends the query with
                    // product_id=57.
                    if (singleProductActivity.productId > 0) {
                        String str = "https://shop.example/index.php?route=product/product&product_id=" + singleProductActivity.productId;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(str));
                        singleProductActivity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception unused5) {
                    return;
                }
            case 5:
                // Action 5 does nothing.
                return;
            case 6:
                singleProductActivity = this.activity;
                try {
                    singleProductActivity.startActivity(new Intent(singleProductActivity, WhatsSepanActivity.class));
                    return;
                } catch (Exception unused7) {
                    return;
                }
            case 7:
                singleProductActivity = this.activity;
                try {
                    // Builds a plain-text ACTION_SEND with a subject and a message whose link ends
                    // with the product id. It is wrapped in a chooser so the user picks the target
                    // app. Case 10 builds the same intent.
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", "فروشگاه اینترنتی بازارنما");
                    intent2.putExtra("android.intent.extra.TEXT", "سلام 😊😁\nبا این لینک میتونی از  پیشنهاد من در فروشگاه بازارنما استفاده کنی.\nاگر بازارنما را هم نصب نداری سریع  نصب کن تا 10 هزار تومان اعتبار رایگان بگیری.\nدرضمن میتونی بازارنما را به دوستات هم معرفی کنی و با خرید های اونا،10 هزار تومان اعتبار بگیری 😉😉http://app.shop.example/Product?Id=" + singleProductActivity.productId + " \n\n");
                    singleProductActivity.startActivity(Intent.createChooser(intent2, "choose one"));
                    return;
                } catch (Exception unused8) {
                    return;
                }
            case 8:
                try {
                    singleProductActivity = this.activity;
                    singleProductActivity.setFavorite(String.valueOf(singleProductActivity.productId));
                    return;
                } catch (Exception unused9) {
                    return;
                }
            case 9:
                try {
                    // DialogHandler holds its parameters in target, cast here to DialogParams. The
                    // message and icon are set on it, and both buttons are added, before
                    // createDialog().show().
                    DialogHandler dialogHandler = new DialogHandler(this.activity);
                    DialogParams dialogParams = (DialogParams) dialogHandler.target;
                    dialogParams.message = "ساعت کاری فروشگاه اینترنتی آوانگار\nشنبه تا چهارشنبه: ۹:۳۰ الی ۱۷:۳۰\nپنج شنبه ها: ۹:۳۰ الی ۱۵";
                    dialogParams.iconId = R.mipmap.ic_launcher;
                    dialogHandler.setPositiveButton("تماس", new DialogActionListener(4, this));
                    dialogHandler.setNegativeButton("بستن پنجره", new DialogCancelListener(6));dialogHandler.createDialog().show();
                    return;
                } catch (Exception unused10) {
                    return;
                }
            case 10:
                singleProductActivity = this.activity;
                try {
                    Intent intent22 = new Intent("android.intent.action.SEND");
                    intent22.setType("text/plain");
                    intent22.putExtra("android.intent.extra.SUBJECT", "فروشگاه اینترنتی بازارنما");
                    intent22.putExtra("android.intent.extra.TEXT", "سلام 😊😁\nبا این لینک میتونی از  پیشنهاد من در فروشگاه بازارنما استفاده کنی.\nاگر بازارنما را هم نصب نداری سریع  نصب کن تا 10 هزار تومان اعتبار رایگان بگیری.\nدرضمن میتونی بازارنما را به دوستات هم معرفی کنی و با خرید های اونا،10 هزار تومان اعتبار بگیری 😉😉http://app.shop.example/Product?Id=" + singleProductActivity.productId + " \n\n");
                    singleProductActivity.startActivity(Intent.createChooser(intent22, "choose one"));
                    return;
                } catch (Exception unused11) {
                    return;
                }
            case 11:
                singleProductActivity = this.activity;
                try {
                    Intent intent3 = new Intent(singleProductActivity, CommentProductActivity.class);
                    // Passes productId under the key IdProduct; the default case uses the same key
                    // for AttributeActivity.
                    intent3.putExtra("IdProduct", singleProductActivity.productId);
                    singleProductActivity.startActivity(intent3);
                    return;
                } catch (Exception unused12) {
                    return;
                }
            default:
                // Reached for action 12 and for any code without its own case.
                singleProductActivity = this.activity;
                try {
                    Intent intent4 = new Intent(singleProductActivity, AttributeActivity.class);
                    intent4.putExtra("IdProduct", singleProductActivity.productId);
                    singleProductActivity.startActivity(intent4);
                    return;
                } catch (Exception unused13) {
                    return;
                }
        }
    }

}
