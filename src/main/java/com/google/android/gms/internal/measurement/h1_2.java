/*
 * Holds two untyped slots whose meaning depends on the constructor used: colour stops as parallel
 * int[] and float[] arrays, an EditText, or a SwipeRefreshLayout with its owner. As a refresh
 * listener it only posts TaskRunner(14, this) to the layout, so that task runs on the UI thread
 * and receives this holder.
 */
package com.google.android.gms.internal.measurement;

import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.callbacks.TaskRunner;

import java.util.List;

/**
 * A two-slot holder (g_2, h) used by several screens. As color stops, g_2 holds the int[] colors
 * and h the float[] offsets. As a refresh listener (kind 23), g_2 holds the SwipeRefreshLayout.
 */
public class h1_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public Object g_2;
    public Object h;
    // The chat screen's progress bar.
    public Object progress;

    public h1_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public h1_2(EditText editText) {
        this.kind = 0;
        this.g_2 = editText;
    }

    public h1_2(Object owner, SwipeRefreshLayout refreshLayout, int kind, boolean unused) {
        this.kind = kind;
        this.g_2 = refreshLayout;
        this.h = owner;
    }

    public h1_2(List colors, List offsets) {
        this.kind = 0;
        // Offsets are indexed by the colour count, so a shorter offsets list throws
        // IndexOutOfBoundsException, a longer one is cut off, and a null element fails on
        // unboxing.
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = (Integer) colors.get(i);
            offsetArray[i] = (Float) offsets.get(i);
        }
        this.g_2 = colorArray;
        this.h = offsetArray;
    }

    public h1_2(int startColor, int endColor) {
        this.kind = 0;
        // Two colours sit at offsets 0 and 1; the three-colour form puts its centre colour at 0.5.
        this.g_2 = new int[]{startColor, endColor};
        this.h = new float[]{0.0f, 1.0f};
    }

    public h1_2(int startColor, int centerColor, int endColor) {
        this.kind = 0;
        this.g_2 = new int[]{startColor, centerColor, endColor};
        this.h = new float[]{0.0f, 0.5f, 1.0f};
    }

    @Override
    public void onRefresh() {
        // Task 14 of TaskRunner stops the refresh indicator held in g_2.
        ((SwipeRefreshLayout) this.g_2).post(new TaskRunner(14, this));
    }
}
