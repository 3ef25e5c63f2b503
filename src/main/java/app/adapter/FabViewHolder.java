/*
 * Row holder that finds a floating action button and five text views by id as soon as it is built.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.R;

public final class FabViewHolder extends BaseViewHolder {
    public FloatingActionButton fab;
    public TextView firstText, secondText, thirdText,fourthText,fifthText;

    public FabViewHolder(View view) {
        super(view);
        // A lookup that throws stops the sequence and leaves the later fields null; findViewById
        // returns null for an id missing from the layout.
        try {
            fab = view.findViewById(R.id.fab);
            firstText = view.findViewById(R.id.first_action_text);
            secondText = view.findViewById(R.id.second_action_text);
            thirdText = view.findViewById(R.id.third_action_text);
            fourthText = view.findViewById(R.id.forth_action_text);
            fifthText = view.findViewById(R.id.fifth_action_text);
        } catch (Exception e) {
        }
    }
}
