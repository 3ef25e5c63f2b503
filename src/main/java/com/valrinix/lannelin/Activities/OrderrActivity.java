/*
 * Lists orders in a RecyclerView inside the shared shop frame. onCreate builds a ListViewHolder,
 * makes one load with categoryId and registers an OrderCallback as the pull-to-refresh handler.
 * loadOrders gives a separate OrderCallback as the response target of GetAllorder. The option row
 * goes through DispatchingClickListener with code 14. The menu setup stores its items in static
 * ResponseCallback fields that other screens also overwrite.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ListViewHolder;
import app.callbacks.ResponseCallback;
import app.callbacks.OrderCallback;
import app.callbacks.MainShopActivity;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderrActivity extends MainShopActivity {

    /**
     * Sent as the category id on the first load. loadOrders takes its id as a parameter, so a
     * caller can ask for another one.
     */
    public String categoryId = "A4";
    public ListViewHolder views;

    /**
     * Shows the loading dialog, then enqueues GetAllorder with the given id and the saved token.
     * If views or its dialog is not set yet, the catch ends the call with no request.
     */
    public final void loadOrders(String categoryID) {
        try {

            JSONArray sessionJson = AppUtils.sessionJson;
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            views.loadingDialog.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(categoryID);
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            retrofit.create(RegisterAndLoginInterface.class).GetAllorder(passViewModel).enqueue(new OrderCallback(this));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_customer_list, ResponseCallback.frameLayout);

            views = new ListViewHolder();
            views.linearLayout = (LinearLayout) findViewById(R.id.option_layout);
            views.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            views.textView = (TextView) findViewById(R.id.page_title);
            // With no orientation given, the layout manager stacks orders vertically.
            views.layoutManager = new LinearLayoutManager(getApplicationContext());
            ((RecyclerView) views.recyclerView).setLayoutManager(views.layoutManager);
            // The title is a fixed string, not a resource.
            views.textView.setText("تمام سفارشات");

            // Must be created before loadOrders below, which shows it.
            views.loadingDialog = new LoadingDialog(this);
            views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
            // Ties the refresh header's record of its last update time to this activity.
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A pull gesture goes to this OrderCallback; the request in loadOrders uses a
            // different instance of the same class.
            views.refreshLayout.setPtrHandler(new OrderCallback(this));

            // Loads right away with the default category id, before the option row gets its
            // listener.
            loadOrders(categoryId);

            // Code 14 selects what DispatchingClickListener does for this row.
            views.linearLayout.setOnClickListener(new DispatchingClickListener(14, this));

        } catch (Exception e) {

        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Each screen's menu replaces the items in these static fields, so they describe the
            // menu created last.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_activity_main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.like);
            ResponseCallback.menuItemThree = menu.findItem(R.id.setting_weather);
            ResponseCallback.menuItemOne = menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.basket);
            ResponseCallback.menuItemFive = menu.findItem(R.id.date);


            // Back and like are shown; basket, date and setting_weather are hidden.
            ResponseCallback.menuItemOne.setVisible(true);

            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);

            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);

            initCartBadge(this);


            // true displays the menu, while the false from the catch tells Android to show none.
            return true;

        }  catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {


            int id = item.getItemId();

            if (id == R.id.back) {
                // Back closes the screen, and the item is still passed to the base handler.
                super.onBackPressed();


            }
            return super.onOptionsItemSelected(item);
        }  catch (Exception e){
            return false;
        }
    }


    @Override
    public final void onTrimMemory(int level) {
        // TRIM_MEMORY_RUNNING_CRITICAL, for example, empties Glide's memory cache. Background,
        // moderate, complete and other levels only trim it by level.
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
