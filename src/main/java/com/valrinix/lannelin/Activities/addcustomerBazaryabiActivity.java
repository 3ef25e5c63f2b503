/*
 * Activity for adding a customer, or editing one for an existing address. onCreate inflates its
 * layout into the shared static ResponseCallback.frameLayout, reads an optional "IdAddress" extra
 * and stores every widget it needs in the BasketState held by views. It then starts an
 * asynchronous zone request whose response goes to ResponseCallback2. submitCustomer reads the
 * text inputs and the public state and categoryId fields when it is called and posts them with the
 * token and addressId through AddCustomer. It therefore depends on onCreate having filled views.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.BasketState;
import app.callbacks.ClickListener;
import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.isapanah.awesomespinner.AwesomeSpinner;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class addcustomerBazaryabiActivity extends MainShopActivity {

    public String state;
    public String categoryId;
    public List items;
    public int selectedPosition = -1; // Initially, nothing is selected
    public static final int DEFAULT_INDEX = 0;
    /**
     * Zero means no existing address. onCreate prefills the address text only when this is
     * nonzero, and submitCustomer always sends the value.
     */
    public int addressId = 0;
    public BasketState views;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_addcustomer_bazaryabi, ResponseCallback.frameLayout);
            // Created before any widget lookup because every later step, including submitCustomer,
            // reads and casts widgets from this holder.
            views = new BasketState(0);
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                try {
                    // Bundle.getInt returns 0 when the key is absent or holds another type, so a
                    // missing extra also leaves addressId at 0 without reaching the catch.
                    addressId = extras.getInt("IdAddress");
                }
                catch (Exception e)
                {
                    addressId = 0;
                }

            }
            findViewById(R.id.scrollcontetn);
            // The spinner is stored as a general reference and cast back to AwesomeSpinner on each
            // use; the four calls give the hint, text and arrow the primary colour.
            views.zoneSpinner = (AwesomeSpinner) findViewById(R.id.spinner_city);
            ((AwesomeSpinner)views.zoneSpinner).setSelectedItemHintColor(this.getApplicationContext().getColor(R.color.primary_color));
            ((AwesomeSpinner)views.zoneSpinner).setHintTextColor(this.getApplicationContext().getColor(R.color.primary_color));
            ((AwesomeSpinner)views.zoneSpinner).setSelectedItemHintColor(this.getApplicationContext().getColor(R.color.primary_color));
            ((AwesomeSpinner)views.zoneSpinner).setDownArrowTintColor(this.getApplicationContext().getColor(R.color.primary_color));
            views.loadingDialog = new LoadingDialog(this);
            items = new ArrayList<String>();
            // enqueue returns at once, so the inputs and listeners below are wired before any zone
            // data arrives.
            loadZones();

            views.addressInput = findViewById(R.id.add_address_input_txt);
            views.mobileInput = findViewById(R.id.mobile_input_txt);
            views.familyInput = findViewById(R.id.family_input_txt);
            views.nameInput = findViewById(R.id.name_input_txt);
            try
            {
                // Prefill happens only for a passed address id, and the text comes from the static
                // ActivityHelper.address, so it shows whatever value was last stored there.
                if(addressId != 0)
                {
                    ((EditText)views.addressInput).setText(ActivityHelper.address);
                }
            }
            catch (Exception e)
            {

            }

            views.submitButton = findViewById(R.id.addcustomer_btn_submit);
            findViewById(R.id.addcustomer_btn_cancel);
            findViewById(R.id.add_customer_cancel_hint_txt);
            views.titleView = findViewById(R.id.toolbar_title_txt);
            views.errorView = findViewById(R.id.add_customer_error_txt);
            ((TextView)views.submitButton).setOnClickListener(new ClickListener(this,0));
            ((AwesomeSpinner)views.zoneSpinner).setOnSpinnerItemClickListener(new ResponseCallback2(this,0));
            views.contentLayout = (RelativeLayout)findViewById(R.id.add_customer_content_lay);
            ((RelativeLayout)views.contentLayout).setOnClickListener(new ClickListener(this,1));
        }
        catch (Exception e)
        {

        }
    }
    /**
     * Posts a PassViewModel carrying only the pass and the current token to GetZone. It uses
     * Retrofit's default HTTP client, so it gets default timeouts, unlike submitCustomer.
     */
    public final void loadZones()
    {
        try{
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface myAPI = retrofit.create(RegisterAndLoginInterface.class);
            myAPI.GetZone(passViewModel).enqueue(new ResponseCallback2(this,1));
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try
        {
            // The menu and its items are kept in static fields of ResponseCallback, so each
            // activity that creates its menu overwrites them. In this screen only home and filter
            // are visible.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main_activity, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.search);
            ResponseCallback.menuItemThree = menu.findItem(R.id.my_order);
            ResponseCallback.menuItemOne = menu.findItem(R.id.home);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.filter);
            ResponseCallback.menuItemFive = menu.findItem(R.id.menu_notification);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(true);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try
        {
            int id = item.getItemId();
            // The home item triggers back navigation, and the event is still passed on to the
            // superclass afterwards.
            if (id == R.id.home) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Uses a dedicated client with a one-minute connect, 30-second read and 15-second write
     * timeout. There is no try block here, so a null widget or a failure propagates to the caller.
     */
    public final void submitCustomer()
    {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://apiapp.store.example/Api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PassViewModel passViewModel = new PassViewModel();
        passViewModel.setPass("YOUR_API_PASS");
        passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
        passViewModel.setState(state);
        // Each field is read when the method is called. An input left empty sends an empty string,
        // while state and categoryId send null if they were never assigned.
        passViewModel.setAddress(((EditText)views.addressInput).getText().toString());
        passViewModel.setMobile(((EditText)views.mobileInput).getText().toString());
        passViewModel.setFamily(((EditText)views.familyInput).getText().toString());
        passViewModel.setName(((EditText)views.nameInput).getText().toString());
        ((LoadingDialog)views.loadingDialog).show();
        ((LoadingDialog)views.loadingDialog).setCancelable(false);
        passViewModel.setId_cat(categoryId);
        passViewModel.setIdAddress(addressId);
        RegisterAndLoginInterface myAPI = retrofit.create(RegisterAndLoginInterface.class);
        myAPI.AddCustomer(passViewModel).enqueue(new ResponseCallback2(this,2));

    }

}
