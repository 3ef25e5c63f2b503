/*
 * Runs the delivery-address step of basket checkout: onCreate builds the form, always requests the
 * zone list, and, when an IdAddress extra is non-zero, prefills the fields from ActivityHelper's
 * static values and then asks the server for the saved record. Each request and the zone spinner
 * get their own BasketResponseCallback, constructed with the numbers 1 (saved info), 2 (zones), 3
 * (submit) and 0 (spinner clicks), while the submit button and zone row get BasketClickListener
 * numbers 0 and 1. assignToOrder reads the three text fields plus the state and categoryId fields
 * and posts them with the address id, so an id of 0 sends a new address. Menu items are published
 * through ResponseCallback's static fields, which every screen overwrites.
 */
package com.valrinix.lannelin.Activities;

import views.ActivityViews;

import utils.AppUtils;

import app.callbacks.BasketClickListener;
import app.callbacks.BasketResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;

import helpers.ActivityHelper;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.isapanah.awesomespinner.AwesomeSpinner;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity: InfoBuyBasketActivity
 *
 * Collects the delivery address (zone, city, postal code, address)
 * during the basket checkout and sends it to the server.
 */
public class InfoBuyBasketActivity extends MainShopActivity {

    /**
     * Written to addressId when reading the extra throws; it equals the field's initial value and
     * the 0 that Bundle.getInt returns for a missing key, so every failure path leaves the screen
     * in new-address mode.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * View references used in this Activity.
     * ActivityViews encapsulates all UI components
     * (EditTexts, Spinner, ScrollView, buttons, dialogs).
     */
    public ActivityViews views;

    /**
     * Identifier of the delivery address.
     *
     * If this is 0, a new address is entered.
     * Otherwise the saved address is shown and loaded for editing.
     */
    public int addressId = 0;
    /**
     * Sent as the state in assignToOrder; nothing in this class assigns it, so it is null unless
     * set from outside before submit.
     */
    public String state;

    public int selectedIndex = -1;

    /**
     * Sent as id_cat on submit; like state, it is not assigned anywhere in this class.
     */
    public String categoryId;

    public List items;

    /**
     * Sends the entered address to the server.
     */
    public final void assignToOrder() {

        // Only this request uses its own OkHttpClient, with a one-minute connect, 30-second read
        // and 15-second write timeout; the other requests in this class use Retrofit's default
        // client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        // A new Retrofit instance is built on every call, so nothing is reused between submits.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/Api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PassViewModel passViewModel = new PassViewModel();

        passViewModel.setPass("YOUR_API_PASS");
        passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
        passViewModel.setState(state);

        // The city is lowercased with the default locale, so "Springfield" is sent as
        // "springfield"; the postal code and address go unchanged.
        passViewModel.setCity(((EditText) views.cityEdit)
                .getText().toString().toLowerCase());

        passViewModel.setPost_code(((EditText) views.postCodeEdit)
                .getText().toString());

        passViewModel.setAddress(((EditText) views.addressEdit)
                .getText().toString());

        ((LoadingDialog) views.loadingDialog).show();
        ((LoadingDialog) views.loadingDialog).setCancelable(false);

        passViewModel.setId_cat(categoryId);
        // Carries the id read from the IdAddress extra in onCreate: 0 for a new address, or the
        // saved address's id when editing.
        passViewModel.setIdAddress(addressId);

        // The request is queued only after the dialog has been shown and made non-cancelable, so
        // the user can't dismiss it while the submit runs; nothing in this method hides it again.
        retrofit.create(RegisterAndLoginInterface.class)
                .AddAddress(passViewModel)
                .enqueue(new BasketResponseCallback(this, 3));
    }

    /**
     * Loads previously saved shipping information
     * for editing an existing address.
     */
    public final void GetInfoBuy(int IdCat) {

        // Any exception while building or sending the request is swallowed, leaving the form as
        // already filled from ActivityHelper.
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // The address id travels in the id_cat field as text, so an addressId of 42 is sent as
            // "42"; the parameter name IdCat does not change that.
            passViewModel.setId_cat(String.valueOf(IdCat));

            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            ((LoadingDialog) views.loadingDialog).show();

            // The loading dialog shown above stays cancelable here, unlike the one in
            // assignToOrder.
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetInfoBuy(passViewModel)
                    .enqueue(new BasketResponseCallback(this, 1));

        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the available zones from the API.
     */
    public final void GetZoneApi() {

        // No loading dialog is shown, so the zone list loads in the background.
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");

            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // Retrofit on Android delivers the reply on the main thread, so it cannot arrive
            // before onCreate returns, and the fields bound after this call are in place by then.
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetZone(passViewModel)
                    .enqueue(new BasketResponseCallback(this, 2));

        } catch (Exception ignored) {
        }
    }

