/*
 * Informational screen hosted by MainShopActivity. onCreate inflates its layout into the shared
 * ResponseCallback.frameLayout and tints the status bar. onCreateOptionsMenu stores five menu
 * items in static ResponseCallback fields, shows the logo item, hides the other four and
 * initialises the cart badge. The logo item works as Back, and onTrimMemory releases Glide memory.
 */
package com.valrinix.lannelin.Activities;

import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.valrinix.lannelin.R;

public class WhatsSepanActivity extends MainShopActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {
            // If the shared container is null, the inflater returns the view without attaching it,
            // so nothing appears.
            getLayoutInflater().inflate(R.layout.whats_sepan_layout, ResponseCallback.frameLayout);
            Window window = getWindow();
            // setStatusBarColor only applies while this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.color91dardColor2));

        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            // These static fields are overwritten by whichever activity builds its menu last.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.nav_search);
            ResponseCallback.menuItemThree = menu.findItem(R.id.nav_setting);
            ResponseCallback.menuItemOne = menu.findItem(R.id.nav_logo);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.nav_profile);
            ResponseCallback.menuItemFive = menu.findItem(R.id.nav_cart);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            // A null from any findItem makes setVisible throw, and returning false then keeps the
            // menu hidden.
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);
            return true;

        } catch (Exception ex) {
            return false;

        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.nav_logo) {
                // Back is taken first, and the item still reaches super afterwards.
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {

        }
        return false;
    }

    @Override
    public final void onTrimMemory(int level) {
        // The three running-low levels clear Glide's memory cache. All other levels, including
        // unlisted values, go to trimMemory.
        switch (level){
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);

                break;
            default:
                Glide.get(this).trimMemory(level);
                break;

        }
    }
}
