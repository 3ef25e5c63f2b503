/*
 * Search screen inside the shared MainShopActivity shell. It attaches its layout under the static
 * ResponseCallback.frameLayout, sets up a vertical result list plus a single-row horizontal grid,
 * and wires up the MaterialSearchBar. Search actions come back to this class as its
 * SearchActionListener, typed text goes to SearchTextWatcher with mode 0, and taps on the search
 * bar layout go to DispatchingClickListener with code 21. The options menu is kept in static
 * ResponseCallback fields shared by the shop screens, which is why onResume refreshes the cart
 * badge only once a menu exists.
 */
package com.valrinix.lannelin.Activities;

import holders.ActionCallback;

import app.api.callbacks.DispatchingClickListener;

import search.SearchActionListener;

import app.callbacks.SearchTextWatcher;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.valrinix.lannelin.R;

import java.util.Timer;

public class SearchViewActivity extends MainShopActivity implements SearchActionListener{

    public MaterialSearchBar searchBar;
    public ActionCallback listViews;
    /**
     * java.util.Timer starts its background thread when constructed, so each instance of this
     * activity creates one.
     */
    public Timer searchTimer = new Timer();
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout is inflated into the shell's shared static container rather than passed
            // to setContentView, so this screen's views live inside the shell's content area.
            getLayoutInflater().inflate(R.layout.activity_search_view, ResponseCallback.frameLayout);
            OnAttachLayout();
        }
        catch (Exception ignored){ }
    }

    private void OnAttachLayout(){
        try {
            listViews = new ActionCallback();
            listViews.first = (RecyclerView)findViewById(R.id.list_recycler_view);
            // Slot first holds the vertical list and fifth its LinearLayoutManager. The casts are
            // needed because the ActionCallback slots are not declared with these view types.
            listViews.fifth = new LinearLayoutManager(getApplicationContext());
            ((RecyclerView)listViews.first).setLayoutManager(
                    (LinearLayoutManager)listViews.fifth);
            listViews.second = (RecyclerView)findViewById(R.id.grid_recycler_view);
            // A GridLayoutManager with span count 1 and horizontal orientation lays items out in
            // one row that scrolls sideways.
            listViews.fourth = new GridLayoutManager(getApplicationContext(), 1);
            ((GridLayoutManager)listViews.fourth).setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView)listViews.second).setLayoutManager((GridLayoutManager)listViews.fourth);
            searchBar = findViewById(R.id.search_bar_edit_text);
            // Passing this routes the search bar's search and button events to this activity as
            // its SearchActionListener.
            searchBar.setOnSearchActionListener(this);
            searchBar.setHint("جستجو...");
            searchBar.setCardViewElevation(10);
            // Mode 0 selects SearchTextWatcher's behaviour for this screen.
            searchBar.addTextChangeListener(new SearchTextWatcher(this, 0));
            // Code 21 selects what DispatchingClickListener does when the search bar layout is
            // tapped.
            listViews.third = (LinearLayout)findViewById(R.id.search_bar_layout);
            ((LinearLayout)listViews.third).setOnClickListener(new DispatchingClickListener(21, this));
        }
        catch (Exception ignored){ }
    }

    /**
     * Stores the menu and its five items in static ResponseCallback fields so shared code can
     * reach them; here only back and the basket stay visible. If an id is missing, findItem
     * returns null and setVisible throws. The method then returns false, and Android does not show
     * the menu.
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
            ResponseCallback.menuItemFour.setVisible(true);
            MainShopActivity.initCartBadge(this);
            return true;
        }
        catch (Exception ignored){ }
        return false;
    }

    /**
     * The back item closes the screen, but the item is still passed to the superclass and its
     * result returned. Other items go straight to the superclass.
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
     * ResponseCallback.menu is static and stays null until some screen builds its options menu, so
     * this skips badge work before then. It can still hold an earlier screen's menu until this
     * screen's onCreateOptionsMenu replaces it.
     */
    @Override
    public final void onResume() {
        if(ResponseCallback.menu != null) {
            MainShopActivity.initCartBadge(this);
        }
        super.onResume();
    }
}
