/*
 * Handles the Retrofit replies for the basket info screen and also listens for picks in its state
 * spinner. The int type chosen at construction picks the request: type 2 loads the state list into
 * the spinner, type 1 fills the address fields from a reply, and any other type handles a save
 * reply and opens ModifyBasketBuyActivity. All branches read and write the same activity fields:
 * items, state, categoryId and selectedIndex. The type 2 reply must have filled items before a
 * type 1 reply can match a state code or a spinner pick can be read. After a successful save, the
 * entered values are copied into static ActivityHelper fields before the next screen starts.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.isapanah.awesomespinner.AwesomeSpinner;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.InfoBuyBasketActivity;
import com.valrinix.lannelin.Activities.ModifyBasketBuyActivity;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.InfoBuyViewModel;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.ArrayList;
import java.util.List;

import dialogs.LoadingDialog;
import helpers.ActivityHelper;
import listeners.OnItemSelectedListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request kind, so a screen creates separate instances for its separate
 * calls.
 */
public final class BasketResponseCallback implements OnItemSelectedListener, Callback {
    // Selects which request of the basket info screen this callback handles.
    public final int type;
    /**
     * The screen whose views and fields every branch reads and writes; it is held for as long as
     * Retrofit keeps this callback.
     */
    public final InfoBuyBasketActivity activity;

    public BasketResponseCallback(InfoBuyBasketActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void handleFailure(Call call, Throwable t) {
    }

    /**
     * Copies the picked item's title into state and its description into categoryId. This relies
     * on spinner positions matching indexes in activity.items, which the type 2 reply sets up. If
     * items is null or the position is out of range, get throws at the first line, the exception
     * is swallowed and no field changes.
     */
    @Override
    public void onItemSelected(int position, String text) {
        InfoBuyBasketActivity activity = this.activity;
        try {
            activity.state = ((FaktorViewModel) activity.items.get(position)).getTitle();
            activity.categoryId = ((FaktorViewModel) activity.items.get(position)).getDescription();
            activity.selectedIndex = position;
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Each branch swallows its own exceptions, for example when a view is null.
        int i = type;
        InfoBuyBasketActivity activity = this.activity;
        switch (i) {
            case 1:
                try {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            // A failed state-list load stays silent: no toast is shown and no dialog is cancelled.
            case 2:
                return;
            default:
                // The default branch cancels the dialog before the toast, which is the reverse of
                // type 1.
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // stateIndex is the search position used only by the type 1 branch.
        int i = type;
        int stateIndex = 0;
        InfoBuyBasketActivity activity = this.activity;
        switch (i) {
            case 1:
                if (response.isSuccessful()) {
                    try {
                        // Only status -1 fills the fields; any other status leaves them as typed
                        // and just cancels the dialog below.
                        if (((InfoBuyViewModel) response.body()).getStatus() == -1) {
                            ((EditText) activity.views.postCodeEdit).setText(((InfoBuyViewModel) response.body()).getPostcode());
                            ((EditText) activity.views.addressEdit).setText(((InfoBuyViewModel) response.body()).getAddress_1());
                            ((EditText) activity.views.cityEdit).setText(((InfoBuyViewModel) response.body()).getCity());
                            // Linear search for the item whose description equals the reply's
                            // code. For example, with descriptions "A", "B", "C" and code "B",
                            // stateIndex 1 is selected and copied into the three fields. With no
                            // match, or with an empty items list, the spinner and fields stay
                            // unchanged.
                            while (stateIndex < activity.items.size()) {
                                if (((FaktorViewModel) activity.items.get(stateIndex)).getDescription().equals(((InfoBuyViewModel) response.body()).getCode())) {
                                    ((AwesomeSpinner) activity.views.stateSpinner).setSelection(stateIndex);
                                    activity.selectedIndex = stateIndex;
                                    activity.state = ((FaktorViewModel) activity.items.get(stateIndex)).getTitle();
                                    activity.categoryId = ((FaktorViewModel) activity.items.get(stateIndex)).getDescription();
                                    break;
                                } else {
                                    stateIndex++;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Runs on every path through type 1, so the dialog closes even for an unsuccessful
                // reply or a parse error.
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                if (response.isSuccessful()) {
                    try {
                        // An empty list keeps the previous items and spinner adapter.
                        if (((List) response.body()).size() != 0) {
                            activity.items = (List) response.body();
                            ArrayList arrayList = new ArrayList();
                            // Spinner labels are built in the same order as items, so a spinner
                            // position is also an index into items.
                            for (int index = 0; index < activity.items.size(); index++) {
                                arrayList.add(((FaktorViewModel) activity.items.get(index)).getTitle());
                            }
                            ((AwesomeSpinner) activity.views.stateSpinner).setAdapter(new ArrayAdapter(activity, R.layout.text_view_item_black, arrayList));
                            // Restores the earlier choice from ActivityHelper only when addressId
                            // is nonzero and a stored index exists (-1 means none). A stored index
                            // past the new list's end throws and is caught, leaving the new
                            // adapter with no selection.
                            if (activity.addressId != 0 && ActivityHelper.selectedIndex != -1) {
                                ((AwesomeSpinner) activity.views.stateSpinner).setSelection(ActivityHelper.selectedIndex);
                                activity.selectedIndex = ActivityHelper.selectedIndex;
                                // response.body() is the same list just stored in items, so
                                // reading either gives the same element.
                                activity.state = ((FaktorViewModel) ((List) response.body()).get(ActivityHelper.selectedIndex)).getTitle();
                                activity.categoryId = ((FaktorViewModel) activity.items.get(ActivityHelper.selectedIndex)).getDescription();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Unlike the other branches, type 2 does not cancel the loading dialog.
                return;
            default:
                if (response.isSuccessful()) {
                    try {
                        // Status -1 means the save succeeded. Any other status shows the fixed
                        // toast and stays on this screen.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            ((LoadingDialog) activity.views.loadingDialog).cancel();
                            // If id_cat is not a number, parseInt throws after the dialog is
                            // cancelled and before any ActivityHelper field is written, so no
                            // navigation happens.
                            ActivityHelper.addressId = Integer.parseInt(((PassViewModel) response.body()).getId_cat());
                            ActivityHelper.city = ((EditText) activity.views.cityEdit).getText().toString();
                            ActivityHelper.state = activity.state;
                            ActivityHelper.categoryId = activity.categoryId;
                            ActivityHelper.selectedIndex = activity.selectedIndex;
                            ActivityHelper.postalCode = ((EditText) activity.views.postCodeEdit).getText().toString();
                            ActivityHelper.address = ((EditText) activity.views.addressEdit).getText().toString();
                            Intent intent = new Intent(activity.getApplicationContext(), ModifyBasketBuyActivity.class);
                            // If ModifyBasketBuyActivity is already in the task, the activities
                            // above it are cleared instead of stacking a second copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        } else {
                            ((LoadingDialog) activity.views.loadingDialog).cancel();
                            Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                }
                // A final cancel on every path of the default branch, including unsuccessful
                // replies and exceptions caught above.
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
