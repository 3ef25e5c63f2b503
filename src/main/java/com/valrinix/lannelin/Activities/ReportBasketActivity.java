/*
 * Shows a basket report list inside the shared shop frame. onCreate binds a recycler, a status
 * text, a loading dialog and a pull-to-refresh frame into a ListViews holder, then
 * loadReportBasket posts the user token to the ReportBasket endpoint. BasketReportCallback serves
 * both as the reply handler and as the pull-to-refresh handler. A tap on the status text goes to
 * DispatchingClickListener with code 17. Menu handling stores its items in the static
 * ResponseCallback fields.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ListViews;
import app.callbacks.BasketReportCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportBasketActivity extends MainShopActivity {
    /**
     * Created once in onCreate. loadReportBasket depends on its loader being set.
     */
    public ListViews reportState;

    /**
     * The loader must exist before loadReportBasket runs, since that method shows it. The status
     * label is set before the request starts. The click listener is attached last, so an earlier
     * exception leaves the status text with no click handler.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If ResponseCallback.frameLayout is null, the layout is not attached, the lookups
            // return null and setLayoutManager throws into the empty catch.
            getLayoutInflater().inflate(R.layout.orderlist, ResponseCallback.frameLayout);
            reportState = new ListViews();
            reportState.recyclerView = (RecyclerView) findViewById(R.id.recycle);
            reportState.statusText = (TextView) findViewById(R.id.fetch_report_info);
            //create recycle
            reportState.layoutManager = new LinearLayoutManager(this.getApplicationContext());
            reportState.recyclerView.setLayoutManager(reportState.layoutManager);
            reportState.statusText.setText("تائید پیش فاکتور");
            reportState.loader = new LoadingDialog(ReportBasketActivity.this);
            reportState.refreshLayout = findViewById(R.id.swipe_refresh_layout);
            reportState.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A separate BasketReportCallback instance from the one that handles the first load's
            // reply.
            reportState.refreshLayout.setPtrHandler(new BasketReportCallback(ReportBasketActivity.this));
            loadReportBasket();
            reportState.statusText.setOnClickListener(new DispatchingClickListener(17, ReportBasketActivity.this));
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the loading dialog and then queues the request; BasketReportCallback receives the
     * reply. Unlike the product lists, no category id is set. If reportState or its loader is
     * null, show throws into the empty catch and no request is sent.
     */
    public final void loadReportBasket() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            reportState.loader.show();
            // Reads the token through the application context rather than the activity.
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.ReportBasket(passViewModel).enqueue(new BasketReportCallback(ReportBasketActivity.this));
        } catch (Exception ex) {

        }
    }

    /**
     * Replaces the shared static menu fields with this screen's items and leaves only home
     * visible. It returns false, so no menu is shown, if any lookup fails.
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
     * Home navigates back and still passes the item to the parent, whose result is returned.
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
     * The running-state levels empty Glide's memory cache. All other levels pass through to
     * Glide's trimMemory.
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
