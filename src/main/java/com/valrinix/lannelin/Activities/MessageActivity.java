/*
 * Shows all of the user's messages as a single-column list inside the MainShopActivity frame.
 * onCreate inflates the layout, fills a GridViews holder, creates the loading dialog and calls
 * loadMessages. loadMessages posts the token with the API password to GetAllMessage and passes the
 * reply to MessageCallback. The pull-to-refresh header is wired to another MessageCallback only
 * after that first request is queued. The menu shows only the back item, and onTrimMemory passes
 * the level to the parent before freeing Glide memory.
 */
package com.valrinix.lannelin.Activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import utils.AppUtils;

import app.callbacks.MessageCallback;
import app.callbacks.GridViews;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// com.valrinix.lannelin.Activities.MessageActivity
public class MessageActivity extends MainShopActivity {
    /**
     * View holder set in onCreate. loadMessages shows its loader, so onCreate has to create the
     * loader before calling it.
     */
    public GridViews views = null;

    /**
     * Builds a new Retrofit client on each call, shows the loader and enqueues GetAllMessage. It
     * returns before the reply reaches MessageCallback, and any exception before the enqueue is
     * dropped, so nothing is requested.
     */
    public final void loadMessages() {
        try {
            // Init New Pojo Class
            PassViewModel currentMember = new PassViewModel();
            // Set Password For Api
            currentMember.setPass("API_PASSWORD");
            // Set Token
            currentMember.setToken(AppUtils.getToken(getApplicationContext()));
            // RETROFIT CALL TO SEND DATA
            Retrofit profclient = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            // INTERFACE INIT
            RegisterAndLoginInterface profservice = profclient.create(RegisterAndLoginInterface.class);
            //////////////////////////
            // SHOW LOADING
            views.loader.show();
            // API CALL
            profservice.GetAllMessage(currentMember).enqueue(new MessageCallback(MessageActivity.this));
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The refresh header is wired after the first load. loadMessages catches its own
        // exceptions, so a failed request does not stop the header setup, but an exception
        // anywhere in this block skips every later step.
        try {
            // Set This Layout To Parent Class
            LayoutInflater inflater = getLayoutInflater();
            inflater.inflate(R.layout.a_notification, ResponseCallback.frameLayout);
            ////////////////
            // INIT CLASS
            views = new GridViews();
            /////////////////////////////////////
            // INIT VIEWS
            views.recyclerView = findViewById(R.id.recyclerView);
            ///////////////////
            // INIT LAYOUT MANEGER
            getApplicationContext();
            // A span count of 1 with vertical orientation gives a one-column list from top to
            // bottom.
            views.layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            views.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //////////////////////////////////////
            // SET LAYOUT MANAGER TO RECYCLERVIEW
            views.recyclerView.setLayoutManager(views.layoutManager);
            ///////////////////////////////////
            // PRORGRESS DIALOG INIT
            views.loader = new LoadingDialog(this);
            //////////////////////////////////////////
            // LOAD MESSAGES
            loadMessages();
            //////////////////////////////
            // PULL TO REFRESH
            views.refreshLayout = findViewById(R.id.lytContentRoot);
            // Ties the header's last-updated time to this activity.
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // MessageCallback serves both as the response callback and as the pull handler, so a
            // pull and the first load end in the same class.
            views.refreshLayout.setPtrHandler(new MessageCallback(this));
        } catch (Exception ignore) {
        }
    }

    /**
     * Stores the menu and its items in static ResponseCallback fields, replacing whatever another
     * screen stored there; only the back item stays visible. Any exception, such as a null item
     * from findItem, returns false and no menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Init Copy Of Menu
            ResponseCallback.menu = menu;
            // ADD ACTIVITY MAIN XML
            getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
            // Find Menu Items By ID
            ResponseCallback.menuItemFour = menu.findItem(R.id.cart);
            ResponseCallback.menuItemThree = menu.findItem(R.id.my_order);
            ResponseCallback.menuItemOne = menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.search);
            ResponseCallback.menuItemFive = menu.findItem(R.id.action_notifications);
            // Set Visibility Of Each Menu Items
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            // Runs after every item field points at this menu.
            MainShopActivity.initCartBadge(this);
        } catch (Exception e) {
            return false;
        }
        // Return
        return true;
    }

    /**
     * Back runs the default back-press handling; the item then still goes to the parent, whose
     * result is returned. Any exception returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Handle action bar item clicks here.
            if (item.getItemId() == R.id.back) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The parent receives the level first, and only then is Glide trimmed.
        super.onTrimMemory(level);
        // Release resources
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            // RUNNING levels arrive while the app is still running in the foreground; moderate,
            // low and critical all clear Glide's memory cache fully. Other levels, for example
            // TRIM_MEMORY_COMPLETE, go to trimMemory(level) instead.
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
