/*
 * Binds ProductModel rows into ProductViewHolder3 cards and runs the add-to-basket sheet for them.
 * onBindViewHolder fills text, prices, image and priority badge, and attaches
 * ProductClickListener2 with action 0 on the card and 1 on text_body. That listener calls
 * showAddToBasketDialog, which builds the sheet_add_basket sheet, calls loadOptions to fetch
 * options asynchronously into it, and wires the confirm button to QuantityConfirmListener.
 * maxQuantity and selectedQuantity are shared with QuantityConfirmListener, which reads the first
 * and writes the second.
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

public final class ProductListAdapter extends RecyclerBaseAdapter {
    /**
     * Held by reference as passed in; getItemCount reports 0 while it is null.
     */
    public List<ProductModel> products;
    public Context context;
    public View itemView;
    /**
     * maxQuantity is set by showAddToBasketDialog and read by QuantityConfirmListener to decide
     * where the quantity comes from; QuantityConfirmListener also writes selectedQuantity.
     */
    public int selectedQuantity = 0;
    public int maxQuantity;
    public ProductListAdapter(Context context, List<ProductModel> List) {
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
        return position;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ProductViewHolder3 pholder = (ProductViewHolder3) holder;

        try {
            pholder.title.setText(products.get(position).getName());
            // Only a positive price1 together with stock shows the real price and text_body.
            // Otherwise the fixed unavailable text replaces the price and text_body is hidden,
            // which removes the row's add-to-basket tap target.
            if(products.get(position).getPrice1() > 0 && (products.get(position).getTedad() > 0)) {
                pholder.price_number.setText(AppUtils.formatPrice(products.get(position).getPrice1()));
                pholder.price2.setText(AppUtils.formatPrice(products.get(position).getPrice2()));
                pholder.text_body.setVisibility(View.VISIBLE);
            }else{
                pholder.price_number.setText("ناموجود");
                pholder.price2.setText(AppUtils.formatPrice(products.get(position).getPrice2()));
                pholder.text_body.setVisibility(View.GONE);
            }
            // Strike flag and visibility are set in both branches because recycled holders keep
            // the previous row's state; for example, price1 120000 with price2 99000 crosses out
            // 120000 and shows 99000 in red.
            if(products.get(position).getPrice2() <=0) {
                pholder.price2.setVisibility(View.GONE);
                pholder.price_number.setPaintFlags(pholder.price_number.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                pholder.price_number.setPaintFlags(pholder.price_number.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                pholder.price2.setVisibility(View.VISIBLE);
                pholder.price_number.setTextColor(context.getResources().getColorStateList(R.color.black));
                pholder.price2.setTextColor(Color.parseColor("#ffcc0000"));
            }
            // The memory cache is skipped, so each bind loads the image from Glide's disk cache or
            // from the network.
            RequestManager req = Glide.with(context);
            req.load("https://shop.example/image/" + products.get(position).getPhoto())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(pholder.imageView);

            // Priority 1 shows megnifyImage, 2 shows the star, and other values show neither; each
            // branch also sets price_number back to black.
            if(products.get(position).getPriority() == 1) {
                pholder.megnifyImage.setVisibility(View.VISIBLE);
                pholder.star.setVisibility(View.GONE);
                pholder.price_number.setTextColor(context.getResources().getColorStateList(R.color.black));
            }else if(products.get(position).getPriority() == 2){
                pholder.megnifyImage.setVisibility(View.GONE);
                pholder.star.setVisibility(View.VISIBLE);
                pholder.price_number.setTextColor(context.getResources().getColorStateList(R.color.black));
            } else {
                pholder.megnifyImage.setVisibility(View.GONE);
                pholder.star.setVisibility(View.GONE);
                pholder.price_number.setTextColor(context.getResources().getColorStateList(R.color.black));
            }

            // Listeners are rebuilt on every bind so they capture the current position.
            pholder.itemView.setOnClickListener(new ProductClickListener2(this,position,0));
            pholder.text_body.setOnClickListener(new ProductClickListener2(this,position,1));
        } catch(Exception ignored) {}
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_proudcts_layout, parent, false);
            // The animation has no catch of its own, so an animation failure also drops the holder
            // and returns null.
            itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            return new ProductViewHolder3(itemView);
        } catch (Exception e){}
        // Reached only after an exception.
        return null;
    }
    public final void showAddToBasketDialog(String IdProduct,float price,int tedad) {
        // Set before the availability check, so it is updated even when only the toast is shown.
        maxQuantity = tedad;
        try {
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
                    final EditText countSize = sheetView.findViewById(R.id.countSize);
                    countSize.addTextChangedListener(new CounterTextWatcher(counterEdit,countSize,4));
                    final TextView notExist = sheetView.findViewById(R.id.notExist);
                    final TextView finalPrice = sheetView.findViewById(R.id.finalPrice);
                    // Stock above one caps the counter at the stock. Stock of exactly one hides
                    // the counter and shows notExist, whose text QuantityConfirmListener then
                    // parses as the quantity.
                    if (maxQuantity > 1) {
                        counterEdit.setMaxValue((double) maxQuantity);
                        counterEdit.setVisibility(View.VISIBLE);
                        notExist.setVisibility(View.GONE);
                    } else {
                        counterEdit.setVisibility(View.GONE);
                        notExist.setVisibility(View.VISIBLE);
                    }
                    final LinearLayout parent = sheetView.findViewById(R.id.parent);
                    final RecyclerView recyclerview_options = sheetView.findViewById(R.id.recyclerView);
                    Button btn = sheetView.findViewById(R.id.btn);
                    // loadOptions has no catch of its own, so an exception while it builds the
                    // request lands in the catch below and the sheet is never shown.
                    loadOptions(String.valueOf(IdProduct),recyclerview_options,parent,progressBar,counterEdit,notExist,finalPrice);

                    // The listener reads this adapter's maxQuantity to choose between the counter
                    // and notExist.
                    btn.setOnClickListener(new QuantityConfirmListener(this,counterEdit,notExist,IdProduct,bottomSheetDialog));
                    bottomSheetDialog.show();
                } catch (Exception ignored) {}
            } else {
                Toast.makeText(context, "کالا نا موجود است", Toast.LENGTH_LONG).show();
            }
        }catch (Exception ignored){}
    }
    /**
     * catId carries the product id passed from showAddToBasketDialog.
     */
    public final void loadOptions(String catId, RecyclerView recyclerview_options, LinearLayout parent, ProgressBar progressBar, HorizontalCounter counterEdit,TextView notExist,TextView finalPrice){
        Object gridConstant = GridLayoutManager.DEFAULT_SPAN_COUNT;
        Context context = this.context;
        // A one-column GridLayoutManager with vertical orientation shows the options as a single
        // vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_options.setLayoutManager(layoutManager);
        // A new Retrofit instance is built on every call.
        Retrofit retrofit3 = new
                Retrofit.Builder()
                .baseUrl("https://api.shop.example/ApiShop/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PassViewModel passViewModel3 = new PassViewModel();
        passViewModel3.setPass("YOUR_API_PASS");
        passViewModel3.setId_cat(catId);
        // Sends whatever option and warranty ids AppUtils holds, which is 0 right after
        // ProductClickListener2 has reset them.
        passViewModel3.setIdProductBasketoptionpay(AppUtils.productOptionId);
        passViewModel3.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
        passViewModel3.setToken(AppUtils.getToken(context));
        final RegisterAndLoginInterface serverInterface3 = retrofit3.create(
                RegisterAndLoginInterface.class);
        Call getOptionsCall = serverInterface3.GetProductOptionBasket2(passViewModel3);
        // The call is asynchronous; OptionBasketCallback fills the sheet's widgets when the
        // response arrives.
        getOptionsCall.enqueue(
                new OptionBasketCallback(this,parent,counterEdit,notExist,finalPrice,recyclerview_options,progressBar,7 ));
    }
}
