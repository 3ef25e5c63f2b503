/*
 * Handles the Retrofit replies and failures for the product detail screen, with the int type
 * picking the request. Types 0, 1 and 2 fill the related, similar and section-9 product lists, and
 * types 3 and 6 fill detailsRecycler with different adapters. Type 4 fills the product record's
 * text, prices and stock, type 5 reports a status with one of three toasts, and any other type
 * reports a status and resets the input fields. Replies write into activity.views, the activity's
 * price and stock fields, and the static ResponseCallback.toolbar. Only some branches call
 * views.adapter.cancel(), so the caller must expect it to stay active after types 3 to 6.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import app.adapter.MultiTypeAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import app.adapter.ProductListAdapter;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * Retrofit calls onResponse or onFailure once per request, and both switch on the same type.
 */
public final class ProductResponseCallback implements Callback {
    // Selects which request of the product screen this callback handles.
    public final int type;
    /**
     * The screen whose views and fields every branch updates.
     */
    public final SingleProductActivity activity;

    public ProductResponseCallback(SingleProductActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failed list loads for types 0 and 1 hide their section instead of showing a toast.
        switch (type) {
            case 0: {
                SingleProductActivity activity = this.activity;
                try {
                    activity.views.relatedLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    activity.views.relatedLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                SingleProductActivity activity = this.activity;
                try {
                    activity.views.similarLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    activity.views.similarLayout.setVisibility(View.GONE);
                }
                break;
            }
            // Types 2 and the default show the fixed toast and also cancel views.adapter; types 3,
            // 4 and 6 only toast.
            case 2: {
                SingleProductActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    activity.views.adapter.cancel();
                } catch (Exception e) {
                }
                break;
            }
            case 3: {
                SingleProductActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
                break;
            }
            case 4: {
                SingleProductActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
                break;
            }
            // The break inside try leaves the switch, and the catch returns, so both ways end the
            // call.
            case 5: {
                SingleProductActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    break;
                } catch (Exception e) {
                    return;
                }
            }
            case 6: {
                SingleProductActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
                break;
            }
            default: {
                SingleProductActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    activity.views.adapter.cancel();
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = type;
        SingleProductActivity activity = this.activity;
        switch (i) {
            // Each list type chooses between two adapters by size. Zero items installs a
            // MultiTypeAdapter2 built with 0 and hides the section; otherwise the section is shown
            // with the real list.
            case 0:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            activity.views.relatedLayout.setVisibility(View.GONE);
                            activity.views.recyclerView2.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                        } else {
                            activity.views.relatedLayout.setVisibility(View.VISIBLE);
                            // The related list goes to recyclerView2 through MultiViewAdapter,
                            // with 13 passed as given.
                            activity.views.recyclerView2.setAdapter(new MultiViewAdapter(activity, (List) response.body(), 13));
                        }
                    } catch (Exception e) {
                    }
                }
                // Cancel runs after every type 0 reply, successful or not. If cancel itself
                // throws, the related section is hidden instead.
                try {
                    activity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    activity.views.relatedLayout.setVisibility(View.GONE);
                    return;
                }
            // Same shape as type 0, but for recyclerView9 and similarLayout.
            case 1:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            activity.views.recyclerView9.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                            activity.views.similarLayout.setVisibility(View.GONE);
                        } else {
                            activity.views.similarLayout.setVisibility(View.VISIBLE);
                            activity.views.recyclerView9.setAdapter(new MultiViewAdapter(activity, (List) response.body(), 13));
                        }
                    } catch (Exception e) {
                        // Unlike type 0, a parse error here also hides the similar section.
                        activity.views.similarLayout.setVisibility(View.GONE);
                    }
                }
                try {
                    activity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    activity.views.similarLayout.setVisibility(View.GONE);
                    return;
                }
            // Section 9 uses ProductListAdapter rather than MultiViewAdapter for a non-empty list.
            case 2:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            activity.views.sectionLayout9.setVisibility(View.GONE);
                            activity.views.recyclerView8.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                        } else {
                            activity.views.sectionLayout9.setVisibility(View.VISIBLE);
                            activity.views.recyclerView8.setAdapter(new ProductListAdapter(activity, (List) response.body()));
                        }
                    } catch (Exception e) {
                    }
                }
                try {
                    activity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            // Type 3 returns without calling views.adapter.cancel().
            case 3:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            activity.views.detailsRecycler.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                        } else {
                            List list = (List) response.body();
                            // This adapter is built from the int alone, and its context and items
                            // are assigned directly afterwards. An exception during that
                            // assignment is swallowed and the adapter is installed anyway.
                            MultiViewAdapter adapter = new MultiViewAdapter(3);
                            try {
                                adapter.context = activity;
                                adapter.items = list;
                            } catch (Exception e) {
                            }
                            activity.views.detailsRecycler.setAdapter(adapter);
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            // Type 4 fills the product page from one ProductModel. Any uncaught exception stops
            // the remaining updates, and views set before it keep their new values.
            case 4:
                if (response.isSuccessful()) {
                    try {
                        ((ProductModel) response.body()).getDescription();
                        activity.getClass();
                        activity.views.label15.setText(((ProductModel) response.body()).getDescription());
                        // The product counts as unavailable when price1 <= 0 or tedad <= 0. For
                        // example, price1 1500 with tedad 0 puts the fixed text in label3 and
                        // hides sections 3 and 1. An available product shows both sections but
                        // does not rewrite label3.
                        if (((ProductModel) response.body()).getPrice1() <= 0.0f || ((ProductModel) response.body()).getTedad() <= 0) {
                            activity.views.label3.setText("\u0646\u0627\u0645\u0648\u062c\u0648\u062f");
                            activity.views.sectionLayout3.setVisibility(View.GONE);
                            activity.views.sectionLayout1.setVisibility(View.GONE);
                            activity.views.sepanText.setText("--");
                        } else {
                            activity.views.sectionLayout3.setVisibility(View.VISIBLE);
                            activity.views.sectionLayout1.setVisibility(View.VISIBLE);
                        }

                        try {
                            // An empty sepan shows "0". A null sepan throws in equals, is caught,
                            // and also shows "0".
                            if (!((ProductModel) response.body()).getSepan().equals("")) {
                                activity.views.sepanText.setText(String.valueOf(((ProductModel) response.body()).getSepan()));
                            } else {
                                activity.views.sepanText.setText("0");
                            }
                        } catch (Exception e) {
                            activity.views.sepanText.setText("0");
                        }
                        try {
                            // A guarantee text is shown only when it is non-empty; an empty or
                            // null value clears the text and hides its layout.
                            if (!((ProductModel) response.body()).getGaranty().equals("")) {
                                activity.views.garantyText.setText(String.valueOf(((ProductModel) response.body()).getGaranty()));
                                activity.views.garantyLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.views.garantyText.setText("");
                                activity.views.garantyLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            activity.views.garantyText.setText("");
                            activity.views.garantyLayout.setVisibility(View.GONE);
                        }
                        try {
                            // An empty or null value clears label11, so stale text from an earlier
                            // reply does not remain.
                            if (!((ProductModel) response.body()).getMoshavere().equals("")) {
                                activity.views.label11.setText(String.valueOf(((ProductModel) response.body()).getMoshavere()));
                            } else {
                                activity.views.label11.setText("");
                            }
                        } catch (Exception e) {
                            activity.views.label11.setText("");
                        }
                        // A positive price2 strikes through label8 and recolors both price labels.
                        // For example, price1 2000 and price2 1500 show 2000 struck through in
                        // label8 and 1500 in label10. The strike flag is OR-ed in and is never
                        // cleared here.
                        if (((ProductModel) response.body()).getPrice2() > 0.0f) {
                            activity.views.label8.setPaintFlags(activity.views.label8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            activity.views.label8.setTextColor(activity.getApplicationContext().getResources().getColorStateList(R.color.pmd_timepicker_darkTheme));
                            activity.views.label10.setTextColor(Color.parseColor("#ffcc0000"));
                        }
                        // The stored price is always price1, even when price2 is shown.
                        activity.price = ((ProductModel) response.body()).getPrice1();
                        activity.views.label8.setText(AppUtils.formatPrice(((ProductModel) response.body()).getPrice1()));
                        // sectionLayout2 appears for any nonzero price2. A negative price2 shows
                        // it without the strike-through, since the check above needs price2 > 0.
                        if (((ProductModel) response.body()).getPrice2() != 0.0f) {
                            activity.views.label10.setText(AppUtils.formatPrice(((ProductModel) response.body()).getPrice2()));
                            activity.views.sectionLayout2.setVisibility(View.VISIBLE);
                        }else{
                            activity.views.sectionLayout2.setVisibility(View.GONE);
                        }
                        // sectionLayout8 is hidden when the stored status_group is 0 or 1, or when
                        // it is missing, since the default is 1; any other value shows it.
                        if (activity.getApplicationContext().getSharedPreferences("status_group", Context.MODE_PRIVATE).getInt("status_group", 1) == 1 || activity.getApplicationContext().getSharedPreferences("status_group", Context.MODE_PRIVATE).getInt("status_group", 1) == 0) {
                            activity.views.sectionLayout8.setVisibility(View.GONE);
                        } else {
                            activity.views.sectionLayout8.setVisibility(View.VISIBLE);
                        }
                        activity.views.label2.setText(String.valueOf(((ProductModel) response.body()).getTedad()));
                        // stock mirrors tedad, which label2 also displays.
                        activity.stock = ((ProductModel) response.body()).getTedad();
                        // ResponseCallback.toolbar is a static field. If it is null here, the
                        // exception is caught and label9 and label12 are left unset.
                        ResponseCallback.toolbar.setTitle(((ProductModel) response.body()).getName());
                        activity.views.label9.setText(((ProductModel) response.body()).getName());
                        activity.views.label12.setText(((ProductModel) response.body()).getModel());
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            // Status -1 and -2 each show their own success toast, and every other status shows a
            // third message. No dialog is cancelled.
            case 5:
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Toast.makeText(activity.getApplicationContext(), "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();
                            return;
                        } else if (((PassViewModel) response.body()).getStatus() == -2) {
                            Toast.makeText(activity.getApplicationContext(), "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u063a\u06cc\u0631 \u06a9\u0631\u062f", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            // Uses the same detailsRecycler as type 3, but with MultiTypeAdapter and without the
            // field assignment step.
            case 6:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            activity.views.detailsRecycler.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                        } else {
                            activity.views.detailsRecycler.setAdapter(new MultiTypeAdapter(activity, (List) response.body()));
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
                return;

            // Status -1 shows a fixed toast and resets searchField to empty and ratingBar to 0;
            // other statuses leave both untouched.
            default:
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Toast.makeText(activity.getApplicationContext(), "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc  \u062a\u0623\u06cc\u06cc\u062f \u0628\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.", Toast.LENGTH_LONG).show();
                            activity.views.searchField.setText("");
                            activity.views.ratingBar.setRating(0.0f);
                        } else {
                            ((PassViewModel) response.body()).getStatus();
                        }
                    } catch (Exception e) {
                    }
                }
                // Cancel runs after every default reply, including unsuccessful ones and parse
                // errors.
                try {
                    activity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
