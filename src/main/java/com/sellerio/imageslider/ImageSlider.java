/*
 * A RelativeLayout that pages through ImageItem entries in a ViewPager2, with a row of dot
 * ImageViews marking the current page and an optional Timer that advances automatically. The
 * constructor reads all styling from XML attributes once. setImageList copies that styling into
 * the lazily created ImageAdapter, attaches the adapter, rebuilds the dots and starts the timer
 * when auto play is on. setupDots registers a PageChangeListener built with this slider, and the
 * static updateIndicator lets outside code select a dot. onAttachedToWindow and
 * onDetachedFromWindow restart and stop the timer.
 */
package com.sellerio.imageslider;

import runtime.KotlinUtils;

import tasks.IndexedRunnable;

import slider.DefaultLoader;
import slider.SlideTimerTask;
import slider.PageChangeListener;
import slider.StyleableAttrs;

import adapter.ImageAdapter;

import listener.ItemClickListener;

import slider.ImageItem;

import strings.StringBuilderUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.valrinix.lannelin.R;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lazy.LazyHolder;

public final class ImageSlider extends RelativeLayout {
    public static final int INITIAL_INDEX = 0;
    public final ViewPager2 viewPager;
    /**
     * The adapter is created on the first getMAdapter call through DefaultLoader.INSTANCE, and
     * getMAdapter casts whatever that yields to ImageAdapter.
     */
    public final LazyHolder adapterHolder = new LazyHolder(DefaultLoader.INSTANCE);
    public final LinearLayout indicatorContainer;
    public ImageView[] dotViews;
    /**
     * Both times are in milliseconds and default to 1000. initialDelay is the wait before the
     * first tick, and slideInterval is the gap between ticks.
     */
    public final long slideInterval;
    /**
     * The dot selected when setImageList runs. It starts at 0.
     */
    public int currentIndex = INITIAL_INDEX;
    public final long initialDelay;
    public final boolean autoPlay;
    public final int errorRes;
    public final int loadingRes;
    public final int emptyRes;
    public boolean showIndicators = true;
    public boolean showCaptions = true;
    public int captionGravity;
    public int indicatorGravity = 17;
    public int indicatorColor;
    /**
     * The size of the last list given to setImageList. onAttachedToWindow restarts auto play only
     * when it is above 0.
     */
    public int imageCount;
    public ImageView.ScaleType scaleType;
    /**
     * startTimer replaces this Timer rather than rescheduling it, because a cancelled Timer
     * rejects new tasks with IllegalStateException.
     */
    public Timer timer;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.captionGravity = 8388627;
        this.indicatorColor = -1;
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        this.timer = new Timer();
        KotlinUtils.checkNotNullParameter(context, "context");
        KotlinUtils.checkNotNullParameter(attrs, "attrs");
        // Listed in the same order as the ScaleType enum constants, so the attribute's integer
        // indexes this array directly, with FIT_CENTER.ordinal(), which is 3, as the default. For
        // example, a stored 6 gives CENTER_CROP, while a value outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        ImageView.ScaleType[] scaleTypeOptions = {ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE};
        // Inflating with attachToRoot true adds the slider layout as children of this view, which
        // is why findViewById on this finds the pager and the indicator row.
        LayoutInflater.from(getContext()).inflate(R.layout.image_slider, this, true);
        this.viewPager = (ViewPager2) findViewById(R.id.sliderViewPager);
        this.indicatorContainer = (LinearLayout) findViewById(R.id.indicatorLayout);

