/*
 * Handles the two choices of a category dialog on LastSeenProductActivity, which it reaches
 * through parent.target. Index 0 selects A1 and any other index selects A2. Each choice stores the
 * code, reloads products, sets a new title and cancels the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.valrinix.lannelin.Activities.LastSeenProductActivity;

import app.api.callbacks.DispatchingClickListener;

public final class LastSeenDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final DispatchingClickListener parent;

    public LastSeenDialogClickListener(DispatchingClickListener parent, Dialog dialog, int index) {
        this.index = index;
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                DispatchingClickListener listener = this.parent;
                // parent.target must be a LastSeenProductActivity, otherwise this cast throws
                // before anything changes.
                LastSeenProductActivity activity = (LastSeenProductActivity) listener.target;
                // The code is stored before loading so that a later pull-to-refresh, which reloads
                // activity.categoryId, repeats this choice.
                activity.categoryId = "A1";
                activity.loadProducts("A1");
                ((TextView) ((LastSeenProductActivity) listener.target).views.titleView).setText("مشاهده های اخیر من");
                dialog.cancel();
                break;
            }
            default: {
                DispatchingClickListener listener = this.parent;
                LastSeenProductActivity activity = (LastSeenProductActivity) listener.target;
                activity.categoryId = "A2";
                activity.loadProducts("A2");
                ((TextView) ((LastSeenProductActivity) listener.target).views.titleView).setText("مشاهده های اخیر هم  کاوش ها");
                dialog.cancel();
                break;
            }
        }
    }
}
