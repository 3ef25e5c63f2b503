/*
 * A single Runnable that performs one of many small deferred UI or housekeeping steps, chosen by
 * taskId, each on its own target object. The steps include settling a bottom sheet, auto-scroll
 * and drawer-peek frames, countdown ticks, clearing refresh indicators, rebuilding a menu, fading
 * out a scroller and draining a reference queue. The id and target must match, because each branch
 * casts target to its own type. Cases 2 and 3 repost this same instance to repeat, and case 22
 * never returns.
 */
package app.api.callbacks;

import C3.D_2;
import timer.TimerCallback;

import N0.SlideTimerTask;

import P.W_2;

import app.callbacks.SearchTask;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.customview.widget.ViewDragHelperAccess;
import androidx.drawerlayout.widget.DrawerLayoutAccess;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManagerAccess;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import app.filter.ProductCallback;

import app.home.HomeFragment;

import com.allattentionhere.fabulousfilter.viewpagerbottomsheet.ViewPagerBottomSheetBehavior;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ramotion.cardslider.CardSliderLayoutManager;

import f.O_2;
import android.view.Window;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Timer;
import java.util.WeakHashMap;

import m.o0_2;

import r2.P_2;

public final class TaskRunner implements Runnable {
    // Selects which of the merged tasks this runnable performs.
    public final int taskId;

    /**
     * Its runtime type must be the class that the selected branch casts it to.
     */
    public final Object target;

