/*
 * Builds the same list-and-sum screen as the coupon screen. It reuses the activity_coupon layout
 * and the GetSumCoupon and GetAllCoupon endpoints, but routes the replies and refresh gestures to
 * CreditExpireCallback. onCreate creates the ListViews holder, sets the label and attaches the
 * refresh handler, then queues the list request and the sum request. Each request is sent with the
 * fixed pass and the user's token, and each one shows the loading dialog before it is queued.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.CreditExpireCallback;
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

public class CreditExpierActivity extends MainShopActivity {

    /**
     * Holds the list, layout manager, status label, loading dialog and refresh layout. All are set
     * in onCreate before the first request.
     */
    public ListViews views;

    //<editor-fold desc="Helper methods">
    public final void loadCreditSum() {

        // Shows the loader, then queues GetSumCoupon with the pass and token. The reply goes to
        // CreditExpireCallback with 2.
        try {


            // A new Retrofit client with the Gson converter is built on each call.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            views.loader.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            RegisterAndLoginInterface inter = retrofit.create(RegisterAndLoginInterface.class);
            inter.GetSumCoupon(passViewModel).enqueue(new CreditExpireCallback(this, 2));
        } catch (Exception ignored) {

        }
    }

    /**
     * Queues GetAllCoupon and routes the reply to CreditExpireCallback with 1; the refresh handler
     * uses 0.
     */
    public final void loadAllCredits() {

        try {


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // The loader is shown here as well, so when onCreate runs, show is called twice on the
            // same LoadingDialog before either reply arrives.
            views.loader.show();
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            RegisterAndLoginInterface inter = retrofit.create(RegisterAndLoginInterface.class);
            inter.GetAllCoupon(passViewModel).enqueue(new CreditExpireCallback(this, 1));
        } catch (Exception ignored) {
        }
    }

    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // The coupon layout is reused, so the view ids below are the same as on the coupon
            // screen.
            getLayoutInflater().inflate(R.layout.activity_coupon, ResponseCallback.frameLayout);
            views = new ListViews();


            LinearLayout topLinear = findViewById(R.id.linears15);
            views.recyclerView = findViewById(R.id.listView12);
            views.statusText = findViewById(R.id.textView261);
            getApplicationContext();
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);


            views.recyclerView.setLayoutManager(views.layoutManager);

            // A fixed label is set before any amount arrives.
            views.statusText.setText("جمع مبلغ قابل استفاده ");
            // Created before loadAllCredits and loadCreditSum, which both show it. Without it,
            // both requests stop silently in their catch blocks.
            views.loader = new LoadingDialog(this);


            views.refreshLayout = findViewById(R.id.rotate_header_grid_view_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // Refresh gestures are handled by a CreditExpireCallback with 0, tied to this
            // activity.
            views.refreshLayout.setPtrHandler(new CreditExpireCallback(this, 0));

            // The list request is queued before the sum request. They run at the same time, so
            // their replies may come back in either order.
            loadAllCredits();
            loadCreditSum();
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
            // Back and action_one stay visible; search, action_four and action_graph are hidden.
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
            // Back triggers normal back navigation, and the base handler still runs afterwards. An
            // exception makes the method return false.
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
        // super runs first. The RUNNING levels then drop Glide's whole memory cache, while all
        // other levels are passed to Glide's trimMemory.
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
