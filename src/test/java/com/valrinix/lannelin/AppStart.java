/*
 * Runs the app's start-up as a single Robolectric test. It prepares Shop's server and, if asked, a
 * signed-in user, then gets the launch intent from the package manager. It then builds each
 * activity from the intent the one before it started. At every step it waits for the screen to
 * start its next activity and clicks through a dialog the screen is waiting on. The loop ends
 * after start.steps activities or as soon as a screen starts nothing.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (the README's start command): the stand-in
 * server, then the launcher activity the manifest names, and each activity it opens in turn,
 * printing which one shows and its visible texts. With -Dstart.signedIn=true a returning user is
 * signed in first, as VerifyActivity leaves one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Shop.server();
        // Boolean.getBoolean reads the system property, so an unset property means no sign-in.
        if (Boolean.getBoolean("start.signedIn")) {
            Shop.signIn("09120000000");
            // A returning user: the splash's one-time reset of older sign-ins has run.
            RuntimeEnvironment.getApplication().getSharedPreferences("lastlogin", Context.MODE_PRIVATE).edit().putInt("lastlogin", 1).apply();
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher", intent);
        // When start.steps is unset or not a number, Integer.getInteger gives 3. A screen that
        // starts nothing leaves the intent null, which ends the loop early.
        for (int step = 0; step < Integer.getInteger("start.steps", 3) && intent != null; step++) {
            // The class named by the intent must extend Activity, or asSubclass throws a
            // ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Taken before the build so that a dialog left by an earlier screen is not treated as
            // this screen's.
            Dialog before = ShadowDialog.getLatestDialog();
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The server's replies first, then the app's own timeouts.
            if (!Shop.waitFor(() -> Shop.peek(activity) != null, 2000)) {
                // If nothing starts within 2000 ms, the clock moves 3500 ms ahead and the test
                // waits 3000 ms more.
                Shop.advance(3500);
                Shop.waitFor(() -> Shop.peek(activity) != null, 3000);
            }
            System.out.println("[start] " + type.getSimpleName() + ": " + Shop.texts(activity.getWindow().getDecorView()));
            // A dialog the screen waits on (the splash's news): print it and tap its first button.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (Shop.peek(activity) == null && dialog != null && dialog != before && dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                System.out.println("[start]   dialog: " + Shop.texts(view));
                view.getTouchables().stream().filter(View::hasOnClickListeners).findFirst().ifPresent(View::performClick);
                Shop.waitFor(() -> Shop.peek(activity) != null, 3000);
            }
            // The intent this screen started drives the next step; null stops the loop.
            intent = Shop.started(activity);
        }
    }
}
