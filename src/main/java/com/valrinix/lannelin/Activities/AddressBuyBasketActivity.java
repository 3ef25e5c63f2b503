/*
 * Shows a vertical, pull-to-refresh list filled from the GetAllAddress request, plus a floating
 * button whose clicks are handled by DispatchingClickListener. onCreate builds a ListViewHolder2
 * and assigns the LoadingDialog. It starts loadAddresses and only then wires the add button and
 * the refresh layout, giving the refresh layout an AddressCallback. loadAddresses shows the dialog
 * and enqueues the request with a separate AddressCallback. The menu setup writes the shared
 * static ResponseCallback menu fields and leaves only the back item visible.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.AddressCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressBuyBasketActivity extends MainShopActivity {
    /**
     * Built in onCreate. screen.adapter must be set before loadAddresses calls show on it.
     */
    public ListViewHolder2 screen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout goes under the static ResponseCallback.frameLayout. An exception anywhere
            // in this block is caught, and every step after it is skipped.
            getLayoutInflater().inflate(R.layout.screen_address, ResponseCallback.frameLayout);
            screen = new ListViewHolder2();

            screen.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            screen.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            screen.recyclerView.setLayoutManager(screen.layoutManager);


            // The dialog is assigned before loadAddresses is called. Because the request starts
            // before the button and refresh layout are looked up, a failure in those later lookups
            // does not stop the first load.
            screen.adapter = new LoadingDialog(this);

            loadAddresses();

            FloatingActionButton addButton = findViewById(R.id.AddButton);
            // DispatchingClickListener is shared across screens and takes an integer plus the
            // activity. This screen passes 5; the basket screen passes 6.
            addButton.setOnClickListener(new DispatchingClickListener(5, this));

            screen.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh_view);
            screen.refreshLayout.setLastUpdateTimeRelateObject(this);
            screen.refreshLayout.setPtrHandler(new AddressCallback(this));


        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // These static fields are shared by all screens, so building this menu replaces
            // whatever another screen stored in them.
            ResponseCallback.menu = menu;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.viewpage_menu, ResponseCallback.menu);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menuBack);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menuTools);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menuNotification);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_cart);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menuSearch);
            // Only back is visible here. Unlike the screens that show the cart, this one hides the
            // cart item as well.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception ex) {
            // If any item lookup or visibility call throws, the method returns false and the menu
            // is not displayed.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // After back navigation the base handler still runs, and its result is returned.
            if (item.getItemId() == R.id.menuBack) {
                super.onBackPressed();

            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running-state levels clear Glide's memory cache completely; all other levels, including
        // unlisted ones through default, go to Glide's trimMemory.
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


    public final void loadAddresses() {
        try {
            // A fresh Retrofit client with a Gson converter is built for each load, whether it
            // comes from onCreate or from a refresh.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            // The dialog is shown before the request is enqueued; nothing in this method hides it.
            screen.adapter.show();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // The response is delivered asynchronously to a new AddressCallback.
            registerAndLoginInterface.GetAllAddress(passViewModel).enqueue(new AddressCallback(this));
        } catch (Exception ex) {

        }
    }


}
