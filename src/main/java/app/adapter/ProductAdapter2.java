/*
 * Binds a list of ProductModel rows into product cards and drives the add-to-basket sheet for
 * them. onBindViewHolder fills each ProductViewHolder2 with name, prices, image and priority
 * badge, and attaches ProductItemClickListener in mode 0 for the card and mode 1 for the add
 * button. showAddToBasketDialog builds a sheet from sheet_add_basket, calls loadOptions to fetch
 * the product's options asynchronously through OptionBasketCallback, and wires the confirm button
 * to AddBasketClickListener. maxQuantity and selectedQuantity are public per-adapter state
 * reachable by those listeners, and loadOptions reads option ids kept in AppUtils static fields.
 */
package app.adapter;

import app.callbacks.CounterTextWatcher;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.R;

import java.util.List;

import network.OptionBasketCallback;

import recycler.BaseViewHolder;
import recycler.RecyclerBaseAdapter;

import utils.AppUtils;

import T3.c_2;
import T3.d_2;
import T3.g;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProductAdapter2 extends RecyclerBaseAdapter {
    /**
     * Held by reference as passed in; getItemCount reports 0 while it is null.
     */
    public List<ProductModel> products;
    public Context context;
    public View itemView;
    /**
     * selectedQuantity starts at 0 and nothing in this class changes it; maxQuantity is
     * overwritten on every showAddToBasketDialog call, even when the product turns out
     * unavailable.
     */
    public int selectedQuantity = 0;
    public int maxQuantity;
    public ProductAdapter2(Context context, List<ProductModel> List) {
        try {
            this.context = context;
            products = List;
        }catch (Exception ignored){}
    }

    @Override
    public final int getItemCount() {
        try {
            return products.size();
        } catch(Exception ignored) {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ProductViewHolder2 pholder = (ProductViewHolder2) holder;

        try {
            pholder.titleText.setText(products.get(position).getName());
            pholder.price_number.setText(AppUtils.formatPrice(products.get(position).getPrice1()));
            pholder.price2.setText(AppUtils.formatPrice(products.get(position).getPrice2()));
            // When price2 is above 0 it is shown in red and price_number is struck through; for
            // example, price1 120000 with price2 99000 shows both with 120000 crossed out.
            // Otherwise price2 is hidden. Both branches set the strike flag explicitly because a
            // recycled holder keeps the flags of the row it showed before.
            if(products.get(position).getPrice2() <=0) {
                pholder.price2.setVisibility(View.GONE);
                pholder.price_number.setPaintFlags(pholder.price_number.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                pholder.price2.setVisibility(View.VISIBLE);
                pholder.price_number.setPaintFlags(pholder.price_number.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                pholder.price_number.setTextColor(context.getResources().getColorStateList(R.color.black));
                pholder.price2.setTextColor(Color.parseColor("#ffcc0000"));
            }
            // A product with no positive price or no stock gets the fixed unavailable text in
            // place of its price and has its add button hidden.
            if(products.get(position).getPrice1() <=0 || products.get(position).getTedad() <=0){
                pholder.price_number.setText("ناموجود");
                pholder.add_btn.setVisibility(View.GONE);
            }
            // The memory cache is skipped, so each bind loads the image from Glide's disk cache or
            // from the network.
            RequestManager req = Glide.with(context);
            req.load("https://shop.example/image/" + products.get(position).getPhoto())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(pholder.imageView);

            // Priority 1 shows megnifyImage, 2 shows the star, and any other value hides both;
            // every branch sets both views so a recycled holder does not keep an old badge.
            if(products.get(position).getPriority() == 1) {
                pholder.megnifyImage.setVisibility(View.VISIBLE);
                pholder.star.setVisibility(View.GONE);
            }else if(products.get(position).getPriority() == 2){
                pholder.megnifyImage.setVisibility(View.GONE);
                pholder.star.setVisibility(View.VISIBLE);
            } else {
                pholder.megnifyImage.setVisibility(View.GONE);
                pholder.star.setVisibility(View.GONE);
            }
            // Repeats the stock check from above so that the else branch makes the button visible
            // again on a holder recycled from an unavailable row.
            if(products.get(position).getPrice1() <=0 || products.get(position).getTedad() <=0){
                pholder.add_btn.setVisibility(View.GONE);
            }else {
                pholder.add_btn.setVisibility(View.VISIBLE);
            }
            // Listeners are recreated on every bind so they capture the current position.
            pholder.itemView.setOnClickListener(new ProductItemClickListener(this,position,0));
            pholder.add_btn.setOnClickListener(new ProductItemClickListener(this,position,1));
        } catch(Exception ignored) {}
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The most recently inflated view is also kept in the itemView field, which each new
            // holder overwrites.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_product_item, parent, false);
            try {
                // The slide-in animation runs once per created holder, not once per bind, and its
                // own catch keeps an animation failure from losing the holder.
                itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            }catch (Exception ignored){}
            return new ProductViewHolder2(itemView);
        } catch (Exception e){}
        // Reached only when inflation or holder creation throws; the caller then receives null.
        return null;
    }
    public final void showAddToBasketDialog(String IdProduct,float price,int tedad) {
        // Stored before the availability check, so it changes even when only the toast is shown.
        maxQuantity = tedad;
        try {
            // For example, price 0 or tedad 0 leads to the toast, while price 50000 with tedad 5
            // builds the sheet.
            if (price > 0 && (maxQuantity > 0)) {
                d_2 builder = new d_2(context);
                builder.callback = new g(R.layout.sheet_add_basket);
                builder.gravity = Gravity.BOTTOM;
                builder.layoutParams.gravity = Gravity.BOTTOM;
                builder.expanded = true;
                builder.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                c_2 bottomSheetDialog = builder.create();
                View sheetView = bottomSheetDialog.view;
                try {
                    final ProgressBar progressBar = sheetView.findViewById(R.id.loading);
                    final HorizontalCounter counterEdit = sheetView.findViewById(R.id.counter);
                    final LinearLayout parent = sheetView.findViewById(R.id.parent);
                    final EditText countSize = sheetView.findViewById(R.id.countSize);
                    countSize.addTextChangedListener(new CounterTextWatcher(counterEdit,countSize,3));
                    final TextView notExist = sheetView.findViewById(R.id.notExist);
                    final TextView finalPrice = sheetView.findViewById(R.id.finalPrice);
                    // With more than one in stock the counter is capped at the stock, so tedad 5
                    // gives a maximum of 5; with exactly one, the counter is hidden and notExist
                    // is shown instead.
                    if (maxQuantity > 1) {
                        counterEdit.setMaxValue((double) maxQuantity);
                        counterEdit.setVisibility(View.VISIBLE);
                        notExist.setVisibility(View.GONE);
                    } else {
                        counterEdit.setVisibility(View.GONE);
                        notExist.setVisibility(View.VISIBLE);
                    }
                    final RecyclerView recyclerview_options = sheetView.findViewById(R.id.recyclerView);
                    // Options are requested before the sheet is shown, so the network call runs
                    // while the sheet appears; the callback receives every widget it fills plus
                    // the progress bar.
                    loadOptions(String.valueOf(IdProduct),recyclerview_options,parent,progressBar,counterEdit,notExist,finalPrice);
                    Button btn = sheetView.findViewById(R.id.btn);
                    // The confirm listener receives the counter, notExist, the product id and the
                    // dialog itself.
                    btn.setOnClickListener(new AddBasketClickListener(this,counterEdit,notExist,IdProduct,bottomSheetDialog));
                    bottomSheetDialog.show();
                } catch (Exception ignored) {}
            } else {
                Toast.makeText(context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
            }
        }catch (Exception ignored){}
    }
    /**
     * catId receives the product id from showAddToBasketDialog and is sent through setId_cat.
     */
    public final void loadOptions(String catId, RecyclerView recyclerview_options, LinearLayout parent, ProgressBar progressBar, HorizontalCounter counterEdit,TextView notExist,TextView finalPrice){
        try {
            Context context = this.context;
            // A one-column GridLayoutManager with vertical orientation lays the options out as a
            // single vertical list.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview_options.setLayoutManager(layoutManager);
            // A new Retrofit instance with a Gson converter is built on every call.
            Retrofit retrofit3 = new
                    Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel passViewModel3 = new PassViewModel();
            passViewModel3.setPass("YOUR_API_PASS");
            passViewModel3.setId_cat(catId);
            // The option and warranty ids are sent with whatever values the AppUtils statics hold
            // at the time of the call.
            passViewModel3.setIdProductBasketoptionpay(AppUtils.productOptionId);
            passViewModel3.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
            passViewModel3.setToken(AppUtils.getToken(context));
            passViewModel3.setToken(AppUtils.getToken(context));
            final RegisterAndLoginInterface serverInterface3 = retrofit3.create(
                    RegisterAndLoginInterface.class);
            Call getOptionsCall = serverInterface3.GetProductOptionBasket2(passViewModel3);
            // enqueue returns at once, and OptionBasketCallback handles the response later.
            getOptionsCall.enqueue(
                    new OptionBasketCallback(this,parent,counterEdit,notExist,finalPrice,recyclerview_options,progressBar, 6));
        } catch (Exception ignored){}
    }
}
