/*
 * Shows the faktor list for one category. onCreate inflates the layout into the shared
 * ResponseCallback.frameLayout and collects the recycler, loading dialog and pull-to-refresh frame
 * into a ListViewHolder. It then calls loadFaktors, which posts a PassViewModel through Retrofit
 * and hands the reply to a FaktorCallback bound to this activity. A second FaktorCallback serves
 * as the refresh handler. The options menu writes its items into static fields of
 * ResponseCallback, so whichever activity built its menu last owns those fields, and
 * memory-pressure signals are forwarded to Glide's cache.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ListViewHolder;
import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.FaktorCallback;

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

public class FaktorActivity extends MainShopActivity {
    /**
     * Filled only in onCreate; loadFaktors reads views.adapter, so calling it before onCreate has
     * built this holder throws inside its try block and sends nothing.
     */
    public ListViewHolder views;
    /**
     * Category sent by the first load in onCreate; loadFaktors takes the id as an argument instead
     * of reading this field, so a caller can request a different category without changing it.
     */
    public String categoryId = "A1";
    /**
     * Builds a new Retrofit client on every call, shows the loading dialog, fills the model with
     * the pass, the category id and the stored token, and queues the call asynchronously, so the
     * method returns before any reply. Any exception during this setup is dropped, and then no
     * request goes out.
     */
    public final void loadFaktors(String categoryId) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // The dialog is shown before the request is queued; nothing in this class hides it
            // again.
            views.adapter.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setId_cat(categoryId);
            // The token is read from the application context on each call, so a token stored after
            // onCreate is used by the next load.
            model.setToken(AppUtils.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetAllFaktor(model)
                    .enqueue(new FaktorCallback(this));
        } catch (Exception ignored) {}
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Attaches this screen's layout to the static container held by ResponseCallback
            // instead of calling setContentView; the findViewById calls below only succeed after
            // this inflate.
            getLayoutInflater()
                    .inflate(R.layout.activity_faktor, ResponseCallback.frameLayout);
            views = new ListViewHolder();
            views.linearLayout = findViewById(R.id.linear_faktor_prompt_text);
            views.recyclerView = findViewById(R.id.recycler_view);
            views.textView = findViewById(R.id.txt_faktor_empty);
            views.layoutManager = new LinearLayoutManager(getApplicationContext());
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Must be assigned before loadFaktors runs, because loadFaktors calls show on it; with
            // the order swapped the NullPointerException would be swallowed and the list would
            // never load.
            views.adapter = new LoadingDialog(FaktorActivity.this);
            views.refreshLayout = findViewById(R.id.classic_refresh_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A separate FaktorCallback instance handles pull-to-refresh, apart from the one
            // created for each load reply.
            views.refreshLayout.setPtrHandler(new FaktorCallback(this));
            loadFaktors(categoryId);
            // Clicks on the prompt row go to DispatchingClickListener with code 10, distinct from
            // the 11 and 12 passed by the payment and login screens.
            views.linearLayout.setOnClickListener(new DispatchingClickListener(10, this));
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
