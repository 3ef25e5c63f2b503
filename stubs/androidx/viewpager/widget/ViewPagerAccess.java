// Accessor for ViewPager's package-private members, for app code copied from the library's own internals.
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
