/*
 * Lists the status history of one order. onCreate takes the order id from the IdOrder extra,
 * creates the loading dialog, wires pull-to-refresh and calls loadStatuses, which sends the id to
 * the server and passes the reply to an InfoStatusCallback. A second InfoStatusCallback serves as
 * the pull-to-refresh handler. The loading dialog lives in the holder's adapter field, so it must
 * exist before loadStatuses is called, and the menu is published through ResponseCallback's static
 * fields as in the other screens.
 */
package com.valrinix.lannelin.Activities;

import app.callbacks.InfoStatusCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;

import utils.AppUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity responsible for showing the status history of an order.
 *
 * The status list is loaded from the API and can be refreshed by pulling down.
 */
public class InfoStatusActivity extends MainShopActivity {

    /**
     * Container for all views used in this screen.
     */
    public ListViewHolder2 views;

    /**
     * Order identifier used to request status information.
     */
    public int orderId;

    /**
     * Loads all status updates for the given order.
     */
    public final void loadStatuses(int idOrder) {
        // Any exception is swallowed; if views.adapter were still null, nothing would be sent.
        try {

            // Build request parameters
            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(idOrder));       // Order identifier
            // The views.adapter shown next is the LoadingDialog created in onCreate, despite the
            // field name.
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // Show loading indicator
            views.adapter.show();

            // Initialize Retrofit client
            Retrofit retrofit =
                    new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

            // Send request to backend API
            retrofit
                    .create(RegisterAndLoginInterface.class)
                    .GetAllStatusOrder(passViewModel)
                    .enqueue(new InfoStatusCallback(InfoStatusActivity.this));

        } catch (Exception e) {

            // Exception intentionally ignored
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout goes into the shared ResponseCallback.frameLayout rather than through
        // setContentView, and one try block covers the rest, so any failure stops setup silently.
        try {

            // Inflate layout into main container
            getLayoutInflater()
                    .inflate(R.layout.activity_info_status, ResponseCallback.frameLayout);

            // Initialize views holder
            views = new ListViewHolder2();

            // RecyclerView setup
            views.recyclerView = findViewById(R.id.recyclerView);

            // Vertical list, top to bottom, not reversed.
            views.layoutManager =
                    new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

            views.recyclerView.setLayoutManager(views.layoutManager);

            // Get order ID from previous screen
            final Bundle extras = getIntent().getExtras();
            // Bundle.getInt gives 0 when IdOrder is missing, and that 0 is then requested as the
            // order id.
            orderId = extras.getInt("IdOrder");

            // Initialize loading dialog
            views.adapter = new LoadingDialog(InfoStatusActivity.this);

            // Initialize pull-to-refresh layout
            views.refreshLayout = findViewById(R.id.ptrFrameLayout2);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);

            // Pull-to-refresh handler
            views.refreshLayout.setPtrHandler(new InfoStatusCallback(InfoStatusActivity.this));

            // Load statuses
            loadStatuses(orderId);

        } catch (Exception ignored) {
        }
    }

    /**
     * Initializes toolbar menu and enables cart badge.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            ResponseCallback.menu = menu;

            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);

            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_bill);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_delivery_bill);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_basket);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_accept_info);

            // Back and bill are visible; basket, accept-info and delivery-bill are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);

            // The static form MainShopActivity.initCartBadge is used here; the other screens call
            // the same method unqualified.
            MainShopActivity.initCartBadge(this);

            return true;

        } catch (Exception ignored) {
        }

        // Reached only through the catch, so a failure reports false and the menu is not shown.
        return false;
    }

    /**
     * Handles toolbar button actions.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {

            int id = item.getItemId();

            if (id == R.id.action_back) {

                // Back goes back, then super still handles the item and its result is returned.
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);

        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {

        // Levels 5, 10 and 15 clear Glide's memory cache; all other levels go to Glide.trimMemory
        // unchanged, so the last three branches behave the same.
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
