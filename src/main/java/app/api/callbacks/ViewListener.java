/*
 * Base for callbacks on view state changes and detachment; attach handling is optional and does
 * nothing by default.
 */
package app.api.callbacks;

import android.view.View;

public abstract class ViewListener {
    public abstract void onViewStateChanged(View view, int newState);

    public abstract void onViewDetached(View view);

    public void onViewAttached(View view) {

    }
}
