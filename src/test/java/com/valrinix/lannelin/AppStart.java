package com.valrinix.lannelin;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (the README's start command): the stand-in
 * server, then the launcher activity the manifest names, and each activity it opens in turn,
 * printing which one shows and its visible texts. With -Dstart.signedIn=true a user is signed in
 * first, as VerifyActivity leaves one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Shop.server();
        if (Boolean.getBoolean("start.signedIn")) {
            Shop.signIn("09120000000");
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher", intent);
        for (int step = 0; step < Integer.getInteger("start.steps", 3) && intent != null; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The server's replies first, then the app's own timeouts.
            if (!Shop.waitFor(() -> Shop.peek(activity) != null, 2000)) {
                Shop.advance(3500);
                Shop.waitFor(() -> Shop.peek(activity) != null, 3000);
            }
            System.out.println("[start] " + type.getSimpleName() + ": " + Shop.texts(activity.getWindow().getDecorView()));
            intent = Shop.started(activity);
        }
    }
}