    /**
     * Initializes UI components and loads necessary data.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base setup runs before the layout is inflated into ResponseCallback.frameLayout, the
        // shared container this screen is added to instead of calling setContentView.
        super.onCreate(savedInstanceState);

        // The whole setup sits in one try block: an exception at any step silently leaves the
        // remaining views unbound and their listeners unset.
        try {

            getLayoutInflater()
                    .inflate(R.layout.activity_info_buy_basket,
                            ResponseCallback.frameLayout);

            views = new ActivityViews(0);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                try {
                    // Bundle.getInt returns 0 when IdAddress is missing, so only an explicit
                    // non-zero id switches the screen into edit mode.
                    addressId = extras.getInt("IdAddress");

                } catch (Exception ignored) {
                    addressId = DEFAULT_ID;
                }
            }

            views.cityEdit = findViewById(R.id.cityEdit);
            views.scrollView = findViewById(R.id.scrollView);
            views.stateSpinner = findViewById(R.id.spinner);
            views.loadingDialog = new LoadingDialog(this);

            items = new ArrayList();

            ((ScrollView) views.scrollView).fullScroll(ScrollView.FOCUS_UP);

            GetZoneApi();

            views.postCodeEdit = findViewById(R.id.postCodeEdit);
            views.addressEdit = findViewById(R.id.addressEdit);

            try {

                // In edit mode the fields are first filled from ActivityHelper's static city,
                // postalCode and address, before the server copy is requested at the end of
                // onCreate.
                if (addressId != 0) {
                    ((EditText) views.cityEdit).setText(ActivityHelper.city);
                    ((EditText) views.postCodeEdit).setText(ActivityHelper.postalCode);
                    ((EditText) views.addressEdit).setText(ActivityHelper.address);

                }

            } catch (Exception ignored) {
            }

            views.submitButton = findViewById(R.id.submitButton);
            // The holder's field names differ from the layout IDs they receive (nameLabel gets
            // cityLabel, phoneLabel gets postCodeLabel); go by the IDs.
            views.nameLabel = findViewById(R.id.cityLabel);
            views.phoneLabel = findViewById(R.id.postCodeLabel);
            views.addressLabel = findViewById(R.id.addressLabel);
            views.zoneLabel = findViewById(R.id.infoText);


            ((TextView) views.submitButton).setOnClickListener(new BasketClickListener(this, 0));


            ((AwesomeSpinner) views.stateSpinner)
                    .setOnSpinnerItemClickListener(new BasketResponseCallback(this, 0));

            views.zoneLayout = findViewById(R.id.zoneLayout);

            ((RelativeLayout) views.zoneLayout).setOnClickListener(new BasketClickListener(this, 1));

            // GetInfoBuy comes last so every field and listener is bound before it is called; it
            // is skipped for a new address.
            if (addressId != 0) {
                GetInfoBuy(addressId);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates toolbar menu and configures visible menu items.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            // The menu and its items are stored in static fields of ResponseCallback shared by
            // every screen, so they refer to whichever screen built its menu last.
            ResponseCallback.menu = menu;

            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);

            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_bill);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_delivery_bill);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_basket);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_accept_info);

            // This screen shows back and basket and hides accept-info, delivery-bill and bill.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(true);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);

            // The cart badge is set up only after all five items have been looked up.
            initCartBadge(this);

            return true;

        } catch (Exception ignored) {
            // Returning false tells Android not to show the menu.
            return false;
        }
    }

    /**
     * Handles toolbar navigation events.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {

            int id = item.getItemId();

            if (id == R.id.action_back) {
                // After going back, the item still falls through to super, whose result is
                // returned.
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);

        } catch (Exception ignored) {
            return false;
        }

    }

        @Override
        public final void onTrimMemory(int level) {
            super.onTrimMemory(level);

            // Running levels 5, 10 and 15 (app still in the foreground) clear Glide's whole memory
            // cache; every other level, including UI_HIDDEN at 20 and 40 through 80, is handed to
            // Glide's own trimMemory, so the three remaining branches do the same thing.
            if (level == TRIM_MEMORY_RUNNING_MODERATE
                    || level == TRIM_MEMORY_RUNNING_LOW
                    || level == TRIM_MEMORY_RUNNING_CRITICAL) {

                Glide.get(this).clearMemory();

            } else if (level == TRIM_MEMORY_UI_HIDDEN) {

                Glide.get(this).trimMemory(level);

            } else if (level == TRIM_MEMORY_BACKGROUND
                    || level == TRIM_MEMORY_MODERATE
                    || level == TRIM_MEMORY_COMPLETE) {

                Glide.get(this).trimMemory(level);

            } else {

                // Default fallback
                Glide.get(this).trimMemory(level);
            }
        }
}
