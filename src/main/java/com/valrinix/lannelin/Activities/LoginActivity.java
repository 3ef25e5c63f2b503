/*
 * Runs the login screen as a plain Activity with its own layout, outside the shop frame. onCreate
 * colours the status bar, creates the loading dialog, attaches a LoginCallback through
 * ActivityHelper and wires three views to LoginClickListener. login posts the typed mobile number
 * with the token to Login, and sendFirebaseToken posts to SetToken. Both show the dialog and hand
 * the reply to a LoginCallback, each built with its own int. Pressing back when this is the task
 * root asks for confirmation before leaving.
 */
package com.valrinix.lannelin.Activities;

import holders.ActionCallback;

import app.api.callbacks.DialogHandler;

import app.compat.DialogParams;

import utils.AppUtils;

import app.callbacks.LoginCallback;
import app.callbacks.LoginClickListener;
import app.callbacks.ExitDialogListener;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import helpers.ActivityHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// com.valrinix.lannelin.Activities.LoginActivity
public class LoginActivity extends Activity {
    public static final int defaultFlag = 0;

    /**
     * View holder created in onCreate. login and sendFirebaseToken read its dialog and input, so
     * neither may run before onCreate.
     */
    public ActionCallback views = null;

    /**
     * Has no try block, so a missing holder or input view throws to the caller. The mobile text is
     * sent exactly as typed, with no trimming or checks. The LoginCallback here is built with 2,
     * unlike the 1 used for the token request and the 0 passed in onCreate.
     */
    public final void login() {
        // Create Retrofit
        Retrofit profclient = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
        // Create Interface
        RegisterAndLoginInterface profservice = profclient.create(RegisterAndLoginInterface.class);
        // Create Class Model With Pojo
        PassViewModel currentMember = new PassViewModel();
        // Set Password
        currentMember.setPass("API_PASSWORD");
        // Set Tojen
        currentMember.setToken(AppUtils.getToken(LoginActivity.this));
        // Set Mobile
        currentMember.setMobile(((EditText) views.mobileInput).getText().toString());
        // Show Dialog
        ((LoadingDialog) views.loadingDialog).show();
        // Send Data To Api
        profservice.Login(currentMember).enqueue(new LoginCallback(LoginActivity.this, 2));
    }

    /**
     * Shows the loading dialog before the request model is built. It then sends the stored token
     * and the messaging token to SetToken and routes the reply to a LoginCallback built with 1.
     * Any exception is dropped without notice.
     */
    public final void sendFirebaseToken() {
        try {
            // Create Retrofit
            Retrofit profclient = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            // Create Interface
            RegisterAndLoginInterface profservice = profclient.create(RegisterAndLoginInterface.class);
            // Show Dialog
            ((LoadingDialog) views.loadingDialog).show();
            // Create User Object
            PassViewModel currentMember = new PassViewModel();
            // Set Password For Api
            currentMember.setPass("API_PASSWORD");
            // Set Access Token
            currentMember.setEmail(AppUtils.getToken(getApplicationContext()));
            // Fjrebase ID
            currentMember.setTokenNotfication(String.valueOf(FirebaseMessaging.c().e()));
            // API CALL
            profservice.SetToken(currentMember).enqueue(new LoginCallback(LoginActivity.this, 1));
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onBackPressed() {
        // A confirmation dialog appears only when this is the last activity in its task; otherwise
        // the usual back handling closes this screen.
        if (isTaskRoot()) {
            DialogHandler dialog = new DialogHandler(LoginActivity.this);
            // The message and icon are set on the DialogParams object held in dialog.target before
            // createDialog builds the dialog.
            DialogParams params = (DialogParams) dialog.target;
            params.message = "آیا می خواهید از اپلیکیشن خارج شوید؟";
            params.iconId = R.mipmap.ic_launcher;
            // The two buttons get ExitDialogListener instances built with 0 and 1, so the shared
            // listener class receives a different int for each choice.
            dialog.setPositiveButton("بله", new ExitDialogListener(LoginActivity.this, 0));
            dialog.setNegativeButton("اکنون تمایل ثبت نام ندارم", new ExitDialogListener(LoginActivity.this, 1));
            ////
            dialog.createDialog().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Main Layout
        setContentView(R.layout.a_login);
        // Init view holder
        views = new ActionCallback();
        // Set status bar color
        Window w = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        // Context.getColor(int) needs API 23 or later.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getColor(R.color.status));
        // Loading Dialog
        views.loadingDialog = new LoadingDialog(this);
        // Attaches a LoginCallback built with 0 to this activity through ActivityHelper, after the
        // loading dialog already exists.
        ActivityHelper.attach(LoginActivity.this, new LoginCallback(LoginActivity.this, 0));
        // Init Frame layout
        views.frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        ((FrameLayout) views.frameLayout).setOnClickListener(new LoginClickListener(LoginActivity.this, 0));
        // Init Text Views
        views.clickableTextOne = (TextView) findViewById(R.id.wp_detected_txt);
        // Each view gets its own LoginClickListener built with a different int: 0 for the frame, 1
        // for this view and 2 for the first text view. The listener for the first text view is set
        // only after the mobile input has been found.
        views.clickableTextTwo = (TextView) findViewById(R.id.youtube);
        ((TextView) views.clickableTextTwo).setOnClickListener(new LoginClickListener(LoginActivity.this, 1));
        // Edit text
        views.mobileInput = (EditText) findViewById(R.id.phone_number_input);
        ((TextView) views.clickableTextOne).setOnClickListener(new LoginClickListener(LoginActivity.this, 2));
    }

    /**
     * Running-pressure levels (moderate, low, critical) clear Glide's whole memory cache. Every
     * other level, including unlisted ones through default, is forwarded to Glide's trimMemory
     * together with the level.
     */
    @Override
    public final void onTrimMemory(int i) {
        switch (i) {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Glide.get(this).trimMemory(i);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(i);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(i);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(i);
                break;
            default:
                Glide.get(this).trimMemory(i);
                break;
        }
    }
}
