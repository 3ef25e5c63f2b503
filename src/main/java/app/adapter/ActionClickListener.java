/*
 * Runs one of six click actions, chosen by the mode passed at construction, on the object held in
 * owner. Mode 0 opens the basket payment report with the shipping and payment ids from
 * ActivityHelper. Mode 1 flips j_2 between two states, mode 2 opens or closes the start drawer,
 * and mode 3 dispatches messages for the clicked view. Mode 4 calls a on its owner, and any other
 * mode collapses a Toolbar's action view. Each branch casts owner without checking, so its runtime
 * type must match the mode or onClick throws ClassCastException.
 */
package app.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import helpers.ActivityHelper;

import com.google.android.material.datepicker.j_2;
import com.valrinix.lannelin.Activities.ReportBasketPaymentActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final Object owner;
    public final int mode;

    public ActionClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                try {
                    Intent intent = new Intent(adapter.context, ReportBasketPaymentActivity.class);
                    intent.putExtra("IdShipping", ActivityHelper.shippingId);
                    intent.putExtra("IdPayment", ActivityHelper.selectedPaymentId);
                    adapter.context.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                j_2 calendar = (j_2) owner;

                // This local shadows the mode field and holds calendar.j from here on. Only 1 and
                // 2 are swapped: 2 calls g(1) and 1 calls g(2). Any other value leaves calendar
                // untouched.
                int mode = calendar.j;
                if (mode == 2) {
                    calendar.g(1);
                } else if (mode == 1) {
                    calendar.g(2);
                }
                break;
            case 2:
                f.d_2 drawerHolder = (f.d_2) owner;

                drawerHolder.getClass();
                DrawerLayout drawerLayout = drawerHolder.b;
                // When the drawer is visible and its lock value is not 2, c is called. Otherwise r
                // is called unless the lock value is 1.
                int drawerLockMode = drawerLayout.getDrawerLockMode(Gravity.START);
                boolean drawerView = drawerLayout.isDrawerVisible(Gravity.START);
                boolean drawerVisible = drawerView;
                // In DrawerLayout, lock mode 1 is LOCK_MODE_LOCKED_CLOSED and 2 is
                // LOCK_MODE_LOCKED_OPEN. Example: a visible, unlocked (0) drawer closes; a hidden,
                // unlocked drawer opens; a hidden drawer locked closed (1) is left as it is.
                if (!drawerVisible || drawerLockMode == 2) {
                    if (drawerLockMode != 1) {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                } else {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                break;
            case 3:
                f.i_2 messageHolder = (f.i_2) owner;
                Message msg = null;
                // The views g, j and m are paired with the templates i, l and o. Message.obtain
                // copies the matching template, so the template itself is not consumed and can be
                // sent again on a later click. If no view matches, or its template is null, msg
                // stays null.
                if (view == messageHolder.g && messageHolder.i != null) {
                    msg = Message.obtain(messageHolder.i);
                } else if (view == messageHolder.j && messageHolder.l != null) {
                    msg = Message.obtain(messageHolder.l);
                } else if (view == messageHolder.m && messageHolder.o != null) {
                    msg = Message.obtain(messageHolder.o);
                }

                if (msg != null) {
                    msg.sendToTarget();
                }

                // Always send a message to the handler
                msg = messageHolder.D.obtainMessage(1, messageHolder.b);
                msg.sendToTarget();
                break;
            case 4:
                k.b_2 dismissHandler = (k.b_2) owner;

                dismissHandler.a();
                break;
            default:
                Toolbar toolbar = (Toolbar) owner;

                toolbar.collapseActionView();
        }
    }
}
