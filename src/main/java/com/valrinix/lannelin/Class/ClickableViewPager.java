/*
 * ViewPager that sends its touch events through a GestureDetector so that taps can be recognised.
 * The GestureListener and TouchListener both receive code 1, which selects their behaviour for
 * this pager.
 */
package com.valrinix.lannelin.Class;

import gestures.GestureListener;

import touch.TouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.viewpager.widget.ViewPager;

import listener.ItemClickListener;

public class ClickableViewPager extends ViewPager {
   public static final int DEFAULT_FLAG = 0;

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final GestureDetector tapGestureDetector = new
                GestureDetector(getContext(), new GestureListener(this,1));
        setOnTouchListener(new TouchListener(1,tapGestureDetector));
    }

    public void setOnItemClickListener(ItemClickListener listener) {

    }


}
