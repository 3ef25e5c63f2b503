/*
 * Builds the basket checkout screen. onCreate inflates the layout into the shared
 * ResponseCallback.frameLayout, gathers every widget into one BasketViews holder and gives each
 * control a BasketClickListener2 carrying this activity and an integer code. It then restores the
 * saved choices held in ActivityHelper static fields. Address and shipping data come from two
 * Retrofit requests, and both answer into BasketResponseCallback2 with code 2 for addresses and 1
 * for shipping. loadAddresses either fills the address fields locally and goes on to loadShipping,
 * or asks the server for the address list first.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.BasketResponseCallback2;
import app.callbacks.BasketClickListener2;
import app.callbacks.BasketViews;
import app.callbacks.MainShopActivity;

import helpers.ActivityHelper;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModifyBasketBuyActivity extends MainShopActivity {

    /**
     * Holder shared with the listeners and callbacks that receive this activity; onCreate fills it
     * in stages, some of them after loadAddresses has already been called.
     */
    public BasketViews views;

    /**
     * Chooses the address source from ActivityHelper.addressId. A value of -1 copies city, state,
     * postal code and address from ActivityHelper into the text fields and requests shipping at
     * once. Any other id shows the dialog and enqueues GetAllAddress instead. An exception
     * anywhere ends the method with no request sent.
     */
    public final void loadAddresses() {
        try {
            if (ActivityHelper.addressId == -1){
                ((TextView)views.cityText).setText(ActivityHelper.city);
                ((TextView)views.stateText).setText(ActivityHelper.state);
                ((TextView)views.postalCodeText).setText(ActivityHelper.postalCode);
                ((TextView)views.addressText).setText(ActivityHelper.address);
                loadShipping();
            }else{
                PassViewModel passViewModel = new PassViewModel();
                JSONArray sessionJson = AppUtils.sessionJson;
                passViewModel.setPass("YOUR_API_PASS");
                passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

                // A new Retrofit client is built on every call, using Gson to convert request and
                // response objects.
                Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
                ((LoadingDialog) views.progressDialog).show();
                // enqueue runs the request off the main thread and hands the result to
                // BasketResponseCallback2 with code 2, the code that separates this request from
                // the shipping one.
                retrofit.create(RegisterAndLoginInterface.class).GetAllAddress(passViewModel).enqueue(new BasketResponseCallback2(this, 2));
            }
        }catch (Exception e){

        }
    }

    public final void loadShipping() {
        // The chosen shipping id is reset to 0 outside the try, so an earlier choice is dropped
        // even when building or sending the request below fails.
        ActivityHelper.shippingId = 0;
        try {
            JSONArray sessionJson = AppUtils.sessionJson;
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            ((LoadingDialog) views.progressDialog).show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(ActivityHelper.categoryId);
            // Both coordinates are sent as 0.0, and the city held in ActivityHelper goes in the
            // name field next to the category id.
            passViewModel.setLat(0.0);
            passViewModel.setLang(0.0);
            passViewModel.setName(ActivityHelper.city);
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            // Shares the callback class with the address request but passes code 1.
            retrofit.create(RegisterAndLoginInterface.class).GetAllShipping(passViewModel).enqueue(new BasketResponseCallback2(this, 1));
        }catch (Exception e){

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{

        // The screen is placed inside the frame that MainShopActivity and ResponseCallback share,
        // not set as the whole content view.
        getLayoutInflater().inflate(R.layout.modify_basket_buy, ResponseCallback.frameLayout);

        views = new BasketViews();
        views.discountCheckBox = (AppCompatCheckBox) findViewById(R.id.DiscountCheckBox);
        CardView iodineCard = (CardView) findViewById(R.id.card_order);

        views.insuranceCheckBox = (AppCompatCheckBox) findViewById(R.id.InsuranceCheckBox);
        views.courierCheckBox = (AppCompatCheckBox) findViewById(R.id.CourierCheckBox);
        views.walletCheckBox = (AppCompatCheckBox) findViewById(R.id.walletCheckBox);
        views.onlinePayCheckBox = (AppCompatCheckBox) findViewById(R.id.onlinePayCheckBox);
        views.noteEditText = (EditText) findViewById(R.id.noteEditText);

        views.stateText = (TextView) findViewById(R.id.txt_Ostan);
        views.cityText = (TextView) findViewById(R.id.txt_shahr);
        views.postalCodeText = (TextView) findViewById(R.id.txt_postal_code);
        views.addressText = (TextView) findViewById(R.id.txt_address);
        views.summaryView = (TextView) findViewById(R.id.btnEslahAdress);
        views.basketRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        views.productRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewBasket);
        // Each list gets its own LinearLayoutManager because RecyclerView refuses a layout manager
        // that is already attached to another RecyclerView.
        views.verticalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) views.productRecyclerView).setLayoutManager(views.verticalLayoutManager);

        views.basketLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) views.basketRecyclerView).setLayoutManager(views.basketLayoutManager);

        // The dialog has to exist before loadAddresses below, since both request methods call
        // show() on it.
        views.progressDialog = new LoadingDialog(this);

        ((EditText) views.noteEditText).setText(ActivityHelper.description);

            // wallet button
            ((AppCompatCheckBox) views.walletCheckBox).setOnClickListener(new BasketClickListener2(this, 0));

            // online payment button
            ((AppCompatCheckBox) views.onlinePayCheckBox).setOnClickListener(new BasketClickListener2(this, 1));

            // Runs before shippingText, couponEditText, walletText, totalText and shippingOption
            // are bound. The requests are only enqueued here, and Retrofit on Android delivers
            // responses on the main thread, which cannot happen until onCreate has returned, so
            // those fields are set by then. The address fields it fills directly are bound above.
            loadAddresses();

            // insurance button
            ((AppCompatCheckBox) views.insuranceCheckBox).setOnClickListener(new BasketClickListener2(this, 2));

            ((TextView) views.summaryView).setOnClickListener(new BasketClickListener2(this, 3));

            // delivering button
            ((AppCompatCheckBox) views.courierCheckBox).setOnClickListener(new BasketClickListener2(this, 4));

            // Bound before the discount listener and before the restore block below, which shows
            // or hides this layout.
            views.discountLayout = (LinearLayout) findViewById(R.id.discount_layout);

            // discount code section
            ((AppCompatCheckBox)views.discountCheckBox).setOnClickListener(new BasketClickListener2(this, 5));

            // restore the courier checkbox from the saved selection
            if (ActivityHelper.courierEnabled == 1) {
                ((AppCompatCheckBox) views.courierCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.courierCheckBox).setChecked(false);
            }

            // restore the wallet checkbox from the saved selection
            if (ActivityHelper.walletEnabled == 1) {
                ((AppCompatCheckBox) views.walletCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.walletCheckBox).setChecked(false);
            }

            // restore the online payment checkbox from the saved selection
            if (ActivityHelper.onlinePayEnabled == 1) {
                ((AppCompatCheckBox) views.onlinePayCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.onlinePayCheckBox).setChecked(false);
            }

            // The restore blocks use setChecked, which does not fire the click listeners attached
            // above, so restoring a saved choice runs none of the listener codes. Only a flag
            // equal to 1 checks a box; 0 or any other value leaves it unchecked.
            views.statusText = (TextView) findViewById(R.id.txt_statusCode);
            // restore the discount code section from the saved selection
            if (ActivityHelper.discountEnabled == 1) {
                ((AppCompatCheckBox) views.discountCheckBox).setChecked(true);
               ((LinearLayout) views.discountLayout).setVisibility(View.VISIBLE);
                try{
                    views.statusText.setText(ActivityHelper.couponCode);
                }catch (Exception e){
                    // If the coupon text cannot be set, the saved discount flag drops to 0 and the
                    // section is unchecked and hidden, as in the disabled branch, so the next
                    // visit also starts with the discount off.
                    ActivityHelper.discountEnabled = 0;
                   ((AppCompatCheckBox) views.discountCheckBox).setChecked(false);
                   ((LinearLayout) views.discountLayout).setVisibility(View.GONE);
                }
            } else {
                ((AppCompatCheckBox) views.discountCheckBox).setChecked(false);
                ((LinearLayout) views.discountLayout).setVisibility(View.GONE);
            }

            // restore the insurance checkbox from the saved selection
            if (ActivityHelper.insuranceEnabled == 1) {
                ((AppCompatCheckBox) views.insuranceCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.insuranceCheckBox).setChecked(false);
            }

            // These views are looked up only now, after the address and shipping requests were
            // enqueued.
            views.shippingText = (TextView) findViewById(R.id.shippingCost);
            views.couponEditText = (EditText) findViewById(R.id.enterCodeDiscountEditText);
            views.walletText = (TextView) findViewById(R.id.wallet_txt);
            views.totalText = (TextView) findViewById(R.id.btnConfirm);
            views.shippingOption = (LinearLayout) findViewById(R.id.pickShipping);


        // Codes 6 and 7 are attached last because their two views are bound only just above.
        views.totalText.setOnClickListener(new BasketClickListener2(this, 6));
        ((LinearLayout) views.shippingOption).setOnClickListener(new BasketClickListener2(this, 7));


        }catch (Exception e){

        }

    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try{

        // The menu and its items are kept in static ResponseCallback fields that other code reads.
        // Each screen that inflates this menu overwrites them, so they always describe the latest
        // menu created.
        ResponseCallback.menu = menu;
        getMenuInflater().inflate(R.menu.menu_activity_main, ResponseCallback.menu);
        ResponseCallback.menuItemFour = menu.findItem(R.id.like);
        ResponseCallback.menuItemThree = menu.findItem(R.id.setting_weather);
        ResponseCallback.menuItemOne = menu.findItem(R.id.back);
        ResponseCallback.menuItemTwo = menu.findItem(R.id.basket);
        ResponseCallback. menuItemFive = menu.findItem(R.id.date);


        // This screen shows back and basket and hides date, setting_weather and like.
        ResponseCallback.menuItemOne.setVisible(true);

        ResponseCallback. menuItemTwo.setVisible(true);
       ResponseCallback. menuItemFive.setVisible(false);

        ResponseCallback. menuItemThree.setVisible(false);
        ResponseCallback.menuItemFour.setVisible(false);

        initCartBadge(this);


        // Returning true displays the menu. The catch returns false, which Android takes as no
        // menu to show.
        return true;

        }catch (Exception e){
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try{
        int id = item.getItemId();

        if (id == R.id.back) {
            // The back item closes the screen through onBackPressed, and the item is still passed
            // on to the base class afterwards.
            super.onBackPressed();


        }
        return super.onOptionsItemSelected(item);
        }catch (Exception e){
            return false;
        }
    }


    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Background and complete levels trim Glide's cache by level. While the app is still
        // running, the low-memory levels empty it entirely: TRIM_MEMORY_RUNNING_LOW calls
        // clearMemory, not trimMemory. Every other level goes to trimMemory.
        switch(level) {
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:

                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:

                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            default:

                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
