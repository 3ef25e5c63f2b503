/*
 * Shows a pull-to-refresh list for one product. The list's data comes from GetAllAttribute, keyed
 * by the product id passed in the launching intent. onCreate reads IdProduct first, then builds a
 * ListViewHolder2 with the list, a LoadingDialog and a refresh layout that has an
 * AttributeCallback as its handler. Finally it calls loadAttributes, which shows the dialog and
 * sends the id as the request's id_cat value. The menu setup writes the shared static
 * ResponseCallback fields, showing back and cart.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.AttributeCallback;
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

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AttributeActivity extends MainShopActivity {
    /**
     * Filled in onCreate. loadAttributes needs screen.adapter to be set already.
     */
    public ListViewHolder2 screen;
    /**
     * Read from the IdProduct intent extra in onCreate and sent as the id_cat value on every load.
     */
    public int productId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.screen_no_list_view, ResponseCallback.frameLayout);
            screen = new ListViewHolder2();
            // getExtras returns null when the activity was started without extras; the resulting
            // exception skips the rest of onCreate. A bundle that lacks the key makes getInt
            // return 0, and that 0 is then sent.
            productId = getIntent().getExtras().getInt("IdProduct");
            screen.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            screen.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            screen.recyclerView.setLayoutManager(screen.layoutManager);
            // The dialog must exist before loadAttributes calls show on it.
            screen.adapter = new LoadingDialog(this);
            screen.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh_view);
            screen.refreshLayout.setLastUpdateTimeRelateObject(this);
            screen.refreshLayout.setPtrHandler(new AttributeCallback(this));
            // productId was read above, so the first request already carries it.
            loadAttributes();
        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // These static menu fields are shared across screens; the last screen to build its
            // menu overwrites them.
            ResponseCallback.menu = menu;
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.viewpage_menu, ResponseCallback.menu);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.menuBack);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.menuTools);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menuNotification);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.menu_cart);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.menuSearch);
            // Back and cart are visible here; tools, search and notification are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);
            initCartBadge(this);

            return true;
        } catch (Exception ex) {
            // Any failure in the lookups returns false, so the menu is not displayed.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Back navigation runs, and the base handler is still consulted for the return value.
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
        // Running-state levels clear Glide's memory cache completely; other levels, including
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

    public final void loadAttributes() {
        try {
            // Every load builds its own Retrofit client with a Gson converter.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            // The token is read fresh from AppUtils on each load.
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            // The dialog is shown before the request goes out; nothing in this method hides it.
            screen.adapter.show();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // The id is sent as a string, so productId 42 becomes "42". It is set before
            // GetAllAttribute is called, which is when Retrofit turns the object into the request.
            passViewModel.setId_cat(String.valueOf(productId));
            // The response is handled asynchronously by a new AttributeCallback.
            registerAndLoginInterface.GetAllAttribute(passViewModel).enqueue(new AttributeCallback(this));
        } catch (Exception ex) {

        }
    }
}
