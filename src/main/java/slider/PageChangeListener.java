/*
 * Writes the pager's selected position into the slider, then redraws the slider's dots from that
 * position.
 */
package slider;

import androidx.viewpager2.widget.ViewPager2;

import com.sellerio.imageslider.ImageSlider;

/**
 * Keeps the slider's current index and selected dot on the page the pager settled on.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ImageSlider slider;

    public PageChangeListener(ImageSlider slider) {
        this.slider = slider;
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is set before the redraw, so updateIndicator and the advance step in
        // IndexedRunnable, which reads and increments the same field, both start from the page the
        // pager settled on.
        slider.currentIndex = position;
        ImageSlider.updateIndicator(slider, position);
    }
}
