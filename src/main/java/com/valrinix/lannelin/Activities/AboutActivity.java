/*
 * Shows a vertical, pull-to-refresh list whose data is requested from the store API as soon as the
 * screen is created. onCreate adds the layout under the shared ResponseCallback.frameLayout and
 * fills a ListViewHolder2 with the list, a LoadingDialog and the refresh layout. It then calls
 * loadUsers, which shows the dialog and enqueues GetAllUs. AboutCallback is used both as the
 * pull-to-refresh handler and as the Retrofit response callback. The options menu is written into
 * static ResponseCallback fields, which every screen of this kind overwrites with its own menu.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.AboutCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AboutActivity extends MainShopActivity {
    /**
     * Built in onCreate. loadUsers calls screen.adapter.show(), so the adapter must be assigned
     * before loadUsers runs; otherwise the exception is caught and no request is sent.
     */
    public ListViewHolder2 screen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // The layout goes under the static ResponseCallback.frameLayout instead of replacing
            // the content view. An exception here or in any later step is caught, which leaves the
            // remaining fields of screen unset.
            getLayoutInflater().inflate(R.layout.screen_app_default, ResponseCallback.frameLayout);
            screen = new ListViewHolder2();
            screen.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            screen.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            screen.recyclerView.setLayoutManager(screen.layoutManager);
            screen.adapter = new LoadingDialog(this);
            screen.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh_view);
            screen.refreshLayout.setLastUpdateTimeRelateObject(this);
            screen.refreshLayout.setPtrHandler(new AboutCallback(this));
            loadUsers();
        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The menu and its items are stored in static fields shared by every screen, so the
            // screen that built its menu most recently owns them.
            ResponseCallback.menu = menu;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.viewpage_menu, ResponseCallback.menu);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menuBack);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menuTools);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menuNotification);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_cart);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menuSearch);
            // On this screen only the back item and the cart item are visible; tools, notification
            // and search are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);
            initCartBadge(this);
            return true;
        } catch (Exception ex) {
            // If a lookup fails, for example when a missing item id makes setVisible throw, the
            // method returns false and Android does not display the menu.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Back runs the normal back navigation and then still falls through to the base
            // handler, whose result is returned.
            if (item.getItemId() == R.id.menuBack) {
                super.onBackPressed();

            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Levels reported while the app is still running clear Glide's memory cache completely.
        // Every other level, including unknown ones reached through default, is passed to Glide's
        // trimMemory, which decides how much to drop.
        switch (level) {

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    public final void loadUsers() {
        try {
            // A new Retrofit client with a Gson converter is built on every call, so each load or
            // refresh builds its own client.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            // The token is read from AppUtils on every call, so a token that changed since the
            // last load is picked up.
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            // The dialog is shown before the request is enqueued, and nothing in this method hides
            // it again.
            screen.adapter.show();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // enqueue sends the request asynchronously. The response goes to a new AboutCallback,
            // not to the instance registered as the refresh handler.
            registerAndLoginInterface.GetAllUs(passViewModel).enqueue(new AboutCallback(this));
        } catch (Exception ex) {

        }
    }
}
