/*
 * Splits a remaining-seconds value from a Retrofit reply across day, hour, minute and second
 * views, then starts a tick every second to keep them current. For kind 6 the tick is a SearchTask
 * scheduled on the home fragment's own refreshTimer. For any other kind, a new Timer runs a
 * TimerTask that moves each tick onto the UI thread as a TaskRunner of kind 13 wrapping a
 * SlideTimerTask. Every failure path ends by hiding timerLayout. Fields are typed Object and cast
 * on use, so handling a reply needs the constructor that takes the views.
 */
package timer;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.callbacks.TaskRunner;
import app.callbacks.SearchTask;
import app.home.HomeFragment;

import com.valrinix.lannelin.Model.PassViewModel;

import java.util.Timer;
import java.util.TimerTask;

import N0.SlideTimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two roles. Built with a kind only, it holds the views of the parent category (3), last seen (2)
 * and verify (5) screens, each screen filling the fields it uses. Built with views, it answers a
 * special-offer timer request: 6 for the home fragment, 4 for the product screen.
 */
public final class TimerCallback implements Callback {
    public final int kind;

    public Object loadingDialog;
    public Object recyclerView;
    public Object layoutManager;
    public Object refreshLayout;
    public Object categoryCardOne;
    public Object categoryCardTwo;
    public Object container;
    public Object titleView;
    public Object backFrame;
    public Object changeNumberView;
    public Object resendView;
    public Object helpView;
    public Object codeInput;

    public Object fragment;
    public Object timerLayout;
    public Object secondsView;
    public Object daysView;
    public Object hoursView;
    public Object minutesView;

    public TimerCallback(int kind) {
        this.kind = kind;
    }

    public TimerCallback(Object owner, LinearLayout timerLayout, TextView secondsView, TextView daysView, TextView hoursView, TextView minutesView, int kind) {
        this.kind = kind;
        this.fragment = owner;
        this.timerLayout = timerLayout;
        this.secondsView = secondsView;
        this.daysView = daysView;
        this.hoursView = hoursView;
        this.minutesView = minutesView;
    }

    /**
     * The reply carries the remaining time in id_cat as a number of seconds (status -1 means an
     * offer is running). It is split over the four views and the countdown starts; any other
     * reply hides the timer.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Everything, scheduling included, runs inside this try. For example, an already cancelled
        // refreshTimer throws IllegalStateException, and the timer is hidden even though its views
        // were already filled.
        try {
            PassViewModel body = (PassViewModel) response.body();
            // Anything other than a successful reply with status -1 counts as 0. A null body, or
            // an id_cat that is not a number after trimming, throws and ends in the same hide
            // through the catch.
            long remaining = response.isSuccessful() && body.getStatus() == -1 ? Long.parseLong(body.getId_cat().trim()) : 0;
            // Zero or less hides the timer. Otherwise 93784 seconds, for example, shows 1 day
            // (93784 / 86400), 2 hours (3600 into it gives 26, and 26 % 24 is 2), 3 minutes (1563
            // % 60) and 4 seconds (93784 % 60), and the layout is made visible.
            if (remaining <= 0) {
                ((LinearLayout) timerLayout).setVisibility(View.GONE);
                return;
            }
            ((TextView) daysView).setText(String.valueOf(remaining / 86400));
            ((TextView) hoursView).setText(String.valueOf(remaining / 3600 % 24));
            ((TextView) minutesView).setText(String.valueOf(remaining / 60 % 60));
            ((TextView) secondsView).setText(String.valueOf(remaining % 60));
            ((LinearLayout) timerLayout).setVisibility(View.VISIBLE);
            // Both branches wait one second before the first tick and then tick every second. Only
            // kind 6 uses the fragment's timer; any other kind treats fragment as an Activity.
            if (kind == 6) {
                ((HomeFragment) fragment).refreshTimer.scheduleAtFixedRate(new SearchTask(kind, this), 1000, 1000);
            } else {
                final Activity activity = (Activity) fragment;
                final SlideTimerTask task = new SlideTimerTask();
                // A fresh Timer is made for each reply and handed to the task together with this
                // callback's views.
                Timer timer = new Timer();
                task.timerViews = this;
                task.timer = timer;
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Views must only be touched on the UI thread, so each tick from the
                        // Timer's thread is passed through runOnUiThread.
                        activity.runOnUiThread(new TaskRunner(13, task));
                    }
                }, 1000, 1000);
            }
        } catch (Exception ignored) {
            // The hide itself can throw, for example when timerLayout was never set, so it is
            // wrapped again and the error is dropped.
            try {
                ((LinearLayout) timerLayout).setVisibility(View.GONE);
            } catch (Exception ignoredToo) {
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed call only hides the timer; no countdown starts.
        try {
            ((LinearLayout) timerLayout).setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }
}
