/*
 * Handles the two choices of an invoice filter dialog: choice 0 selects category A1, and any other
 * choice selects A2. Each click stores the category on the FaktorActivity held by the
 * DispatchingClickListener, reloads invoices for it, sets the header label and closes the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.valrinix.lannelin.Activities.FaktorActivity;

import app.api.callbacks.DispatchingClickListener;

public final class InvoiceClickListener implements View.OnClickListener {
    public final DispatchingClickListener holder;
    public final Dialog dialog;
    public final int choice;

    public InvoiceClickListener(DispatchingClickListener holder, Dialog dialog, int choice) {
        this.choice = choice;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i6 = this.choice;
        DispatchingClickListener holder = this.holder;
        switch (i6) {
            case 0:
                ((FaktorActivity) holder.target).categoryId = "A1";
                ((FaktorActivity) holder.target).loadFaktors("A1");
                ((FaktorActivity) holder.target).views.textView.setText("پرداخت نشده ها");
                // The dialog closes only after the reload call and the label update. An exception
                // in either of those skips the close.
                this.dialog.cancel();
                return;
            default:
                ((FaktorActivity) holder.target).categoryId = "A2";
                ((FaktorActivity) holder.target).loadFaktors("A2");
                ((FaktorActivity) holder.target).views.textView.setText("پرداخت شده ها");
                this.dialog.cancel();
                return;
        }
    }
}
