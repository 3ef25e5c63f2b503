/*
 * Runs the final checkout screen. onCreate reads the shipping and payment ids from the launching
 * intent, sets up the list, loading dialog and pull-to-refresh, then requests a basket payment
 * report. Every request is built with Retrofit and a PassViewModel holding the password and the
 * stored token. Each reply goes to a ReportBasketPaymentCallback built with a different integer.
 * submitOrder takes the address, coupon and other order details from static ActivityHelper fields,
 * so those must hold the intended values before it runs, and paymentViews must exist before any
 * method that shows its loader.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ListViews;
import app.callbacks.ReportBasketPaymentCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import helpers.ActivityHelper;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportBasketPaymentActivity extends MainShopActivity {

    /**
     * Read from the "IdShipping" extra in onCreate; Bundle.getInt gives 0 when the key is absent.
     * It is sent as idShipping with an order and, as a string in id_cat, with the report request.
     */
    public int shippingId;
    /**
     * Read from the "IdPayment" extra. The value 2 routes submitOrder to AddFaktorOrder; every
     * other value, including the default 0, goes to AddOrder.
     */
    public int paymentId;
    /**
     * Groups the recycler view, status text, layout manager, loading dialog and pull-to-refresh
     * frame; it stays null until onCreate assigns it.
     */
    public ListViews paymentViews;


    /**
     * Requests refreshed info with id_cat fixed to "-1" and no order fields; the reply goes to the
     * callback with code 1. An exception while building the request is swallowed, so nothing is
     * sent.
     */
    public final void refreshInfo(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")

                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel pvmodel = new PassViewModel();

            pvmodel.setPass("YOUR_API_PASSWORD");
            pvmodel.setToken(AppUtils.getToken(getApplicationContext()));
            pvmodel.setId_cat(String.valueOf(-1));


            RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
            api.RefreshInfo(pvmodel).enqueue(new ReportBasketPaymentCallback(ReportBasketPaymentActivity.this, 1));
        } catch (Exception e) {

        }
    }

    /**
     * Both branches send the same payload: the ActivityHelper fields plus shippingId and
     * paymentId. They differ only in endpoint and callback code, 2 for AddOrder and 3 for
     * AddFaktorOrder. If anything in the try block throws, the catch opens Profile2Activity at
     * page 6 and finishes this screen.
     */
    public final void submitOrder(){
        try {
            // payment type 2 is placed as an invoice order
            if (paymentId != 2) {
                //submit order


                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();


                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.shop.example/Api/")
                        .client(client)

                        .addConverterFactory(GsonConverterFactory.create())
                        .build();


                PassViewModel pvmodel = new PassViewModel();

                pvmodel.setPass("YOUR_API_PASSWORD");
                pvmodel.setToken(AppUtils.getToken(getApplicationContext()));
                pvmodel.setState(ActivityHelper.state);
                pvmodel.setCity(ActivityHelper.city);
                pvmodel.setPost_code(ActivityHelper.postalCode);
                pvmodel.setAddress(ActivityHelper.address);


                // The loader is shown and made non-cancelable before the request is queued, so the
                // user cannot dismiss it while the order is in flight.
                paymentViews.loader.show();
                paymentViews.loader.setCancelable(false);

                // On both branches name and family are sent empty, and lang and lat are sent as
                // 0.0.
                pvmodel.setName("");
                pvmodel.setFaktor(ActivityHelper.invoice);
                pvmodel.setGif(ActivityHelper.gif);
                pvmodel.setHelp(ActivityHelper.help);
                pvmodel.setSepan(ActivityHelper.sepan);
                pvmodel.setFamily("");
                pvmodel.setDescriptin(ActivityHelper.description);
                pvmodel.setLang(0.0);
                pvmodel.setCoupon(ActivityHelper.couponCode);
                // Here id_cat carries ActivityHelper.categoryId; the other requests in this class
                // put -1 or the shipping id in the same field.
                pvmodel.setId_cat(ActivityHelper.categoryId);
                pvmodel.setIdPayment(paymentId);
                pvmodel.setIdAddress(ActivityHelper.addressId);
                pvmodel.setIdShipping(shippingId);
                pvmodel.setLat(0.0);


                RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
                api.AddOrder(pvmodel).enqueue(new ReportBasketPaymentCallback(ReportBasketPaymentActivity.this, 2));
            } else {
                //submit order

                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();


                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.shop.example/Api/")
                        .client(client)

                        .addConverterFactory(GsonConverterFactory.create())
                        .build();


                PassViewModel pvmodel = new PassViewModel();


                pvmodel.setPass("YOUR_API_PASSWORD");
                pvmodel.setToken(AppUtils.getToken(getApplicationContext()));
                pvmodel.setState(ActivityHelper.state);
                pvmodel.setCity(ActivityHelper.city);
                pvmodel.setPost_code(ActivityHelper.postalCode);
                pvmodel.setAddress(ActivityHelper.address);


                paymentViews.loader.show();
                paymentViews.loader.setCancelable(false);

                pvmodel.setSepan(ActivityHelper.sepan);
                pvmodel.setFaktor(ActivityHelper.invoice);
                pvmodel.setGif(ActivityHelper.gif);
                pvmodel.setHelp(ActivityHelper.help);
                pvmodel.setName("");
                pvmodel.setFamily("");
                pvmodel.setCoupon(ActivityHelper.couponCode);
                pvmodel.setDescriptin(ActivityHelper.description);
                pvmodel.setLang(0.0);
                pvmodel.setIdAddress(ActivityHelper.addressId);
                pvmodel.setId_cat(ActivityHelper.categoryId);
                pvmodel.setIdPayment(paymentId);
                pvmodel.setIdShipping(shippingId);
                pvmodel.setLat(0.0);


                RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
                api.AddFaktorOrder(pvmodel).enqueue(new ReportBasketPaymentCallback(ReportBasketPaymentActivity.this, 3));
            }
        } catch (Exception ignored) {
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing Profile2Activity in
            // the task, and finish then closes this screen.
            Intent intent = new Intent(ReportBasketPaymentActivity.this, Profile2Activity.class);
            intent.putExtra("IdPage", 6);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

            finish();
        }
        // Runs on both the success path and the catch path, right after the request is queued and
        // before any reply arrives, setting the cart badge to 0.
        MainShopActivity.addToCartBadge(ReportBasketPaymentActivity.this, 0);
    }

    /**
     * Shows the loader, then sends the sepan, gif, help and coupon values from ActivityHelper with
     * the shipping id as a string in id_cat; for example, shippingId 3 becomes "3". The reply goes
     * to callback code 4, and exceptions are swallowed.
     */
    public final void loadBasketPaymentReport(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")

                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            paymentViews.loader.show();


            PassViewModel pvmodel = new PassViewModel();

            pvmodel.setPass("YOUR_API_PASSWORD");
            pvmodel.setSepan(ActivityHelper.sepan);
            pvmodel.setGif(ActivityHelper.gif);
            pvmodel.setHelp(ActivityHelper.help);

            pvmodel.setCoupon(ActivityHelper.couponCode);
            pvmodel.setId_cat(String.valueOf(shippingId));
            pvmodel.setToken(AppUtils.getToken(getApplicationContext()));

            RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
            api.ReportBasketPayment(pvmodel).enqueue(new ReportBasketPaymentCallback(ReportBasketPaymentActivity.this, 4));
        } catch (Exception e) {

        }
    }

    /**
     * paymentViews and its loader are created before loadBasketPaymentReport, which calls
     * loader.show(). If getExtras() returns null, the exception is caught and the rest of the
     * setup, including the request, is skipped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The screen's content is attached to the shared ResponseCallback.frameLayout
            // container instead of being set with setContentView.
            getLayoutInflater().inflate(R.layout.activity_list_view_all, ResponseCallback.frameLayout);


            paymentViews=new ListViews();

            Bundle extras1 = getIntent().getExtras();
            shippingId = extras1.getInt("IdShipping");
            paymentId = extras1.getInt("IdPayment");

            paymentViews.recyclerView = findViewById(R.id.rvRecycleViewList);

            paymentViews.statusText = (TextView) findViewById(R.id.StatusText1);


            paymentViews.layoutManager = new LinearLayoutManager(getApplicationContext());
            paymentViews.recyclerView.setLayoutManager(paymentViews.layoutManager);

            // Fixed heading text; a tap on it goes to a DispatchingClickListener with code 19, set
            // at the end of this method.
            paymentViews.statusText.setText("نهایی کردن خرید");


            paymentViews.loader= new LoadingDialog(this);

            paymentViews.refreshLayout = findViewById(R.id.store_house_ptr_frame);
            paymentViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The same callback class, with code 0, serves as the pull-to-refresh handler.
            paymentViews.refreshLayout.setPtrHandler(new ReportBasketPaymentCallback(this, 0));


            loadBasketPaymentReport();

            paymentViews.statusText.setOnClickListener(new DispatchingClickListener(19, this));
        } catch (Exception ignored) {

        }


    }



    /**
     * Stores the menu and its items in static ResponseCallback fields so other code can reach
     * them, then shows only the back item. Any exception, such as a missing item making setVisible
     * fail on null, returns false, which tells Android not to display the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);

            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_cart);

            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_notification);

            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_refresh);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_add_address);

            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);

            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);

            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception ignored) {

            return false;
        }
    }

    /**
     * The back item triggers the back action, but the call still falls through to the superclass
     * handler, whose result is returned; an exception returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {


            int id = item.getItemId();


            if (id == R.id.action_back) {
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
            return false;
        }
    }
    /**
     * Under memory pressure while the app is still running, Glide's whole memory cache is cleared;
     * every other level, including unlisted ones via default, is passed to Glide's trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {

            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
