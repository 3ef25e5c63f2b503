/*
 * Displays the buyer's details and an order summary taken from static fields of ActivityHelper;
 * nothing is fetched here. Each view shows whatever those fields hold when populateBuyInfo runs.
 * onCreate binds nine text views into a BuyInfoViews holder, fills them through populateBuyInfo,
 * and routes taps on the title and on the price to BuyInfoClickListener with codes 0 and 1.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.BuyInfoClickListener;
import app.callbacks.BuyInfoViews;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.valrinix.lannelin.R;

import helpers.ActivityHelper;

public class ReportBasketBuyInfoActivity extends MainShopActivity {
    /**
     * Created in onCreate before populateBuyInfo writes into its views.
     */
    public BuyInfoViews buyInfoViews;

    /**
     * Views are looked up before populateBuyInfo writes into them. Click listeners are attached
     * only after the text is in place. An exception anywhere stops the remaining steps without
     * notice.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If ResponseCallback.frameLayout is null, the layout is not attached and the first
            // setText on a looked-up view throws into the empty catch.
            getLayoutInflater().inflate(R.layout.landing_buyinfo, ResponseCallback.frameLayout);
            buyInfoViews = new BuyInfoViews();
            buyInfoViews.titleView = (TextView) findViewById(R.id.fetch_report_info);
            buyInfoViews.nameLabel = (TextView) findViewById(R.id.name_label);
            buyInfoViews.phoneLabel = (TextView) findViewById(R.id.phone_label);
            buyInfoViews.nameValue = (TextView) findViewById(R.id.name_value);
            buyInfoViews.phoneValue = (TextView) findViewById(R.id.phone_value);
            buyInfoViews.addressValue = (TextView) findViewById(R.id.address_value);
            buyInfoViews.postalValue = (TextView) findViewById(R.id.postal_value);
            buyInfoViews.orderValue = (TextView) findViewById(R.id.order_number);
            buyInfoViews.priceValue = (TextView) findViewById(R.id.price_count);
            buyInfoViews.titleView.setText("نهایی کردن خرید");
            populateBuyInfo();
            buyInfoViews.titleView.setOnClickListener(new BuyInfoClickListener(ReportBasketBuyInfoActivity.this, 0));
            ((TextView) buyInfoViews.priceValue).setOnClickListener(new BuyInfoClickListener(ReportBasketBuyInfoActivity.this, 1));
        } catch (Exception ex) {
        }

    }

    /**
     * Publishes this screen's menu items through the static ResponseCallback fields, hides all but
     * home, and returns false if any step throws.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_action_pro);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menu_action_srch);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menu_action_home);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menu_action_save);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menu_mark_buy);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Home goes back, then the item is still passed to the parent handler.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.menu_action_home) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Clears the name and phone labels, then copies the static buyer fields into the value views.
     * The price is written last, so an earlier failure leaves it at the layout's text. lastPrice
     * is cast to float before formatting, and a float holds whole numbers exactly only up to
     * 16,777,216. For example, 16,777,217 would be formatted as 16,777,216.
     */
    public final void populateBuyInfo() {
        try {
            buyInfoViews.nameLabel.setText("");
            buyInfoViews.phoneLabel.setText("");
            buyInfoViews.nameValue.setText(ActivityHelper.buyerName);
            buyInfoViews.phoneValue.setText(ActivityHelper.buyerPhone);
            buyInfoViews.addressValue.setText(ActivityHelper.address);
            buyInfoViews.postalValue.setText(ActivityHelper.postalCode);
            ((TextView) buyInfoViews.orderValue).setText(ActivityHelper.orderNumber);
            ((TextView) buyInfoViews.priceValue).setText(AppUtils.formatPrice(Float.valueOf((float) ActivityHelper.lastPrice)));
        } catch (Exception ex) {
        }
    }

    /**
     * The running-state levels empty Glide's memory cache. Any other level goes to Glide's
     * trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // You are running low on memory. Your app is still considered "in the foreground" by the system.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                // Clear UI resources from your image cache
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
