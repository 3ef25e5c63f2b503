/*
 * Shows parent categories in a two-column grid inside the shared shop frame, plus two category
 * cards. The cards go to CategoryClickListener with codes 0 and 1. A TimerCallback instance holds
 * the views, and ParentCategoryCallback serves both as the pull-to-refresh handler and as the
 * target of the GetAllParentCategory response. onCreate binds everything, then calls
 * loadParentCategories once. The menu setup writes its items into static ResponseCallback fields.
 */
package com.valrinix.lannelin.Activities;

import timer.TimerCallback;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.CategoryClickListener;
import app.callbacks.ParentCategoryCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ParentCategoryActivity extends MainShopActivity {

    /**
     * A TimerCallback built with the value 3 is used here as the holder for this screen's views
     * and dialog.
     */
    public TimerCallback views;

    /**
     * The request carries only the pass field, with no token or category id. The dialog is shown
     * before Retrofit is set up, and any exception ends the method with nothing enqueued.
     */
    public final void loadParentCategories() {
        try {

            PassViewModel passViewModel = new PassViewModel();
            JSONArray sessionJson = AppUtils.sessionJson;
            passViewModel.setPass("YOUR_API_PASS");

            ((LoadingDialog) views.loadingDialog).show();

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            retrofit.create(RegisterAndLoginInterface.class).GetAllParentCategory(passViewModel).enqueue(new ParentCategoryCallback(this));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_category_parent, ResponseCallback.frameLayout);
            // The holder is created before any lookup result is stored in it.
            views = new TimerCallback(3);

            views.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // Two spans per row, so five categories fill three rows and the last row holds one
            // item.
            views.layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            ((GridLayoutManager) views.layoutManager).setOrientation(GridLayoutManager.VERTICAL);
            ((RecyclerView) views.recyclerView).setLayoutManager((GridLayoutManager) views.layoutManager);
            // Created before loadParentCategories, which shows it.
            views.loadingDialog = new LoadingDialog(this);

            views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
            ((PtrClassicFrameLayout) views.refreshLayout).setLastUpdateTimeRelateObject(this);

            views.categoryCardOne = (CardView) findViewById(R.id.categoryCard1);
            ((CardView) views.categoryCardOne).setOnClickListener(new CategoryClickListener(this, 0));

            views.categoryCardTwo = (CardView) findViewById(R.id.categoryCard2);
            ((CardView) views.categoryCardTwo).setOnClickListener(new CategoryClickListener(this, 1));

            ((PtrClassicFrameLayout) views.refreshLayout).setPtrHandler(new ParentCategoryCallback(this));

            // Runs last, after the refresh handler is set, so a pull can start a reload once the
            // first load is under way.
            loadParentCategories();
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Menu items go into static fields and replace those stored by any earlier screen.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_activity_main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.like);
            ResponseCallback.menuItemThree = menu.findItem(R.id.setting_weather);
            ResponseCallback.menuItemOne = menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.basket);
            ResponseCallback.menuItemFive = menu.findItem(R.id.date);


            // Back and like are visible; basket, date and setting_weather are hidden.
            ResponseCallback.menuItemOne.setVisible(true);

            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);

            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);

            initCartBadge(this);


            // false from the catch means no menu is shown.
            return true;

        }  catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {


            int id = item.getItemId();

            if (id == R.id.back) {
                // Back finishes the screen through onBackPressed before the base class handles the
                // item.
                super.onBackPressed();


            }
            return super.onOptionsItemSelected(item);
        }  catch (Exception e){
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Under running memory pressure the whole Glide memory cache is dropped. For background,
        // moderate, complete or other levels, trimMemory gets the level as received.
        switch(level) {
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:

                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:

                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            default:

                Glide.get(this).trimMemory(level);
                break;
        }
    }

}
