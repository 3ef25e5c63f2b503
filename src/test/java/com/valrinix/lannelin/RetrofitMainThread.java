/*
 * Gives Retrofit a callback executor that posts each callback through a Handler onto the main
 * looper, where Robolectric tests run their screens, instead of running it on a network thread.
 */
package com.valrinix.lannelin;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Retrofit takes only a Dalvik VM for Android, so under Robolectric it would call
 * the app's callbacks on OkHttp's threads. As on a device, they run on the main looper; a reply
 * that comes after its test ended is dropped with that test's screens.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitMainThread {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The activity thread current when the executor is built marks its test. Each callback
        // compares against it by identity when it runs, and a mismatch means the executor has
        // outlived that test.
        Object test = RuntimeEnvironment.getActivityThread();
        return command -> handler.post(() -> {
            if (RuntimeEnvironment.getActivityThread() == test) {
                command.run();
            }
        });
    }
}
