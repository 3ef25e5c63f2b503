/*
 * Shows saved addresses, one inflated item_address row per AddressViewModel, filling city, state,
 * postal code and address text. Each row's edit, delete and select buttons get an
 * AddressClickListener carrying the row position and the action code 0, 1 or 2. No constructor
 * sets items or context, so callers assign the public fields before the list binds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Model.AddressViewModel;
import com.valrinix.lannelin.R;

import java.util.List;

public final class AddressAdapter extends RecyclerView.Adapter {
    public List<AddressViewModel> items;
    public Context context;
    public RecyclerView recyclerView;
    public View itemView;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        AddressHolder recyclerBaseViewHolder = null;
        try {
            // The view is also kept in the itemView field, which therefore holds the most recently
            // inflated row, not any particular position's.
            this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
            try {
                // Animation failures are caught on their own, so a row still gets its holder when
                // the animation cannot load.
                this.itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
            } catch (final Exception ignored) {
            }
            recyclerBaseViewHolder = new AddressHolder(itemView);
        } catch (final Exception ignored) {

        }

        // Null is returned when inflation fails.
        return recyclerBaseViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final List items = this.items;
        final AddressHolder addressHolder = (AddressHolder) holder;
        try {
            addressHolder.cityView.setText(((AddressViewModel) items.get(position)).getCity());
            addressHolder.stateView.setText(((AddressViewModel) items.get(position)).getState());
            addressHolder.postCodeView.setText(((AddressViewModel) items.get(position)).getCodPosti());
            addressHolder.addressView.setText(((AddressViewModel) items.get(position)).getAddress());
            // The position is fixed at bind time, so each listener acts on whatever entry sat at
            // that index when the row was bound.
            addressHolder.editButton.setOnClickListener(new AddressClickListener(this, position, 0));
            addressHolder.deleteButton.setOnClickListener(new AddressClickListener(this, position, 1));
            addressHolder.selectButton.setOnClickListener(new AddressClickListener(this, position, 2));
        } catch (final Exception ignored) {

        }

    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as zero rows.
            return this.items.size();
        } catch (final Exception ignored) {

        }
        return 0;
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder created for one position at another.
        return position;
    }
}
