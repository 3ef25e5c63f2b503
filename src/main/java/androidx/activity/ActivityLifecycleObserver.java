/*
 * Reacts to lifecycle events of a ComponentActivity in one of five ways, chosen by switchId when
 * the observer is built. The ways are: clearing activity state on destroy, cancelling pending
 * input on stop, creating the view model store once, wiring the platform back dispatcher on
 * create, or, by default, releasing the input method manager's hold on a detached view. The
 * default branch finds three private InputMethodManager fields by reflection at most once per
 * process. It caches them in static fields shared by every instance, and reflectionState records
 * whether that lookup is still to do, has failed or has succeeded.
 */
package androidx.activity;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedDispatcher;

import java.lang.reflect.Field;

public final class ActivityLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public static Field handlerField;
    public static Field nextServedViewField;
    /**
     * 0 means the lookup has not been tried, 2 that it was tried and failed, and 1 that all three
     * fields are ready; it is set to 2 before the lookup starts, so a failure at any field leaves
     * it at 2.
     */
    public static int reflectionState;
    public static Field servedViewField;
    /**
     * Selects the branch in onStateChanged: values 0 to 3 come from the two-argument constructor,
     * and the no-argument constructor uses 4, which falls to the default branch.
     */
    public final int switchId;
    /**
     * The no-argument constructor leaves this null, while the default branch reads it on
     * ON_DESTROY, so that instance needs activity assigned before the activity is destroyed.
     */
    public ComponentActivity activity;

    public ActivityLifecycleObserver() {
        this.switchId = 4;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.switchId) {
            case 0:
                // Clears the helper's stored context first, then view models and the fully-drawn
                // executor's hooks.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    this.activity.mContextAwareHelper.context = null;
                    // A configuration change recreates the activity, so view models are kept for
                    // the new instance and only a final destroy clears them.
                    if (!this.activity.isChangingConfigurations()) {
                        this.activity.getViewModelStore().clear();
                    }
                    // The field is cast to the concrete executor to reach its activity; removing
                    // both its posted callback and its draw listener stops either from running
                    // against a destroyed window.
                    ReportFullyDrawnExecutor reportFullyDrawnExecutor = (ReportFullyDrawnExecutor) this.activity.mReportFullyDrawnExecutor;
                    Activity hostActivity = reportFullyDrawnExecutor.activity;
                    hostActivity.getWindow().getDecorView().removeCallbacks(reportFullyDrawnExecutor);
                    hostActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reportFullyDrawnExecutor);
                    return;
                }
                return;
            case 1:
                if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    Window window = this.activity.getWindow();
                    // peekDecorView returns the decor view only if it already exists, so stopping
                    // an activity that never built its window creates nothing and cancels nothing.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Acts on the first event of any kind: it creates the view model store, then
                // unregisters itself so the work happens only once.
                ComponentActivity componentActivity = this.activity;
                componentActivity.ensureViewModelStore();
                componentActivity.getLifecycle().removeObserver(this);
                return;
            case 3:
                // Only ON_CREATE on API 33 or higher, where the platform OnBackInvokedDispatcher
                // exists; the owner is cast to ComponentActivity, so this branch must be
                // registered on one.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    OnBackPressedDispatcher onBackPressedDispatcher = this.activity.mOnBackPressedDispatcher;
                    OnBackInvokedDispatcher invoker = BackInvokedDispatcherHelper.getOnBackInvokedDispatcher((ComponentActivity) lifecycleOwner);
                    onBackPressedDispatcher.invoker = invoker;
                    // Pushes the current callbacksEnabled state through updateBackInvokedCallback
                    // now that invoker points at the platform dispatcher.
                    onBackPressedDispatcher.updateBackInvokedCallback(onBackPressedDispatcher.callbacksEnabled);
                    return;
                }
                return;
            default:
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    int i = reflectionState;
                    Object obj = null;
                    // The first destroy in the process attempts the lookup; later ones reuse the
                    // cached fields, or skip everything after a failure.
                    if (i == 0) {
                        try {
                            reflectionState = 2;
                            servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                            servedViewField.setAccessible(true);
                            nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                            nextServedViewField.setAccessible(true);
                            handlerField = InputMethodManager.class.getDeclaredField("mH");
                            handlerField.setAccessible(true);
                            reflectionState = 1;
                        } catch (NoSuchFieldException unused) {
                            // A missing field leaves reflectionState at 2, so no later destroy
                            // retries the lookup.
                            return;
                        }
                    }
                    if (reflectionState == 1) {
                        // Clears the input method manager's next served view once its served view is detached.
                        InputMethodManager systemService = (InputMethodManager) this.activity.getSystemService("input_method");
                        try {
                            // If reading the handler field fails, obj stays null and the method
                            // returns without touching the manager.
                            obj = handlerField.get(systemService);
                        } catch (IllegalAccessException unused2) {
                        }
                        if (obj != null) {
                            // The read of mServedView and the write of mNextServedView both happen
                            // while holding the handler object's monitor.
                            synchronized (obj) {
                                try {
                                    // A value that is not a View throws ClassCastException, which
                                    // is caught below and ends the method.
                                    View view = (View) servedViewField.get(systemService);
                                    if (view != null) {
                                        if (!view.isAttachedToWindow()) {
                                            try {
                                                nextServedViewField.set(systemService, (View) null);
                                            } catch (IllegalAccessException unused3) {
                                                return;
                                            }
                                        } else {
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                } catch (IllegalAccessException | ClassCastException unused4) {
                                    return;
                                }
                            }
                            // isActive is reached only after mNextServedView was set to null; its
                            // result is discarded.
                            systemService.isActive();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.switchId = i;
        this.activity = componentActivity;
    }
}
