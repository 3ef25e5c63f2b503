/*
 * Handles a tap on one option of a dialog for ProductOrderActivity. The index given at
 * construction maps to a category code: 0 gives A1, 1 gives A4, 2 gives A5 and any other value
 * gives A6. The code is stored in the activity's categoryId, a fixed label is written to
 * Views.textView, products are loaded for that code and the dialog is cancelled.
 * ProductOrderCallback reloads with categoryId on a pull-to-refresh, so the stored code keeps
 * refreshes consistent with the last choice.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.valrinix.lannelin.Activities.ProductOrderActivity;

import app.api.callbacks.DispatchingClickListener;

public final class DialogClickListener implements View.OnClickListener {

    // index of the chosen sort option
    public final int type;

    /**
     * Each branch casts the listener's target to ProductOrderActivity, so target must hold that
     * activity or onClick throws ClassCastException.
     */
    public final DispatchingClickListener listener;

    public final Dialog dialog;

    public DialogClickListener(DispatchingClickListener dispatchingClickListener, Dialog dialog, int type) {
        this.type = type;
        this.listener = dispatchingClickListener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: type 2 sets categoryId to A5, loads A5 and writes the third label. A type of 7
        // falls to the default branch and picks A6.
        switch (this.type) {
            case 0:
                DispatchingClickListener dispatchingClickListener = this.listener;
                ProductOrderActivity productOrderActivity = (ProductOrderActivity) dispatchingClickListener.target;
                productOrderActivity.categoryId = "A1";
                productOrderActivity.Views.textView.setText("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
                ((ProductOrderActivity) dispatchingClickListener.target).loadProducts("A1");
                // The dialog is cancelled only after the new load has been started and the label
                // written.
                this.dialog.cancel();
                return;
            case 1:
                DispatchingClickListener dispatchingClickListener2 = this.listener;
                ProductOrderActivity productOrderActivity2 = (ProductOrderActivity) dispatchingClickListener2.target;
                productOrderActivity2.categoryId = "A4";
                productOrderActivity2.loadProducts("A4");
                ((ProductOrderActivity) dispatchingClickListener2.target).Views.textView.setText("\u067e\u0631\u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
                this.dialog.cancel();
                return;
            case 2:
                DispatchingClickListener dispatchingClickListener3 = this.listener;
                ProductOrderActivity productOrderActivity3 = (ProductOrderActivity) dispatchingClickListener3.target;
                productOrderActivity3.categoryId = "A5";
                productOrderActivity3.loadProducts("A5");
                ((ProductOrderActivity) dispatchingClickListener3.target).Views.textView.setText("\u0627\u0631\u0632\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627");
                this.dialog.cancel();
                return;
            default:
                DispatchingClickListener dispatchingClickListener4 = this.listener;
                ProductOrderActivity productOrderActivity4 = (ProductOrderActivity) dispatchingClickListener4.target;
                productOrderActivity4.categoryId = "A6";
                productOrderActivity4.Views.textView.setText("\u06af\u0631\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627");
                ((ProductOrderActivity) dispatchingClickListener4.target).loadProducts("A6");
                this.dialog.cancel();
                return;
        }
    }
}
