/*
 * Carries a bottom sheet behaviour's state, peek height and three flags through a Parcel. One
 * constructor copies them from a live BottomSheetBehavior; the other reads them back from a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order: state, peek height,
 * then hideable, fit-to-contents and skip-collapsed, each written as a 1/0 int.
 */
package app.api.callbacks;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR;

    public final int state;
    public final int peekHeight;
    public final boolean hideable;

    public final boolean fitToContents;

    public final boolean skipCollapsed;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Each field is written right after the superstate, so adding a field means adding it at
        // the same position in the Parcel constructor.
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt((int) (this.hideable ? 1 : 0));

        parcel.writeInt((int) (this.fitToContents ? 1 : 0));
        parcel.writeInt((int) (this.skipCollapsed ? 1 : 0));
    }

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
        this.peekHeight = source.readInt();
        // A flag reads back as true only for exactly 1, which matches the 1/0 that writeToParcel
        // writes.
        this.hideable = source.readInt() == 1;
        this.fitToContents = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    public BottomSheetSavedState(BottomSheetBehavior<?> behavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.state = behavior.getState();
        this.peekHeight = behavior.getPeekHeight();
        this.hideable = behavior.isHideable();
        this.fitToContents = behavior.isFitToContents();
        this.skipCollapsed = behavior.getSkipCollapsed();
    }

    static {
        CREATOR = new C.g(1);
    }
}