        // Each attribute is read once here, and the final fields keep these values for the view's
        // lifetime.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.IMAGE_SLIDER, 0, 0);
        KotlinUtils.checkNotNullExpressionValue(array, "context.theme.obtainStyledAttributes(\n            attrs,\n            R.styleable.ImageSlider,\n            defStyleAttr,\n            defStyleAttr\n        )");
        this.slideInterval = array.getInt(5, 1000);
        this.initialDelay = array.getInt(1, 1000);
        this.autoPlay = array.getBoolean(0, false);
        this.errorRes = array.getResourceId(6, R.drawable.image_slider__ic_error);
        this.loadingRes = array.getResourceId(2, R.drawable.image_slider__placeholder);
        this.emptyRes = array.getResourceId(8, R.drawable.image_slider__ic_empty_picture);
        this.showIndicators = array.getBoolean(13, true);
        this.showCaptions = array.getBoolean(12, true);
        this.captionGravity = array.getInt(10, 8388627);
        this.indicatorGravity = array.getInt(4, 17);
        this.indicatorColor = array.getColor(9, -1);
        this.scaleType = scaleTypeOptions[array.getInt(3, ImageView.ScaleType.FIT_CENTER.ordinal())];
    }


    private final ImageAdapter getMAdapter() {
        return (ImageAdapter) this.adapterHolder.getValue();
    }

    /**
     * Walks every child of the indicator row, gives each the same drawable and marks only the
     * child at index as selected. For example, with three dots and index 1, only the second dot
     * reports isSelected() as true. An index outside the row leaves every dot unselected.
     */
    private final void setCurrentIndicator(int index) {
        ViewGroup subView = this.indicatorContainer;

        KotlinUtils.checkNotNull(subView);
        int viewCount = subView.getChildCount();
        if (viewCount <= 0) return;
        int i = 0;
        do {
            int childIndex = i + 1;
            KotlinUtils.checkNotNull(subView);
            View child = subView.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException(StringBuilderUtils.newBuilder("Index: ", i, ", Size: ").append(subView.getChildCount()).toString());
            }
            ImageView dot = (ImageView) child;
            dot.setImageDrawable(getContext().getDrawable(R.drawable.ic_current_indicator));
            dot.setSelected(i == index);
            i = childIndex;
        } while (i < viewCount);
    }

    /**
     * Clears the indicator row and adds count new dots, each wrap_content with an 8-pixel margin
     * on its left and right. The dots get their drawable only when setCurrentIndicator runs, which
     * setImageList does right after this call. Each call also registers a new PageChangeListener
     * on the pager.
     */
    private final void setupDots(int count) {
        PrintStream out = System.out;
        out.println(indicatorGravity);
        LinearLayout layout = this.indicatorContainer;
        if (layout != null) {
            layout.setGravity(this.indicatorGravity);
        }
        LinearLayout indicatorLayout = this.indicatorContainer;
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
        }

        this.dotViews = new ImageView[count];

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);

        if (count > 0) {
            int i = 0;
            do {
                int index = i + 1;

                this.dotViews[i] = new ImageView(this.getContext());
                LinearLayout.LayoutParams layoutParams = params;

                LinearLayout container = this.indicatorContainer;
                if (container != null) {
                    container.addView(this.dotViews[i], layoutParams);
                }
                i = index;
            } while (i < count);
        }
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            PageChangeListener listener = new PageChangeListener((ImageSlider) this);
            pager.registerOnPageChangeCallback(listener);
        }
    }

    /**
     * A static bridge so that code holding a slider can select a dot through the private
     * setCurrentIndicator.
     */
    public static final void updateIndicator(ImageSlider slider, int i) {

        slider.setCurrentIndicator(i);
    }

    public final void startTimer(long interval) {
        this.timer.cancel();
        this.timer.purge();
        // The handler is tied to the main looper, since Timer tasks run on the timer's own thread.
        // The task receives this handler together with the runnable.
        Handler handler = new Handler(Looper.getMainLooper());
        IndexedRunnable action = new IndexedRunnable(4, (Object) this);
        Runnable runnable = action;
        this.timer = new Timer();
        Timer newTimer = this.timer;
        TimerTask task = new SlideTimerTask(handler, runnable);
        // A fixed-delay schedule: the first tick comes after initialDelay, then one every
        // interval. With both at 1000, the task fires about 1, 2 and 3 seconds after the call.
        newTimer.schedule(task, this.initialDelay, interval);
    }

    public final void setImageList(@NotNull List<ImageItem> imageList) {
        KotlinUtils.checkNotNullParameter(imageList, "imageList");
        this.imageCount = imageList.size();
        // Items are replaced in place and the adapter is notified before its display fields are
        // set. setAdapter below then attaches it to the pager with the final settings.
        getMAdapter().items.clear();
        getMAdapter().items.addAll(imageList);
        getMAdapter().notifyDataSetChanged();
        getMAdapter().loadingRes = this.loadingRes;
        getMAdapter().errorRes = this.errorRes;
        getMAdapter().emptyRes = this.emptyRes;
        getMAdapter().showIndicators = this.showIndicators;
        getMAdapter().showCaptions = this.showCaptions;
        getMAdapter().captionGravity = this.captionGravity;
        getMAdapter().indicatorColor = this.indicatorColor;
        ImageAdapter adapter = getMAdapter();
        ImageView.ScaleType scaleType = this.scaleType;
        KotlinUtils.checkNotNullParameter(scaleType, "value");
        adapter.scaleType = scaleType;
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            pager.setAdapter(getMAdapter());
        }
        // An empty list leaves the old dots and any running timer untouched. Its imageCount of 0
        // also keeps onAttachedToWindow from starting the timer.
        if (!imageList.isEmpty()) {
            this.setupDots(imageList.size());
            this.setCurrentIndicator(this.currentIndex);
            if (this.autoPlay) {
                this.timer.cancel();
                this.timer.purge();
                this.startTimer(this.slideInterval);
            }
        }
    }

    public final void setItemClickListener(@NotNull ItemClickListener itemClickListener) {
        KotlinUtils.checkNotNullParameter(itemClickListener, "itemClickListener");
        getMAdapter().getClass();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts auto play after the view is reattached, because onDetachedFromWindow cancels
        // the timer. startTimer cancels any running timer first, so repeated starts still leave
        // just one.
        if (this.autoPlay && this.imageCount > 0) {
            this.startTimer(this.slideInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.timer.cancel();
        this.timer.purge();
        super.onDetachedFromWindow();
    }
}
