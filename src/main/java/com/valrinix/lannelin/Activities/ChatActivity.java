/*
 * Shows a chat web page inside a WebView placed in the frame that MainShopActivity hosts, with a
 * toolbar where only the back item is visible. onCreate inflates the layout into the shared
 * ResponseCallback.frameLayout, stores the WebView and progress view in an h1_2 object, and then
 * loads the page through loadChatPage. The menu items are stored in static ResponseCallback
 * fields, so every activity that builds this menu overwrites the same references. Memory-pressure
 * callbacks clear or trim Glide's in-memory image cache.
 */
package com.valrinix.lannelin.Activities;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.LoadingWebViewClient;
import app.callbacks.ProgressWebViewClient;

import com.bumptech.glide.Glide;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.h1_2;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

public class ChatActivity extends MainShopActivity {

    /**
     * Holds the view with id webView in g_2 and the progress view. It is null until onCreate
     * builds it, so calling loadChatPage earlier throws inside its try block and the page is
     * silently not loaded.
     */
    public h1_2 webViews;

    public final void loadChatPage() {
        // JavaScript and automatic image loading are switched on before loadUrl so the page has
        // both from its first load. Any exception, such as g_2 not being a WebView, is swallowed
        // and nothing loads.
        try {
            ((WebView) webViews.g_2).getSettings().setLoadsImagesAutomatically(true);
            ((WebView) webViews.g_2).getSettings().setJavaScriptEnabled(true);
            ((WebView) webViews.g_2).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            ((WebView) webViews.g_2).getSettings().setBuiltInZoomControls(false);
            ((WebView) webViews.g_2).loadUrl("https://shop.example/chat.html");
        } catch (Exception ignored) {
        }
    }


    //<editor-fold desc="Overrides">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // The layout goes into the base activity's shared frame, which lets the findViewById
            // calls below find the WebView and progress views.
            getLayoutInflater().inflate(R.layout.activity_chat, ResponseCallback.frameLayout);
            webViews = new h1_2(20, false);
            Window window = getWindow();
            // Android requires this flag for the setStatusBarColor call below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getColor(R.color.red_dark));
            // the dialog is created but not kept
            new LoadingDialog(this);
            webViews.g_2 = findViewById(R.id.webView);
            webViews.progress = findViewById(R.id.progress1);
            ((WebView) webViews.g_2).setWebViewClient(new ProgressWebViewClient(this, 0));
            loadChatPage();
            ((WebView) webViews.g_2).setWebViewClient(new LoadingWebViewClient(this, 0));


        } catch (Exception ignored) {
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            // Stored statically so other code can reach this activity's menu items. Each
            // activity's onCreateOptionsMenu overwrites these same fields.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_one);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_search);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_four);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_graph);
            // Only the back item is shown on this screen. findItem returns null for an id that is
            // not in the menu; that would throw here, and the method would return false so no menu
            // is shown.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {
            // The back item triggers a normal back navigation. The event is still passed to the
            // base handler afterwards, and that handler's result is returned.
            if (item.getItemId() == R.id.action_back) {

                super.onBackPressed();

            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    // on trim memory
    @Override
    public final void onTrimMemory(int level) {
        // The three RUNNING levels come while the app is still in use and drop Glide's whole
        // memory cache. Every other level, including unknown ones, is passed to Glide's trimMemory
        // with the same level.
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
