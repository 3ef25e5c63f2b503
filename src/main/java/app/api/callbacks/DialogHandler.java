/*
 * One class acts as several helpers, chosen by kind and by the constructor used: a Retrofit
 * callback for a category list or a product image list, a BillingResult formatter, an AlertDialog
 * builder, an accessibility command that sets a bottom sheet's state, and a Glide transcoder from
 * Bitmap to encoded bytes. Every behaviour reads the shared target and value fields, and their
 * meaning changes with the behaviour. The dialog path needs a Context constructor first, then the
 * button setters, then createDialog, because all three cast target to DialogParams.
 */
package app.api.callbacks;

import java.util.Objects;

import app.adapter.ImagePagerAdapter;
import app.adapter.MainAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.compat.DialogParams;

import com.android.billingclient.api.BillingResult;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valrinix.lannelin.Activities.ChildCategoryActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Class.ClickableViewPager;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.R;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DialogHandler implements androidx.core.view.accessibility.AccessibilityViewCommand, Callback, com.bumptech.glide.load.resource.transcode.ResourceTranscoder {
    // Selects which of the merged behaviours this instance performs.
    public int kind;

    /**
     * The type of target depends on the kind: ChildCategoryActivity for 3, a String for 1, DialogParams
     * for 5, Bitmap.CompressFormat for 8, and SingleProductActivity for the other onResponse
     * kinds.
     */
    public Object target;
    /**
     * Its role depends on the behaviour: a billing response code, a dialog theme, a bottom sheet
     * state, a compression quality, or an id handed to the category or image adapter.
     */
    public int value;

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only kind 3 reacts to a failed request; every other kind drops the failure silently.
        if (kind != 3) {
            return;
        }
        ChildCategoryActivity activity = (ChildCategoryActivity) target;
        try {
            // Shows a long toast with a fixed message, then stops the loader. Any exception from
            // either step is swallowed.
            Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            activity.views.loader.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        if (kind != 1) {
            return super.toString();
        }
        // A code missing from the known codes prints as RESPONSE_CODE_UNSPECIFIED. For kind 1,
        // target must be a String or null.
        return BillingResult.newBuilder().setResponseCode(value).setDebugMessage((String) target).build().toString();
    }

    /**
     * Leaves target null and value 0. The public fields must be set before any behaviour that
     * reads them runs.
     */
    public DialogHandler(int kind) {
        this.kind = kind;
    }

    public DialogHandler(Context context) {
        this(context, 0);
    }

    public DialogHandler(Context context, int theme) {
        this.kind = 5;
        // target holds the builder parameters. value keeps the raw theme argument, which
        // createDialog later passes to the builder, which applies it to the context.
        this.target = new DialogParams(context);
        this.value = theme;
    }

    /**
     * Each optional part is applied only when it is set. A zero title or icon id, or a null
     * message or button text, leaves that part out. Example: with only positiveText set, the
     * dialog has that one button and no title, icon or message.
     */
    public AlertDialog createDialog() {
        DialogParams params = (DialogParams) target;
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, value);
        if (params.titleResId != 0) {
            builder.setTitle(params.titleResId);
        }
        int iconId = params.iconId;
        if (iconId != 0) {
            builder.setIcon(iconId);
        }

        CharSequence message = params.message;
        if (message != null) {
            builder.setMessage(message);
        }

        String positiveText = params.positiveText;
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, params.positiveListener);
        }

        String negativeText = params.negativeText;
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, params.negativeListener);
        }
        // Every dialog built here is cancelable, including by an outside touch, and has no cancel
        // or dismiss listener.
        return builder.create();
    }


    private void ignoreFailure(Call call, Throwable t) {
    }

    /**
     * Only valid on an instance built with a Context constructor, since it casts target to
     * DialogParams. The text and listener are only stored here; createDialog applies them.
     */
    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        ((DialogParams) target).negativeText = text;
        ((DialogParams) target).negativeListener = listener;
    }

    /**
     * A null text makes createDialog skip this button, even if a listener is set.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        ((DialogParams) target).positiveText = text;
        ((DialogParams) target).positiveListener = listener;
    }

    /**
     * General constructor for the kinds that have no dedicated constructor, such as 1 and the
     * onResponse kinds. It stores its arguments unchecked.
     */
    public DialogHandler(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public DialogHandler(X1.b_2 target, int value) {
        this.kind = 2;
        // Unlike the general constructor, this one fails at once with a NullPointerException on a
        // null target.
        Objects.requireNonNull(target);
        this.target = target;
        this.value = value;
    }

    /**
     * Casts target without checking kind, so it only works when target is a BottomSheetBehavior.
     * It moves that sheet to the state held in value and always reports the action as handled.
     */
    @Override
    public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) this.target).setState(this.value);
        return true;
    }

    /**
     * Kind 8 encodes as JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress
     * accepts.
     */
    public DialogHandler() {
        this.kind = 8;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.target = compressFormat;
        this.value = 100;
    }

    @Override
    public Resource transcode(Resource toTransform, com.bumptech.glide.load.Options options) {
        // The whole bitmap is encoded into memory and the input resource is then recycled, so the
        // caller must not use that Bitmap afterwards.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toTransform.get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) target;
        bitmap.compress(format, value, byteArrayOutputStream);
        toTransform.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 3: {
                boolean z = response.isSuccessful();
                ChildCategoryActivity act = (ChildCategoryActivity) target;
                if (z) {
                    try {
                        // A successful but empty list gets one placeholder CategoryParent at the
                        // front, with id value and a fixed name, so the adapter always has a row.
                        // Example: value 12 and an empty body give a one-item list whose id is 12.
                        // A null body throws here, and the catch swallows it, leaving the adapter
                        // unset.
                        if (((List) response.body()).size() == 0) {

                            CategoryParent p = new CategoryParent();
                            p.setId(value);
                            p.setName("\u062a\u0645\u0627\u0645\u06cc \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc ");
                            ((List) response.body()).add(0, p);
                        }
                        List c = (List) response.body();
                        MainAdapter adapter = new MainAdapter(act, c);
                        act.views.recyclerView.setAdapter(adapter);

                    } catch (Exception ignored) {
                    }
                }
                // Runs on every response, successful or not, and sits outside the adapter try, so
                // a failed adapter setup still cancels the loader.
                try {
                    act.views.loader.cancel();
                } catch (Exception ex) {
                }
                return;
            }
            default: {
                boolean isSuccessFul = response.isSuccessful();
                SingleProductActivity act4 = (SingleProductActivity) target;
                // Only a successful, non-empty list is shown. A failed or empty response leaves
                // the pager as it was.
                if (isSuccessFul && ((List) response.body()).size() != 0) {

                    try {
                        List brand = (List) response.body();
                        ClickableViewPager pager = act4.findViewById(R.id.viewPager22);
                        List img = (List) response.body();
                        ImagePagerAdapter adapter = new ImagePagerAdapter();
                        new ArrayList<>();
                        adapter.images = img;
                        adapter.activity = act4;
                        adapter.id = value;
                        AppUtils.cachedItems.clear();
                        pager.setAdapter(adapter);
                        pager.setOffscreenPageLimit(1);
                        pager.setClipToPadding(false);
                        pager.setPageMargin(0);
                        // Starts on the middle image by integer division. Five images give index
                        // 2, and four images also give index 2.
                        pager.setCurrentItem(((List) response.body()).size() / 2);
                    } catch (Exception ignored) {

                    }
                }
                return;
            }
        }
    }
}
