/*
 * Shows the user's coupons in a vertical list together with a summed amount, both loaded from the
 * shop API with the user's token. onCreate builds the ListViews holder, sets a fixed label,
 * attaches a refresh handler, and then starts two independent requests: one for the full list and
 * one for the sum. Both replies, and the refresh gestures, are handled by CouponCallback instances
 * that differ only in the number passed along with this activity. The menu shows back and
 * action_one.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.CouponCallback;
import app.callbacks.ListViews;

import com.bumptech.glide.Glide;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponActivity extends MainShopActivity {

    /**
     * Holds the list, layout manager, status label, loading dialog and refresh layout. It is built
     * in onCreate before any request.
     */
    public ListViews views;


    //<editor-fold desc="helper methods">

    public final void loadCouponSum() {

        // Shows the loader and queues GetSumCoupon. Its reply goes to CouponCallback with 2, while
        // the list request uses 1 and the refresh handler uses 0.
        try {


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            // views.loader must already be set, so this works only after onCreate creates it.
            // Otherwise the null access is caught and no request goes out.
            views.loader.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // Neither coupon request sets id_cat; only the pass and the token are sent.
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            RegisterAndLoginInterface inter = retrofit.create(RegisterAndLoginInterface.class);
            inter.GetSumCoupon(passViewModel).enqueue(new CouponCallback(this, 2));
        } catch (Exception ignored) {

        }
    }

    /**
     * Queues GetAllCoupon with the same pass and token. Unlike loadCouponSum, it does not show the
     * loader itself.
     */
    public final void loadAllCoupons() {

        try {

            // Each request builds its own Retrofit client with the Gson converter.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            RegisterAndLoginInterface inter = retrofit.create(RegisterAndLoginInterface.class);
            inter.GetAllCoupon(passViewModel).enqueue(new CouponCallback(this, 1));
        } catch (Exception ignored) {
        }
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // Inflated into the base activity's shared frame so the lookups below find the list,
            // label and refresh views.
            getLayoutInflater().inflate(R.layout.activity_coupon, ResponseCallback.frameLayout);
            views = new ListViews();


            LinearLayout topLinear = findViewById(R.id.linears15);
            views.recyclerView = findViewById(R.id.listView12);
            views.statusText = findViewById(R.id.textView261);
            getApplicationContext();
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);


            views.recyclerView.setLayoutManager(views.layoutManager);

            // A fixed label is written into the status text view before any amount is loaded.
            views.statusText.setText("جمع مبلغ قابل استفاده ");
            // Must be created before loadCouponSum runs, because that method shows it.
            views.loader = new LoadingDialog(this);


            views.refreshLayout = findViewById(R.id.rotate_header_grid_view_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The refresh layout's handler is a CouponCallback with 0, tied to this activity.
            views.refreshLayout.setPtrHandler(new CouponCallback(this, 0));

            // The list request is queued first and the sum request second. Both run at the same
            // time, so their replies can arrive in either order.
            loadAllCoupons();
            loadCouponSum();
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
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            // Back and action_one are visible; search, action_four and action_graph are hidden.
            ResponseCallback.menuItemFour.setVisible(true);
            MainShopActivity.initCartBadge(this);

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();
            // Back triggers normal back navigation. The event is then still passed to the base
            // handler, whose result is returned.
            if (id == R.id.action_back) {

                super.onBackPressed();

            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }


    // on trim memory
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // super runs first. The RUNNING levels clear Glide's memory cache, and the remaining
        // levels go to Glide's trimMemory unchanged.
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
