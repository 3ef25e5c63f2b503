/*
 * Shows the comments of one product in a vertical list with pull-to-refresh and scroll handling.
 * onCreate reads the product id from the Intent, builds the ListViewHolder2 holder and sends the
 * first request through loadComments. It then wires the floating button, the refresh layout and
 * the scroll listener. The comment request carries the user's token, and its reply, like the
 * refresh gestures, goes to CommentProductCallback instances built on this activity. The static
 * ResponseCallback menu fields are refilled here with only the back item visible.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.CommentProductCallback;
import app.callbacks.ScrollListener;

import com.bumptech.glide.Glide;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommentProductActivity extends MainShopActivity {

    /**
     * Holds the list, its layout manager, the refresh layout and, in the adapter field, a
     * LoadingDialog.
     */
    public ListViewHolder2 views;
    public int page = 0;
    /**
     * Product id from the IdProduct extra. It is also sent as id_cat in the comment request.
     */
    public int productId;
    /**
     * Set to this in onCreate and passed to the refresh layout setup, so it refers to the same
     * object as this.
     */
    public CommentProductActivity self;


    //<editor-fold desc="Helper methods">
    public final void loadComments() {
        try {


            // Each call builds a fresh Retrofit client, with Gson converting both the request body
            // and the reply.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // The product id goes in the id_cat field next to the fixed pass and the token from
            // AppUtils; for example, product 5 is sent as "5".
            passViewModel.setId_cat(String.valueOf(productId));
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface inter = retrofit.create(RegisterAndLoginInterface.class);
            // The call is queued and returns at once. On Android, Retrofit delivers the reply to
            // CommentProductCallback on the main thread.
            inter.GetComment(passViewModel).enqueue(new CommentProductCallback(this));
        } catch (Exception ignored) {
        }
    }


    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            getLayoutInflater().inflate(R.layout.activity_comment_product, ResponseCallback.frameLayout);
            views = new ListViewHolder2();
            // If the activity was started without extras, getExtras returns null and this line
            // throws. The catch then skips all remaining setup, leaving no list, listeners or
            // refresh layout.
            productId = getIntent().getExtras().getInt("IdProduct");
            self = this;

            views.recyclerView = findViewById(R.id.listView12);
            views.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            views.adapter = new LoadingDialog(this);
            // The request is queued before the refresh layout is set up. Because the reply is
            // posted to the main thread, it cannot arrive before onCreate finishes the steps
            // below.
            loadComments();
            // Clicks on the floating button go to a DispatchingClickListener that is given this
            // activity.
            findViewById(R.id.floatingActionButton5).setOnClickListener(new DispatchingClickListener(7, this));


            views.refreshLayout = findViewById(R.id.rotate_header_grid_view_frame);

            views.refreshLayout.setLastUpdateTimeRelateObject(self);
            views.refreshLayout.setPtrHandler(new CommentProductCallback(self));
            // Pull resistance is 1.7, and a refresh triggers at 1.2 times the header height.
            // Closing takes 200 ms, and closing the header takes 1000 ms. With pull-to-refresh
            // off, the refresh waits for release, and the header stays shown while it runs.
            views.refreshLayout.setResistance(1.7f);
            views.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            views.refreshLayout.setDurationToClose(200);
            views.refreshLayout.setDurationToCloseHeader(1000);
            views.refreshLayout.setPullToRefresh(false);
            views.refreshLayout.setKeepHeaderWhenRefresh(true);
            // setOnScrollListener replaces any earlier listener instead of adding another one.
            views.recyclerView.setOnScrollListener(new ScrollListener(0, this));

        } catch (Exception ignored) {
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_one);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_search);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_four);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_graph);
            // Only the back item is shown on this screen; search, action_one, action_four and
            // action_graph are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {
            // Back triggers normal back navigation, and the event still goes to the base handler,
            // whose result is returned. An exception returns false.
            if (item.getItemId() == R.id.action_back) {

                super.onBackPressed();

            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Only defers to the base class, so nothing is reloaded when the activity comes back.
     */
    @Override
    public final void onRestart() {

        super.onRestart();

    }

    // on trim memory
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // super runs first. The RUNNING levels then clear Glide's memory cache, and every other
        // level is handed to Glide's trimMemory.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                // fall through
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                // fall through
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                // release the memory
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    //</editor-fold>
}
