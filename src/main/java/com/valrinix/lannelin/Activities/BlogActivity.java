/*
 * Shows a vertical, pull-to-refresh list filled from the GetAllBlog request. onCreate adds the
 * layout under the shared ResponseCallback.frameLayout and fills a ListViewHolder2 with the list,
 * a LoadingDialog and the refresh layout. It then calls loadBlogs, which shows the dialog and
 * enqueues the request. BlogResponseHandler is used both as the refresh handler and as the
 * response callback. The menu setup writes the static ResponseCallback fields and leaves only back
 * visible.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.BlogResponseHandler;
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

public class BlogActivity extends MainShopActivity {
    /**
     * Filled in onCreate. loadBlogs calls show on screen.adapter, so the adapter must be set
     * first.
     */
    public ListViewHolder2 screen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Uses the same layout as the attribute screen and adds it under the static
            // ResponseCallback.frameLayout. An exception here or later in the block is caught, and
            // the steps after it are skipped.
            getLayoutInflater().inflate(R.layout.screen_no_list_view, ResponseCallback.frameLayout);
            screen = new ListViewHolder2();

            screen.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            screen.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            screen.recyclerView.setLayoutManager(screen.layoutManager);
            // The dialog is assigned before the refresh layout and before loadBlogs, which depends
            // on it.
            screen.adapter = new LoadingDialog(this);
            screen.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh_view);
            screen.refreshLayout.setLastUpdateTimeRelateObject(this);
            // Each refresh goes through this handler instance, while each load creates a new
            // BlogResponseHandler for its response.
            screen.refreshLayout.setPtrHandler(new BlogResponseHandler(this));
            loadBlogs();
        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // These static fields are shared by every screen and are overwritten by whichever
            // screen builds its menu last.
            ResponseCallback.menu = menu;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.viewpage_menu, ResponseCallback.menu);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menuBack);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menuTools);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menuNotification);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_cart);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menuSearch);
            // Only the back item is visible; tools, search, notification and cart are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception ex) {
            // A failed item lookup returns false, so the menu is not displayed.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Back navigation runs, and the base handler still supplies the return value.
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
        // The base class sees the level before Glide trims its caches.
        super.onTrimMemory(level);
        // For example, TRIM_MEMORY_RUNNING_LOW clears the whole memory cache, while
        // TRIM_MEMORY_UI_HIDDEN is passed to trimMemory.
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

    public final void loadBlogs() {
        try {
            // The request object is filled and the dialog shown before the Retrofit client is
            // built. The other screens build the client first, but the order does not change the
            // request sent.
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            // The dialog appears before the request is sent; nothing in this method hides it.
            screen.adapter.show();
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // A new BlogResponseHandler receives the asynchronous response.
            registerAndLoginInterface.GetAllBlog(passViewModel).enqueue(new BlogResponseHandler(this));
        } catch (Exception e) {

        }
    }
}
