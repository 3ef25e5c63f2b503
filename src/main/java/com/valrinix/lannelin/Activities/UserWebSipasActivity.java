/*
 * Shows its layout with the dark status bar colour and keeps a LoadingDialog and the label view in
 * a ListInviteViews holder. Label taps go to DispatchingClickListener with code 26 and this
 * activity, and onTrimMemory releases Glide memory.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import app.callbacks.ListInviteViews;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

public class UserWebSipasActivity extends Activity {

    public ListInviteViews sipasHolder;

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        try {
            setContentView(R.layout.user_web_sipas_layout);
            sipasHolder = new ListInviteViews();
            Window window = getWindow();
            // Needed for setStatusBarColor to have any effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.color91dardColor));
            sipasHolder.progressDialog = new LoadingDialog(this);
            sipasHolder.titleView = findViewById(R.id.sipas_web_label);
            // If findViewById returns null, setting the listener throws and the exception is
            // swallowed.
            sipasHolder.titleView.setOnClickListener(new DispatchingClickListener(26, this));

        } catch (Exception ex) {

        }

    }

    @Override
    public final void onTrimMemory(int level) {
        // The running-low levels clear Glide's cache; every other level is handed to trimMemory.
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
