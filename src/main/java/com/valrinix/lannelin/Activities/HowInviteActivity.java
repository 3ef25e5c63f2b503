/*
 * Shows a static invite-instructions page inside the shared ResponseCallback.frameLayout, with a
 * custom status-bar color and a menu in which only Home is visible. No network request is made,
 * and memory-pressure levels are forwarded to Glide.
 */
package com.valrinix.lannelin.Activities;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;

import com.bumptech.glide.Glide;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.valrinix.lannelin.R;

public class HowInviteActivity extends MainShopActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater()
                    .inflate(R.layout.activity_how_invite, ResponseCallback.frameLayout);
            Window window = getWindow();
            // Required for the status-bar color set next to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.booDarkOrange));
        } catch (Exception ignored) {}
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.cart);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.search);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.Home);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.FilterSetting);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.Favorite);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception ignored) {}
        return false;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.Home)
                super.onBackPressed();
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {}
        return false;
    }
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {
                Glide.get(this).clearMemory();
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: {
                Glide.get(this).trimMemory(level);
                break;
            }
            default: {
                Glide.get(this).trimMemory(level);
            }
        }
    }
}
