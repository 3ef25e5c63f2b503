/*
 * Binds shipping options from FaktorViewModel items into item_payment rows, each with a title, a
 * description and a radio button. The chosen option's id lives in the static
 * ActivityHelper.shippingId. Binding checks the row whose id matches and, through fetchPayments,
 * asks the server for that option's payment methods; fetchPayments shows progressDialog and hands
 * the reply to a ResponseCallback with code 20. No constructor fills context, items or
 * progressDialog, so these public fields must be set before rows bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;
import helpers.ActivityHelper;
import app.callbacks.DrawerToggleListener;
import app.callbacks.ResponseCallback;
import utils.AppUtils;

/**
 * Lists shipping options as radio rows. The selection is kept in ActivityHelper.shippingId,
 * which outlives this adapter.
 */
public final class FaktorAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public View itemView;
    public RecyclerView recyclerView;
    public LoadingDialog progressDialog;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        PaymentHolder recyclerBaseViewHolder = null;
        try {
            this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
            try {
                this.itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
            } catch (final Exception ignored) {
            }
            recyclerBaseViewHolder = new PaymentHolder(itemView);
            // The holder's views are filled here rather than in PaymentHolder; the description
            // goes to the titleView id and the title to paymentTitleView.
            recyclerBaseViewHolder.selectRadio = itemView.findViewById(R.id.selectRadio);
            recyclerBaseViewHolder.descriptionView = itemView.findViewById(R.id.titleView);
            recyclerBaseViewHolder.titleView = itemView.findViewById(R.id.paymentTitleView);
        } catch (final Exception ignored) {

        }

        return recyclerBaseViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PaymentHolder paymentHolder = (PaymentHolder) holder;
        final List items = this.items;
        try {
            paymentHolder.descriptionView.setText(((FaktorViewModel) items.get(position)).getDescription());
            paymentHolder.titleView.setText(((FaktorViewModel) items.get(position)).getTitle());
            final int selectedPaymentId = ActivityHelper.shippingId;
            final CompoundButton selectRadio = paymentHolder.selectRadio;
            try {
                // A zero shippingId means nothing is chosen yet, so the first row bound takes the
                // selection. For example, a first row with id 7 sets shippingId to 7, the next
                // check then matches, and fetchPayments(7) runs twice for that bind.
                if (selectedPaymentId == 0) {
                    ActivityHelper.shippingId = ((FaktorViewModel) items.get(position)).getId();
                    this.fetchPayments(((FaktorViewModel) items.get(position)).getId());
                    selectRadio.setChecked(true);
                }
                // Each later bind of the selected row calls fetchPayments again, so rebinding that
                // row repeats the request.
                if (ActivityHelper.shippingId == ((FaktorViewModel) items.get(position)).getId()) {
                    selectRadio.setChecked(true);
                    this.fetchPayments(((FaktorViewModel) items.get(position)).getId());
                } else {
                    selectRadio.setChecked(false);
                }
                // The new listener is attached after setChecked, so the checks made during this
                // bind do not reach it.
                selectRadio.setOnCheckedChangeListener(new OptionCheckListener(this, position, 2));
                this.itemView.setOnClickListener(new DrawerToggleListener(4));
            } catch (final Exception ignored2) {
            }
        } catch (final Exception ignored3) {

        }

    }


    @Override
    public int getItemCount() {
        try {
            return this.items.size();
        } catch (final Exception ignored4) {

        }
        return 0;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    public void fetchPayments(final int n) {
        try {
            // The state is reset before the dialog is shown, so it reads 0 even when a later step
            // throws and no request is sent.
            ActivityHelper.paymentLoadState = 0;
            final Retrofit build = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            // If progressDialog is null this throws, the catch swallows it and the request is
            // never sent.
            this.progressDialog.show();
            final RegisterAndLoginInterface registerAndLoginInterface = build.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            // The shipping id goes in the id_cat field as a decimal string, e.g. 7 becomes "7".
            passViewModel.setId_cat(String.valueOf(n));
            passViewModel.setToken(AppUtils.getToken(this.context));
            registerAndLoginInterface.GetAllPayments(passViewModel).enqueue(new ResponseCallback(20, this));
        } catch (final Exception ignored) {
        }
    }
}
