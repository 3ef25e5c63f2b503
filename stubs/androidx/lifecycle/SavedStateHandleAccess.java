// Accessor for SavedStateHandle's package-private state provider, for app code copied from the library's own internals.
package androidx.lifecycle;

import android.os.Bundle;

public final class SavedStateHandleAccess {
    private SavedStateHandleAccess() {
    }

    public static Bundle saveState(SavedStateHandle handle) {
        return handle.savedStateProvider().saveState();
    }
}