    @Override
    public final void run() {
        int i = 0;
        Object target = this.target;
        switch (this.taskId) {
            case 0: {
                SheetStatePoster poster = (SheetStatePoster) target;
                // posted is cleared first so the poster can schedule again. If dragHelper.g() is
                // true, the same state goes back to updateState; otherwise setStateInternal runs only while
                // getState() is still 2.
                poster.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) poster.behavior;
                ViewDragHelper dragHelper = BottomSheetBehaviorAccess.viewDragHelper(behavior);
                // A null drag helper skips straight to the state check. Otherwise
                // continueSettling(true) advances the settle and returns true while the view is
                // still moving.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    poster.updateState(poster.state);
                } else if (behavior.getState() == 2) {
                    BottomSheetBehaviorAccess.setStateInternal(behavior, poster.state);
                }
                return;
            }
            case 1: {
                E1.g task = (E1.g) target;
                E1.g.a(task);
                task.p();
                return;
            }
            case 2: {
                F1.e_2 repeater = (F1.e_2) target;
                // Reposts this runnable after repeater.h milliseconds before calling the click
                // listener. The click therefore repeats on every run, and the next run is already
                // scheduled even if onClick throws.
                repeater.f.postDelayed(this, repeater.h);
                View view = repeater.k;
                repeater.i.onClick(view);
                return;
            }
            case 3: {
                S.d_2 helper = (S.d_2) target;
                if (helper.t) {
                    boolean needsReset = helper.r;
                    S.a_2 scroller = helper.f;
                    // On the first frame after a reset, both scroller timestamps e and f become
                    // now, g is set to -1 and h to 0.5.
                    if (needsReset) {
                        helper.r = false;
                        long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5F;
                    }
                    // Ends the loop when g has been set and now is past g plus i, or when
                    // helper.e() returns false. With t cleared, no further frame is posted.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                        helper.t = false;
                    } else {
                        boolean needsCancel = helper.s;
                        View view = helper.h;
                        if (needsCancel) {
                            helper.s = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // A synthetic ACTION_CANCEL is sent only once, because s was just
                            // cleared. This ends the view's current touch sequence before
                            // scrolling starts.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float rampValue = scroller.a(currentTime);
                        long elapsed = currentTime - scroller.f;
                        scroller.f = currentTime;
                        // The factor 4r - 4r² is 0 at r = 0 and r = 1 and peaks at 1 when r = 0.5.
                        // Example: r = 0.25 gives 0.75, so 20 ms elapsed with d = 2 scrolls
                        // (int)(20 * 0.75 * 2) = 30 pixels.
                        int delta = (int) (elapsed * (rampValue * 4.0F + -4.0F * rampValue * rampValue) * scroller.d);
                        helper.v.scrollListBy(delta);
                        WeakHashMap viewMap = W_2.a;
                        // Posts itself for the next animation frame, so the scroll continues frame
                        // by frame until t is cleared above.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 4: {
                S0.g fragment = (S0.g) ((S0.d_2) target).g;
                // Scales J by screen density. Example: J = 56 at density 2 gives a peek height of
                // 112 pixels.
                fragment.F.setPeekHeight((int) (fragment.D.density * fragment.J));
                ViewPagerBottomSheetBehavior.B(fragment.E).D(4);
                if (fragment.B) {
                    fragment.E.requestLayout();
                }
                fragment.L.setVisibility(View.VISIBLE);
                fragment.L.setTranslationX(0.0F);
                DisplayMetrics metrics = fragment.D;
                float density = metrics.density;
                // Example: J = 56, density 2, heightPixels 1000, w 100, v 50 and A 10 give (1000 -
                // 150) / 2 = 425, then (28 - 425) * 2 = -794, negated to 794, minus 10 = 784. That
                // amount is added to the button's current translationY.
                float translationY = -((fragment.J / 2 - (metrics.heightPixels - fragment.w - fragment.v) / density) * density) - fragment.A;
                FloatingActionButton button = fragment.L;
                button.setTranslationY(button.getTranslationY() + translationY);
                fragment.L.animate().setListener(null);
                fragment.L.animate().scaleXBy(fragment.z).scaleYBy(fragment.z).setDuration(fragment.K).setListener(new A2.a_2(6, this));
                return;
            }
            case 5: {
                S0.d_2 holder = (S0.d_2) target;
                T3.c_2 overlay = (T3.c_2) holder.g;
                overlay.f.removeView(overlay.a);
                ((T3.c_2) holder.g).d = false;
                return;
            }
            case 6:
                ((CardSliderLayoutManager) target).Y0();
                return;
            case 7:
                // Drag state 0 is ViewDragHelper.STATE_IDLE.
                ViewDragHelperAccess.setDragState((ViewDragHelper) target, 0);
                return;
            case 8: {
                // A warning is logged only when b accepts the timeout exception. A false result
                // logs nothing.
                IOException timeout = new IOException("TIMEOUT");
                if (((v2.i_2) target).b(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 9: {
                Y.f_2 callback = (Y.f_2) target;
                int edgeSize = callback.e.getEdgeSize();
                int gravity = callback.d;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT, the two sides that
                // DrawerLayout drawers use.
                boolean leftEdge = gravity == 3;
                DrawerLayout drawerLayout = callback.g;
                View drawer;
                int left;
                if (leftEdge) {
                    drawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 3);
                    // The target leaves exactly edgeSize pixels of the drawer on screen. Example:
                    // a 300-pixel left drawer with edge 20 targets -280; a right drawer in a
                    // 1080-pixel layout targets 1060.
                    left = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // Moves the drawer only if it is hidden further than the target and its lock mode is
                // 0.
                if (drawer != null && (leftEdge && drawer.getLeft() < left || !leftEdge && drawer.getLeft() > left)
                        && drawerLayout.getDrawerLockMode(drawer) == 0) {
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                    callback.e.smoothSlideViewTo(drawer, left, drawer.getTop());
                    DrawerLayoutAccess.setPeeking(layoutParams, true);
                    drawerLayout.invalidate();
                    // Closes the drawer on the opposite side, so only one drawer peeks at a time.
                    View otherDrawer = DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    // Because w stays true afterwards, the cancel event goes to every child only
                    // once per callback.
                    if (!callback.w) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        callback.w = true;
                    }
                }
                return;
            }
            case 10:
                ((Z1.j_2) target).h();
                return;
            case 11: {
                Y1.a_2 client = ((Z1.j_2) ((E3.c_2) target).g_2).e;
                // Builds the message from the client's runtime class name.
                client.j(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 12:
                throw null;
            case 13: {
                SlideTimerTask task = (SlideTimerTask) target;
                try {
                    // Ticks a countdown stored as text, lowering the lowest non-zero field from
                    // seconds upward. Emptied lower fields are refilled, with seconds or minutes
                    // set to 60 and hours to 24. Example: 1 day at 0:0:0 becomes 0 days with hours
                    // at 24. When every field is 0, the timer is cancelled and the layout hidden.
                    // A non-numeric field throws, and the catch makes that tick change nothing.
                    if (Integer.parseInt(((TextView) ((TimerCallback) task.timerViews).secondsView).getText().toString()) > 0) {
                        TextView secondsView = (TextView) ((TimerCallback) task.timerViews).secondsView;
                        secondsView.setText(String.valueOf(Integer.parseInt(secondsView.getText().toString()) - 1));
                    } else if (Integer.parseInt(((TextView) ((TimerCallback) task.timerViews).minutesView).getText().toString()) > 0) {
                        TextView minutesView = (TextView) ((TimerCallback) task.timerViews).minutesView;
                        minutesView.setText(String.valueOf(Integer.parseInt(minutesView.getText().toString()) - 1));
                        ((TextView) ((TimerCallback) task.timerViews).secondsView).setText("60");
                    } else if (Integer.parseInt(((TextView) ((TimerCallback) task.timerViews).hoursView).getText().toString()) > 0) {
                        TextView hoursView = (TextView) ((TimerCallback) task.timerViews).hoursView;
                        hoursView.setText(String.valueOf(Integer.parseInt(hoursView.getText().toString()) - 1));
                        ((TextView) ((TimerCallback) task.timerViews).minutesView).setText("60");
                    } else if (Integer.parseInt(((TextView) ((TimerCallback) task.timerViews).daysView).getText().toString()) > 0) {
                        TextView daysView = (TextView) ((TimerCallback) task.timerViews).daysView;
                        daysView.setText(String.valueOf(Integer.parseInt(daysView.getText().toString()) - 1));
                        ((TextView) ((TimerCallback) task.timerViews).hoursView).setText("24");
                    } else {

                        ((Timer) task.timer).cancel();
                        ((LinearLayout) ((TimerCallback) task.timerViews).timerLayout).setVisibility(View.GONE);

                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 14:
                ((SwipeRefreshLayout) ((h1_2) target).g_2).setRefreshing(false);
                return;
            case 15: {
                a1.h_2 request = (a1.h_2) target;
                request.c.c(request);
                return;
            }
            case 16: {
                ViewPager pager = (ViewPager) target;
                // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE, and it is set before the pages
                // are repopulated.
                ViewPagerAccess.setScrollState(pager, 0);
                ViewPagerAccess.populate(pager);
                return;
            }
            case 17: {
                // Clicks the end icon as if it were tapped, then jumps its drawables to their
                // current state with no transition.
                View endIcon = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            // Cases 18 and 19 do the same thing: they stop the refresh animation of the
            // ProductCallback's layout.
            case 18:
                ((SwipeRefreshLayout) ((ProductCallback) target).refreshLayout).setRefreshing(false);
                return;
            case 19:
                ((SwipeRefreshLayout) ((ProductCallback) target).refreshLayout).setRefreshing(false);
                return;
            case 20: {
                SearchTask task = (SearchTask) target;
                // Same countdown as case 13, with two differences: nothing catches a non-numeric
                // field, so the exception leaves run, and at zero it cancels the HomeFragment's
                // refreshTimer.
                if (Integer.parseInt(((TextView) ((TimerCallback) task.target).secondsView).getText().toString()) > 0) {
                    TextView secondsView = (TextView) ((TimerCallback) task.target).secondsView;
                    secondsView.setText(String.valueOf(Integer.parseInt(secondsView.getText().toString()) - 1));
                } else if (Integer.parseInt(((TextView) ((TimerCallback) task.target).minutesView).getText().toString()) > 0) {
                    TextView minutesView = (TextView) ((TimerCallback) task.target).minutesView;
                    minutesView.setText(String.valueOf(Integer.parseInt(minutesView.getText().toString()) - 1));
                    ((TextView) ((TimerCallback) task.target).secondsView).setText("60");
                } else if (Integer.parseInt(((TextView) ((TimerCallback) task.target).hoursView).getText().toString()) > 0) {
                    TextView hoursView = (TextView) ((TimerCallback) task.target).hoursView;
                    hoursView.setText(String.valueOf(Integer.parseInt(hoursView.getText().toString()) - 1));
                    ((TextView) ((TimerCallback) task.target).minutesView).setText("60");
                } else if (Integer.parseInt(((TextView) ((TimerCallback) task.target).daysView).getText().toString()) > 0) {
                    TextView daysView = (TextView) ((TimerCallback) task.target).daysView;
                    daysView.setText(String.valueOf(Integer.parseInt(daysView.getText().toString()) - 1));
                    ((TextView) ((TimerCallback) task.target).hoursView).setText("24");
                } else {
                    ((HomeFragment) ((TimerCallback) task.target).fragment).refreshTimer.cancel();
                    ((LinearLayout) ((TimerCallback) task.target).timerLayout).setVisibility(View.GONE);
                }
                return;
            }
            case 21: {
                O_2 actionBar = (O_2) target;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.r();
                androidx.appcompat.view.menu.MenuBuilder menuBuilder = null;
                if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                    menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) menu;
                }
                // Item-change dispatch is paused so the clear and refill count as one update. It
                // is resumed in finally even if a callback throws. If either onCreatePanelMenu or
                // onPreparePanel returns false, the menu is left empty.
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 22: {
                // Never returns. It blocks on the ReferenceQueue in h and passes each dequeued
                // reference to resources.m. An interrupt only restores the thread's interrupt flag
                // before the loop resumes, so this task ties up its thread for good.
                D_2 resources = (D_2) target;
                while (true) {
                    try {
                        while (true) {
                            resources.m((g1.a_2) ((ReferenceQueue) resources.h).remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 23: {
                h.e_2 drawable = (h.e_2) target;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            }
            case 24: {
                k4.d_2 transition = (k4.d_2) target;
                transition.f = 4;
                // c() runs unless both q.k and a() are true. Because of short-circuit evaluation,
                // a() is never called when q.k is false.
                if (!transition.q.k || !transition.a()) {
                    transition.c();
                }
                return;
            }
            case 25: {
                o0_2 view = (o0_2) target;
                view.q = null;
                view.drawableStateChanged();
                return;
            }
            case 26:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 27: {
                o0.k_2 fastScroller = (o0.k_2) target;
                int animationState = fastScroller.A;
                ValueAnimator animator = fastScroller.z;
                // Only animation states 1 and 2 lead on. State 1 cancels the running animation
                // first, state 2 goes straight on, and any other state returns untouched. In both
                // cases the state becomes 3 and the animator runs from its current value down to 0
                // over 500 ms.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                fastScroller.A = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 28:
                StaggeredGridLayoutManagerAccess.checkForGaps((StaggeredGridLayoutManager) target);
                return;
            default:
                ((P_2) target).a.D();
                return;
        }

    }

    /**
     * The caller must pair type with a target of the class that branch casts to.
     */
    public TaskRunner(int type, Object target) {
        this.taskId = type;
        this.target = target;
    }

    /**
     * The request argument is not stored; only target is kept.
     */
    public TaskRunner(Z1.h_2 request, DialogHandler target) {
        this.taskId = 12;
        this.target = target;
    }

    /**
     * The flag is not stored. Id 29 has no case, so run takes the default branch and calls D() on
     * the target's a field.
     */
    public TaskRunner(P_2 target, boolean flag) {
        this.taskId = 29;
        this.target = target;
    }
}
