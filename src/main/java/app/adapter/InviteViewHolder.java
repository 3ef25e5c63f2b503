/*
 * Holds the views of one invite row, found once in the constructor: the mobile number, the date
 * (txt_name_option), cancel (txt_delete_report), resend (action_delete) and the StepView. A failed
 * lookup is swallowed and leaves that field and every later one null, and InviteAdapter reads them
 * on every bind.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.shuhart.stepview.StepView;
import com.valrinix.lannelin.R;

import androidx.recyclerview.widget.RecyclerView;

public final class InviteViewHolder extends RecyclerView.ViewHolder {
    public TextView mobileView;
    public TextView dateView;
    public TextView cancelView;
    public TextView resendView;
    public StepView stepView;
    public InviteViewHolder(View view) {
        super(view);
        try {
            mobileView = view.findViewById(R.id.txtmobile);
            dateView = view.findViewById(R.id.txt_name_option);
            cancelView = view.findViewById(R.id.txt_delete_report);
            resendView = view.findViewById(R.id.action_delete);
            stepView = view.findViewById(R.id.step_view);
        } catch (Exception ignored) {
        }
    }
}
