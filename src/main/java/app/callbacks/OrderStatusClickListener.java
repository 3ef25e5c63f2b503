/*
 * Handles a choice in an order-status dialog. Options 0, 1 and 2 select categories A1, A2 and A3,
 * and any other value selects A4. Each branch stores the category in the OrderrActivity held as
 * holder.target and calls loadOrders with it. It then sets views.textView to the matching title
 * and cancels the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.valrinix.lannelin.Activities.OrderrActivity;

import app.api.callbacks.DispatchingClickListener;

public final class OrderStatusClickListener implements View.OnClickListener {
    public final int option;
    public final DispatchingClickListener holder;
    public final Dialog dialog;

    public OrderStatusClickListener(DispatchingClickListener orderAlertShow, Dialog dialog, int i) {
        this.option = i;
        this.holder = orderAlertShow;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // categoryId is stored before loading so that a later pull-to-refresh in OrderCallback
        // reloads the same category.
        switch (option) {
            case 0:
                // holder.target is cast to OrderrActivity without a check, so this listener needs
                // that activity as its target; any other target throws ClassCastException before
                // the dialog closes.
                DispatchingClickListener orderAlertShow = this.holder;
                ((OrderrActivity) orderAlertShow.target).categoryId = "A1";
                ((OrderrActivity) orderAlertShow.target).loadOrders("A1");
                ((OrderrActivity) orderAlertShow.target).views.textView.setText("سفارشات در حال پردازش/ارسال شده");
                dialog.cancel();
                return;

            case 1:
                DispatchingClickListener orderAlertShow2 = this.holder;
                ((OrderrActivity) orderAlertShow2.target).categoryId = "A2";
                ((OrderrActivity) orderAlertShow2.target).loadOrders("A2");
                ((OrderrActivity) orderAlertShow2.target).views.textView.setText("سفارشات کامل شده");
                dialog.cancel();
                return;

            case 2:

                DispatchingClickListener orderAlertShow3 = this.holder;
                ((OrderrActivity) orderAlertShow3.target).categoryId = "A3";
                ((OrderrActivity) orderAlertShow3.target).loadOrders("A3");
                ((OrderrActivity) orderAlertShow3.target).views.textView.setText("سفارشات منقضی شده");
                dialog.cancel();
                return;

            default:
                DispatchingClickListener orderAlertShow4 = this.holder;
                ((OrderrActivity) orderAlertShow4.target).categoryId = "A4";
                ((OrderrActivity) orderAlertShow4.target).loadOrders("A4");
                ((OrderrActivity) orderAlertShow4.target).views.textView.setText("تمام سفارشات");
                dialog.cancel();
        }

    }
}
