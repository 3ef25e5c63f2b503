/*
 * Binds a list of InviteViewModel entries to rows inflated from R.layout.l_invite. Each row shows
 * the invite's date, its mobile number and a StepView whose progress follows the invite's status.
 * onCreateViewHolder inflates and animates a row and wraps it in InviteViewHolder, which finds the
 * views; onBindViewHolder then fills them and attaches the cancel and resend listeners. The
 * context and invites fields are public and no constructor sets them, so they must be assigned
 * before the adapter is used. Date parsing has its own catch, so a bad date still lets the rest of
 * the row bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.api.callbacks.DispatchingClickListener;
import app.callbacks.ItemList;
import utils.AppUtils;
import com.shuhart.stepview.StepView;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Model.InviteViewModel;

import state.StepViewState;
import androidx.core.content.res.ResourcesCompat;

import java.util.Date;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class InviteAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list whose items are cast to InviteViewModel on every bind.
     */
    public List invites;
    public View currentView;

    @Override
    public final int getItemCount() {
        try {
            // A null list throws here and is reported as zero items.
            return this.invites.size();
        } catch (Exception ignored) {
        }
        return 0;
    }

    // every position is its own view type
    @Override
    public final int getItemViewType(int position) {
        // Because of this, a recycled holder is only rebound at the same position, which keeps the
        // once-per-holder StepView setup tied to a single invite.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
        List invites = this.invites;
        Context context = this.context;
        InviteViewHolder holder = (InviteViewHolder) viewHolder;
        try {
            TextView date_report = holder.dateView;
            // Date.parse reads the server's date string leniently. A null or unparsable date
            // throws, and only the date text is left unset.
            Date time = new Date(Date.parse(((InviteViewModel) invites.get(itemPosition)).getDate()));
            date_report.setText(AppUtils.formatDate(time));
        } catch (Exception ignored) {
        }
        try {
            TextView txt_delete_report = holder.cancelView;
            TextView txtmobile = holder.mobileView;
            TextView txt_action_resend = holder.resendView;
            try {
                // Cancel goes to DispatchingClickListener with kind 29 and the adapter, but no
                // position. Resend goes to ItemClickListener with this row's position and kind 6.
                txt_delete_report.setOnClickListener(new DispatchingClickListener(29, this));
                txt_action_resend.setOnClickListener(new ItemClickListener(this, itemPosition, 6));
                // the step view is set up only once per holder
                if (txtmobile.getText().toString().equals("")) {
                    StepView step_view = holder.stepView;
                    StepViewState state = step_view.getState();
                    // Colours, current step, labels, step count, animation time, step size and
                    // font are all written to the StepViewState before the single commit() call.
                    state.doneColor = context.getColor(R.color.phoenix_50);
                    state.currentStep = 1;
                    state.pendingColor = context.getColor(R.color.phoenix);
                    state.textColor = context.getColor(R.color.step_view_color);
                    ItemList itemList = new ItemList();
                    itemList.add("");
                    itemList.add("");
                    itemList.add("");
                    state.stepLabels = itemList;
                    state.stepsNumber = 4;
                    state.animationDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
                    state.stepSize = context.getResources().getDimensionPixelSize(R.dimen.spacing_medium_xxx);
                    state.doneDrawable = ResourcesCompat.getFont(context, R.font.font_medium_custom);
                    state.commit();
                }
                // The mobile number is written after this block, so it is what keeps setup from
                // running again for this holder.
                txtmobile.setText(((InviteViewModel) invites.get(itemPosition)).getMobile());
                // Both actions are made visible first, so a rebound row starts from a known state
                // before the status branches hide them.
                holder.resendView.setVisibility(View.VISIBLE);
                holder.cancelView.setVisibility(View.VISIBLE);
                // Status 0 goes to step 1 with both actions shown. Status 1 goes to step 2 and
                // hides resend. Status 2 also marks the view done. Status 3 does the same and
                // hides cancel too. Any other value leaves the step unchanged with both actions
                // shown.
                if (((InviteViewModel) invites.get(itemPosition)).getStatus() == 0) {
                    StepView stepView = holder.stepView;
                    stepView.go(1, true);
                } else if (((InviteViewModel) invites.get(itemPosition)).getStatus() == 1) {
                    holder.resendView.setVisibility(View.GONE);
                    StepView stepView = holder.stepView;
                    stepView.go(2, true);
                } else if (((InviteViewModel) invites.get(itemPosition)).getStatus() == 2) {
                    holder.resendView.setVisibility(View.GONE);
                    StepView stepView = holder.stepView;
                    stepView.go(2, true);
                    stepView.done(true);
                    stepView.invalidate();
                } else if (((InviteViewModel) invites.get(itemPosition)).getStatus() == 3) {
                    holder.resendView.setVisibility(View.GONE);
                    StepView stepView = holder.stepView;
                    stepView.go(2, true);
                    stepView.done(true);
                    stepView.invalidate();
                    holder.cancelView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        InviteViewHolder inviteViewHolder = null;
        try {
            // viewType is not used because every row uses the same layout. The inflated view
            // replaces currentView each time.
            this.currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.l_invite, viewGroup, false);
            try {
                // The slide-in animation runs once per created holder, not once per bind. Its own
                // catch means a failed animation still lets the holder be built.
                this.currentView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
            } catch (Exception ignored) {
            }
            inviteViewHolder = new InviteViewHolder(this.currentView);
        } catch (Exception ignored) {
        }
        return inviteViewHolder;
    }
}
