/*
 * Renders a RecyclerView list in one of sixteen row styles, picked once by the viewType given at
 * construction and used for every row. The constructor stores the context and an untyped item
 * list. onCreateViewHolder inflates the layout and holder for that style. onBindViewHolder casts
 * each list element to the model type the style expects and copies its fields into the holder's
 * views, passing the product and cart styles to bindProduct and bindCartItem. Most steps sit in
 * try blocks that drop exceptions, so a bad element often leaves a row partly filled instead of
 * stopping the list. The payment-choice style shares its selection through the static
 * ActivityHelper.selectedPaymentId.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.DrawerToggleListener;
import app.callbacks.MainShopActivity;

import com.valrinix.lannelin.Model.AddressViewModel;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.CommentViewModel;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.MenuModel;
import com.valrinix.lannelin.Model.MessageModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.R;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import utils.AppUtils;

public final class MultiViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Leaves context and items null. getItemCount then reports 0, because its size call throws and
     * is caught, until both public fields are assigned directly.
     */
    public MultiViewAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Every branch stores context and items the same way, before anything that can throw, so the
     * fields are set even when a guarded branch drops an exception. A value of 11, or anything
     * outside 0 to 14, takes the default branch.
     */
    public MultiViewAdapter(Context context, List items, int viewType) {
        super();

        this.viewType = viewType;

        switch (viewType) {
            case 0:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 5:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            // Cases 6 and 7 have no try, so a null context makes getSystemService throw out of the
            // constructor instead of being dropped as in the guarded cases.
            case 6: {
                this.context = context;
                this.items = items;

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                break;
            }
            case 7: {
                this.context = context;
                this.items = items;

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                break;
            }
            case 8:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 9:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 10:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 12:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
            case 13:
                // This branch never calls getSystemService, so a null context cannot throw here.
                try {
                    this.context = context;
                    this.items = items;

                } catch (Exception e) {
                }
                break;
            case 14:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;


            default:
                try {
                    this.context = context;
                    this.items = items;

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Fixed for the adapter's lifetime; it alone selects the layout, the holder class, the binding
     * code and, in the default branch, the list cast in getItemCount.
     */
    public final int viewType;
    /**
     * Used for the slide-in animations, Glide requests, color resources, and as the activity for
     * the default icon rows. It is null after the one-argument constructor.
     */
    public Context context;
    /**
     * Raw list whose element type must match viewType: AddressViewModel for 0, CategoryParent for
     * 1, 2 and 9, CommentViewModel for 3 and 4, FaktorViewModel for 5 to 8, 11 and 12,
     * MessageModel for 10, ProductModel for 13 and 14, and MenuModel in an ArrayList otherwise.
     */
    public List items;
    /**
     * Overwritten every time a row is inflated.
     */
    public View currentView;

    /**
     * The layout comes from the adapter's viewType field, not from the viewType parameter, so
     * every holder in one adapter has the same shape. Each branch inflates with attachToRoot false
     * so RecyclerView can attach the row itself, starts a slide-in animation, builds the holder
     * and, for most styles, assigns its view references.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Still null when a branch throws before the assignment, and that null is what the method
        // returns.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = null;

        switch (this.viewType) {
            case 0:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_summary, parent, false);
                    try {
                        // Runs once per created holder, not on every bind. It has its own try so
                        // that a failed animation still lets the holder be built.
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }

                    // No view references are assigned for this style here. onBindViewHolder reads
                    // priceView, nameView and the other fields directly from SummaryViewHolder.
                    holder = new SummaryViewHolder(currentView);
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_image, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }

                    ImageViewHolder imageHolder = new ImageViewHolder(currentView);
                    holder = imageHolder;
                    // Case 1 binds a category description into title and a photo into image, so
                    // both lookups must succeed before the row can show anything.
                    imageHolder.title = currentView.findViewById(R.id.title);

                    imageHolder.image = currentView.findViewById(R.id.imageview);

                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_thumbnail, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    TextImageHolder thumbnailHolder = new TextImageHolder(currentView);
                    holder = thumbnailHolder;
                    thumbnailHolder.title = currentView.findViewById(R.id.text_title);
                    thumbnailHolder.thumbnail = currentView.findViewById(R.id.thumbnail);
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_rating, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    // Cases 3 and 4 fill identical fields and differ only in layout,
                    // item_card_rating versus item_card_rating_2. Their binding code is also the
                    // same apart from the title fallback.
                    RatingHolderA ratingHolder = new RatingHolderA(currentView);
                    holder = ratingHolder;
                    ratingHolder.titleView = currentView.findViewById(R.id.text_title);
                    ratingHolder.dateView = currentView.findViewById(R.id.text_description);
                    ratingHolder.statusView = currentView.findViewById(R.id.text_status);
                    ratingHolder.ratingBar = currentView.findViewById(R.id.rating);
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_rating_2, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    RatingHolderB ratingHolder = new RatingHolderB(currentView);
                    holder = ratingHolder;
                    ratingHolder.titleView = currentView.findViewById(R.id.text_title);
                    ratingHolder.dateView = currentView.findViewById(R.id.text_description);
                    ratingHolder.statusView = currentView.findViewById(R.id.text_status);
                    ratingHolder.ratingBar = currentView.findViewById(R.id.rating);
                } catch (Exception e) {
                }
                break;
            case 5:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    // As in case 0, this holder's fields are not assigned in this method. Binding
                    // relies on TicketHolder exposing titleView, dateView, statusView,
                    // subtitleView and actionView.
                    holder = new TicketHolder(currentView);
                } catch (Exception e) {
                }
                break;
            case 6:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_order, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    // DetailHolder is used as is. Case 6 binding writes to its titleView,
                    // descriptionView, priceView, dateView and statusView.
                    holder = new DetailHolder(currentView);
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_info, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    InfoHolder infoHolder = new InfoHolder(currentView);
                    holder = infoHolder;
                    // The pairing does not follow the names. dateView points at text_status,
                    // statusView at text_type, titleView at text_price and valueView at
                    // text_order_status. Case 7 binding therefore puts the formatted price into
                    // text_price and the order status label into text_order_status.
                    infoHolder.dateView = currentView.findViewById(R.id.text_status);
                    infoHolder.statusView = currentView.findViewById(R.id.text_type);
                    infoHolder.titleView = currentView.findViewById(R.id.text_price);
                    infoHolder.valueView = currentView.findViewById(R.id.text_order_status);
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_summary_2, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    // OptionViewHolder is created without assignments here. Case 8 binding uses
                    // its countView, valueView, priceView and titleView.
                    holder = new OptionViewHolder(currentView);
                } catch (Exception e) {
                }
                break;
            case 9:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_simple, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }

                    // Cases 9 and 11 inflate the same item_card_simple layout but wrap it in
                    // different holder classes. The two binding branches therefore cast to
                    // different types.
                    ExtraViewHolder extraHolder = new ExtraViewHolder(currentView);
                    holder = extraHolder;
                    extraHolder.titleView = currentView.findViewById(R.id.text_title);
                    extraHolder.valueView = currentView.findViewById(R.id.text_subtitle);
                } catch (Exception e) {
                }
                break;
            case 10:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_notice, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }

                    SimpleViewHolder simpleHolder = new SimpleViewHolder(currentView);
                    holder = simpleHolder;
                    // The title and body come from a MessageModel in case 10 binding. The two
                    // further lookups below only hold local references.
                    simpleHolder.titleView = currentView.findViewById(R.id.text_message_title);
                    simpleHolder.valueView = currentView.findViewById(R.id.text_message);
                    TextView textView = currentView.findViewById(R.id.text_static);
                    LinearLayout linearLayout = currentView.findViewById(R.id.layout_main);
                } catch (Exception e) {
                }
                break;
            case 11:
                try {

                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_simple, parent, false);

                    // Unlike most branches, the animation is not in its own try here. An animation
                    // failure skips holder creation, and the method returns null.
                    currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));

                    TextViewHolder textHolder = new TextViewHolder(currentView);
                    holder = textHolder;
                    textHolder.titleText = currentView.findViewById(R.id.text_title);
                    textHolder.subtitleText = currentView.findViewById(R.id.text_subtitle);

                } catch (Exception e) {
                }
                break;
            case 12:
                try {

                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_radio, parent, false);

                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }

                    RadioViewHolder radioHolder = new RadioViewHolder(currentView);
                    holder = radioHolder;

                    // The check_layout view serves as the radio control. Case 12 binding sets its
                    // checked state and attaches its change listener.
                    radioHolder.radioButton = currentView.findViewById(R.id.check_layout);
                    radioHolder.titleText = currentView.findViewById(R.id.text_title);
                    radioHolder.subtitleText = currentView.findViewById(R.id.text_subtitle);

                } catch (Exception e) {
                }
                break;
            case 13:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_shimmer_product, parent, false);
                    // This animation is also unguarded, so if it throws, no ShimmerProductHolder
                    // is created for the product row.
                    currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    holder = new ShimmerProductHolder(currentView);

                } catch (Exception e) {
                }
                break;

            case 14:
                try {
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_tripletext, parent, false);
                    try {
                        currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }

                    TripleTextHolder tripleHolder = new TripleTextHolder(currentView);
                    holder = tripleHolder;
                    // statusView is bound to tv_deadline, and bindCartItem writes the product
                    // quantity there.
                    tripleHolder.nameView = currentView.findViewById(R.id.tv_name);
                    tripleHolder.priceView = currentView.findViewById(R.id.tv_price);
                    tripleHolder.statusView = currentView.findViewById(R.id.tv_deadline);
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    // Used for any viewType outside 0 to 14, where items are MenuModel entries
                    // shown as an icon and a label.
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_icon, parent, false);
                    try {
                        // The cast to MainShopActivity is inside the inner try, so a different
                        // context type only skips the animation and the holder is still built.
                        currentView.startAnimation(AnimationUtils.loadAnimation((MainShopActivity) context, android.R.anim.slide_in_left));
                    } catch (Exception ignore) {
                    }
                    IconViewHolder iconHolder = new IconViewHolder(currentView);
                    holder = iconHolder;
                    iconHolder.iconView = currentView.findViewById(R.id.icon);
                    iconHolder.labelView = currentView.findViewById(R.id.label);
                } catch (Exception e) {
                }
                break;
        }
        return holder;
    }

    /**
     * Fills a triple-text cart row from a ProductModel with its name, its quantity from getTedad,
     * and either a price or the description. Example: an empty description with price1 120000 and
     * price2 0 shows 120000 formatted; with price2 99000 it shows 99000; a description "Gift" is
     * shown in the price view as is. Any exception, including a null description reaching equals,
     * ends the method and leaves the remaining views as they were.
     */
    private void bindCartItem(androidx.recyclerview.widget.RecyclerView.ViewHolder holder2, int pos) {
        TripleTextHolder holder = (TripleTextHolder) holder2;
        try {
            holder.nameView.setText(((ProductModel) items.get(pos)).getName());

            // The quantity text is written before the -1 check, so it is set even when the view is
            // then hidden.
            holder.statusView.setText(String.valueOf(((ProductModel) items.get(pos)).getTedad()));

            // Without a description, show the discounted price if set, otherwise the regular price
            if (((ProductModel) items.get(pos)).getDescription().equals("")) {
                // A price2 of zero or below counts as no discount, so price1 is used.
                if (((ProductModel) items.get(pos)).getPrice2() <= 0) {
                    holder.priceView.setText(AppUtils.formatPrice(((ProductModel) items.get(pos)).getPrice1()));
                } else {
                    holder.priceView.setText(AppUtils.formatPrice(((ProductModel) items.get(pos)).getPrice2()));
                }
            } else {
                holder.priceView.setText(((ProductModel) items.get(pos)).getDescription());
            }

            // A quantity of -1 hides the quantity view. Nothing in this method makes it visible
            // again for other values.
            if (((ProductModel) items.get(pos)).getTedad() == -1) {
                holder.statusView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Binds a product card. It decides stock from price1 and quantity, decides discount styling
     * from price2, loads the photo, sets shimmer or subtitle visibility from priority, and
     * attaches a click listener with code 8. The inner try makes a failure after the title end the
     * bind quietly. The outer try covers the title and the first casts.
     */
    private void bindProduct(androidx.recyclerview.widget.RecyclerView.ViewHolder holder2, int pos) {
        ShimmerProductHolder holder = (ShimmerProductHolder) holder2;

        try {
            holder.titleView.setText(((ProductModel) items.get(pos)).getName());
            float mprice = ((ProductModel) items.get(pos)).getPrice1();
            View addCart = holder.addButton;
            TextView discountPrice = holder.discountView;
            TextView price = holder.priceView;
            try {
                // In stock needs both a positive price1 and a positive quantity. Example: price1
                // 50000 with quantity 0, or price1 0 with quantity 5, both show the fixed Persian
                // label in the price view and hide the add button.
                if (mprice > 0 && ((ProductModel) items.get(pos)).getTedad() > 0) {
                    price.setText(AppUtils.formatPrice(((ProductModel) items.get(pos)).getPrice1()));
                    discountPrice.setText(AppUtils.formatPrice(((ProductModel) items.get(pos)).getPrice2()));
                    addCart.setVisibility(View.VISIBLE);
                } else {
                    price.setText("ناموجود");
                    discountPrice.setText(AppUtils.formatPrice(((ProductModel) items.get(pos)).getPrice2()));
                    addCart.setVisibility(View.GONE);
                }

                // This is decided separately from stock. A price2 of zero or below hides the
                // discount view and clears strike-through. A positive price2 strikes through the
                // regular price and shows the discount in red. The flag has to be cleared
                // explicitly because paint flags stay on the TextView when the same holder is
                // bound again.
                if (((ProductModel) items.get(pos)).getPrice2() <= 0) {
                    discountPrice.setVisibility(View.GONE);
                    price.setPaintFlags(price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    discountPrice.setVisibility(View.VISIBLE);

                    price.setTextColor(this.context.getResources().getColorStateList(R.color.itemTextColorGray));
                    discountPrice.setTextColor(Color.parseColor("#FFCC0000"));
                }
                com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);
                String url = "https://shop.example/image/" + ((ProductModel) items.get(pos)).getPhoto();
                // The photo name is appended to a fixed base URL. Memory cache is skipped and disk
                // caching is disabled, so Glide fetches the image over the network on every bind.
                glide.load(url).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder.imageView);

                // Priority 1 shows the shimmer container and hides the subtitle. Priority 2 does
                // the reverse. Any other value hides both.
                if (((ProductModel) items.get(pos)).getPriority() ==1){
                    holder.shimmerContainer.setVisibility(View.VISIBLE);
                    holder.subtitleView.setVisibility(View.GONE);
                    // All three priority branches give priceView the same gray, so its final color
                    // is gray whichever discount branch ran.
                    holder.priceView.setTextColor(this.context.getResources().getColorStateList(R.color.itemTextColorGray));


                }else if (((ProductModel) items.get(pos)).getPriority() ==2) {
                    holder.shimmerContainer.setVisibility(View.GONE);
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    holder.priceView.setTextColor(this.context.getResources().getColorStateList(R.color.itemTextColorGray));


                }else{
                    holder.shimmerContainer.setVisibility(View.GONE);
                    holder.subtitleView.setVisibility(View.GONE);
                    holder.priceView.setTextColor(this.context.getResources().getColorStateList(R.color.itemTextColorGray));

                }
                // Runs after the stock check, so the add button ends hidden in every row this
                // method binds to completion, whatever the stock check set.
                holder.addButton.setVisibility(View.GONE);
                // Each bind creates a new listener that captures the current position and click
                // code 8.
                holder2.itemView.setOnClickListener(new ItemClickListener(this, pos, 8));


            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Every branch returns the position, so row n gets view type n and the switch has no effect.
     * RecyclerView pools recycled holders by view type, so a holder is only handed back for the
     * same position, and a new holder is created for each new position. The value never chooses a
     * layout, because onCreateViewHolder ignores its parameter.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                return position;
            case 1:
                return position;
            case 2:
                return position;
            case 3:
                return position;
            case 4:
                return position;
            case 5:
                return position;
            case 6:
                return position;
            case 7:
                return position;
            case 8:
                return position;
            case 9:
                return position;
            case 10:
                return position;
            case 11:
                return position;
            case 12:
                return position;
            case 13:
                return position;
            case 14:
                return position;
            default:
                return position;
        }
    }

    /**
     * The holder casts always match, because onCreateViewHolder used the same viewType field. The
     * element casts sit inside try blocks in most branches, so a list of the wrong model type
     * usually leaves rows blank instead of throwing. Cases 3, 4 and the default have casts outside
     * any try.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder2, int pos) {
        switch (this.viewType) {
            case 0:
                SummaryViewHolder holder = (SummaryViewHolder) holder2;
                try {
                    // The address fields go to views whose names do not describe them: telephone
                    // to priceView, state to nameView, name to codeView, address to stockView and
                    // family to brandView.
                    holder.priceView.setText(((AddressViewModel) items.get(pos)).getTelephone());
                    holder.nameView.setText(((AddressViewModel) items.get(pos)).getState());
                    holder.codeView.setText(((AddressViewModel) items.get(pos)).getName());
                    holder.stockView.setText(((AddressViewModel) items.get(pos)).getAddress());
                    holder.brandView.setText(((AddressViewModel) items.get(pos)).getFamily());
                } catch (Exception e) {
                }
                break;
            case 1:
                ImageViewHolder holder1 = (ImageViewHolder) holder2;
                try {
                    // Case 1 shows the category description, not its name, and loads getPhoto.
                    // Click code 0 is passed along with the position.
                    holder1.title.setText(((CategoryParent) items.get(pos)).getDescription());

                    com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);
                    String url = "https://shop.example/image/" + ((CategoryParent) items.get(pos)).getPhoto();
                    glide.load(url).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder1.image);
                    holder2.itemView.setOnClickListener(new ItemClickListener(this, pos, 0));
                } catch (Exception e) {
                }
                break;
            case 2:
                TextImageHolder holder3 = (TextImageHolder) holder2;
                try {
                    holder3.title.setText(((CategoryParent) items.get(pos)).getName());


                    com.bumptech.glide.RequestManager glide2 = com.bumptech.glide.Glide.with(this.context);
                    // Case 2 loads getImage, where case 1 loads getPhoto. It shows the name and
                    // passes click code 3.
                    String url2 = "https://shop.example/image/" + ((CategoryParent) items.get(pos)).getImage();
                    glide2.load(url2).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder3.thumbnail);
                    holder2.itemView.setOnClickListener(new ItemClickListener(this, pos, 3));

                } catch (Exception e) {
                }
                break;
            case 3:
                RatingHolderA holder4 = (RatingHolderA) holder2;
                try {
                    // Uses first and last name joined by a hyphen when the first name is
                    // non-empty, so "First" and "Last" become "First-Last". An empty first name
                    // falls back to the author. A null first name throws, and in case 3 the title
                    // is left unchanged.
                    if (!((CommentViewModel) items.get(pos)).getFirstname().equals(""))
                        holder4.titleView.setText(((CommentViewModel) items.get(pos)).getFirstname() + "-" + ((CommentViewModel) items.get(pos)).getLastname());
                    else
                        holder4.titleView.setText(((CommentViewModel) items.get(pos)).getAuthor());
                } catch (Exception e) {
                }
                // This line is outside any try, so a failed cast or a null comment here propagates
                // out of onBindViewHolder.
                holder4.dateView.setText(((CommentViewModel) items.get(pos)).getText());
                try {
                    holder4.ratingBar.setRating(((CommentViewModel) items.get(pos)).getRating());
                    holder4.ratingBar.setEnabled(false);
                    // Date.parse reads the stored text with the JDK's legacy parser and returns
                    // milliseconds. Unparseable text throws IllegalArgumentException, which is
                    // caught and leaves the status view unchanged. The rating bar is disabled
                    // first, so it only displays the value.
                    Date inputDate = new Date(Date.parse(((CommentViewModel) items.get(pos)).getDate_added()));
                    holder4.statusView.setText(AppUtils.formatDate(inputDate));
                } catch (Exception e) {
                }

                break;

            case 4:
                RatingHolderB holder5 = (RatingHolderB) holder2;
                try {
                    if (!((CommentViewModel) items.get(pos)).getFirstname().equals(""))
                        holder5.titleView.setText(((CommentViewModel) items.get(pos)).getFirstname() + "-" + ((CommentViewModel) items.get(pos)).getLastname());
                    else
                        holder5.titleView.setText(((CommentViewModel) items.get(pos)).getAuthor());
                } catch (Exception e) {
                    // When the name lookup throws, for example on a null first name, the author is
                    // shown instead. This fallback has no try of its own.
                    holder5.titleView.setText(((CommentViewModel) items.get(pos)).getAuthor());
                }
                holder5.dateView.setText(((CommentViewModel) items.get(pos)).getText());
                try {
                    holder5.ratingBar.setRating(((CommentViewModel) items.get(pos)).getRating());
                    holder5.ratingBar.setEnabled(false);
                    Date inputDate = new Date(Date.parse(((CommentViewModel) items.get(pos)).getDate_added()));
                    holder5.statusView.setText(AppUtils.formatDate(inputDate));
                } catch (Exception e) {
                }
                break;
            case 5:
                TicketHolder holder6 = (TicketHolder) holder2;
                try {
                    holder6.titleView.setText(((FaktorViewModel) items.get(pos)).getTitle());

                    // The view names do not match the contents: the formatted price goes to
                    // dateView and the second price to statusView.
                    holder6.dateView.setText(AppUtils.formatPrice(((FaktorViewModel) items.get(pos)).getPrice()));
                    holder6.statusView.setText(AppUtils.formatPrice(((FaktorViewModel) items.get(pos)).getPrice2()));

                    try {
                        // If the date text does not parse, the raw string is shown instead, so the
                        // row still has text.
                        Date inputDate = new Date(Date.parse(((FaktorViewModel) items.get(pos)).getDate()));
                        holder6.subtitleView.setText(AppUtils.formatDate(inputDate));
                    } catch (Exception e) {
                        holder6.subtitleView.setText(((FaktorViewModel) items.get(pos)).getDate());
                    }

                    try {
                        // The description is also tried as a date. Text that is not a date is
                        // shown unchanged.
                        Date inputDate1 = new Date(Date.parse(((FaktorViewModel) items.get(pos)).getDescription()));
                        holder6.actionView.setText(AppUtils.formatDate(inputDate1));
                    } catch (Exception e) {
                        holder6.actionView.setText(((FaktorViewModel) items.get(pos)).getDescription());
                    }
                } catch (Exception e) {
                }
                break;
            case 6:
                DetailHolder holder7 = (DetailHolder) holder2;
                try {
                    // The price goes to titleView and the id to descriptionView. String.valueOf
                    // writes the text "null" into priceView when the description is null.
                    holder7.titleView.setText(AppUtils.formatPrice(((FaktorViewModel) items.get(pos)).getPrice()));
                    holder7.descriptionView.setText(String.valueOf(((FaktorViewModel) items.get(pos)).getId()));
                    holder7.priceView.setText(String.valueOf(((FaktorViewModel) items.get(pos)).getDescription()));
                    try {
                        Date inputDate = new Date(Date.parse(((FaktorViewModel) items.get(pos)).getDate()));
                        holder7.dateView.setText(AppUtils.formatDate(inputDate));
                    } catch (Exception e) {
                    }
                    // Maps order status ids to fixed Persian labels. Ids without a case, such as
                    // 0, 4, 6 or 15, leave the view's existing text untouched. Ids 13 and 14 share
                    // one label. The click listener below, with code 4, is attached in every case.
                    switch (((FaktorViewModel) items.get(pos)).getOrder_status_id()) {
                        case 0:
                            break;
                        case 1:
                            holder7.statusView.setText("در انتظار");
                            break;
                        case 2:
                            holder7.statusView.setText("در حال پردازش");
                            break;
                        case 3:
                            holder7.statusView.setText("ارسال شده");
                            break;
                        case 5:
                            holder7.statusView.setText("کامل شده");
                            break;
                        case 7:
                            holder7.statusView.setText("لغو شده");
                            break;
                        case 8:
                            holder7.statusView.setText("امتناع شده");
                            break;
                        case 9:
                            holder7.statusView.setText("برگشت لغو شده");
                            break;
                        case 10:
                            holder7.statusView.setText("ناموفق");
                            break;
                        case 11:
                            holder7.statusView.setText("بازپرداخت شده");
                            break;
                        case 12:
                            holder7.statusView.setText("برگشت خورده");
                            break;
                        case 13:
                            holder7.statusView.setText("وجه برگشت خورده توسط بانک");
                            break;
                        case 14:
                            holder7.statusView.setText("وجه برگشت خورده توسط بانک");
                            break;
                        case 20:
                            holder7.statusView.setText("تایید شد");
                            break;
                        case 22:
                            holder7.statusView.setText("آماده ارسال");
                            break;
                    }
                    holder2.itemView.setOnClickListener(new ItemClickListener(this, pos, 4));
                } catch (Exception e) {
                }

                break;
            case 7:
                InfoHolder holder8 = (InfoHolder) holder2;
                try {
                    // This uses the same status table as case 6, but writes into valueView, which
                    // is text_order_status, and passes click code 5.
                    holder8.titleView.setText(AppUtils.formatPrice(((FaktorViewModel) items.get(pos)).getPrice()));
                    holder8.statusView.setText(String.valueOf(((FaktorViewModel) items.get(pos)).getId()));
                    try {
                        Date inputDate = new Date(Date.parse(((FaktorViewModel) items.get(pos)).getDate()));
                        holder8.dateView.setText(AppUtils.formatDate(inputDate));
                    } catch (Exception e) {
                    }

                    switch (((FaktorViewModel) items.get(pos)).getOrder_status_id()) {
                        case 0:
                            break;
                        case 1:
                            holder8.valueView.setText("در انتظار");
                            break;
                        case 2:
                            holder8.valueView.setText("در حال پردازش");
                            break;
                        case 3:
                            holder8.valueView.setText("ارسال شده");
                            break;
                        case 5:
                            holder8.valueView.setText("کامل شده");
                            break;
                        case 7:
                            holder8.valueView.setText("لغو شده");
                            break;
                        case 8:
                            holder8.valueView.setText("امتناع شده");
                            break;
                        case 9:
                            holder8.valueView.setText("برگشت لغو شده");
                            break;
                        case 10:
                            holder8.valueView.setText("ناموفق");
                            break;
                        case 11:
                            holder8.valueView.setText("بازپرداخت شده");
                            break;
                        case 12:
                            holder8.valueView.setText("برگشت خورده");
                            break;
                        case 13:
                            holder8.valueView.setText("وجه برگشت خورده توسط بانک");
                            break;
                        case 14:
                            holder8.valueView.setText("وجه برگشت خورده توسط بانک");
                            break;
                        case 20:
                            holder8.valueView.setText("تایید شد");
                            break;
                        case 22:
                            holder8.valueView.setText("آماده ارسال");
                            break;
                    }
                    holder2.itemView.setOnClickListener(new ItemClickListener(this, pos, 5));
                } catch (Exception e) {
                }
                break;
            case 8:
                OptionViewHolder holder9 = (OptionViewHolder) holder2;
                try {
                    // The title text is parsed as a number before formatting, so "3" becomes 3.0f.
                    // A non-numeric or null title throws here, which also skips the value and
                    // price views in the same try.
                    holder9.countView.setText(AppUtils.formatPrice(Float.parseFloat(((FaktorViewModel) items.get(pos)).getTitle())));
                    holder9.valueView.setText(AppUtils.formatPrice(((FaktorViewModel) items.get(pos)).getPrice()));
                    holder9.priceView.setText(AppUtils.formatPrice(((FaktorViewModel) items.get(pos)).getPrice2()));
                } catch (Exception e) {
                }
                try {
                    // The date has its own try, so the title still falls back to the raw date text
                    // even if the price lines above failed.
                    Date inputDate = new Date(Date.parse(((FaktorViewModel) items.get(pos)).getDate()));

                    holder9.titleView.setText(AppUtils.formatDate(inputDate));
                } catch (Exception e) {
                    holder9.titleView.setText(((FaktorViewModel) items.get(pos)).getDate());
                }
                break;
            case 9:
                ExtraViewHolder holder11 = (ExtraViewHolder) holder2;
                try {
                    // Case 9 shows the category name over its description and sets no click
                    // listener.
                    holder11.titleView.setText(((CategoryParent) items.get(pos)).getName());
                    holder11.valueView.setText(((CategoryParent) items.get(pos)).getDescription());
                } catch (Exception e) {
                }
                break;

            case 10:
                SimpleViewHolder holder12 = (SimpleViewHolder) holder2;
                try {
                    // Case 10 shows a message title and body and sets no click listener.
                    holder12.titleView.setText(((MessageModel) items.get(pos)).getTitle());
                    holder12.valueView.setText(((MessageModel) items.get(pos)).getText());
                } catch (Exception e) {
                }
                break;

            case 11:
                TextViewHolder holder13 = (TextViewHolder) holder2;
                try {
                    // The subtitle is cleared explicitly, so no text from the layout or an earlier
                    // bind remains. The click listener is built with 0 and the adapter, and does
                    // not receive the row position.
                    holder13.subtitleText.setText("");
                    holder13.titleText.setText(((FaktorViewModel) items.get(pos)).getDescription());
                    holder2.itemView.setOnClickListener(new ActionClickListener(0, this));
                } catch (Exception e) {
                }
                break;

            case 12:
                RadioViewHolder holder14 = (RadioViewHolder) holder2;
                try {
                    holder14.titleText.setText(((FaktorViewModel) items.get(pos)).getDescription());
                    holder14.subtitleText.setText(((FaktorViewModel) items.get(pos)).getTitle());
                    // Nothing selected yet: select this item
                    if (ActivityHelper.selectedPaymentId == 0) {
                        // The first row bound while the shared id is 0 becomes the selection.
                        // Because the field is static, an id left over from an earlier adapter
                        // means no row is auto-selected unless one has that same id. Example: ids
                        // 4 and 7 with a starting value of 0 give row 0 checked and row 1
                        // unchecked.
                        ActivityHelper.selectedPaymentId = ((FaktorViewModel) items.get(pos)).getId();
                        holder14.radioButton.setChecked(true);
                    }
                    // Runs for every row, including the one just auto-selected. Non-matching rows
                    // are explicitly unchecked, so a rebound holder never keeps an old checked
                    // state.
                    if (ActivityHelper.selectedPaymentId == ((FaktorViewModel) items.get(pos)).getId()) {
                        holder14.radioButton.setChecked(true);
                    } else {
                        holder14.radioButton.setChecked(false);
                    }
                    // The listener is attached after the checked state is set, so that
                    // programmatic change does not reach the listener installed here.
                    holder14.radioButton.setOnCheckedChangeListener(new OptionCheckListener(this, pos, 1));
                    // A tap on the whole row goes to a DrawerToggleListener built with 3, separate
                    // from the radio button's own change listener.
                    holder2.itemView.setOnClickListener(new DrawerToggleListener(3));
                } catch (Exception e) {
                }
                break;
            case 13:
                // The product card binding is in bindProduct, to keep this switch short.
                bindProduct(holder2, pos);
                break;
            case 14:
                // The cart row binding is in bindCartItem.
                bindCartItem(holder2, pos);
                break;

            default:
                IconViewHolder holder10 = (IconViewHolder) holder2;
                // Both casts run before the try. A list that is not an ArrayList, or a context
                // that is not MainShopActivity, throws out of onBindViewHolder instead of leaving
                // the row blank.
                ArrayList menuItems = (ArrayList) items;
                MainShopActivity activity = (MainShopActivity) context;
                try {
                    // Builds an icon drawable from the menu entry's icon, tinted with base_accent
                    // and sized 40dp, then shows it with the entry's text and passes click code 7.
                    com.mikepenz.iconics.IconicsDrawable iconDrawable = new com.mikepenz.iconics.IconicsDrawable(activity);
                    iconDrawable.icon(((MenuModel) menuItems.get(pos)).geticon());
                    iconDrawable.color(activity.getColor(R.color.base_accent));
                    iconDrawable.sizeDp(40);
                    holder10.iconView.setIcon(iconDrawable);
                    holder10.labelView.setText(((MenuModel) menuItems.get(pos)).gettext());
                    holder2.itemView.setOnClickListener(new ItemClickListener(this, pos, 7));
                } catch (Exception e) {
                }

                break;
        }
    }


    /**
     * Each branch returns the list size. If items is null, size throws, the exception is caught,
     * and control falls through to return 0, which is how an adapter made with the one-argument
     * constructor shows no rows.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 5:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 6:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 9:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 10:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 11:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 12:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            case 13:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;

            case 14:
                try {
                    return this.items.size();
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    // Generics are erased, so this cast checks only for ArrayList. An ArrayList of
                    // any element type passes, while another List type throws, is caught, and
                    // gives 0.
                    return (((ArrayList<MenuModel>) this.items)).size();
                } catch (Exception e) {
                }
                break;
        }
        // Reached only when the size call in the selected branch threw, for example on a null
        // list.
        return 0;
    }

}
