/*
 * Rebuilds BottomSheetSavedState objects from parcels for the platform's Parcelable machinery. The
 * loader form passes its class loader on, and the plain form passes null in its place. newArray
 * returns a BottomSheetSavedState array of the requested size.
 */
package C;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.callbacks.BottomSheetSavedState;

/**
 * Parcel creator for saved sheet state; kind 1 builds a BottomSheetSavedState.
 */
public final class g implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new BottomSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new BottomSheetSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomSheetSavedState[size];
    }
}
