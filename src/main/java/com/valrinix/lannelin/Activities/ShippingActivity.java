/*
 * Lists shipping options for the current order. It sets up a vertical RecyclerView inside a
 * pull-to-refresh frame and requests, right away, every shipping method for the category and city
 * stored in ActivityHelper. ShippingCallback handles both refresh gestures and the server reply,
 * told apart by mode: the refresh handler gets mode 1 (after a mode-0 one is replaced) and the
 * GetAllShipping reply gets mode 2. View references and the loading dialog sit in the public
 * shippingViews holder.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ShippingCallback;
import app.callbacks.ResponseCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import helpers.ActivityHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShippingActivity extends MainShopActivity {

    /**
     * Holds the recycler view, its layout manager and the pull-to-refresh frame, plus, in its
     * adapter slot, the loading dialog that loadShippings shows.
     */
    public ListViewHolder2 shippingViews;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_shipping, ResponseCallback.frameLayout);
            OnAttachLayout();
        }
        catch (Exception ignored){ }
    }

    private void OnAttachLayout(){
        try {
            shippingViews = new ListViewHolder2();
            shippingViews.recyclerView = (RecyclerView)findViewById(R.id.list_recycler_view);
            shippingViews.layoutManager = new LinearLayoutManager(getApplicationContext());
            // A LinearLayoutManager with default settings gives a vertical list.
            shippingViews.recyclerView.setLayoutManager(shippingViews.layoutManager);
            shippingViews.adapter = new LoadingDialog(this);
            shippingViews.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.in_swipe_layout);
            // Links the frame's last-update time record to this activity.
            shippingViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            shippingViews.refreshLayout.setPtrHandler(new ShippingCallback(this, 0));
            shippingViews.adapter = new LoadingDialog(this);
            shippingViews.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.in_swipe_layout);
            shippingViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            shippingViews.refreshLayout.setPtrHandler(new ShippingCallback(this, 1));
            // Loads the list once at setup. If any earlier line throws, the catch skips this call
            // and the list stays empty.
            loadShippings();
        }
        catch (Exception ignored){ }
    }

    /**
     * Only the back item stays visible on this screen. Any exception, such as findItem returning
     * null for a missing id, returns false and hides the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main_shop, ResponseCallback.menu);
            ResponseCallback.menuItemFour =  menu.findItem(R.id.basket);
            ResponseCallback.menuItemThree =  menu.findItem(R.id.change_call);
            ResponseCallback.menuItemOne =  menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo =  menu.findItem(R.id.map_pg);
            ResponseCallback.menuItemFive =  menu.findItem(R.id.search_pg);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        }
        catch (Exception ignored){ }
        return false;
    }

    /**
     * Back closes the screen; the item is then still passed to the superclass, whose result is
     * returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()){
                case R.id.back:{
                    super.onBackPressed();
                    break;
                }
            }
            return super.onOptionsItemSelected(item);
        }
        catch (Exception ignored){ }
        return false;
    }

    /**
     * Running-state levels clear Glide's whole memory cache; every other level goes to
     * Glide.trimMemory unchanged.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }


    /**
     * Sends ActivityHelper.categoryId as the category id, ActivityHelper.city in the name field,
     * and 0.0 for both coordinates. The dialog is shown before the payload is filled, and this
     * method does not dismiss it.
     */
    public final void loadShippings(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            shippingViews.adapter.show();
            PassViewModel item = new PassViewModel();
            item.setPass("YOUR_API_PASSWORD");
            item.setId_cat(ActivityHelper.categoryId);
            item.setLat(0.0);
            item.setLang(0.0);
            item.setName(ActivityHelper.city);
            item.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // Mode 2 marks this GetAllShipping reply for ShippingCallback, separate from the
            // refresh-handler modes set in OnAttachLayout.
            service.GetAllShipping(item).enqueue(new ShippingCallback(this, 2));
        }
        catch (Exception ignored){ }
    }
}
