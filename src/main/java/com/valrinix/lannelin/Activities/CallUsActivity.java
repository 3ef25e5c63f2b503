/*
 * Shows a support screen that sets its own content view instead of using the shared shop frame,
 * and it has no options menu. onCreate colours the status bar and gives each of three text views
 * its own CallUsClickListener, with index 0, 1 or 2, keeping the views in an ActivityViews holder.
 * onTrimMemory releases Glide caches according to the level.
 */
package com.valrinix.lannelin.Activities;

import views.ActivityViews;

import app.callbacks.CallUsClickListener;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrinix.lannelin.R;

public class CallUsActivity extends Activity {
    public ActivityViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.support_dialog);


            views = new ActivityViews(14);
            Window window = getWindow();
            // The system-bar flag must be set for setStatusBarColor to take effect. getColor(int)
            // on a Context needs API 23 or newer. If either call throws, the listener setup below
            // is skipped.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getColor(R.color.primary));
            // The email view gets index 0, the phone view index 1 and the third number view index
            // 2.
            views.firstView = (TextView) findViewById(R.id.SupportEmail);
            ((TextView) views.firstView).setOnClickListener(new CallUsClickListener(this, 0));
            views.secondView = (TextView) findViewById(R.id.CallPhoneNumber);
            ((TextView) views.secondView).setOnClickListener(new CallUsClickListener(this, 1));
            views.thirdView = (TextView) findViewById(R.id.CallFiveNumber);
            ((TextView) views.thirdView).setOnClickListener(new CallUsClickListener(this, 2));


        } catch (Exception ex) {

        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // There is no super call here, so only Glide reacts. Running-state levels clear its memory
        // cache, and every other level goes to its trimMemory.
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

}
