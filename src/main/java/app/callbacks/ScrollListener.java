/*
 * Reacts to RecyclerView scrolling in one of five ways chosen by type, and each way casts target
 * to a different class. Types 0, 2 and 3 add each dy to a counter on their activity and enable its
 * refresh frame only while that sum is zero. Type 1 starts loading the next batch for a
 * SingleShopActivity when scrolling down reaches the end of the loaded items. Any other type
 * updates fields on an o0.k_2 target from the view's scroll offsets and ranges.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.CommentProductActivity;
import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.Activities.SingleTicketActivity;
import com.valrinix.lannelin.Activities.ticketActivity;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    // selects which kind of object target is
    public final int type;

    /**
     * Cast per type to CommentProductActivity, SingleShopActivity, SingleTicketActivity,
     * ticketActivity, or o0.k_2 for any other value. A wrong pairing throws ClassCastException,
     * which is caught only for types 0, 2 and 3.
     */
    public final Object target;

    public ScrollListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                try {
                    CommentProductActivity commentProductActivity = (CommentProductActivity) this.target;
                    // Example: scrolling down by 120 and then up by 120 makes page 120 and then 0,
                    // which disables the frame and then enables it again.
                    int offset = commentProductActivity.page + dy;
                    commentProductActivity.page = offset;
                    // pull-to-refresh only while the list is scrolled to the top
                    if (offset == 0) {
                        commentProductActivity.views.refreshLayout.setEnabled(true);
                    } else {
                        commentProductActivity.views.refreshLayout.setEnabled(false);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                SingleShopActivity singleShopActivity = (SingleShopActivity) this.target;
                // Only downward scrolls, where dy is greater than 0, can trigger a load; upward
                // scrolls do nothing.
                if (dy > 0) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        singleShopActivity.lastLoadedCount = layoutManager.getChildCount();
                        singleShopActivity.lastPageSize = layoutManager.getItemCount();
                        // The layout manager must be a LinearLayoutManager or a subclass such as
                        // GridLayoutManager; otherwise the cast throws and the scroll is ignored.
                        int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // load the next page once the end of the list is reached
                        if (!singleShopActivity.isLoading && singleShopActivity.lastLoadedCount + firstVisible >= singleShopActivity.lastPageSize) {
                            singleShopActivity.loadProducts(singleShopActivity.categoryCode, singleShopActivity.lastJsonResult);
                            singleShopActivity.isLoading = true;
                        }
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;
            case 2:
                try {
                    SingleTicketActivity singleTicketActivity = (SingleTicketActivity) this.target;
                    // Applies the same running-sum rule as type 0, with the sum kept in
                    // scrollState.
                    int ticketOffset = singleTicketActivity.scrollState + dy;
                    singleTicketActivity.scrollState = ticketOffset;
                    if (ticketOffset == 0) {
                        singleTicketActivity.viewHolder.refreshLayout.setEnabled(true);
                    } else {
                        singleTicketActivity.viewHolder.refreshLayout.setEnabled(false);
                    }
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 3:
                try {
                    ticketActivity ticketactivity = (ticketActivity) this.target;
                    // Applies the same running-sum rule again, with the sum kept in currentPage.
                    int listOffset = ticketactivity.currentPage + dy;
                    ticketactivity.currentPage = listOffset;
                    if (listOffset == 0) {
                        ticketactivity.views.refreshLayout.setEnabled(true);
                    } else {
                        ticketactivity.views.refreshLayout.setEnabled(false);
                    }
                    return;
                } catch (Exception e4) {
                    return;
                }
            default:
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                o0.k_2 scroller = (o0.k_2) this.target;
                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                int minRange = scroller.a;
                // t is true only when s's vertical scroll range exceeds r and r is at least a. u
                // applies the same test to the horizontal range, using q and a.
                scroller.t = computeVerticalScrollRange - height > 0 && height >= minRange;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                scroller.u = computeHorizontalScrollRange - width > 0 && width >= minRange;
                // When neither t nor u holds, f(0) is called unless v is already 0, and nothing
                // else is updated.
                if (!scroller.t && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.f(0);
                        return;
                    }
                    return;
                }
                if (scroller.t) {
                    // Example with r of 1000, a vertical range of 4000 and an offset of 0: l =
                    // (500 + 0) * 1000 / 4000 = 125, and k = min(1000, 1000000 / 4000) = 250,
                    // computed in int arithmetic.
                    scroller.l = (int) ((((height / 2.0f) + computeVerticalScrollOffset) * height) / computeVerticalScrollRange);
                    scroller.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                }
                if (scroller.u) {
                    // The same formulas run on the horizontal axis with q and the horizontal
                    // offset and range, giving o and n.
                    scroller.o = (int) ((((width / 2.0f) + computeHorizontalScrollOffset) * width) / computeHorizontalScrollRange);
                    scroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                }
                int state = scroller.v;
                // f(1) is called only when v is 0 or 1, and other values of v are left unchanged.
                if (state == 0 || state == 1) {
                    scroller.f(1);
                    return;
                }
                return;
        }
    }
}
