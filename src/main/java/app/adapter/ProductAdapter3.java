/*
 * A RecyclerView adapter that shows ProductModel rows in R.layout.product through
 * ProductViewHolder4. Each bind fills name, prices, stock state, photo and priority badges, splits
 * the product's option string into a nested MultiTypeAdapter, and attaches click listeners that
 * receive this adapter. showAddToBasket opens a bottom sheet with a quantity control. It calls
 * loadOptions, which fetches options through Retrofit and passes the sheet's views to
 * OptionBasketCallback. loadBasket shows progressDialog and requests the basket with
 * ResponseCallback. Listeners and callbacks get this adapter as well as the fields such as
 * context, stock and totalView.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.CounterTextWatcher;
import app.callbacks.ResponseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.progress.ProgressDialog;
import recycler.BaseViewHolder;
import recycler.RecyclerBaseAdapter;
import T3.c_2;
import T3.d_2;
import T3.g;
import utils.AppUtils;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.R;

import java.util.ArrayList;
import java.util.List;

import network.OptionBasketCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProductAdapter3 extends RecyclerBaseAdapter {
    public Context context;
    public List<ProductModel> products;
    public RecyclerView recyclerView;
    /**
     * Shown by loadBasket before its request. Hiding it is left to whoever handles the response.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced on every onCreateViewHolder call, so it holds only the most recently inflated row.
     */
    public View rootView;
    /**
     * Set by showAddToBasket from the caller's stock count and then used to size the quantity
     * counter.
     */
    public int stock = 0;
    public int lastIndex = 0;
    public TextView totalView;

    /**
     * The raw list is used as is; onBindViewHolder casts each element to ProductModel.
     */
    public ProductAdapter3(Context context, List products, TextView totalView, RecyclerView recyclerView, ProgressDialog progressDialog) {
        try {
            this.context = context;
            this.products = products;
            this.recyclerView = recyclerView;
            this.progressDialog = progressDialog;
            this.totalView = totalView;
        } catch (Exception e) {
        }
    }
    @Override
    public final int getItemCount() {
        try {
            return products.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position gives every row its own view type, so a holder is never reused at
        // a different position. onCreateViewHolder ignores the type.
        return i;
    }

    
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ProductViewHolder4 productViewHolder4 = (ProductViewHolder4) baseViewHolder;
        List list = products;
        TextView sumView;
        try {
            // The whole bind runs inside one try. A failure stops filling the rest of the row,
            // including its click listeners, without any error shown.
            productViewHolder4.countView.setText(String.valueOf(((ProductModel) list.get(i)).getTedadBasket()));
            productViewHolder4.nameView.setText(((ProductModel) list.get(i)).getName());
            // oldPriceView shows price1 and priceView shows price2, both through
            // AppUtils.formatPrice.
            productViewHolder4.oldPriceView.setText(AppUtils.formatPrice(Float.valueOf(((ProductModel) list.get(i)).getPrice1())));
            TextView priceView = productViewHolder4.priceView;
            priceView.setText(AppUtils.formatPrice(Float.valueOf(((ProductModel) list.get(i)).getPrice2())));
            TextView oldPriceView = productViewHolder4.oldPriceView;
            // A price2 of zero or less means there is no second price, so it is hidden. Otherwise
            // price1 is struck through (16 is Paint.STRIKE_THRU_TEXT_FLAG) and price2 is drawn in
            // red.
            if (((ProductModel) list.get(i)).getPrice2() <= 0.0f) {
                priceView.setVisibility(View.GONE);
            } else {
                oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | 16);
                oldPriceView.setTextColor(context.getResources().getColorStateList(R.color.common_google_signin_btn_text_dark));
                priceView.setTextColor(Color.parseColor("#ffcc0000"));
            }
            // A product counts as unavailable when price1 is zero or less or its count is zero or
            // less. In that case the price text is replaced with an out-of-stock label in red. The
            // colour set in either branch replaces the one set by the discount branch above.
            if (((ProductModel) list.get(i)).getPrice1() <= 0.0f || ((ProductModel) list.get(i)).getTedad() <= 0) {
                oldPriceView.setText("ناموجود");
                oldPriceView.setTextColor(Color.parseColor("#FF0000"));
            } else {
                oldPriceView.setTextColor(Color.parseColor("#5e5e5e"));
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load("https://store.example/image/" + ((ProductModel) list.get(i)).getPhoto()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(productViewHolder4.photo);
            // Priority 1 shows the frame badge, 2 shows the text badge, and any other value hides
            // both.
            if (((ProductModel) list.get(i)).getPriority() == 1) {
                FrameLayout priority1View = productViewHolder4.priority1View;
                priority1View.setVisibility(View.VISIBLE);
                TextView priority2View = productViewHolder4.priority2View;
                priority2View.setVisibility(View.GONE);
            } else if (((ProductModel) list.get(i)).getPriority() == 2) {
                FrameLayout priority1View = productViewHolder4.priority1View;
                priority1View.setVisibility(View.GONE);
                TextView priority2View = productViewHolder4.priority2View;
                priority2View.setVisibility(View.VISIBLE);
            } else {
                FrameLayout priority1View = productViewHolder4.priority1View;
                priority1View.setVisibility(View.GONE);
                TextView priority2View = productViewHolder4.priority2View;
                priority2View.setVisibility(View.GONE);
            }
            // Mode 0 of CartItemClickListener handles taps on the whole row; mode 1 below handles
            // the option button.
            productViewHolder4.itemView.setOnClickListener(new CartItemClickListener(this, i, 0));
            try {
                // The option string is split on "<<", with one CategoryParent per piece. For
                // example, "Red<<Large" gives two option entries named "Red" and "Large". A
                // failure here skips only the options, because this block has its own catch.
                String[] split = ((ProductModel) list.get(i)).getArray().toString().split("<<");
                ArrayList arrayList = new ArrayList();
                for (String str : split) {
                    CategoryParent categoryParent = new CategoryParent();
                    categoryParent.setName(str);
                    arrayList.add(categoryParent);
                }
                float price1 = ((ProductModel) list.get(i)).getPrice1();
                int tedad = ((ProductModel) list.get(i)).getTedad();
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
                try {
                    multiTypeAdapter.context = context;
                    multiTypeAdapter.items = arrayList;
                    // The nested adapter is given the row's price text view as its state view.
                    multiTypeAdapter.state = productViewHolder4.oldPriceView;
                } catch (Exception e) {
                }
                // optionList already has a two-column grid layout manager from ProductViewHolder4.
                productViewHolder4.optionList.setAdapter(multiTypeAdapter);
            } catch (Exception e) {
            }
            try {
                sumView = productViewHolder4.sumView;
                sumView.setText(AppUtils.formatPrice(Float.valueOf(((ProductModel) list.get(i)).getSum())));
            } catch (Exception e) {
            }
            // BasketClickListener mode 2 also receives the holder, so it can work with this row's
            // views.
            productViewHolder4.basketButton.setOnClickListener(new BasketClickListener(this, i, productViewHolder4, 2));
            productViewHolder4.optionButton.setOnClickListener(new CartItemClickListener(this, i, 1));
        } catch (Exception e) {
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null if inflation fails, and null is then returned to RecyclerView.
        ProductViewHolder4 productViewHolder4 = null;
        try {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product, viewGroup, false);
            try {
                // Every newly created row slides in from the left; a failed animation does not
                // prevent the holder from being created.
                rootView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            } catch (Exception e) {
            }
            productViewHolder4 = new ProductViewHolder4(this, rootView);
        } catch (Exception e) {
        }
        return productViewHolder4;
    }

    /**
     * Stops with a toast when stockCount is zero or less, so no sheet is built for out-of-stock
     * items.
     */
    public final void showAddToBasket(String productId, int stockCount, TextView targetView, int currentCount, String extra) {
        try {
            stock = stockCount;
            if (stockCount <= 0) {
                Toast.makeText(context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
                return;
            }
            d_2 bottomSheetBuilder = new d_2(context);
            g bottomSheetCallback = new g(R.layout.sheet_add_basket_product);
            bottomSheetBuilder.callback = bottomSheetCallback;
            // 80 is Gravity.BOTTOM and -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet
            // sits at the bottom and is only as tall as its content.
            bottomSheetBuilder.gravity = 80;
            bottomSheetBuilder.layoutParams.gravity = 80;
            bottomSheetBuilder.expanded = true;
            bottomSheetBuilder.layoutParams.height = -2;
            c_2 basketItem = bottomSheetBuilder.create();
            View view = basketItem.view;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar2);
            HorizontalCounter horizontalCounter = (HorizontalCounter) view.findViewById(R.id.horizontal_counter);
            EditText editText = (EditText) view.findViewById(R.id.edittextcounterchangeview2);
            editText.addTextChangedListener(new CounterTextWatcher(horizontalCounter, editText, 1));
            TextView tedadView = (TextView) view.findViewById(R.id.txtTedad2);
            TextView totalSelectView = (TextView) view.findViewById(R.id.txtTotalSelect);
            int currentStock = stock;
            // With more than one item in stock, the counter is shown, limited to the stock and
            // starting at currentCount. For example, a stock of 5 and currentCount 2 gives a
            // counter at 2 that steps by 1 up to 5. With a stock of exactly 1, the fixed count
            // text is shown instead.
            if (currentStock > 1) {
                horizontalCounter.setMaxValue((double) currentStock);
                horizontalCounter.setCurrentValue((double) currentCount);
                horizontalCounter.setStepValue(1.0d);
                horizontalCounter.setVisibility(View.VISIBLE);
                tedadView.setVisibility(View.GONE);
            } else {
                horizontalCounter.setVisibility(View.GONE);
                tedadView.setVisibility(View.VISIBLE);
            }
            // The option request starts before the sheet is shown; its result arrives later
            // through OptionBasketCallback.
            loadOptions(String.valueOf(productId), (RecyclerView) view.findViewById(R.id.recycler_view), (LinearLayout) view.findViewById(R.id.linearLayout3), progressBar, horizontalCounter, tedadView, totalSelectView);
            Button button = (Button) view.findViewById(R.id.btn_addToCart);
            // The add button's listener gets the counter, the count text, the product id, the
            // extra value, the sheet and the caller's target view, so it can read the chosen
            // quantity and update that view.
            button.setOnClickListener(new AddToBasketClickListener(this, horizontalCounter, tedadView, productId, extra, basketItem, targetView));
            basketItem.show();
        } catch (Exception e) {
        }
    }

    /**
     * Gives the sheet's list a one-column vertical grid, then posts an option request for the
     * product. The request body carries the password, the product id as id_cat and the stored
     * token. A new Retrofit instance is built on each call. The response goes asynchronously to
     * OptionBasketCallback in mode 4, together with the sheet views it fills.
     */
    public final void loadOptions(String productId, RecyclerView recyclerView, LinearLayout linearLayout, ProgressBar progressBar, HorizontalCounter horizontalCounter, TextView tedadView, TextView totalSelectView) {
        try {
            Context context = this.context;
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            Retrofit build = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(productId);
            passViewModel.setToken(AppUtils.getToken(context));
            ((RegisterAndLoginInterface) build.create(RegisterAndLoginInterface.class)).GetProductOptionBasket3(passViewModel)
                    .enqueue(new OptionBasketCallback(this, linearLayout, horizontalCounter, tedadView, totalSelectView, recyclerView, progressBar, 4));
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress dialog, then requests the basket with only the password and token. The
     * response goes to ResponseCallback in mode 16 with this adapter. If building the request
     * throws, the dialog may stay visible, because the catch does nothing.
     */
    public final void loadBasket() {
        try {
            Retrofit build = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            progressDialog.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(context));
            ((RegisterAndLoginInterface) build.create(RegisterAndLoginInterface.class)).ProductBasket(passViewModel).enqueue(new ResponseCallback(16, this));
        } catch (Exception e) {
        }
    }
}
