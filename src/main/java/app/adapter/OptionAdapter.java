/*
 * Lists a product's options for the add-to-basket dialog and records the chosen quantities in the
 * static AppUtils.basketItems array, which AddBasketClickListener later sends. Binding a row fills
 * its name, price and number picker, wires its listeners, and sets visibility from the row's id
 * and option id. Rows with id -1 act as group headers. Option ids 26, 28 and 30 share the single
 * choice kept in AppUtils.productOptionId, and 27 uses AppUtils.warrantyOptionId. Because
 * selection lives in static fields, the order in which rows are bound decides which row becomes
 * the default.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.callbacks.DrawerToggleListener;
import app.view.ShopCallback;
import utils.AppUtils;
import app.widget.ScrollListener;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Model.OptionProductViewModel;
import com.valrinix.lannelin.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OptionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public Context context;
    public List<OptionProductViewModel> items;
    /**
     * These are views outside the list. Binding a row whose option id is not 0, 26, 27, 28 or 30
     * hides them along with that row's checkbox.
     */
    public HorizontalCounter counter;
    public TextView firstLabel;
    public TextView secondLabel;
    /**
     * Holds only the most recently inflated row view.
     */
    public View itemView;

    public OptionAdapter(Context context,
                  List<OptionProductViewModel> options,
                  HorizontalCounter counterView,
                  TextView firstLabel,
                  TextView secondLabel) {
        try {
            // Creating an adapter empties the shared basket array, so entries left from an earlier
            // option list are not sent with this one.
            AppUtils.basketItems = new JSONArray();
            this.context = context;
            this.items = options;
            this.counter = counterView;
            this.secondLabel = secondLabel;
            this.firstLabel = firstLabel;
        } catch (Exception ignored) {

        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paboos, parent, false);
            try {
                // The slide-in plays when a view is created, not on each bind, and a failure to
                // load it leaves the row unanimated. If inflation itself throws, null is returned.
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
            } catch (Exception ignored) {
            }
            return new OptionViewHolder2(itemView);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder base, final int position) {
        final OptionViewHolder2 holder = (OptionViewHolder2) base;
        final Context context = this.context;
        final List<OptionProductViewModel> items = this.items;
        try {
            try {
                holder.nameText.setText(items.get(position).getName());
                holder.priceText.setText(AppUtils.formatPrice(items.get(position).getPrice()));
                try {
                    // getValuequantity is a string. "3" sets the picker to 3 and records the row
                    // in the basket at once, so a preset quantity is sent even if the picker is
                    // never touched. "0", a negative number, null or non-numeric text set the
                    // picker to 0 and leave the basket alone.
                    if (Integer.parseInt(items.get(position).getValuequantity()) > 0) {
                        holder.picker.setValue(Integer.parseInt(String.valueOf(items.get(position).getValuequantity())));
                        updateBasket(position, holder);
                    } else {
                        holder.picker.setValue(0);
                    }
                } catch (Exception ignored) {
                    holder.picker.setValue(0);
                }
                holder.picker.setDividerColor(context.getColor(R.color.text_color));
                holder.picker.setDividerColorResource(R.color.text_color);

                holder.picker.setFormatter(context.getString(R.string.number_picker_formatter));
                holder.picker.setFormatter(R.string.number_picker_formatter);
                holder.picker.setSelectedTextColor(context.getColor(R.color.accent));
                holder.picker.setSelectedTextColorResource(R.color.accent);
                try {
                    holder.picker.setSelectedTypeface(Typeface.createFromFile(String.valueOf(R.font.iran_yekan_m)));
                } catch (Exception ignored) {
                }
                holder.picker.setTextColor(context.getColor(R.color.text_color));
                holder.picker.setTextColorResource(R.color.text_color);
                holder.picker.setMaxValue(items.get(position).getQuantity());
                holder.picker.setMinValue(0);
                holder.picker.setOnClickListener(new DrawerToggleListener(2));
                holder.picker.setOnValueChangedListener(new ShopCallback(this, position, holder, 5));
                holder.picker.setOnScrollListener(new ScrollListener(11));
                holder.checkBox.setOnCheckedChangeListener(new OptionCheckListener(this, position, 0));
                // Header rows (id -1) get no checkbox and no container.
                if (items.get(position).getId() == -1) {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.container.setVisibility(View.GONE);
                } else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.container.setVisibility(View.VISIBLE);
                }
                if (items.get(position).getIdOption() == 26 || items.get(position).getIdOption() == 28 || items.get(position).getIdOption() == 30) {
                    // Rebinding unchecks every row of the 26/28/30 group except the one whose id
                    // is stored.
                    if (AppUtils.productOptionId != items.get(position).getId()) {
                        holder.checkBox.setChecked(false);
                    } else {
                        AppUtils.productOptionId = items.get(position).getId();
                    }
                }
                holder.quantityLayout.setOnClickListener(new BasketClickListener(this, position, holder, 0));
                holder.plusMinusText.setOnClickListener(new BasketClickListener(this, position, holder, 1));
                if (items.get(position).getIdOption() == 26 || items.get(position).getIdOption() == 27 || items.get(position).getIdOption() == 28 || items.get(position).getIdOption() == 30) {
                    if (items.get(position).getIdOption() == AppUtils.selectedOption || items.get(position).getId() == -1) {
                        holder.quantityLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.quantityLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Rows outside the 26, 27, 28 and 30 groups set colorValue to 1, which
                    // AddBasketClickListener sends as the color.
                    AppUtils.colorValue = 1;
                }
                if (items.get(position).getId() == -1
                        && (items.get(position).getIdOption() == 26 || items.get(position).getIdOption() == 27 || items.get(position).getIdOption() == 28 || items.get(position).getIdOption() == 30)) {
                    holder.plusMinusText.setVisibility(View.GONE);
                } else {
                    holder.plusMinusText.setVisibility(View.GONE);
                }
                if (items.get(position).getIdOption() == 27) {
                    if (AppUtils.warrantyOptionId != items.get(position).getId()) {
                        holder.checkBox.setChecked(false);
                    } else {
                        AppUtils.warrantyOptionId = items.get(position).getId();
                    }
                }

                // Group rows and rows with option id 0 hide only their own container. Any other
                // option id hides the dialog's outer counter and labels and this row's checkbox.
                if (items.get(position).getIdOption() == 26 || items.get(position).getIdOption() == 27 || items.get(position).getIdOption() == 28 || items.get(position).getIdOption() == 30 || items.get(position).getIdOption() == 0) {
                    holder.container.setVisibility(View.GONE);
                } else {
                    items.get(position).getIdOption();
                    counter.setVisibility(View.GONE);
                    firstLabel.setVisibility(View.GONE);
                    secondLabel.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.GONE);
                }
                // Nothing here shows the price layout again. Because each position has its own
                // view type, a holder hidden here is reused only for the same position.
                if (items.get(position).getPrice() <= 0) {
                    holder.priceLayout.setVisibility(View.GONE);
                }
                // The first bound valid row of the group wins while productOptionId is 0. Example:
                // rows 101 (valid 0) and 102 (valid 1) in option 26 with productOptionId 0.
                // Binding 102 first unchecks it above, then checks it here and stores 102. A later
                // valid row sees 102 and stays unchecked.
                if (items.get(position).getValid() == 1
                        && (items.get(position).getIdOption() == 26 || items.get(position).getIdOption() == 28 || items.get(position).getIdOption() == 30)) {
                    if (AppUtils.productOptionId == 0) {
                        holder.checkBox.setChecked(true);
                        AppUtils.productOptionId = items.get(position).getId();
                    }
                }
                // The same default rule applies to the warranty group 27, using warrantyOptionId.
                if (items.get(position).getValid() == 1 && items.get(position).getIdOption() == 27) {
                    if (AppUtils.warrantyOptionId == 0) {
                        holder.checkBox.setChecked(true);
                        AppUtils.warrantyOptionId = items.get(position).getId();
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as 0 rows.
            return items.size();
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only rebound
        // for the position it was created for.
        return position;
    }


    /**
     * Each call writes one entry: id, qu (the row's available quantity), qu2 (the picker's current
     * value) and idpo (the option id). Example: row 55 with quantity 10, picker at 3 and option 27
     * gives {"id":55,"qu":10,"qu2":3,"idpo":27}.
     */
    public void updateBasket(int position, OptionViewHolder2 holder) {
        try {
            // Drop the first entry with the same id before adding the new one
            for (int i = 0; i < AppUtils.basketItems.length(); i++) {
                if (AppUtils.basketItems.getJSONObject(i).getInt("id") == items.get(position).getId()) {
                    AppUtils.basketItems.remove(i);
                    break;
                }
            }

            // This is reached only if the scan finished cleanly; an element that is not an object,
            // or lacks an int id, aborts the update. The new entry is appended at the end, so
            // entry order follows the latest update.
            JSONObject putData = new JSONObject();
            putData.put("id", items.get(position).getId());
            putData.put("qu", items.get(position).getQuantity());
            putData.put("qu2", holder.picker.getValue());
            putData.put("idpo", items.get(position).getIdOption());
            AppUtils.basketItems.put(putData);
        } catch (Exception ignored) {
        }
    }
}
