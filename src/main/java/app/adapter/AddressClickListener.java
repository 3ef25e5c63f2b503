/*
 * Handles a tap on one row of AddressAdapter and picks what to do with the address at position by
 * mode. Mode 0 copies that address into ActivityHelper's static fields and reopens
 * ModifyBasketBuyActivity. Mode 1 opens InfoBuyBasketActivity with the address id as an extra. Any
 * other mode shows a confirmation dialog whose positive button is given this listener, so the
 * follow-up action can reach the same adapter and position.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.valrinix.lannelin.Activities.InfoBuyBasketActivity;
import com.valrinix.lannelin.Activities.ModifyBasketBuyActivity;
import com.valrinix.lannelin.R;

import app.compat.DialogParams;

import app.api.callbacks.DialogHandler;
import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;

import helpers.ActivityHelper;

public final class AddressClickListener implements View.OnClickListener {
        /**
         * Chosen by the adapter when it creates the listener; only 0 and 1 have their own
         * branches, and every other value leads to the confirmation dialog.
         */
        public final int mode;
        public final AddressAdapter adapter;
        public final int position;

        public AddressClickListener(AddressAdapter adapter, int position, int mode) {
            this.mode = mode;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            switch(mode) {
                case 0:
                    ActivityHelper.city = adapter.items.get(position).getCity();
                    ActivityHelper.state = adapter.items.get(position).getState();
                    ActivityHelper.stateCode = adapter.items.get(position).getStateCode();
                    // Both navigation branches reset selectedIndex to -1 before starting the next
                    // activity.
                    ActivityHelper.selectedIndex = -1;
                    ActivityHelper.postalCode = adapter.items.get(position).getCodPosti();
                    ActivityHelper.address = adapter.items.get(position).getAddress();
                    ActivityHelper.addressId = adapter.items.get(position).getId();

                    Intent intent = new Intent(adapter.context, ModifyBasketBuyActivity.class);
                    // With CLEAR_TOP, an existing ModifyBasketBuyActivity on the back stack is
                    // brought forward and the activities above it are finished, so no second copy
                    // is stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adapter.context.startActivity(intent);
                    break;
                case 1:
                    ActivityHelper.selectedIndex = -1;
                    Intent intent2 = new Intent(adapter.context, InfoBuyBasketActivity.class);
                    intent2.putExtra("IdAddress", adapter.items.get(position).getId());
                    adapter.context.startActivity(intent2);
                    break;
                default:
                    try {
                        // Dialog setup errors are swallowed by the catch below, so a failure here
                        // leaves the tap with no visible effect.
                        final DialogHandler dialog = new DialogHandler(adapter.context, R.style.AlertDialogCustom);
                        DialogParams params = (DialogParams) dialog.target;
                        params.message = ("آیا می خواهید این آدرس را حذف کنید؟");
                        params.iconId = R.mipmap.ic_launcher;
                        // The positive button receives this listener, which carries adapter and
                        // position for the chosen row.
                        dialog.setPositiveButton("بله", new DialogActionListener(6, this));
                        dialog.setNegativeButton("تمایلی ندارم", new DialogCancelListener(8));
                        dialog.createDialog().show();
                    }catch (Exception ignored){}
                    break;
            }
        }
    }
