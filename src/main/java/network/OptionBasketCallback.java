/*
 * Handles the reply to a basket sheet's option request. It hides the loading bar, then either
 * shows the option list through an OptionAdapter tied to the sheet's counter and text views, or
 * hides the whole option section. All views are fixed at construction, and any exception while
 * updating them is dropped.
 */
package network;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OptionAdapter;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Model.OptionProductViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a basket sheet's option list from the option reply. The progress bar is hidden either
 * way; the option section shows only when at least one option came back.
 */
public final class OptionBasketCallback implements Callback {
    public final Object owner;
    public final LinearLayout optionSection;
    public final HorizontalCounter counter;
    public final TextView quantityText;
    public final TextView priceText;
    public final RecyclerView optionList;
    public final ProgressBar progressBar;
    public final int kind;

    public OptionBasketCallback(Object owner, LinearLayout optionSection, HorizontalCounter counter, TextView quantityText, TextView priceText, RecyclerView optionList, ProgressBar progressBar, int kind) {
        this.owner = owner;
        this.optionSection = optionSection;
        this.counter = counter;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.optionList = optionList;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Hidden before anything else, so even a reply that ends in an exception leaves no
            // spinner behind.
            progressBar.setVisibility(View.GONE);
            List<OptionProductViewModel> options = (List<OptionProductViewModel>) response.body();
            // An error status, a null body or an empty list all hide the section; body() is null
            // for error replies, so the null check covers them too.
            if (!response.isSuccessful() || options == null || options.isEmpty()) {
                optionSection.setVisibility(View.GONE);
                return;
            }
            // The adapter uses the list's own context and shares the sheet's counter, quantity
            // text and price text; the section becomes visible only after the adapter is set.
            optionList.setAdapter(new OptionAdapter(optionList.getContext(), options, counter, quantityText, priceText));
            optionSection.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            // A network failure ends like an empty reply: no spinner and no option section.
            progressBar.setVisibility(View.GONE);
            optionSection.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }
}
