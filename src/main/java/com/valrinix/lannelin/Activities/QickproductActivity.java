/*
 * Builds a product-list screen inside the shared shop frame: eight tabs, a vertical RecyclerView
 * and a pull-to-refresh frame, held in a ProductScreen. onCreate wires these views, starts the
 * first request through loadSpecialProducts, and hands refresh gestures and tab changes to
 * ProductListCallback and TabSelectListener. Each load method posts a PassViewModel carrying
 * category "1" and the user token to one endpoint of RegisterAndLoginInterface. A
 * ProductListCallback, built with a number that differs per endpoint, handles the asynchronous
 * reply. Menu items are kept in static fields of ResponseCallback, so they are shared with the
 * other activities that fill them in the same way.
 */
package com.valrinix.lannelin.Activities;

import screens.ProductScreen;

import utils.AppUtils;

import app.callbacks.TabSelectListener;
import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ProductListCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QickproductActivity extends MainShopActivity {
    /**
     * Holds this screen's views. onCreate creates it, and the casts at each use show that its
     * fields are not typed as the concrete view classes.
     */
    public ProductScreen productScreen;
    /**
     * Public and starting at 0. Nothing in this class reads or changes it, so any update comes
     * from code outside the class that holds this activity.
     */
    public int selectedTab = 0;


    /**
     * Order matters here. The layout must be inflated into the shared frame before any
     * findViewById call. The RecyclerView needs its layout manager before a response can fill it.
     * Because the catch block is empty, any exception silently leaves the rest of the setup
     * undone.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs outside the try block, so an exception from the parent's setup is not caught here.
        super.onCreate(savedInstanceState);
        try {
            // If ResponseCallback.frameLayout is null, the inflated view is not attached to
            // anything. findViewById then returns null and the first addTab call throws into the
            // empty catch, so this frame must already exist.
            getLayoutInflater().inflate(R.layout.product_list, ResponseCallback.frameLayout);
            // Resets the inherited cart counter before addToCartBadge draws the badge with a count
            // of 0 further down.
            cartCount = 0;
            productScreen = new ProductScreen();
            // Eight tabs are appended in order, so position 0 is the first label and position 7
            // the last. GRAVITY_FILL spreads them across the width of the bar.
            productScreen.tabLayout = findViewById(R.id.tabs);
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("ویژه ها"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("تخفیف خورده ها"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("جدید ترین محصولات"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("بروز شده ها"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("پیشنهادات هم سلیقه"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("ته دیگ"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("پربازدید ترین ها"));
            ((TabLayout) productScreen.tabLayout).addTab(((TabLayout) productScreen.tabLayout).newTab().setText("پرفروش ترین ها"));
            ((TabLayout) productScreen.tabLayout).setTabGravity(TabLayout.GRAVITY_FILL);
            // looked up but not kept
            LinearLayout rootLayout = (LinearLayout) findViewById(R.id.root_linear_layout);
            //create recycle
            productScreen.recycler = findViewById(R.id.recycle);
            // Built from the application context rather than the activity. A LinearLayoutManager
            // lays items out as a vertical list by default.
            productScreen.layoutManager = new LinearLayoutManager(getApplicationContext());
            ((RecyclerView) productScreen.recycler).setLayoutManager(((RecyclerView.LayoutManager) productScreen.layoutManager));
            // Loads the list for tab position 0, which TabLayout selects by default after the
            // first addTab. The reply arrives later through ProductListCallback, because
            // Retrofit's enqueue on Android posts its callbacks to the main thread.
            loadSpecialProducts();
            // created but not kept
            new LoadingDialog(QickproductActivity.this);
            // Wired after the first request is queued. This is still in time, since the reply
            // cannot be handled until onCreate returns on the main thread. The pull-to-refresh
            // handler and the tab listener are both built with the number 1.
            productScreen.refreshLayout = findViewById(R.id.swipe_refresh_layout);
            ((PtrClassicFrameLayout) productScreen.refreshLayout).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) productScreen.refreshLayout).setPtrHandler(new ProductListCallback(QickproductActivity.this, 1));
            //cart badge
            addToCartBadge(this, 0);
            ((TabLayout) productScreen.tabLayout).addOnTabSelectedListener(new TabSelectListener(QickproductActivity.this, 1));
        } catch (Exception ex) {
        }
    }

    /**
     * Publishes this menu and five of its items through static ResponseCallback fields, replacing
     * whatever an earlier screen stored, then shows only the home item. Returning true lets
     * Android display the menu. If a findItem returns null, the following setVisible throws, false
     * is returned and the menu is not shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_action_pro);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menu_action_srch);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menu_action_home);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menu_action_save);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menu_mark_buy);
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
     * The home item triggers back navigation and then still falls through to the parent handler,
     * whose result is returned. Other items go straight to the parent.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.menu_action_home) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The null check skips the badge refresh while no screen has stored a menu yet. The refresh
     * runs before super.onResume.
     */
    @Override
    public final void onResume() {
        if (ResponseCallback.menu != null) {
            initCartBadge(this);
        }
        super.onResume();
    }

    /**
     * While the app is still running, the moderate, low and critical levels empty Glide's whole
     * memory cache. Every other level, including unlisted ones through default, is passed to
     * Glide's trimMemory, which decides how much to drop from the level. The UI_HIDDEN and
     * background groups behave the same as default.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // You are running low on memory. Your app is still considered "in the foreground" by the system.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                // Clear UI resources from your image cache
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    /**
     * Every load method builds a fresh Retrofit client on each call. Each sends the same
     * PassViewModel shape: a fixed pass value, category id "1" and the token AppUtils returns for
     * this context. Exceptions while building the request are swallowed. Network errors are
     * reported to the callback instead.
     */
    public final void loadSpecialProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            // enqueue returns at once and runs the call in the background. The callback built with
            // 4 receives the reply.
            client.GetSpecialProduct(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 4));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request as loadSpecialProducts, sent to GetNewProduct, with 5 given to the callback.
     */
    public final void loadNewProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.GetNewProduct(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 5));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request, sent to GetHomeLastEdit, with 6 given to the callback.
     */
    public final void loadHomeLastEditProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.GetHomeLastEdit(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 6));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request, sent to GetjaigozinProduct, with 7 given to the callback.
     */
    public final void loadJaigozinProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.GetjaigozinProduct(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 7));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request, sent to TahDig, with 8 given to the callback.
     */
    public final void loadTahDigProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.TahDig(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 8));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request, sent to GetVisitProduct, with 0 given to the callback.
     */
    public final void loadVisitProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.GetVisitProduct(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 0));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request, sent to GetOffProduct, with 3 given to the callback.
     */
    public final void loadOffProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.GetOffProduct(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 3));
        } catch (Exception ex) {

        }
    }

    /**
     * Same request, sent to GetAllBestCategory, with 2 given to the callback.
     */
    public final void loadBestCategoryProducts() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat("1");
            passViewModel.setToken(AppUtils.getToken(this));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.GetAllBestCategory(passViewModel).enqueue(new ProductListCallback(QickproductActivity.this, 2));
        } catch (Exception ex) {

        }
    }

}
