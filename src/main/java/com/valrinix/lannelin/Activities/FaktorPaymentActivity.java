/*
 * Shows payment details for one order and starts payment-related requests. onCreate reads the
 * order id from the launching intent, builds a ListViews holder with the recycler, status text,
 * loading dialog and refresh frame, then calls reportPayment. reportPayment, payByWallet and
 * refreshInfo each build a PassViewModel and queue it through Retrofit to a PaymentCallback bound
 * to this activity, each passing a different integer: 1, 2 and 3, with 0 for the refresh handler.
 * The menu writes into ResponseCallback's shared static fields, and memory-pressure signals go to
 * Glide.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.PaymentCallback;
import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ListViews;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaktorPaymentActivity extends MainShopActivity {
    /**
     * Built in onCreate; reportPayment and payByWallet call views.loader.show(), so they depend on
     * onCreate having assigned the loader.
     */
    public ListViews views;
    /**
     * Read once in onCreate from the "IdOrder" extra; getInt returns 0 when the key is absent, so
     * a missing id would be sent as "0".
     */
    public int orderId;
    public int pageNumber = 0;

    /**
     * Sends the order id in the id_cat field as text, for example orderId 57 becomes "57",
     * together with the pass and the stored token. The loading dialog is shown first, and the
     * reply goes to a PaymentCallback created with 1.
     */
    public final void reportPayment() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            views.loader.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setId_cat(String.valueOf(orderId));
            model.setToken(AppUtils.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class)
                    .ReportFaktorPay(model)
                    .enqueue(new PaymentCallback(FaktorPaymentActivity.this, 1));
        } catch (Exception ignored) { }
    }
    /**
     * The model carries only the pass and the token and no id_cat, so the order id is not part of
     * this request. The loader is shown after the model is built and just before the call is
     * queued, and the reply goes to a PaymentCallback created with 2.
     */
    public final void payByWallet() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            views.loader.show();
            retrofit.create(RegisterAndLoginInterface.class)
                    .PayFaktorByWallet(model)
                    .enqueue(new PaymentCallback(FaktorPaymentActivity.this, 2));
        } catch (Exception ignored) { }
    }
    /**
     * Always sends id_cat "1" regardless of orderId, and shows no loading dialog, unlike the other
     * two requests. The reply goes to a PaymentCallback created with 3.
     */
    public final void refreshInfo() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            model.setId_cat(String.valueOf(1));
            retrofit.create(RegisterAndLoginInterface.class)
                    .RefreshInfo(model)
                    .enqueue(new PaymentCallback(FaktorPaymentActivity.this,
                            3));
        } catch (Exception ignored) { }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater()
                    .inflate(R.layout.activity_faktor_pay, ResponseCallback.frameLayout);
            views = new ListViews();
            // getExtras returns null when the intent carries no extras. The resulting exception is
            // swallowed, and everything after this line is skipped: no recycler setup, no refresh
            // handler and no initial report.
            orderId = getIntent().getExtras().getInt("IdOrder");
            views.recyclerView = findViewById(R.id.recycler_view);
            views.statusText = findViewById(R.id.txt_status_pay);
            views.layoutManager
                    = new LinearLayoutManager(getApplicationContext());
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Assigned before reportPayment below, which calls show on it.
            views.loader = new LoadingDialog(FaktorPaymentActivity.this);
            views.refreshLayout = findViewById(R.id.classic_refresh_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The pull-to-refresh handler is a PaymentCallback created with 0, apart from the
            // three request modes.
            views.refreshLayout.setPtrHandler(new PaymentCallback(FaktorPaymentActivity.this,
                    0));
            reportPayment();
            // Taps on the status text go to DispatchingClickListener with code 11.
            views.statusText.setOnClickListener(new DispatchingClickListener(11, this));
        } catch (Exception ignored) { }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.cart);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.search);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.Home);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.FilterSetting);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.Favorite);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception ignored) { }
        return false;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.Home)
                super.onBackPressed();
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) { }
        return false;
    }
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {
                Glide.get(this).clearMemory();
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {
                Glide.get(this).trimMemory(level);
                break;
            }
            default: {
                Glide.get(this).trimMemory(level);
            }
        }
    }
}
