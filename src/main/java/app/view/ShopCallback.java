/*
 * Bundles several unrelated behaviours behind one class whose kind, fixed at construction, decides
 * how the shared owner, position and target fields are read. Kinds 1 to 4, 6 and 7 handle Retrofit
 * delete responses for list adapters: they cancel a dialog, remove a row and notify the adapter.
 * Kinds 5, 8, 9 and any other unmatched kind in onFailure and onResponse fill a filter sheet with
 * chips. Kind 0 holds a gradient shader or color state list built by parseColor, kind 10 hands out
 * pooled decode jobs, and kind 11 loads and tints an ImageView. Each method casts the shared
 * fields to the types its kind expects, so it must be called only on an instance built for that
 * kind.
 */
package app.view;

import views.ViewCompatStore;

import app.callbacks.MainShopActivity;

import app.adapter.AddressAdapter;
import app.adapter.InviteAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.OptionAdapter;
import app.adapter.OptionViewHolder2;
import app.adapter.ProductAdapter;
import app.adapter.ProductAdapter3;
import app.adapter.TicketAdapter;
import app.adapter.TicketAdapter2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.filter.FilterBottomSheetFragment;
import app.filter.FilterChipClickListener;

import cache.DiskCacheProvider;

import colors.ColorStyleable;

import com.google.android.flexbox.FlexboxLayout;
import com.shawnlin.numberpicker.NumberPicker;
import com.google.android.gms.internal.measurement.h1_2;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.Model.TitleFilterViewModel;

import contract.ActionHandler;

import app.ui.ViewUtils;

import engine.DecodeHelper;
import engine.DecodeJob;
import windows.DialogWindowHost;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import engine.EngineKey;

import factory.ItemFactory;

import images.ImageStyleable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import key.Key;
import key.Options;

import load.RequestContext;
import load.RequestPriority;

import maps.CachedHashMap;

import androidx.appcompat.widget.TintInfo;
import widget.DrawableUtils;
import widget.CommentViewHolder;

import recycler.RecyclerBaseAdapter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import results.StatusRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.ActivityViews;
import support.Pools;

import utils.AppUtils;

public final class ShopCallback implements Callback, ActionHandler {
    // Selects which of the behaviours below this instance serves.
    public final int kind;
    /**
     * These three fields change meaning with kind. owner holds an adapter, fragment, pool, color
     * state list, tint data or Long. position holds a row index, running counter or color. target
     * holds a dialog, layout, view, shader or String.
     */
    public Object owner;
    public int position;
    public Object target;

    /**
     * Leaves owner and target null and position 0, so the fields must be assigned before any
     * method that reads them is called.
     */
    public ShopCallback(int kind) {
        this.kind = kind;
    }

