package com.valrinix.lannelin;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Retrofit takes only a Dalvik VM for Android, so under Robolectric it would call
 * the app's callbacks on OkHttp's threads. As on a device, they run on the main looper.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitMainThread {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
