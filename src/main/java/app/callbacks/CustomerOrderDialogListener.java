/*
 * Each dialog row gets its own instance. A click stores the chosen category on the
 * OrderrCustomerActivity held by the dispatcher, reloads that activity's orders for the category,
 * sets the header text and closes the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.valrinix.lannelin.Activities.OrderrCustomerActivity;

import app.api.callbacks.DispatchingClickListener;

/**
 * The status filter dialog of the customer order list: options 0, 1 and 2 select A1, A2 and A3,
 * any other option selects A4.
 */
public final class CustomerOrderDialogListener implements View.OnClickListener {
    public final int option;
    public final DispatchingClickListener holder;
    public final Dialog dialog;

    public CustomerOrderDialogListener(DispatchingClickListener holder, Dialog dialog, int option) {
        this.option = option;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // holder.target must be an OrderrCustomerActivity; any other type throws here, outside any
        // catch.
        OrderrCustomerActivity activity = (OrderrCustomerActivity) holder.target;
        switch (option) {
            case 0:
                select(activity, "A1", "سفارشات در حال پردازش/ارسال شده");
                return;
            case 1:
                select(activity, "A2", "سفارشات کامل شده");
                return;
            case 2:
                select(activity, "A3", "سفارشات منقضی شده");
                return;
            default:
                select(activity, "A4", "تمام سفارشات");
        }
    }

    private void select(OrderrCustomerActivity activity, String categoryId, String title) {
        // Stored before the reload, so the activity's category already matches the orders being
        // fetched.
        activity.categoryId = categoryId;
        activity.loadCustomerOrders(categoryId);
        activity.views.textView.setText(title);
        // The dialog is cancelled only after the reload has started and the title is set.
        dialog.cancel();
    }
}
