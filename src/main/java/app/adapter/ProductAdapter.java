/*
 * Shows a list of ProductModel entries as product cards and drives the add-to-basket flow started
 * from a card. onBindViewHolder fills in the name, prices, stock text, image and badges, and
 * attaches three ProductClickListener kinds: open, add and remove. Adding calls
 * showQuantityDialog, which records maxQuantity, builds the dialog, starts loadProductOptions and
 * gives btn_cancel a BasketAddClickListener. That listener later reads maxQuantity and writes
 * selectedQuantity. Both fields belong to the adapter, so only one dialog's values are held at a
 * time.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CounterTextWatcher;
import network.OptionBasketCallback;
import utils.AppUtils;
import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on every bind and by ProductClickListener. A null list makes getItemCount
     * report 0.
     */
    public List products;
    public Context context;
    public View currentView;
    /**
     * Quantity last taken from the dialog, written by BasketAddClickListener before it sends its
     * request.
     */
    public int selectedQuantity = 0;
    /**
     * Stock count of the product whose dialog was opened last, set by showQuantityDialog. Above 1
     * the counter is used; otherwise the confirm text is used.
     */
    public int maxQuantity;

    public ProductAdapter(Context context, List products) {
        try {
            this.context = context;
            this.products = products;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int getItemCount() {
        try {
            return this.products.size();
        } catch (Exception ignored) {
        }
        return 0;
    }

    // every position is its own view type
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
        ProductViewHolder productHolder = (ProductViewHolder) viewHolder;
        List products = this.products;
        try {
            ImageView imageView = productHolder.photoView;
            TextView nameView = productHolder.nameView;
            TextView oldPriceView = productHolder.oldPriceView;
            TextView priceView = productHolder.priceView;
            try {
                nameView.setText(((ProductModel) products.get(itemPosition)).getName());
                priceView.setText(AppUtils.formatPrice(((ProductModel) products.get(itemPosition)).getPrice1()));
                oldPriceView.setText(AppUtils.formatPrice(((ProductModel) products.get(itemPosition)).getPrice2()));
                // Without a positive price2, only price1 shows. With one, price1 is struck through
                // and recoloured and price2 is shown in red: price1 1200 and price2 900 show 1200
                // struck and 900 in red. ProductClickListener passes that same price2 to the
                // dialog when it is positive.
                if (((ProductModel) products.get(itemPosition)).getPrice2() <= 0) {
                    oldPriceView.setVisibility(View.GONE);
                } else {
                    priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    priceView.setTextColor(this.context.getResources().getColorStateList(R.color.motion_base_black___list));
                    oldPriceView.setTextColor(Color.parseColor("#ffcc0000"));
                }
                // If price1 or tedad is 0 or below, the price text is replaced by a fixed string,
                // and any old price set above stays visible.
                if (((ProductModel) products.get(itemPosition)).getPrice1() <= 0 || ((ProductModel) products.get(itemPosition)).getTedad() <= 0) {
                    priceView.setText("ناموجود");
                }
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load("https://shop.example/image/" + ((ProductModel) products.get(itemPosition)).getPhoto()).skipMemoryCache(true))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                        .into(imageView);
                // Priority 1 shows the priority frame, 2 shows the badge, and any other value
                // hides both. Both views are set every time, so a rebind keeps no stale
                // visibility.
                if (((ProductModel) products.get(itemPosition)).getPriority() == 1) {
                    productHolder.priorityFrame.setVisibility(View.VISIBLE);
                    productHolder.badgeView.setVisibility(View.GONE);
                } else if (((ProductModel) products.get(itemPosition)).getPriority() == 2) {
                    productHolder.priorityFrame.setVisibility(View.GONE);
                    productHolder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    productHolder.priorityFrame.setVisibility(View.GONE);
                    productHolder.badgeView.setVisibility(View.GONE);
                }
                // Kinds 0, 1 and 2 go on the card, the add button and the remove button. Each
                // listener keeps the position captured at this bind.
                productHolder.itemView.setOnClickListener(new ProductClickListener(this, itemPosition, 0));
                productHolder.addToBasketButton.setOnClickListener(new ProductClickListener(this, itemPosition, 1));
                productHolder.removeButton.setOnClickListener(new ProductClickListener(this, itemPosition, 2));
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ProductViewHolder productViewHolder = null;
        try {
            View currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.l_list_car, viewGroup, false);
            // currentView is replaced on every inflate.
            this.currentView = currentView;
            try {
                // The animation runs on creation, not on each bind. Its own catch means the holder
                // is still built if it fails.
                currentView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
            } catch (Exception ignored) {
            }
            productViewHolder = new ProductViewHolder(this.currentView);
        } catch (Exception ignored) {
        }
        return productViewHolder;
    }

    /**
     * The dialog opens only if price is positive and maxQuantity is above 0; otherwise a long
     * toast is shown. maxQuantity is stored before that check, so a refused call still overwrites
     * it.
     */
    public final void showQuantityDialog(String productId, float price, int maxQuantity) {
        try {
            this.maxQuantity = maxQuantity;
            Context ctx = this.context;
            if ((price > 0) && maxQuantity > 0) {
                // The builder is given R.layout.sheet_add_basket_options, bottom gravity on itself
                // and on its layout params, the expanded flag and wrap-content height, all before
                // create().
                T3.d_2 builder = new T3.d_2(ctx);
                builder.callback = new T3.g(R.layout.sheet_add_basket_options);
                builder.gravity = Gravity.BOTTOM;
                FrameLayout.LayoutParams layoutParams = builder.layoutParams;
                layoutParams.gravity = Gravity.BOTTOM;
                builder.expanded = true;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


                T3.c_2 dialog = builder.create();

                // Every lookup below goes through the created dialog's view, so create() must come
                // first.
                View dialogView = dialog.view;

                try {
                    ProgressBar progressBar = dialogView.findViewById(R.id.progress_options);
                    HorizontalCounter counter = dialogView.findViewById(R.id.counter);
                    EditText edtquantity = dialogView.findViewById(R.id.edtQuantity);
                    // Typing in edtQuantity is linked to the counter through CounterTextWatcher
                    // with kind 2.
                    CounterTextWatcher counterTextWatcher = new CounterTextWatcher(counter, edtquantity, 2);
                    edtquantity.addTextChangedListener(counterTextWatcher);
                    TextView txtconfirm = dialogView.findViewById(R.id.txt_confirm);
                    TextView txtemtiaz = dialogView.findViewById(R.id.txt_emtiaz);
                    // With more than one in stock, the counter is shown with its maximum set to
                    // maxQuantity and txt_confirm is hidden; otherwise only txt_confirm shows.
                    // BasketAddClickListener repeats this test to pick which one to read. For
                    // example, maxQuantity 5 gives a counter up to 5, while 1 shows the confirm
                    // text.
                    if (this.maxQuantity > 1) {
                        counter.setMaxValue(this.maxQuantity);
                        counter.setVisibility(View.VISIBLE);
                        txtconfirm.setVisibility(View.GONE);
                    } else {
                        counter.setVisibility(View.GONE);
                        txtconfirm.setVisibility(View.VISIBLE);
                    }
                    LinearLayout btncontinue = dialogView.findViewById(R.id.continue_proAdd);
                    RecyclerView listOptions = dialogView.findViewById(R.id.product_options);
                    // The options request is sent before the dialog is shown. Its callback is
                    // given the continue button, counter, both texts, the list and the progress
                    // bar.
                    loadProductOptions(String.valueOf(productId), listOptions, btncontinue, progressBar, counter, txtconfirm, txtemtiaz);

                    Button btncancel = dialogView.findViewById(R.id.btn_cancel);
                    // txt_confirm is passed as the quantity text the listener parses when the
                    // counter is hidden.
                    btncancel.setOnClickListener(new BasketAddClickListener(this, counter, txtconfirm, productId, dialog));
                    dialog.show();


                } catch (Exception ignored) {
                }
            } else {
                Toast.makeText(ctx, "کالا نا موجود است", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests this product's options with the current AppUtils option and warranty ids and the
     * stored token, then hands the reply and the dialog views to OptionBasketCallback with kind 5.
     * The request is asynchronous, and any exception during setup drops it.
     */
    public final void loadProductOptions(String productId, RecyclerView listOptions, LinearLayout btncontinue, ProgressBar progressBar, HorizontalCounter counter, TextView txtConfirm, TextView txtemtiaz) {
        Context ctx = this.context;
        try {
            // A one-column vertical grid lays the options out as a single list.
            LinearLayoutManager layoutManager = new GridLayoutManager(ctx, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listOptions.setLayoutManager(layoutManager);
            retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl("https://apiapp.shop.example/ApiShop/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
            com.valrinix.lannelin.Model.PassViewModel passViewModel = new com.valrinix.lannelin.Model.PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            // The product id is sent in the Id_cat field, as in the basket-add request.
            passViewModel.setId_cat(productId);
            passViewModel.setIdProductBasketoptionpay(AppUtils.productOptionId);
            passViewModel.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
            passViewModel.setToken(AppUtils.getToken(ctx));
            passViewModel.setToken(AppUtils.getToken(ctx));


            com.valrinix.lannelin.Interface.RegisterAndLoginInterface service = retrofit.create(com.valrinix.lannelin.Interface.RegisterAndLoginInterface.class);
            service.GetProductOptionBasket2(passViewModel).enqueue(new OptionBasketCallback(this, btncontinue, counter, txtConfirm, txtemtiaz, listOptions, progressBar, 5));


        } catch (Exception ignored2) {
        }
    }
}
