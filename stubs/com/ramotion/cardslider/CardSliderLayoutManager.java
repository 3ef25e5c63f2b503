// Stand-in for the CardSlider library's CardSliderLayoutManager (not served by the registry): only the members this app calls.
package com.ramotion.cardslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards out side by side in one row that scrolls horizontally.
 */
public class CardSliderLayoutManager extends RecyclerView.LayoutManager {
    private int scrollOffset;
    private int contentWidth;

    public CardSliderLayoutManager(Context context) {
    }

    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        layoutCards(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        int newOffset = Math.max(0, Math.min(maxOffset, scrollOffset + dx));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        layoutCards(recycler);
        return consumed;
    }

    /**
     * Asks for the cards to be laid out again.
     */
    public void Y0() {
        requestLayout();
    }

    /**
     * Places the cards for the current scroll offset, keeping only the visible ones attached.
     */
    private void layoutCards(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft() - scrollOffset;
        int top = getPaddingTop();
        for (int i = 0; i < getItemCount(); i++) {
            View card = recycler.getViewForPosition(i);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            if (left + width > 0 && left < getWidth()) {
                addView(card);
                layoutDecoratedWithMargins(card, left, top, left + width, top + getDecoratedMeasuredHeight(card));
            } else {
                recycler.recycleView(card);
            }
            left += width;
        }
        contentWidth = left + scrollOffset - getPaddingLeft();
    }
}
