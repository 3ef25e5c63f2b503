/*
 * Lists the child categories of one parent category in a two-column grid. onCreate builds the
 * GridViews holder, connects the pull-to-refresh layout to a DescriptionHolder, and reads the
 * parent id from the launching Intent. It then sends the first request through
 * loadChildCategories. That request goes out through Retrofit, and its answer is handled by
 * DialogHandler, which receives this activity and the parent id. The toolbar shows back and
 * action_one, and choosing the search item opens SearchViewActivity.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DialogHandler;

import holders.DescriptionHolder;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.GridViews;

import com.bumptech.glide.Glide;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChildCategoryActivity extends MainShopActivity {

    /**
     * Holds the grid, its layout manager, the loading dialog and the refresh layout. It is filled
     * in onCreate before any request is made.
     */
    public GridViews views;
    /**
     * Parent category id taken from the IdCategory extra. It stays 0 when the Intent carries no
     * extras.
     */
    public int categoryId;


    //<editor-fold desc="Helper Functions">
    public final void loadChildCategories(final int parentId) {

        try {


            // The request body carries the fixed pass and the parent id as a string in id_cat; for
            // example, parentId 12 is sent as "12".
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(parentId));

            // A new Retrofit instance is built on every call. The Gson converter turns the
            // PassViewModel into the JSON body and turns the reply back into objects.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // views.loader must already exist, so this method depends on onCreate having run.
            // Otherwise the null access is caught and no request is sent.
            views.loader.show();
            RegisterAndLoginInterface apiInterface = retrofit.create(RegisterAndLoginInterface.class);


            // enqueue returns at once and runs the call in the background. The reply reaches
            // DialogHandler together with this activity and parentId.
            apiInterface.GetAllGetAllChildCategory(passViewModel).enqueue(new DialogHandler(this, parentId, 3));
        } catch (Exception ignored) {
        }

    }

    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // The layout goes into the base activity's shared frame so the lookups below find the
            // grid and refresh views.
            getLayoutInflater().inflate(R.layout.activity_child_category, ResponseCallback.frameLayout);
            views = new GridViews();

            views.recyclerView = findViewById(R.id.listView12);
            getApplicationContext();
            // Two columns; the orientation is set to vertical on the next step.
            views.layoutManager = new GridLayoutManager(getApplicationContext(), 2);

            views.layoutManager.setOrientation(RecyclerView.VERTICAL);

            views.recyclerView.setLayoutManager(views.layoutManager);

            // Created before loadChildCategories runs, because that method shows it.
            views.loader = new LoadingDialog(this);
            views.refreshLayout = findViewById(R.id.rotate_header_grid_view_frame);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // Refresh gestures are handled by a DescriptionHolder that is given this activity.
            views.refreshLayout.setPtrHandler(new DescriptionHolder(27, this));

            Bundle extras = getIntent().getExtras();
            // With no extras, categoryId keeps its default 0 and category 0 is requested. With
            // extras that lack the IdCategory key, getInt also returns 0.
            if (extras != null) {
                categoryId = extras.getInt("IdCategory");
            }
            loadChildCategories(categoryId);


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
            // Unlike on the chat and comment screens, action_one stays visible here. Search stays
            // hidden even though it has a handler below.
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
            // Back navigates back, and search starts SearchViewActivity from the application
            // context. In both cases the base handler still runs and its result is returned. An
            // exception makes the method return false.
            if (id == R.id.action_back) {

                super.onBackPressed();

            } else if (id == R.id.action_search) {
                Intent intent = new Intent(getApplicationContext(), SearchViewActivity.class);
                startActivity(intent);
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
        // super runs first. Then the RUNNING levels clear Glide's memory cache entirely, while all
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
