/*
 * Shows a screen with a single login button. Unlike the shop screens, it extends plain Activity
 * and sets its own content view, with no shared frame and no options menu. onCreate colors the
 * status bar and routes the button's clicks to DispatchingClickListener with code 12;
 * memory-pressure levels are forwarded to Glide.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrinix.lannelin.R;

import holders.LoginViews;

public class GoToLoginActivity extends Activity {
    public LoginViews loginViews;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_go_to_login);
            loginViews = new LoginViews();
            Window window = getWindow();
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds, so this flag has to be added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
            // The view is stored in the holder and then cast to TextView. If the layout gave a
            // different view type, the ClassCastException would be swallowed and the button would
            // get no click listener.
            loginViews.loginButton = findViewById(R.id.login_token);
            ((TextView) loginViews.loginButton).setOnClickListener(new DispatchingClickListener(12, this));
        } catch (Exception ignored) {}
    }
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {
                Glide.get(this).clearMemory();
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {
                Glide.get(this).trimMemory(level);
                break;
            }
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
