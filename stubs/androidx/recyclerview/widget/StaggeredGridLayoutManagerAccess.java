// Accessor for StaggeredGridLayoutManager's package-private checkForGaps, for app code copied from library internals.
package androidx.recyclerview.widget;

public final class StaggeredGridLayoutManagerAccess {
    private StaggeredGridLayoutManagerAccess() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager manager) {
        return manager.checkForGaps();
    }
}
