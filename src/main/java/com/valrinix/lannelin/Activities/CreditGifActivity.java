/*
 * Shows a pull-to-refresh list filled by a remote gift request. onCreate inflates the list layout
 * into the shared ResponseCallback.frameLayout, wires up a ListViewHolder2 and then calls
 * loadGifs. loadGifs shows the holder's LoadingDialog and enqueues GetAllGif with a
 * CreditGiftCallback, and a separate CreditGiftCallback is also installed as the pull handler. The
 * options menu stores itself and its items in static ResponseCallback fields, which the other
 * screens here overwrite in turn. onTrimMemory passes memory pressure on to Glide's image cache.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.MainShopActivity;
import app.callbacks.CreditGiftCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;
import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreditGifActivity extends MainShopActivity {
    /**
     * Only onCreate fills this holder, and loadGifs dereferences list.adapter, so loadGifs must
     * not run before onCreate has set it.
     */
    public ListViewHolder2 list ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout is attached to the shared container instead of being set as the content
            // view, so the findViewById calls below find swipe_target and ptr_layout inside it.
            getLayoutInflater().inflate(R.layout.recycler_with_swipe_refresh_layout,
                    ResponseCallback.frameLayout);

            list = new ListViewHolder2();
            list.recyclerView = findViewById(R.id.swipe_target);
            list.layoutManager = new LinearLayoutManager(getApplicationContext());
            list.recyclerView.setLayoutManager(list.layoutManager);
            // The adapter slot holds a LoadingDialog, and loadGifs calls its show() before each
            // request.
            list.adapter = new LoadingDialog(this);
            list.refreshLayout = findViewById(R.id.ptr_layout);
            list.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The pull handler gets its own CreditGiftCallback instance, separate from the one
            // passed to each request.
            list.refreshLayout.setPtrHandler(new CreditGiftCallback(this));

            // This runs last, after list.adapter is assigned, because loadGifs uses it. Any
            // exception above is caught silently and the screen stays in whatever state it had
            // reached.
            loadGifs();
        } catch (Exception ignored){

        }
    }

    /**
     * Each call builds a new Retrofit client and service, so nothing is reused between loads.
     */
    public final void loadGifs() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // enqueue returns at once, so the dialog is already showing when CreditGiftCallback
            // receives the response.
            list.adapter.show();
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            service.GetAllGif(passViewModel).enqueue(new CreditGiftCallback(this));
        } catch (Exception e){

        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // These are static fields, so whichever screen built its menu last owns them.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.home, ResponseCallback. menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.action_cart);
            ResponseCallback.menuItemThree = menu.findItem(R.id.action_tamdid);
            ResponseCallback.menuItemOne = menu.findItem(R.id.action_ettebar);
            ResponseCallback. menuItemTwo = menu.findItem(R.id.action_exit);
            ResponseCallback.menuItemFive = menu.findItem(R.id.action_home);
            // On this screen items one and four (action_ettebar and action_cart) are visible, and
            // items two, three and five are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);
            MainShopActivity.initCartBadge(this);

            return true;
        } catch (Exception ignored){
            // Returning false tells Android not to display the menu.
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The three running levels clear Glide's whole memory cache. Every other level, including
        // unknown ones through default, is passed to Glide.trimMemory unchanged.
        switch (level){
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.action_ettebar:
                    // Only action_ettebar acts as Back, and super still handles every item
                    // afterwards.
                    super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored){
            return false;
        }
    }
}
