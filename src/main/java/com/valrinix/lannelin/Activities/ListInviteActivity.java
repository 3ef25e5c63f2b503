/*
 * Lists the user's invites in a vertical list inside the MainShopActivity frame. onCreate inflates
 * the layout and fills a ListViewHolder2. It creates the loading dialog and the pull-to-refresh
 * header, then calls loadInvites. loadInvites posts the user's token with the API password to
 * ListInvite and passes the reply to ListInviteCallback, which is also the refresh handler. The
 * menu setup writes the static ResponseCallback item fields and leaves only the back item visible.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ListInviteCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// com.valrinix.lannelin.Activities.ListInviteActivity
public class ListInviteActivity extends MainShopActivity {
    /**
     * View holder built in onCreate. Its adapter field holds the LoadingDialog that loadInvites
     * shows, so loadInvites depends on onCreate having run first.
     */
    public ListViewHolder2 views = null;

    /**
     * Creates a new Retrofit client on each call, shows the dialog and enqueues the request; the
     * reply arrives later on ListInviteCallback. An exception anywhere before the enqueue is
     * dropped, so no request is sent and no error is shown.
     */
    public final void loadInvites() {
        try {
            // Create User Object
            PassViewModel currentMember = new PassViewModel();
            // Set Password For Api
            currentMember.setPass("API_PASSWORD");
            // User Token
            currentMember.setToken(AppUtils.getToken(getApplicationContext()));
            // Retrofit Call
            Retrofit profclient = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            // Api Service
            RegisterAndLoginInterface profservice = profclient.create(RegisterAndLoginInterface.class);
            // Show Loading
            views.adapter.show();
            // Send Data To Api
            profservice.ListInvite(currentMember).enqueue(new ListInviteCallback(ListInviteActivity.this));
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog and the refresh header are both set up before loadInvites runs. An
        // exception at any step skips every later step, including the first load.
        try {
            // Set This Layout To Parent Layout
            LayoutInflater inflater = getLayoutInflater();
            inflater.inflate(R.layout.a_message, ResponseCallback.frameLayout);
            // Init CLASS
            views = new ListViewHolder2();
            views.recyclerView = findViewById(R.id.recyclerView);
            /////////////////
            // Init Manager
            getApplicationContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the layout is not
            // reversed, so items run top to bottom in adapter order.
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
            //////////////////
            // Set Manager
            views.recyclerView.setLayoutManager(views.layoutManager);
            // PROGRESS DIALOG
            views.adapter = new LoadingDialog(this);
            ///////////////////
            views.refreshLayout = findViewById(R.id.lytContentRoot);
            // Ties the refresh header's last-updated time to this activity.
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            views.refreshLayout.setPtrHandler(new ListInviteCallback(this));
            ///////
            // Load Inves
            loadInvites();
        } catch (Exception ignore) {
        }
    }

    /**
     * Stores the menu and its five items in static ResponseCallback fields, replacing whatever
     * another screen stored there. Only the back item is shown; the cart is among the hidden
     * items. Any exception, such as a null item from findItem, returns false and no menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Init Menu
            ResponseCallback.menu = menu;
            // ADD MAIN MENU XML
            getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
            // FIND MENU ITEMS
            ResponseCallback.menuItemFour = menu.findItem(R.id.cart);
            ResponseCallback.menuItemThree = menu.findItem(R.id.my_order);
            ResponseCallback.menuItemOne = menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.search);
            ResponseCallback.menuItemFive = menu.findItem(R.id.action_notifications);
            // SET VISIBILITY OF EACH MENU ITEMS
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            // Called only after all five item fields point at this menu.
            MainShopActivity.initCartBadge(this);
        } catch (Exception e) {
            return false;
        }
        // RETURN
        return true;
    }

    /**
     * The back item runs the default back-press handling; the item then still goes to the parent's
     * handler, whose result is returned. Any exception returns false.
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

    /**
     * Under memory pressure while running (moderate, low or critical), Glide's memory cache is
     * cleared outright. Every other level, including unknown ones that reach default, goes to
     * Glide's trimMemory so it can shrink according to the level.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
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