    /**
     * General form for the network callbacks: owner is the adapter or filter fragment, position
     * the row or index, and target the dialog or FlexboxLayout that the response handlers cast it
     * to.
     */
    public ShopCallback(Object owner, int position, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

    /**
     * Delete-callback form: the adapter goes into owner and the dialog into target, so onFailure
     * and onResponse can cancel that dialog and remove the row at position.
     */
    public ShopCallback(androidx.recyclerview.widget.RecyclerView.Adapter adapter, DialogInterface dialog, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.target = dialog;
        this.position = position;
    }

    /**
     * Kind 10: owner becomes a pool created with 150 and an ItemFactory that receives this
     * instance, and target keeps the cache provider; configureRequest depends on this layout.
     */
    public ShopCallback(DiskCacheProvider cacheProvider) {
        this.kind = 10;
        this.owner = Pools.create(150, new ItemFactory(1, this));
        this.target = cacheProvider;
    }

    /**
     * Kind 11: the ImageView goes into target and owner stays null, so applyTint skips tinting
     * until owner holds a TintInfo.
     */
    public ShopCallback(ImageView imageView) {
        this.kind = 11;
        this.position = 0;
        this.target = imageView;
    }

    /**
     * Kind 0 result of parseColor: either a shader with a null color list and color 0, or a null
     * shader with a color state list and its default color.
     */
    public ShopCallback(Shader shader, ColorStateList colorStateList, int color) {
        this.kind = 0;
        this.target = shader;
        this.owner = colorStateList;
        this.position = color;
    }

    /**
     * Reads a color resource and returns a kind 0 instance. A selector root becomes a
     * ColorStateList, and a gradient root becomes a linear, radial or sweep Shader; any other root
     * tag throws XmlPullParserException.
     */
    public static ShopCallback parseColor(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        Shader shader;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        int next;
        // Skips prolog events until the first START_TAG (2) or END_DOCUMENT (1) event.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        // Reaching the end of the document before any start tag means the resource has no root
        // element.
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (name.equals("selector")) {
                // Selectors are delegated to ColorStateListParser. The result has no shader, which
                // is the case hasStatefulTint checks for.
                ColorStateList colorStateList = ColorStateListParser.inflate(resources, xml, attrs, theme);
                int defaultColor = colorStateList.getDefaultColor();
                return new ShopCallback(null, colorStateList, defaultColor);
            }
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        // Each gradient attribute is read from the typed array only when the raw XML declares it
        // in the Android namespace, and an absent one falls back to 0. So a missing type means
        // linear, a missing tileMode means CLAMP, and a missing color means 0.
        TypedArray typedArray = AttributeHelper.obtainAttributes(resources, theme, attrs, ColorStyleable.gradientColor);
        float startX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? typedArray.getFloat(8, 0.0f) : 0.0f;
        float startY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? typedArray.getFloat(9, 0.0f) : 0.0f;
        float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? typedArray.getFloat(10, 0.0f) : 0.0f;
        float endY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? typedArray.getFloat(11, 0.0f) : 0.0f;
        float centerX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? typedArray.getFloat(3, 0.0f) : 0.0f;
        float centerY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? typedArray.getFloat(4, 0.0f) : 0.0f;
        int gradientType = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? typedArray.getInt(2, 0) : 0;
        int startColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? typedArray.getColor(0, 0) : 0;
        // hasCenterColor decides below whether the fallback stops use two or three colors when the
        // gradient has no item children.
        boolean hasCenterColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int centerColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? typedArray.getColor(7, 0) : 0;
        int endColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? typedArray.getColor(1, 0) : 0;
        int tileModeValue = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? typedArray.getInt(6, 0) : 0;
        float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? typedArray.getFloat(5, 0.0f) : 0.0f;
        // The gradient's typed array is recycled before the child loop, which opens and recycles a
        // separate array for each item.
        typedArray.recycle();
        XmlPullParser xmlPullParser = xml;
        // Only children one level below the gradient tag count. An END_TAG (3) at a shallower
        // depth, meaning the gradient's own closing tag, ends the loop, and so does END_DOCUMENT.
        int depth = xmlPullParser.getDepth() + 1;
        ArrayList offsets = new ArrayList(20);
        ArrayList colors = new ArrayList(20);
        while (true) {
            int event = xmlPullParser.next();
            if (event != 1) {
                int currentDepth = xmlPullParser.getDepth();
                if (currentDepth < depth && event == 3) {
                    break;
                }
                // Each <item> must set both color and offset. They are appended in document order,
                // so colors and offsets stay paired by index; for example, items (red, 0.0) and
                // (blue, 1.0) give two stops.
                if (event == 2 && currentDepth <= depth && xmlPullParser.getName().equals("item")) {
                    TypedArray itemArray = AttributeHelper.obtainAttributes(resources, theme, attrs, ColorStyleable.gradientColorItem);
                    boolean hasColor = itemArray.hasValue(0);
                    boolean hasOffset = itemArray.hasValue(1);
                    if (!hasColor || !hasOffset) {
                        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                    int itemColor = itemArray.getColor(0, 0);
                    float offset = itemArray.getFloat(1, 0.0f);
                    itemArray.recycle();
                    colors.add(Integer.valueOf(itemColor));
                    offsets.add(Float.valueOf(offset));
                }
            } else {
                break;
            }
        }
        // Item stops take precedence. With no items, the stops come from startColor, then
        // centerColor if declared, then endColor; for example, a gradient with no items and no
        // centerColor gets two stops.
        h1_2 colorStops = colors.size() > 0 ? new h1_2(colors, offsets) : null;
        if (colorStops == null) {
            colorStops = hasCenterColor ? new h1_2(startColor, centerColor, endColor) : new h1_2(startColor, endColor);
        }
        // A type of 1 selects radial, 2 selects sweep and any other value linear. Sweep uses only
        // the center and the stops, so tileMode and the start and end points are ignored for it.
        if (gradientType != 1) {
            if (gradientType == 2) {
                shader = new SweepGradient(centerX, centerY, (int[]) colorStops.g_2, (float[]) colorStops.h);
            } else {
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // tileMode 1 maps to REPEAT and 2 to MIRROR, and every other value, including an
                // absent attribute read as 0, maps to CLAMP.
                Shader.TileMode tileMode2 = tileModeValue != 1 ? tileModeValue != 2 ? tileMode : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
                shader = new LinearGradient(startX, startY, endX, endY, (int[]) colorStops.g_2, (float[]) colorStops.h, tileMode2);
            }
        } else {
            // An absent gradientRadius reads as 0, so a radial gradient must declare a positive
            // radius or parsing fails.
            if (gradientRadius <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorStops.g_2, (float[]) colorStops.h, tileModeValue != 1 ? tileModeValue != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        // A gradient result carries the shader with a null color list and color 0.
        return new ShopCallback(shader, null, 0);
    }

    /**
     * Re-applies tint to the view's current drawable. The drawable first goes through
     * DrawableUtils.fixDrawable and is then tinted with owner's TintInfo against the view's
     * current drawable state. With no drawable or no TintInfo, nothing is tinted.
     */
    public void applyTint() {
        ImageView imageView = (ImageView) this.target;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintInfo tintInfo = (TintInfo) this.owner;
            if (tintInfo != null) {
                CommentViewHolder.tintDrawable(drawable, tintInfo, imageView.getDrawableState());
            }
        }
    }

    /**
     * Kind 10 only: takes a DecodeJob from the pool in owner and copies the request into both the
     * job and its DecodeHelper, then returns the job ready to run.
     */
    public DecodeJob configureRequest(RequestContext requestContext, Object model, EngineKey loadKey, Key signature, int width, int height, Class resourceClass, Class transcodeClass, RequestPriority priority, DiskCacheStrategy diskCacheStrategy, CachedHashMap transformations, boolean requiresTransform, boolean scaleOnly, Options options, DialogWindowHost callback) {
        DecodeJob job = (DecodeJob) ((Pools) this.owner).acquire();
        // position works as a running counter. The first job gets order 0, the next gets 1, and so
        // on, so each job records the sequence in which it was configured.
        int order = this.position;
        this.position = order + 1;
        DecodeHelper helper = job.helper;
        helper.requestContext = requestContext;
        helper.model = model;
        helper.signature = signature;
        helper.width = width;
        helper.height = height;
        helper.diskCacheStrategy = diskCacheStrategy;
        helper.resourceClass = resourceClass;
        // The helper's cacheProvider is copied from the job itself, not from the provider this
        // instance keeps in target.
        helper.cacheProvider = job.cacheProvider;
        helper.transcodeClass = transcodeClass;
        helper.priority = priority;
        helper.options = options;
        helper.transformations = transformations;
        helper.requiresTransform = requiresTransform;
        helper.scaleOnly = scaleOnly;
        job.requestContext = requestContext;
        job.signature = signature;
        job.priority = priority;
        job.loadKey = loadKey;
        job.width = width;
        job.height = height;
        job.diskCacheStrategy = diskCacheStrategy;
        job.options = options;
        job.callback = callback;
        job.order = order;
        // Each configured job is set to stage 1, which overwrites whatever stage a pooled job
        // carried from earlier use.
        job.stage = 1;
        job.model = model;
        return job;
    }

    public StatusRecord build() {
        String str = "";
        if (str.isEmpty()) {
            // Builds the record from position, the String in target and the Long in owner. owner
            // must be a non-null Long, or unboxing throws.
            return new StatusRecord(this.position, (String) this.target, ((Long) this.owner).longValue());
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public boolean hasStatefulTint() {
        // Returns true only for a parsed selector whose ColorStateList varies by state. A gradient
        // result, which has a non-null shader, always returns false.
        if (((Shader) this.target) == null) {
            ColorStateList colorStateList = (ColorStateList) this.owner;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies an ImageView's XML attributes in order. First the attribute data is saved on the
     * view. Then a drawable from index 1 is loaded only if the view has none yet. Finally the tint
     * list at index 2 and the tint mode at index 3 are set only when declared.
     */
    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = (ImageView) this.target;
        Context context = imageView.getContext();
        int[] attrs = ImageStyleable.imageView;
        ActivityViews tintArray = ActivityViews.obtain(context, attributeSet, attrs, defStyleAttr);
        ViewCompatStore.saveAttributeData(imageView, imageView.getContext(), attrs, attributeSet, (TypedArray) tintArray.typedArray, defStyleAttr, 0);
        try {
            Drawable drawable = imageView.getDrawable();
            TypedArray typedArray = (TypedArray) tintArray.typedArray;
            if (drawable == null) {
                // -1 is the sentinel for no resource, so an image view with no source attribute
                // keeps a null drawable.
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = ViewUtils.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            // Tint attributes are applied only when present, so an ImageView without them keeps
            // its existing tint list and mode.
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(tintArray.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // The raw mode integer, -1 if unreadable, goes to parseTintMode with a null
                // fallback.
                imageView.setImageTintMode(DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // The array is recycled in finally, so it is released even if loading the drawable
            // throws.
            tintArray.recycle();
        }
    }

    public void setImageResource(int resId) {
        ImageView imageView = (ImageView) this.target;
        // A resId of 0 clears the image. Otherwise the resolved drawable is passed through
        // fixDrawable and set, and a failed lookup also leaves the view empty.
        if (resId != 0) {
            Drawable drawable = ViewUtils.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        // Tint is re-applied after every change, so the new drawable picks up owner's TintInfo.
        applyTint();
    }

    /**
     * Kind 5 from OptionAdapter: owner is the adapter, position the row and target its holder.
     * The picked quantity is written into the basket.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        ((OptionAdapter) this.owner).updateBasket(this.position, (OptionViewHolder2) this.target);
    }

    /**
     * Handles a network failure. For the adapter kinds 1 to 4, 6 and 7, the dialog in target is
     * cancelled and an error toast is shown with the adapter's context. Kinds 5, 8, 9 and any
     * other value only show the toast through the filter fragment's activity. Any exception thrown
     * inside is caught, so nothing propagates back to Retrofit.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                try {
                    ((DialogInterface) obj).cancel();
                    Toast.makeText(((AddressAdapter) this.owner).context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                try {
                    ((DialogInterface) obj).cancel();
                    Toast.makeText(((ProductAdapter3) this.owner).context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                try {
                    ((DialogInterface) obj).cancel();
                    Toast.makeText(((ProductAdapter) this.owner).context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                try {
                    ((DialogInterface) obj).cancel();
                    Toast.makeText(((InviteAdapter) this.owner).context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
            // These listed kinds share the default branch, so they behave the same as any unknown
            // kind.
            case 8:
            case 9:
            default:
                try {
                    Toast.makeText(((FilterBottomSheetFragment) this.owner).getActivity(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                try {
                    ((DialogInterface) obj).cancel();
                    Toast.makeText(((TicketAdapter) this.owner).context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 7:
                try {
                    ((DialogInterface) obj).cancel();
                    Toast.makeText(((TicketAdapter2) this.owner).context, "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    /**
     * A deletion is applied only when the HTTP call succeeded and the body's PassViewModel status
     * is -1. Any other outcome leaves the dialog open and the list untouched. The row is removed
     * by position, so position must still index the deleted row when the response arrives.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1: {
                AddressAdapter addressAdapter = (AddressAdapter) this.owner;
                Object dialog = this.target;
                if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
                    try {
                        ((DialogInterface) dialog).cancel();
                        Toast.makeText(addressAdapter.context, "با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                        addressAdapter.items.remove(this.position);
                        addressAdapter.notifyDataSetChanged();
                        if (addressAdapter.items.size() > 0) {
                            return;
                        }
                        // When the last address is removed, the RecyclerView is switched to a
                        // MultiTypeAdapter2 built with 1, while a non-empty list keeps its
                        // adapter.
                        MultiTypeAdapter2 emptyAdapter = new MultiTypeAdapter2(addressAdapter.context, 1);
                        addressAdapter.recyclerView.setAdapter(emptyAdapter);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 2: {
                ProductAdapter3 productAdapter3 = (ProductAdapter3) this.owner;
                Object dialog = this.target;
                // Here only the success check sits outside the try, and the status check runs
                // inside it.
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            ((DialogInterface) dialog).cancel();
                            Toast.makeText(productAdapter3.context, "با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                            productAdapter3.products.remove(this.position);
                            productAdapter3.notifyDataSetChanged();
                            List list = productAdapter3.products;
                            TextView textView = productAdapter3.totalView;
                            if (list.size() > 0) {
                                // The total is recomputed from the remaining products' getSum
                                // values and the label ends showing the full sum; for example,
                                // sums of 120 and 80 leave 200 shown. An empty basket shows a
                                // formatted zero.
                                double sum = 0;
                                for (int index = 0; index < list.size(); index++) {
                                    sum += ((ProductModel) list.get(index)).getSum();
                                    textView.setText(AppUtils.formatPrice(sum));
                                }
                            } else {
                                textView.setText(AppUtils.formatPrice(Float.valueOf(0.0f)));
                            }
                            // Lowers the cart badge by one, which requires the adapter's context
                            // to be an Activity.
                            MainShopActivity.addToCartBadge((Activity) productAdapter3.context, -1);
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            // Kinds 3, 4, 6 and 7 repeat the removal of kind 1 on their own lists, without the
            // empty-list adapter swap or the total update.
            case 3: {
                ProductAdapter productAdapter = (ProductAdapter) this.owner;
                Object dialog = this.target;
                if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
                    try {
                        ((DialogInterface) dialog).cancel();
                        Toast.makeText(productAdapter.context, "با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                        productAdapter.products.remove(this.position);
                        productAdapter.notifyDataSetChanged();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 4: {
                InviteAdapter inviteAdapter = (InviteAdapter) this.owner;
                Object dialog = this.target;
                if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
                    try {
                        ((DialogInterface) dialog).cancel();
                        Toast.makeText(inviteAdapter.context, "با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                        inviteAdapter.invites.remove(this.position);
                        inviteAdapter.notifyDataSetChanged();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 6: {
                TicketAdapter ticketAdapter = (TicketAdapter) this.owner;
                Object dialog = this.target;
                if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
                    try {
                        ((DialogInterface) dialog).cancel();
                        Toast.makeText(ticketAdapter.context, "با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                        ticketAdapter.tickets.remove(this.position);
                        ticketAdapter.notifyDataSetChanged();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 7: {
                TicketAdapter2 ticketAdapter2 = (TicketAdapter2) this.owner;
                Object dialog = this.target;
                if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
                    try {
                        ((DialogInterface) dialog).cancel();
                        Toast.makeText(ticketAdapter2.context, "با موفقیت حذف شد", Toast.LENGTH_LONG).show();
                        ticketAdapter2.tickets.remove(this.position);
                        ticketAdapter2.notifyDataSetChanged();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 5:
            case 8:
            case 9:
            // Filter kinds: the body is read as a list of TitleFilterViewModel, and a failed or
            // empty response adds no chips. Each model becomes one item_filter_tag chip, which is
            // named from the model, stored in the fragment's chipViews and added to the
            // FlexboxLayout in target.
            default: {
                FilterBottomSheetFragment filterBottomSheetFragment = (FilterBottomSheetFragment) this.owner;
                if (response.isSuccessful() && ((List) response.body()).size() != 0) {
                    try {
                        List list2 = (List) response.body();
                        for (int index = 0; index < list2.size(); index++) {
                            // The chip is inflated with a null parent, so the root's XML layout
                            // params are dropped and addView supplies default ones when it
                            // attaches the chip.
                            View viewInflate = filterBottomSheetFragment.getActivity().getLayoutInflater().inflate(R.layout.item_filter_tag, (ViewGroup) null);
                            TextView textView2 = (TextView) viewInflate.findViewById(R.id.tvTagName);
                            textView2.setText(((TitleFilterViewModel) list2.get(index)).getName());
                            // A chip is marked selected when its id appears in any list of
                            // SingleShopActivity.selectedItems. addSelection runs once per match
                            // and keeps each id once.
                            for (Map.Entry<Object, Object> entry : SingleShopActivity.selectedItems.entrySet()) {
                                Iterator<Integer> it = ((List<Integer>) entry.getValue()).iterator();
                                while (it.hasNext()) {
                                    if (it.next().intValue() == ((TitleFilterViewModel) list2.get(index)).getId()) {
                                        // A matched chip gets the "selected" tag, the selected
                                        // background and white text before its listener is
                                        // attached.
                                        textView2.setTag("selected");
                                        textView2.setBackgroundResource(R.drawable.filter_chip_bg_selected);
                                        textView2.setTextColor(filterBottomSheetFragment.getContext().getColor(R.color.white));
                                        // this.position is passed unchanged together with the
                                        // matched model id.
                                        FilterBottomSheetFragment.addSelection(filterBottomSheetFragment, this.position, ((TitleFilterViewModel) list2.get(index)).getId());
                                    }
                                }
                            }
                            // The listener receives this callback, the chip, the full list and the
                            // index of the chip's model, so a click can reach the matching
                            // TitleFilterViewModel.
                            textView2.setOnClickListener(new FilterChipClickListener(this, textView2, list2, index));
                            filterBottomSheetFragment.chipViews.add(textView2);
                            ((FlexboxLayout) this.target).addView(viewInflate);
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
