/*
 * Shows a single-column list of products for a category, loaded from a remote API with a start
 * offset, and reloads it when the filter selection changes. onCreate inflates the layout into the
 * shared ResponseCallback.frameLayout, puts the views into an InfoStatusViews holder and issues
 * the first request through loadProducts. ShopRequestCallback, built with this activity, receives
 * each asynchronous result and also acts as the pull-to-refresh handler, so it works on the public
 * fields such as startOffset, productList and views. handleSelection turns a filter selection into
 * a JSON array, records it in the static selectedItems map and restarts loading from offset zero.
 */
package com.valrinix.lannelin.Activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import events.AlertDialogFactory;
import events.ItemActionListener;

import utils.AppUtils;

import app.adapter.ProductAdapter2;
import app.callbacks.InfoStatusViews;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;
import app.callbacks.ScrollListener;
import app.callbacks.ShopMenuClickListener;
import app.callbacks.ShopRequestCallback;
import app.filter.FilterBottomSheetFragment;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import maps.StateMap;

public class SingleShopActivity extends MainShopActivity implements AlertDialogFactory , ItemActionListener {
    /**
     * JSON filter string from the last filtered selection; it is null until handleSelection builds
     * one, so the first load from onCreate sends a null name.
     */
    public String lastJsonResult;
    /**
     * Start position sent with each request; 0 marks a fresh first load, the only case in which
     * loadProducts shows the progress dialog.
     */
    public int startOffset = 0;
    public boolean isLoading = false;
    public String categoryCode = "A1";
    /**
     * Raw list that handleSelection clears before a filtered reload.
     */
    public ArrayList productList;
    public ProductAdapter2 itemAdapter;
    public InfoStatusViews views;
    public int categoryId;
    public int lastPageSize;
    public int lastLoadedCount;
    public FilterBottomSheetFragment controller;
    /**
     * Static, so both maps outlive any single activity instance and are shared by all of them;
     * handleSelection clears and refills selectedItems on each selection other than a swipe-down.
     */
    public static final StateMap filterState = new StateMap(0);
    public static final StateMap selectedItems = new StateMap(0);

