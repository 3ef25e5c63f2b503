/*
 * Lists the user's favorite products. onCreate inflates the layout into the shared
 * ResponseCallback.frameLayout, gathers the recycler, loading dialog and refresh frame into a
 * ListViewHolder2, installs a FavoritesCallback as the pull-to-refresh handler and calls
 * loadFavorites. loadFavorites posts a PassViewModel with the pass and token, and the reply goes
 * to another FavoritesCallback bound to this activity. The menu stores its items in
 * ResponseCallback's static fields, and memory-pressure levels are forwarded to Glide.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.FavoritesCallback;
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

public class FavoritesActivity extends MainShopActivity {
    /**
     * Holds the views collected in onCreate; loadFavorites depends on views.adapter having been
     * set there.
     */
    public ListViewHolder2 views;
    /**
     * Sends no category or id, only the pass and the stored token, so the request is identified by
     * the token alone. A fresh Retrofit client is built on each call, and the loading dialog is
     * shown before the asynchronous call is queued; any setup exception is dropped and nothing is
     * sent.
     */
    public final void loadFavorites() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            views.adapter.show();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetProductFavorites(model)
                    .enqueue(new FavoritesCallback(this));
        } catch (Exception ignored) {}
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflates into the static container from ResponseCallback rather than setting a
            // content view, so the views looked up below exist only after this call.
            getLayoutInflater()
                    .inflate(R.layout.activity_favorites, ResponseCallback.frameLayout);

            views = new ListViewHolder2();
            views.recyclerView = findViewById(R.id.recycler_view);

            views.layoutManager = new LinearLayoutManager(getApplicationContext());
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Must come before loadFavorites, which calls show on it; reversed, the swallowed
            // exception would leave the list empty.
            views.adapter = new LoadingDialog(FavoritesActivity.this);
            views.refreshLayout = findViewById(R.id.classic_refresh_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The refresh handler is its own FavoritesCallback instance, separate from the one
            // passed with each request.
            views.refreshLayout.setPtrHandler(new FavoritesCallback(this));
            loadFavorites();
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
            ResponseCallback.menuItemFour.setVisible(true);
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

        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE: {
                Glide.get(this).trimMemory(level);
                break;
            }

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: {
                Glide.get(this).trimMemory(level);
                break;
            }

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW: {
                Glide.get(this).clearMemory();
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {
                Glide.get(this).clearMemory();
                break;

            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE: {
                Glide.get(this).clearMemory();
                break;

            }

            default: {
                Glide.get(this).trimMemory(level);
            }
        }
    }
}
