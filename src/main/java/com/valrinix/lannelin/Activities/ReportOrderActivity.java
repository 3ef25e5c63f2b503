/*
 * Lists the products of one past order. onCreate reads the order id from the "IdOrder" extra, sets
 * up the list, loading dialog and pull-to-refresh, then calls loadOrderReport. That method sends
 * the id to the ReportOrder endpoint and hands the reply to a ReportOrderCallback. The menu and
 * memory-trim handling match the other report screens and write the same static ResponseCallback
 * menu fields.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ListViews;
import app.callbacks.ReportOrderCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportOrderActivity extends MainShopActivity {

    public ListViews orderViews;
    /**
     * Starts at 0 and is overwritten in onCreate; Bundle.getInt also yields 0 when "IdOrder" is
     * missing, so such a request goes out with id_cat "0".
     */
    public int orderId = 0;


    /**
     * Shows the loader, then sends the password, the stored token and the order id as a string in
     * id_cat; for example, order 15 becomes "15". Exceptions while building the request are
     * swallowed.
     */
    public final void loadOrderReport(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")

                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            orderViews.loader.show();


            PassViewModel pvmodel = new PassViewModel();
            pvmodel.setPass("YOUR_API_PASSWORD");
            pvmodel.setId_cat(String.valueOf(orderId));
            pvmodel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
            api.ReportOrder(pvmodel).enqueue(new ReportOrderCallback(this));
        } catch (Exception ignored) {

        }
    }

    /**
     * The order id is read after the views are wired and before loadOrderReport, which needs both
     * orderViews.loader and the id. A null extras bundle makes the getInt call throw, which skips
     * the remaining setup and the request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_list_view_all, ResponseCallback.frameLayout);

            orderViews = new ListViews();

            orderViews.recyclerView = findViewById(R.id.rvRecycleViewList);

            orderViews.statusText = (TextView) findViewById(R.id.StatusText1);


            orderViews.layoutManager = new LinearLayoutManager(getApplicationContext());
            orderViews.recyclerView.setLayoutManager(orderViews.layoutManager);
            // Fixed heading text; a tap on it goes to a DispatchingClickListener with code 20, set
            // at the end of this method.
            orderViews.statusText.setText("محصولات این فاکتور برای خرید مجدد");
            orderId=getIntent().getExtras().getInt("IdOrder");

            orderViews.loader= new LoadingDialog(this);

            orderViews.refreshLayout = findViewById(R.id.store_house_ptr_frame);
            orderViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // ReportOrderCallback serves both as the response handler and as the pull-to-refresh
            // handler.
            orderViews.refreshLayout.setPtrHandler(new ReportOrderCallback(this));

            loadOrderReport();
            orderViews.statusText.setOnClickListener(new DispatchingClickListener(20, this));
        } catch (Exception ignored) {

        }


    }



    /**
     * Publishes the menu through static ResponseCallback fields and leaves only the back item
     * visible; on an exception it returns false, so Android shows no menu.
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
     * The back item runs the back action, then still falls through to the superclass handler; an
     * exception returns false.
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
     * Clears Glide's whole memory cache for the running-pressure levels and passes every other
     * level to Glide's trimMemory.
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
