/*
 * Saved view state that carries a map of named Bundles next to the superclass state. writeToParcel
 * writes the entry count, then every key as one string array, then every Bundle as one typed
 * array. The Parcel constructor reads them back in the same order to rebuild the map. CREATOR
 * comes from SavedStateCreator(10).
 */
package app.savedstate;

import app.parcel.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(10);
    /**
     * Keys must be Strings and values Bundles, because the casts in writeToParcel fail for
     * anything else.
     */
    public final SimpleArrayMap states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap(0);
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i6) {
        super.writeToParcel(parcel, i6);
        SimpleArrayMap stateArrayMap = this.states;
        int size = stateArrayMap.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Keys and values go into parallel arrays by index, so the reader pairs strArr[i] with
        // bundleArr[i].
        for (int i9 = 0; i9 < size; i9++) {
            strArr[i9] = (String) stateArrayMap.keyAt(i9);
            bundleArr[i9] = (Bundle) stateArrayMap.valueAt(i9);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count written first sizes both arrays. readStringArray and readTypedArray fill
        // arrays that must already have the written length.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // The map is created at the entry count, so the loop below fills it without growing it.
        this.states = new SimpleArrayMap(readInt);
        for (int i6 = 0; i6 < readInt; i6++) {
            this.states.put(strArr[i6], bundleArr[i6]);
        }
    }
}
