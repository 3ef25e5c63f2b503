/*
 * Splash screen that, on creation, draws under the system bars, attaches a completion listener to
 * a Firebase messaging task and posts a delayed runnable on splashHandler. onPause removes the
 * pending work and onResume posts it again. When the window gains focus, animateViews slides the
 * logo and animates each child of the container. checkUpdate, checkPopupNews and openNextScreen
 * form a fallback chain: if building or sending one request throws, the next step runs. The chain
 * ends in openNextScreen, which picks a screen from the stored token and two preference flags and
 * then finishes the splash.
 */
package com.valrinix.lannelin.Activities;

import listeners.ItemClickListener;

import app.api.callbacks.DispatchingClickListener;

import app.callbacks.MainShopActivity;
import app.callbacks.SplashTimeoutRunnable;
import app.callbacks.SplashVersionCallback;

import windows.DialogWindowHost;

import views.ViewAnimatorCompat;
import views.ViewCompatStore;

import utils.AppUtils;

import com.bumptech.glide.Glide;

import layouts.LayoutHelper;

import tasks.AddressViewHolder;
import tasks.CompleteListener;
import tasks.InstanceIdTask;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import java.lang.ref.Reference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SpaleshScreen extends Activity
{


    /**
     * The what code that onPause passes to removeMessages. In the framework, runnables queued by
     * postDelayed also carry what 0, so removing 0 also drops the pending SplashTimeoutRunnable.
     */
    public static final int NAVIGATE_MESSAGE = 0;
    /**
     * Created in onCreate on the main thread, so posted runnables run on the UI thread. It stays
     * null if onCreate throws before it is assigned, which is why onResume checks it.
     */
    public Handler splashHandler;

    @Override
    public final void onCreate(Bundle bundle) {
        // Everything runs inside one try, so any failure silently skips the remaining steps,
        // including the timeout post and the update click listener.
        try {
            LayoutHelper.init();

            // Lets the content extend behind the navigation and status bars. It is set before
            // super.onCreate.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            super.onCreate(bundle);
            setContentView(R.layout.splash_screen_layout);
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
            // this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.color91dardColor2));

            // Attach a completion listener to the Firebase messaging task on the main executor
            InstanceIdTask tokenTask = FirebaseMessaging.getInstance().e();
            ItemClickListener tokenListener = new ItemClickListener(9);
            DialogWindowHost executor = AddressViewHolder.dialogWindowHost;
            CompleteListener completeListener = new CompleteListener(executor, tokenListener);
            // The listener is added to the list before flush is called, so it is present when
            // flush runs.
            tokenTask.listeners.add(completeListener);
            tokenTask.flush();


            splashHandler = new Handler();
            SplashTimeoutRunnable runnable = new SplashTimeoutRunnable(this, 0);
            // The first timeout: the runnable with argument 0 runs 3000 ms after creation unless
            // onPause removes it first.
            splashHandler.postDelayed(runnable, 3000L);

            TextView updateTextView = findViewById(R.id.txtUpdate);
            // A tap on the update label goes to the dispatching listener with code 24 and this
            // activity.
            updateTextView.setOnClickListener(new DispatchingClickListener(24, this));


        } catch (Exception e) {

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // The try covers the case where onCreate failed before splashHandler was set, which
            // would raise a NullPointerException here.
            splashHandler.removeMessages(NAVIGATE_MESSAGE);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume posts a fresh runnable with argument 1, due 3000 ms later. On first launch
        // this is added to the one posted in onCreate, so two are queued; after a pause only this
        // new one is pending.
        SplashTimeoutRunnable runnable = new SplashTimeoutRunnable(this, 1);
        if (splashHandler != null)
            splashHandler.postDelayed(runnable, 3000L);
    }

    /**
     * Builds a Retrofit client with Gson conversion and sends the pass value and stored token to
     * PopUpUpdate, with the result going to SplashVersionCallback mode 0. Only a synchronous
     * exception while building or enqueueing falls through to checkPopupNews; network results are
     * left to the callback.
     */
    public final void checkUpdate()
    {
        try
        {
            Retrofit.Builder builder1 = new Retrofit.Builder();
            Retrofit retrofit = builder1
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel model=new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.PopUpUpdate(model).enqueue(new SplashVersionCallback(this,0));
        }catch (Exception ex)
        {
            checkPopupNews();
        }

    }

    /**
     * Uses the same request shape as checkUpdate, sent to popupnews with SplashVersionCallback
     * mode 1. If setting up the call throws, the splash goes straight to openNextScreen.
     */
    public final void checkPopupNews()
    {
        try
        {
            Retrofit.Builder builder1 = new Retrofit.Builder();
            Retrofit retrofit = builder1
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel model=new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.popupnews(model).enqueue(new SplashVersionCallback(this,1));
        }catch (Exception ex)
        {
            openNextScreen();
        }
    }

    /**
     * Chooses the next screen, then finishes the splash so Back does not return to it.
     */
    public final void openNextScreen() {

        Intent intent;


        // The empty check runs first and tolerates null. For a null token, "".equals gives false,
        // the negation is true, and the null test then fails, so both null and "" reach the
        // IntroActivity branch.
        if (!"".equals(AppUtils.getToken(getApplicationContext())) && AppUtils.getToken(getApplicationContext()) != null) {

            SharedPreferences userData = getSharedPreferences("lastlogin", MODE_PRIVATE);
            // Both flags default to 0 when never written. Example: lastlogin 0 with Status 2 runs
            // the reset and opens IntroActivity, while lastlogin 1 with any status, or lastlogin 0
            // with Status 1, opens Profile2Activity.
            int lastlogin = userData.getInt("lastlogin", 0);

            SharedPreferences userStatus = getSharedPreferences("Status", MODE_PRIVATE);
            int status = userStatus.getInt("Status", 0);

            if (lastlogin == 0 && status == 2) {
                // Returns the stored account to signed-out values: group 1, zero wallet, expiry
                // and gift balances, login state 0, a cleared session, empty name and phone, and a
                // reset cart badge.
                AppUtils.setStatusGroup(SpaleshScreen.this, 1);
                AppUtils.setWalletExpire(SpaleshScreen.this, 0.0F);
                AppUtils.setGiftCredits(SpaleshScreen.this, 0.0F);
                AppUtils.setWallet(SpaleshScreen.this, 0.0F);
                AppUtils.setLoginState(SpaleshScreen.this, 0);
                AppUtils.clearSession(SpaleshScreen.this);
                AppUtils.setUserName(SpaleshScreen.this, "");
                AppUtils.setUserPhone(SpaleshScreen.this, "");
                MainShopActivity.resetCartBadge(SpaleshScreen.this);
                // This is written after clearSession so that call cannot undo it. Setting it
                // to 1 makes the reset branch run only once while the value persists.
                userData.edit().putInt("lastlogin", 1).apply();
                intent = new Intent(SpaleshScreen.this, IntroActivity.class);
                // Asks the framework to clear the existing task when the intro starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent = new Intent(getApplicationContext(), Profile2Activity.class);
            }
        } else {
            intent = new Intent(getApplicationContext(), IntroActivity.class);
        }

        startActivity(intent);
        finish();
    }




    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Runs only on gaining focus, so the animations replay every time the window regains
        // focus, not just the first time. super is called after they start.
        if (hasFocus)
            try {
                animateViews();
                super.onWindowFocusChanged(hasFocus);
            } catch (Exception e) {

            }

    }

    /**
     * Each property is set through the compat wrapper, then the interpolator and start go straight
     * to View.animate(). That method returns the same animator for a view, so all of these act on
     * one animation. The view is read from a Reference each time and skipped if the reference has
     * been cleared.
     */
    public final void animateViews() {
        try {
            ImageView imageView = findViewById(R.id.logo);
            ViewGroup containerLayout = findViewById(R.id.container);

            // Animate the logo image (translation animation)
            ViewAnimatorCompat logoAnimator = ViewCompatStore.animate(imageView);
            // Moves the logo to an absolute Y offset of 350 px over 300 ms.
            logoAnimator.translationY(350.0F);
            logoAnimator.setDuration(300L);
            logoAnimator.setStartDelay(1000L); // Delay the start of the animation by 1 second
            // A factor of 1.2 slows the end of the motion slightly more than the default of 1.0.
            DecelerateInterpolator logoInterpolator = new DecelerateInterpolator(1.2f);
            Reference logoRef = logoAnimator.viewRef;
            View logoView = (View) logoRef.get();
            if (logoView != null) {
                logoView.animate().setInterpolator(logoInterpolator);
            }
            View logoStartView = (View) logoRef.get();
            if (logoStartView != null) {
                logoStartView.animate().start();
            }

            // Durations grow with position: child 0 takes 500 ms, child 1 takes 800 ms and child 3
            // takes 1400 ms, so later children finish later.
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                View child = containerLayout.getChildAt(i);
                ViewAnimatorCompat animator;

                // Buttons scale in, other children slide and fade in
                if (child instanceof Button) {
                    animator = ViewCompatStore.animate(child);
                    Reference buttonRef = animator.viewRef;
                    View scaleYView = (View) buttonRef.get();
                    if (scaleYView != null) {
                        // The target scale is 1, so buttons only visibly grow if their layout
                        // starts them smaller.
                        scaleYView.animate().scaleY(1f);
                    }
                    View scaleXView = (View) buttonRef.get();
                    if (scaleXView != null) {
                        scaleXView.animate().scaleX(1f);
                    }
                    animator.setDuration((i * 300) + 500);
                    animator.setStartDelay(500L);
                } else {

                    // Animate other children with a translationY animation
                    animator = ViewCompatStore.animate(child);
                    // translationY and alpha are targets, not deltas. Each child ends 50 px below
                    // its layout position and fully opaque, after the 1000 ms delay.
                    animator.translationY(50.0F);
                    animator.alpha(1.0F);
                    animator.setDuration((i * 300) + 500);
                    animator.setStartDelay(1000L);
                }

                Reference childRef = animator.viewRef;
                // The plain DecelerateInterpolator uses factor 1.0.
                DecelerateInterpolator childInterpolator = new DecelerateInterpolator();
                View interpolatorView = (View) childRef.get();
                if (interpolatorView != null) {
                    interpolatorView.animate().setInterpolator(childInterpolator);
                }
                View startView = (View) childRef.get();
                if (startView != null) {
                    startView.animate().start();
                }
            }


        } catch (Exception ex) {

        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The three running-low levels empty Glide's memory cache completely. Every other level,
        // including unlisted values, is passed to trimMemory so Glide decides how much to drop.
        switch (level) {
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
