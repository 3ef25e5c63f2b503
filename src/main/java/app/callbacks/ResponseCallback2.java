/*
 * Serves the add-customer screen in three roles, chosen by the mode: spinner listener, zone-list
 * reply and save reply. The zone reply stores the list in activity.items and gives the spinner one
 * title per item in the same order, so a later spinner position indexes straight back into items.
 * Because Callback is used as a raw type, every body is cast by hand, and a body of another type
 * throws and is swallowed.
 */
package app.callbacks;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.isapanah.awesomespinner.AwesomeSpinner;
import com.valrinix.lannelin.Activities.addcustomerBazaryabiActivity;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import java.util.ArrayList;
import java.util.List;

import dialogs.LoadingDialog;
import listeners.OnItemSelectedListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-customer screen. Mode 0 is the zone spinner's listener, mode 1 fills the zones and mode 2
 * handles the sent customer, closing the screen on success.
 */
public final class ResponseCallback2 implements OnItemSelectedListener, Callback {
    private static final String MSG_SERVER_ERROR = "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.";

    public final addcustomerBazaryabiActivity activity;
    public final int mode;

    public ResponseCallback2(addcustomerBazaryabiActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(int position, String text) {
        addcustomerBazaryabiActivity activity = this.activity;
        try {
            // Before the zones arrive, items is null or too short, so get throws and the previous
            // selection stays untouched.
            activity.state = ((FaktorViewModel) activity.items.get(position)).getTitle();
            // The item's description, not its title, becomes the category id.
            activity.categoryId = ((FaktorViewModel) activity.items.get(position)).getDescription();
            activity.selectedPosition = position;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        addcustomerBazaryabiActivity activity = this.activity;
        // A failed zone load shows nothing, so the spinner simply stays empty.
        if (mode != 2) {
            return;
        }
        try {
            Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        addcustomerBazaryabiActivity activity = this.activity;
        switch (mode) {
            case 1:
                try {
                    // An empty or failed reply keeps the previous items and spinner; a null body
                    // throws and is swallowed.
                    if (response.isSuccessful() && ((List) response.body()).size() != 0) {
                        activity.items = (List) response.body();
                        ArrayList<String> titles = new ArrayList<>();
                        for (Object item : activity.items) {
                            titles.add(((FaktorViewModel) item).getTitle());
                        }
                        ((AwesomeSpinner) activity.views.zoneSpinner).setAdapter(new ArrayAdapter<>(activity, R.layout.text_view_item_black, titles));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    if (response.isSuccessful()) {
                        // Only -1 counts as saved; any other status, such as 0, keeps the screen
                        // open and shows the address prompt.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Toast.makeText(activity.getApplicationContext(), "مشتری با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                            activity.finish();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "لطفا آدرس را وارد کنید", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ignored) {
                }
                // The loading dialog is closed for every save reply, successful or not; the zone
                // load never touches it.
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }
}
