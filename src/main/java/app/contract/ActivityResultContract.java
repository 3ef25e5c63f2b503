/*
 * Subclasses decide the value, and the Intent may be null when a result carries no data.
 */
package app.contract;

import android.content.Intent;

/**
 * Turns a raw activity result into the value handed to a result callback.
 */
public abstract class ActivityResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
