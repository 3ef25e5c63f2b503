/*
 * Hosts a three-tab basket screen. The screen has a vertical main list, a horizontal list, an
 * empty-state layout, an action button and a count text, all held in one BasketState. onCreate
 * clears cartCount, builds the tabs and both lists, and registers a BasketCallback with integer 0
 * as the refresh handler. It then calls addToCartBadge and loadProductBasket, and only after that
 * attaches the action-button and tab-selection listeners. The four loaders share one shape, a
 * fresh Retrofit client plus a PassViewModel carrying the token. They differ in the endpoint and
 * in the integer given to BasketCallback: 1 for favorites, 2 for related basket, 3 for basket, 4
 * for check basket.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.BasketCallback;
import app.callbacks.BasketState;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;
import app.callbacks.TabSelectListener;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasketBuyActivity extends MainShopActivity {
    /**
     * Holds this screen's views and dialog; each use in this class casts the field to its concrete
     * type.
     */
    public BasketState state;
    public int selectedTab = 0;
    public int pendingIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.screen_basket_list, ResponseCallback.frameLayout);
            // cartCount is inherited. It is zeroed before addToCartBadge(this, 0) runs further
            // down.
            cartCount = 0;

            state = new BasketState(0);
            state.tabs = (TabLayout) findViewById(R.id.viewPagerBuyBasketTab);
            // Tabs are added in the order written, so the three labels sit at positions 0, 1 and
            // 2.
            TabLayout.Tab firstTab = ((TabLayout) state.tabs).newTab();
            firstTab.setText("سبد خرید");
            ((TabLayout) state.tabs).addTab(firstTab);
            TabLayout.Tab secondTab = ((TabLayout) state.tabs).newTab();
            secondTab.setText("محصولات پیشنهادی");
            ((TabLayout) state.tabs).addTab(secondTab);
            TabLayout.Tab thirdTab = ((TabLayout) state.tabs).newTab();
            thirdTab.setText("لیست خرید بعدی");
            ((TabLayout) state.tabs).addTab(thirdTab);
            ((TabLayout) state.tabs).setTabGravity(0);
            state.emptyLayout = (LinearLayout) findViewById(R.id.EmptyBasket);
            state.mainList = (RecyclerView) findViewById(R.id.recyclerView);
            state.actionButton = (TextView) findViewById(R.id.BuyAll);
            state.countText = (TextView) findViewById(R.id.textView5);
            // Each RecyclerView needs its own layout manager, because one manager cannot be
            // attached to two lists. That is why a second, horizontal manager is created for the
            // other list.
            state.firstLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            ((RecyclerView) state.mainList).setLayoutManager((LinearLayoutManager) state.firstLayoutManager);
            state.horizontalList = (RecyclerView) findViewById(R.id.recyclerViewHorizontal);
            state.secondLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
            ((RecyclerView) state.horizontalList).setLayoutManager((LinearLayoutManager) state.secondLayoutManager);
            // One LoadingDialog is shared by every loader that shows one; loadRelatedBasket is the
            // only loader that does not show it.
            state.loadingDialog = new LoadingDialog(this);
            // The refresh handler is a BasketCallback built with 0, unlike the response callbacks,
            // which use 1 to 4.
            state.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh_view);
            ((PtrClassicFrameLayout) state.refreshLayout).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) state.refreshLayout).setPtrHandler(new BasketCallback(this, 0));
            // Called with 0 right after cartCount is cleared, before any basket data has arrived.
            addToCartBadge(this, 0);
            // The first load starts before the button and tab listeners are attached. An exception
            // in the lines after this call is caught, but the request already sent still
            // completes.
            loadProductBasket();
            ((TextView) state.actionButton).setOnClickListener(new DispatchingClickListener(6, this));
            ((TabLayout) state.tabs).addOnTabSelectedListener(new TabSelectListener(this, 0));


        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The static menu fields are shared with other screens and are overwritten here.
            ResponseCallback.menu = menu;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.viewpage_menu, ResponseCallback.menu);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menuBack);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menuTools);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menuNotification);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_cart);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menuSearch);
            // Only back is shown; the cart item is hidden on the basket screen itself.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception ex) {
            // A failed lookup returns false, so the menu is not displayed.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Back navigation runs, and the base handler still decides the return value.
            if (item.getItemId() == R.id.menuBack) {
                super.onBackPressed();

            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public final void onResume() {
        // ResponseCallback.menu is null until some screen has built its menu, and
        // onCreateOptionsMenu may not have run yet on the first resume. Because the field is
        // static, it can also still hold the menu of another screen.
        if (ResponseCallback.menu != null) {
            initCartBadge(this);
        }
        super.onResume();
    }

    @Override
    public final void onTrimMemory(int level) {
        // The base class handles the level first, and then Glide trims its own caches.
        super.onTrimMemory(level);
        // Running-state levels clear Glide's memory cache completely; every other level goes to
        // Glide's trimMemory.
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

    public final void loadRelatedBasket() {
        try {
            // Unlike the other loaders, this one shows no dialog before sending.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").
                    addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // The related-basket response goes to a BasketCallback built with 2.
            registerAndLoginInterface.GetProductrelatedbasket(passViewModel).enqueue(new BasketCallback(this, 2));
        } catch (Exception ex) {

        }
    }

    public final void loadFavorites() {
        try {
            // Each loader call builds its own Retrofit client.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            ((LoadingDialog) state.loadingDialog).show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // Favorites are answered through a BasketCallback built with 1.
            registerAndLoginInterface.GetProductFavorites(passViewModel).enqueue(new BasketCallback(this, 1));
        } catch (Exception ex) {

        }
    }

    public final void loadProductBasket() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").
                    addConverterFactory(GsonConverterFactory.create()).build();
            ((LoadingDialog) state.loadingDialog).show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // This is the load that onCreate starts; its response goes to a BasketCallback built
            // with 3.
            registerAndLoginInterface.ProductBasket(passViewModel).enqueue(new BasketCallback(this, 3));
        } catch (Exception ex) {

        }
    }

    public final void loadCheckBasket() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").
                    addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            // Here the dialog is shown between setting the password and the token. The order has
            // no effect on the request, which is only built when CheckBasket is called.
            passViewModel.setPass("YOUR_API_PASSWORD");
            ((LoadingDialog) state.loadingDialog).show();
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // The check-basket response goes to a BasketCallback built with 4.
            registerAndLoginInterface.CheckBasket(passViewModel).enqueue(new BasketCallback(this, 4));
        } catch (Exception ex) {

        }
    }
}
