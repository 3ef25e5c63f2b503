/*
 * Reads an ExtendableSavedState back from a parcel. Android calls the loader variant when it has a
 * class loader, and the plain variant passes null instead.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;

/**
 * Parcel creator for ExtendableSavedState (kind 10).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // The loader is passed unchanged to the constructor.
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
