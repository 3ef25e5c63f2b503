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

import androidx.appcompat.app.AlertController$RecycleListView;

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

/**
 * A single class holding several unrelated behaviours. Each method casts target and reads value as
 * the type its kind expects, so calling a method meant for another kind throws ClassCastException
 * or falls back to a default.
 */
public final class DialogHandler implements androidx.core.view.accessibility.AccessibilityViewCommand, Callback, com.bumptech.glide.load.resource.transcode.ResourceTranscoder {
    // Selects which of the merged behaviours this instance performs.
    public int kind;

    /**
     * The type of target depends on the kind: ChildCategoryActivity for 3, a String for 1, f.f_2
     * for 5, Bitmap.CompressFormat for 8, and SingleProductActivity for the other onResponse
     * kinds.
     */
    public Object target;
    public int value;

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only kind 3 reacts to a failed call; every other kind drops the failure silently.
        if (kind != 3) {
            return;
        }
        ChildCategoryActivity activity = (ChildCategoryActivity) target;
        // Any exception from showing the toast or cancelling the progress view is swallowed, so
        // nothing is thrown back into Retrofit's callback.
        try {
            Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            activity.views.progress.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        // Only kind 1 formats a billing response; other kinds use Object.toString.
        if (kind != 1) {
            return super.toString();
        }
        int unused = com.google.android.gms.internal.play_billing.n_2.a;
        com.google.android.gms.internal.play_billing.m_2 codes = com.google.android.gms.internal.play_billing.g.k;
        Integer code = value;
        // A code missing from the map prints as RESPONSE_CODE_UNSPECIFIED rather than null. For
        // kind 1, target must be a String or null.
        return "Response Code: " + (!codes.containsKey(code)
                ? com.google.android.gms.internal.play_billing.g.RESPONSE_CODE_UNSPECIFIED
                : (com.google.android.gms.internal.play_billing.g) codes.get(code)).toString()
                + ", Debug Message: " + ((String) target);
    }

    public DialogHandler(int kind) {
        this.kind = kind;
    }

    public DialogHandler(Context context) {
        this(context, f.j_2.f(context, 0));
    }

    public DialogHandler(Context context, int theme) {
        this.kind = 5;
        // target holds the builder parameters on a themed context. value keeps the raw theme
        // argument, which createDialog later passes to the dialog constructor.
        this.target = new f.f_2(new ContextThemeWrapper(context, f.j_2.f(context, theme)));
        this.value = theme;
    }

    /**
     * Valid only for kind 5. It reads the collected parameters once, so setters called afterwards
     * do not affect a dialog that was already created.
     */
    public f.j_2 createDialog() {
        f.f_2 params = (f.f_2) target;
        f.j_2 dialog = new f.j_2(params.a, value);
        View customTitleView = params.f;
        f.i_2 controller = dialog.k;
        // A custom title view takes precedence: when it is set, the title text and both icon
        // sources are skipped.
        if (customTitleView != null) {
            controller.v = customTitleView;
        } else {
            CharSequence title = params.e;
            if (title != null) {
                controller.d = title;
                TextView titleView = controller.t;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            Drawable icon = params.d;
            if (icon != null) {
                controller.r = icon;
                controller.q = 0;
                ImageView iconView = controller.s;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.s.setImageDrawable(icon);
                }
            }

            // The resource id is applied after the drawable and sets r to null. When both are
            // given, the resource id wins.
            int iconId = params.c;
            if (iconId != 0) {
                controller.r = null;
                controller.q = iconId;
                ImageView iconView = controller.s;
                if (iconView != null) {
                    if (iconId != 0) {
                        iconView.setVisibility(0);
                        controller.s.setImageResource(controller.q);
                    } else {
                        iconView.setVisibility(8);
                    }
                }
            }
        }

        String message = params.g;
        if (message != null) {
            controller.e_3 = message;
            TextView messageView = controller.u;
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        String positiveText = params.h;
        if (positiveText != null) {
            // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            controller.b(-1, positiveText, params.i);
        }

        String negativeText = params.j;
        if (negativeText != null) {
            controller.b(-2, negativeText, params.k);
        }

        // The list view is inflated only when params.m is set.
        if (params.m != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.b.inflate(controller.z, null);
            // params.o picks the layout and also switches the list to CHOICE_MODE_SINGLE (1).
            int layout = params.o ? controller.A : controller.B;
            Object adapter = params.m;
            controller.w = adapter == null ? new f.h_2(params.a, layout, android.R.id.text1, null) : (ListAdapter) adapter;
            controller.x = params.p;

            if (params.n != null) {
                listView.setOnItemClickListener(new f.e_2(params, controller));
            }

            if (params.o) {
                listView.setChoiceMode(1);
            }

            controller.f = listView;
        }
        // Every dialog built here is cancelable, including by an outside touch, and has no cancel
        // or dismiss listener. Only the key listener comes from params.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        l.m_2 onKeyListener = params.l;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }

        return dialog;
    }


    private void ignoreFailure(Call call, Throwable t) {
    }

    /**
     * Kind 5 only. Must be called before createDialog to take effect.
     */
    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        ((f.f_2) target).j = text;
        ((f.f_2) target).k = listener;
    }

