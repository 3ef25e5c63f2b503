/*
 * Shows help entries in a list. onCreate inflates the layout into ResponseCallback.frameLayout,
 * builds a ListViewHolder2 with the recycler, loading dialog and refresh frame, registers a
 * HelpCallback as the refresh handler and calls loadHelp. loadHelp posts a PassViewModel carrying
 * the pass and token through Retrofit, and the reply goes to a HelpCallback bound to this
 * activity. The menu uses ResponseCallback's shared static fields, and memory-pressure levels go
 * to Glide.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.HelpCallback;
import app.callbacks.ResponseCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;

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

public class HelpActivity extends MainShopActivity {
    public ListViewHolder2 views;
    /**
     * Builds the model before the Retrofit client, then shows the loading dialog just before
     * queuing the call, so a failure while building the model leaves no dialog on screen. No
     * category is sent.
     */
    public final void loadHelp() {
        try {
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            views.adapter.show();
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetAllHelp(model)
                    .enqueue(new HelpCallback(this));
        } catch (Exception ignored) {}
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater()
                    .inflate(R.layout.activity_help, ResponseCallback.frameLayout);
            views = new ListViewHolder2();
            views.recyclerView = findViewById(R.id.recycler_view);
            views.layoutManager
                    = new LinearLayoutManager(getApplicationContext());
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Assigned ahead of loadHelp, which calls show on it; otherwise the swallowed
            // exception would cancel the first load.
            views.adapter = new LoadingDialog(HelpActivity.this);
            views.refreshLayout = findViewById(R.id.classic_refresh_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A dedicated HelpCallback handles pull-to-refresh.
            views.refreshLayout.setPtrHandler(new HelpCallback(this));
            loadHelp();
        } catch (Exception ignored) {}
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
        } catch (Exception ignored) {}
        return false;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.Home)
                super.onBackPressed();
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {}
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
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: {
                Glide.get(this).trimMemory(level);
                break;
            }
            default: {
                Glide.get(this).trimMemory(level);
            }
        }
    }
}
