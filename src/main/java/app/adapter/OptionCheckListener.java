/*
 * Reacts to a row being checked in one of three adapters and stores the chosen id in static fields
 * shared with the rest of the app. The basket requests in BasketAddClickListener and
 * ProductAdapter read the AppUtils option and warranty ids. The kind field picks the target: 0
 * casts the owner to OptionAdapter and writes the AppUtils option or warranty id, 1 casts to
 * MultiViewAdapter and writes ActivityHelper.selectedPaymentId, and any other value casts to
 * FaktorAdapter and writes ActivityHelper.shippingId. Unchecking never clears a value. Kinds 1 and
 * 2 always refresh their adapter after a write; kind 0 refreshes only when it replaces an earlier
 * choice.
 */
package app.adapter;

import android.widget.CompoundButton;

import helpers.ActivityHelper;
import utils.AppUtils;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.OptionProductViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects both the cast applied to owner and the static field written. It must match the
     * adapter that created this listener, or the cast throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Index into the owner's items list, fixed when the listener was made at bind time.
     */
    public final int position;

    public OptionCheckListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                int position = this.position;
                OptionAdapter adapter = (OptionAdapter) this.owner;

                if (isChecked) {
                    try {
                        // options 26, 28 and 30 select the product option, 27 the warranty
                        if (((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 26 || ((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 28 || ((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 30) {


                            try {
                                // If an earlier product option is recorded (id above 0), the new
                                // id replaces it and the list is redrawn. A first choice is only
                                // stored, with no refresh. For example, with productOptionId at 0,
                                // checking an option with id 41 stores 41; checking one with id 55
                                // next stores 55 and calls notifyDataSetChanged.
                                if (AppUtils.productOptionId > 0) {

                                    AppUtils.productOptionId = ((OptionProductViewModel) adapter.items.get(position)).getId();
                                    adapter.notifyDataSetChanged();

                                    return;
                                } else {

                                    if (((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 26 || ((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 28 || ((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 30) {

                                        AppUtils.productOptionId = ((OptionProductViewModel) adapter.items.get(position)).getId();
                                    }
                                }
                            } catch (Exception x) {
                            }
                        } else if (((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 27) {


                            try {
                                // The warranty follows the same rule: replace and redraw if one is
                                // already set, otherwise just store it.
                                if (AppUtils.warrantyOptionId > 0) {

                                    AppUtils.warrantyOptionId = ((OptionProductViewModel) adapter.items.get(position)).getId();
                                    adapter.notifyDataSetChanged();
                                    return;
                                } else {

                                    if (((OptionProductViewModel) adapter.items.get(position)).getIdOption() == 27) {

                                        AppUtils.warrantyOptionId = ((OptionProductViewModel) adapter.items.get(position)).getId();
                                    }
                                }
                            } catch (Exception x) {
                            }
                        }
                    } catch (Exception x) {
                    }
                }
                return;
            }
            case 1: {
                if (isChecked) {
                    MultiViewAdapter adapter = (MultiViewAdapter) this.owner;
                    // The payment choice is the FaktorViewModel id of the checked row, and the
                    // refresh lets the other rows redraw against it.
                    ActivityHelper.selectedPaymentId = ((FaktorViewModel) adapter.items.get(this.position)).getId();
                    adapter.notifyDataSetChanged();

                }
                return;
            }
            // Any kind other than 0 or 1 is handled as the shipping list.
            default:
                if (isChecked) {
                    FaktorAdapter adapter = (FaktorAdapter) this.owner;
                    ActivityHelper.shippingId = ((FaktorViewModel) adapter.items.get(this.position)).getId();
                    adapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
