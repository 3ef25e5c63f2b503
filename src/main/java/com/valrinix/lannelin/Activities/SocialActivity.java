/*
 * Shows a single-column list of entries from the GetAllSocial endpoint, with pull-to-refresh.
 * onCreate inflates the layout into the shared ResponseCallback.frameLayout, fills a GridViews
 * holder and creates its loading dialog before calling loadSocialPosts. That method shows the
 * dialog and queues a request. The result of the request and each pull-to-refresh are both handled
 * by a SocialCallback built with this activity.
 */
package com.valrinix.lannelin.Activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import utils.AppUtils;

import app.callbacks.GridViews;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;
import app.callbacks.SocialCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SocialActivity extends MainShopActivity {
    public GridViews viewHolder;
    /**
     * Sends only the password and the token, building a new Retrofit client on each call. Any
     * exception is caught and dropped, and then no request is made.
     */
    public final void loadSocialPosts() {
        try {
            PassViewModel dataModel = new PassViewModel();
            dataModel.setPass("YOUR_API_PASSWORD");
            dataModel.setToken(AppUtils.getToken(getApplicationContext()));
            viewHolder.loader.show();
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.storefront.example/ApiStore/").addConverterFactory(GsonConverterFactory.create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetAllSocial(dataModel).enqueue(new SocialCallback(this));
        } catch (Exception e) {

        }
    }

    /**
     * viewHolder.loader must be set before loadSocialPosts, which shows it. A missing view makes
     * setup throw and stop at that point without notice.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.select_grid_item_layout, ResponseCallback.frameLayout);
            viewHolder = new GridViews();
            viewHolder.recyclerView = findViewById(R.id.list);
            // Span 1 with vertical orientation gives a single-column list.
            viewHolder.layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            viewHolder.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.recyclerView.setLayoutManager(viewHolder.layoutManager);
            viewHolder.loader = new LoadingDialog(this);
            viewHolder.refreshLayout = findViewById(R.id.rotate_header_list_view_frame);
            viewHolder.refreshLayout.setLastUpdateTimeRelateObject(this);
            // SocialCallback serves both refresh gestures and request results for this activity.
            viewHolder.refreshLayout.setPtrHandler(new SocialCallback(this));
            loadSocialPosts();
        } catch (Exception e) {

        }
    }


    /**
     * Only item one stays visible. The menu and its items are stored in ResponseCallback's static
     * fields, and returning false after an exception hides the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.menu_item_four);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menu_item_three);
            ResponseCallback.menuItemOne = menu.findItem(R.id.menu_item_one);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.menu_item_two);
            ResponseCallback.menuItemFive = menu.findItem(R.id.menu_item_five);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Item one navigates back, and the event still reaches the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_item_one) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Running-pressure levels clear Glide's memory cache; all other levels, UI hidden included,
     * trim it to the given level.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