    /**
     * Kind 5 only. Must be called before createDialog to take effect.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        ((f.f_2) target).h = text;
        ((f.f_2) target).i = listener;
    }

    public DialogHandler(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public DialogHandler(X1.b_2 target, int value) {
        this.kind = 2;
        Objects.requireNonNull(target);
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) this.target).setState(this.value);
        return true;
    }

    /**
     * Kind 8 encodes as JPEG at quality 100, the top of Bitmap.compress's 0–100 range.
     */
    public DialogHandler() {
        this.kind = 8;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.target = compressFormat;
        this.value = 100;
    }

    @Override
    public Resource transcode(Resource toTransform, com.bumptech.glide.load.Options options) {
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
                // The progress view is cancelled whether or not the call succeeded.
                boolean z = response.isSuccessful();
                ChildCategoryActivity act = (ChildCategoryActivity) target;
                if (z) {
                    try {
                        // An empty list gets one placeholder entry carrying the parent id (value)
                        // at index 0, so the list never shows empty. The body must be mutable; if
                        // add throws, no adapter is set.
                        if (((List) response.body()).size() == 0) {

                            CategoryParent p = new CategoryParent();
                            p.setId(value);
                            p.setName("\u062a\u0645\u0627\u0645\u06cc \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc ");
                            ((List) response.body()).add(0, p);
                        }
                        List c = (List) response.body();
                        MainAdapter adapter = new MainAdapter(act, c);
                        act.views.categoryList.setAdapter(adapter);

                    } catch (Exception ignored) {
                    }
                }
                try {
                    act.views.progress.cancel();
                } catch (Exception ex) {
                }
                return;
            }
            default: {
                boolean isSuccessFul = response.isSuccessful();
                SingleProductActivity act4 = (SingleProductActivity) target;
                // An unsuccessful or empty response leaves the pager unchanged.
                if (isSuccessFul && ((List) response.body()).size() != 0) {

                    try {
                        List brand = (List) response.body();
                        ClickableViewPager pager = act4.findViewById(R.id.viewPager22);
                        List img = (List) response.body();
                        ImagePagerAdapter adapter = new ImagePagerAdapter();
                        new ArrayList<>();
                        adapter.images = img;
                        adapter.activity = act4;
                        adapter.itemId = value;
                        AppUtils.cachedItems.clear();
                        pager.setAdapter(adapter);
                        pager.setOffscreenPageLimit(1);
                        pager.setClipToPadding(false);
                        pager.setPageMargin(0);
                        // Opens on the middle page: 5 images give index 2, and 4 images give index
                        // 2.
                        pager.setCurrentItem(((List) response.body()).size() / 2);
                    } catch (Exception ignored) {

                    }
                }
                return;
            }
        }
    }
}