    /**
     * Builds a new Retrofit client on each call and posts a PassViewModel carrying idCat, the
     * categoryId field as the code, the code argument as the name and the current startOffset. The
     * call is asynchronous and its result goes to a ShopRequestCallback. views.progressDialog must
     * already exist, because it is shown when startOffset is 0. Any exception, including a missing
     * holder, is caught and dropped, and then no request is made.
     */
    public final void loadProducts(String idCat, String code) {
        try {
            Retrofit retro = new Retrofit.Builder().baseUrl("https://api.storefront.example/ApiStore/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel dataModel = new PassViewModel();
            dataModel.setPass("YOUR_API_PASSWORD");
            dataModel.setId_cat(idCat);
            dataModel.setCod(categoryId);
            dataModel.setName(code);
            dataModel.setStart(startOffset);
            // Only a first load shows the blocking dialog; requests at later offsets run without
            // it.
            if (startOffset == 0) {
                views.progressDialog.show();
            }
            dataModel.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retro.create(RegisterAndLoginInterface.class);
            service.GetProductByCategory(dataModel).enqueue(new ShopRequestCallback(this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
        } catch (Exception e) {
        }
    }


    /**
     * Order matters: the views holder and the progress dialog are created before loadProducts
     * runs, because loadProducts shows the dialog on the first request. Missing extras leave
     * categoryId at 0. An exception at any step ends setup there and is swallowed, so the
     * listeners after that step stay unset.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.shop_home_layout, ResponseCallback.frameLayout);
            views =new InfoStatusViews();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                categoryId = extras.getInt("IdCategory");
            }
            views.loadingLayout = findViewById(R.id.loadingLayout);
            views.emptyLayout = findViewById(R.id.emptyLayout);
            views.fab = findViewById(R.id.fab);
            views.titleView = findViewById(R.id.title);
            productList = new ArrayList<>();
            views.recyclerView =  findViewById(R.id.list);
            // A grid with span 1 and vertical orientation, which gives a single-column list.
            views.layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            views.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            views.recyclerView.setLayoutManager(views.layoutManager);
            views.titleView.setText("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
            views.progressDialog = new LoadingDialog(this);
            views.refreshLayout = findViewById(R.id.rotate_header_list_view_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The same callback class also handles pull-to-refresh, so refresh gestures and
            // request results both go through one class tied to this activity.
            views.refreshLayout.setPtrHandler(new ShopRequestCallback(this));
            // categoryCode starts as A1 and lastJsonResult is still null here, so the first
            // request carries no filter JSON.
            loadProducts(categoryCode, lastJsonResult);
            // The fab and the empty layout start hidden and are then handed, with categoryId, to
            // the static FilterBottomSheetFragment.loadProducts.
            views.fab.setVisibility(View.GONE);
            views.emptyLayout.setVisibility(View.GONE);
            FilterBottomSheetFragment.loadProducts(categoryId, views.fab, views.emptyLayout, getApplicationContext());
            // This is a static field, so the value is shared with every other user of
            // FilterBottomSheetFragment.
            FilterBottomSheetFragment.idShipping = categoryId;
            controller = new FilterBottomSheetFragment();
            controller.fab = views.fab;
            // One listener class serves the fab, the empty layout and the loading layout, each
            // built with its own number: 0, 1 or 2.
            views.fab.setOnClickListener(new ShopMenuClickListener(this ,0));
            views.emptyLayout.setOnClickListener(new ShopMenuClickListener(this ,1));
            views.recyclerView.addOnScrollListener(new ScrollListener(1, this));
            views.loadingLayout.setOnClickListener(new ShopMenuClickListener(this ,2));
        } catch (Exception e) {

        }
    }


    /**
     * Stores the menu and its five items in static fields of ResponseCallback so other classes can
     * reach them, replacing whatever an earlier screen left there. Items one and four are visible
     * on this screen. Returning false after an exception tells Android not to show the menu.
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
            ResponseCallback.menuItemFour.setVisible(true);
            initCartBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Item one acts as back navigation, and the event is still passed to the superclass
     * afterwards.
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
     * Under memory pressure while the app is running, Glide's memory cache is cleared outright.
     * For every other level, including UI hidden, it is trimmed to the given level.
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

    // Rebuilds the filter selection as JSON and reloads products from the first page
    public final void handleSelection(Object o) {
        try {
            // A swipe-down dismissal arrives as an object whose string form equals swiped_down,
            // ignoring case, and it leaves the selection and the list unchanged. A null argument
            // throws here and the exception is swallowed.
            if (o.toString().equalsIgnoreCase("swiped_down")) {
                return;
            }
            // Any other argument must be a StateMap. A count of 0 means nothing is selected, so
            // the stored selection is cleared and products reload with an empty filter string.
            StateMap selection = (StateMap) o;
            int stateOfSelection = selection.count;
            if (stateOfSelection == 0) {
                selectedItems.clear();
                loadProducts(categoryCode, "");
            } else {
                selectedItems.clear();
                // Each selected value becomes one JSON object, with the value under value and its
                // map key under value2, and selectedItems receives the same key with a copy of its
                // values. For example, a selection mapping 3 to [7, 9] yields
                // [{"value":7,"value2":3},{"value":9,"value2":3}], and selectedItems then holds 3
                // mapped to [7, 9].
                JSONArray jsonArray = new JSONArray();
                Iterator iterator = selection.entrySet().iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                    // the entry iterator itself exposes the current key and value
                    Map.Entry<Integer, List<Integer>> pair = (Map.Entry<Integer, List<Integer>>) iterator;
                    List<Integer> l = new ArrayList<>();
                    for (Integer j : pair.getValue()) {
                        JSONObject jsonObject = new JSONObject();
                        l.add(j);
                        try {
                            jsonObject.put("value", j);
                            jsonObject.put("value2", pair.getKey());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    selectedItems.put(pair.getKey(), l);
                }
                // Clearing the list and resetting the offset before the request makes this a fresh
                // first load, so the progress dialog shows and earlier results are dropped.
                productList.clear();
                startOffset = 0;
                // Saved in a public field that other classes holding this activity can read.
                lastJsonResult = jsonArray.toString();
                loadProducts(categoryCode, jsonArray.toString());
            }
        } catch (Exception e) {

        }
    }

}
