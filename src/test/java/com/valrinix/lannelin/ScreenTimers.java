/*
 * Shadows the slider's timer task so that every run first compares the current activity thread
 * with the one current when the task was created. If they differ, the task cancels itself and
 * returns, so its Timer never runs it again. If they match, it runs the real body through a
 * reflector.
 */
package com.valrinix.lannelin;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.TimerTask;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: a test's screens end with the test, so the image sliders' timers they started
 * stop instead of posting slides of those screens into the next test's main looper.
 */
@Implements(className = "slider.SlideTimerTask", isInAndroidSdk = false)
public class ScreenTimers {
    @RealObject
    private TimerTask task;
    private final Object test = RuntimeEnvironment.getActivityThread();

    @Implementation
    protected void run() {
        if (RuntimeEnvironment.getActivityThread() != test) {
            task.cancel();
            return;
        }
        // @Direct reaches the real run and bypasses this shadow. Calling task.run() directly would
        // land back in this method and recurse without end.
        reflector(TaskReflector.class, task).run();
    }

    @ForType(className = "slider.SlideTimerTask")
    interface TaskReflector {
        @Direct
        void run();
    }
}
