/*
 * Shows the signed-in user's recently viewed products as a single-column list inside the shop
 * screen that MainShopActivity provides. onCreate inflates the layout into the shared frame, fills
 * a TimerCallback view holder and creates the loading dialog. It then calls loadProducts, which
 * posts a PassViewModel request to ProductLastSeen and hands the reply to LastSeenCallback. The
 * same callback class also serves as the pull-to-refresh handler. The menu items are written into
 * static ResponseCallback fields, and onTrimMemory frees Glide's image memory according to the
 * level it receives.
 */
package com.valrinix.lannelin.Activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import timer.TimerCallback;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.LastSeenCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// com.valrinix.lannelin.Activities.LastSeenProductActivity
public class LastSeenProductActivity extends MainShopActivity {
    /**
     * View holder filled in onCreate. loadProducts reads its loading dialog, so a call made before
     * onCreate hits a null holder and fails inside loadProducts' try block.
     */
    public TimerCallback views = null;

    /**
     * Category id sent with the first load, when onCreate passes it to loadProducts.
     */
    public String categoryId = "A1";

    /**
     * Builds a new Retrofit client on each call. It fills the request model with the API password,
     * the given category id and the stored user token, shows the loading dialog and enqueues
     * ProductLastSeen. Any exception before the enqueue is swallowed, so no request is sent and no
     * error is shown.
     */
    public final void loadProducts(String args) {
        try {
            // Create Retrofit2 Client
            Retrofit retro_client = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            // Interface to send request
            final RegisterAndLoginInterface profservice = retro_client.create(RegisterAndLoginInterface.class);
            // User Model
            final PassViewModel currentMember = new PassViewModel();
            // Set Password For Api
            currentMember.setPass("API_PASSWORD");
            // Set Category Id
            currentMember.setId_cat(args);
            // Show loading Dialog
            ((LoadingDialog) views.loadingDialog).show();
            // Set Token
            currentMember.setToken(AppUtils.getToken(getApplicationContext()));
            // The request runs asynchronously, so this method returns before any data arrives;
            // LastSeenCallback receives the reply together with this activity.
            profservice.ProductLastSeen(currentMember).enqueue(new LastSeenCallback(LastSeenProductActivity.this));
        } catch (Exception ignore) {
        }
    }

    /**
     * Inflates into the static frame held in ResponseCallback.frameLayout instead of calling
     * setContentView, so this screen's views sit inside that shared container.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters in this block: the loading dialog is created before loadProducts runs,
        // because loadProducts shows it. Any exception stops the remaining setup without notice,
        // leaving later views unwired.
        try {
            // Map Activitys Layout To Parent Activity
            getLayoutInflater().inflate(R.layout.a_product_category, ResponseCallback.frameLayout);
            ///////////////////////////
            views = new TimerCallback(2);
            views.container = (LinearLayout) findViewById(R.id.main_linear);
            // Init Views
            views.titleView = (TextView) findViewById(R.id.title_txt);
            views.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            /////////////////////////
            // Init layout Manager
            getApplicationContext();
            // A GridLayoutManager with a span count of 1, set to vertical below, lays the items
            // out as a plain one-column list from top to bottom.
            views.layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            ((GridLayoutManager) views.layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            //////////////////////////
            // Set Layout Manager
            ((RecyclerView) views.recyclerView).setLayoutManager((GridLayoutManager) views.layoutManager);
            ///////////////////////
            views.loadingDialog = new LoadingDialog(this);
            ///////////////////////
            // PULL TO REFRESH
            views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.lytContentRoot);
            ((PtrClassicFrameLayout) views.refreshLayout).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) views.refreshLayout).setPtrHandler(new LastSeenCallback(this));
            /////////////////
            // Load Data
            loadProducts(categoryId);
            ((TextView) views.titleView).setText("مشاهده های اخیر من");
            ((LinearLayout) views.container).setOnClickListener(new DispatchingClickListener(13, this));
        } catch (Exception ignore) {
        }
    }

    /**
     * Stores the menu and its items in static ResponseCallback fields, so whichever screen built
     * its menu last owns those fields; here only the back and cart items stay visible. If
     * inflating or any lookup throws, for example when findItem returns null for an id missing
     * from the menu XML, it returns false and no menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Store Menu
            ResponseCallback.menu = menu;
            // Inflate Menu Xml
            getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
            //Assign Menu Items To Variabls
            ResponseCallback.menuItemFour = menu.findItem(R.id.cart);
            ResponseCallback.menuItemThree = menu.findItem(R.id.my_order);
            ResponseCallback.menuItemOne = menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.search);
            ResponseCallback.menuItemFive = menu.findItem(R.id.action_notifications);
            // Set Visibilty Of Menu Items
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);
            // Called last, once every static item field points at this menu.
            initCartBadge(this);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * The back item first runs the default back-press handling; the item is then still passed to
     * the parent handler, whose result is returned. Any exception returns false.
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
     * Frees Glide memory by level. The three RUNNING levels clear the whole memory cache, while
     * every other level goes to Glide's trimMemory with that level. For example,
     * TRIM_MEMORY_RUNNING_LOW clears everything, but TRIM_MEMORY_UI_HIDDEN calls trimMemory(i).
     */
    @Override
    public final void onTrimMemory(int i) {
        switch (i) {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Glide.get(this).trimMemory(i);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(i);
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
                Glide.get(this).trimMemory(i);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(i);
                break;
            default:
                Glide.get(this).trimMemory(i);
        }
    }
}
