/*
 * Shows a customer description screen with a single action button. onCreate inflates its layout
 * into the shared ResponseCallback.frameLayout, creates a DescriptionHolder and binds the button
 * to DispatchingClickListener mode 9. No network request is made here. The menu hides everything
 * except action_ettebar, which goes back, and memory trimming is delegated to Glide.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import holders.DescriptionHolder;

import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

public class DescriptionCustomerType2Activity extends MainShopActivity {

    /**
     * Only holder.button is set in the shown code, and the holder is created with the values 28
     * and false.
     */
    public DescriptionHolder holder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.fragment_description_list_customer2,
                    ResponseCallback.frameLayout);
            // The holder is created before any view lookup, so the button can be stored on it.
            holder = new DescriptionHolder(28, false);
            // A LoadingDialog is constructed for this activity but is not kept in a field.
            new LoadingDialog(this);
            ImageView image = findViewById(R.id.img_dis_customer_type2);
            holder.button = findViewById(R.id.btn_dis_customer_type2);
            ((Button)holder.button).setOnClickListener(new DispatchingClickListener(9, this));

        } catch (Exception ignored){

        }
    }

    @Override
    public final void onTrimMemory(int level) {

        // The three running levels clear Glide's memory cache completely, and all other levels go
        // to Glide.trimMemory.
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
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.home,  ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.action_cart);
            ResponseCallback.menuItemThree = menu.findItem(R.id.action_tamdid);
            ResponseCallback.menuItemOne = menu.findItem(R.id.action_ettebar);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.action_exit);
            ResponseCallback.menuItemFive = menu.findItem(R.id.action_home);
            // Only item one is shown on this screen, and the cart, exit, home and action_tamdid
            // items are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            // The badge is set up even though the cart item is hidden.
            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception ignored){
            return false;
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.action_ettebar:
                    // action_ettebar acts as Back before super handles the item.
                    super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored){
            return false;
        }
    }
}
