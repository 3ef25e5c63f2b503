/*
 * Handles the Retrofit reply for the code screen, and the mode decides what a success means. Every
 * reply or failure first cancels the activity's LoadingDialog. An unsuccessful reply or an empty
 * body then stops with no message. On a code check with Status -1, the token, phone, wallet
 * figures, group and Sepan value are written through AppUtils. The next activity then starts with
 * FLAG_ACTIVITY_CLEAR_TOP and this one finishes.
 */
package callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.EditProfileActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.VerifyActivity;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;
import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mode 1 handles a resent code and mode 2 the code check. A checked code stores the token and
 * profile, then opens profile editing for a new user (Status2 1) or the account screen. Mode 0
 * sends nothing.
 */
public final class VerifyResponseCallback implements Callback<PassViewModel> {
    /**
     * Shown only on a network failure; HTTP error replies show no message.
     */
    private static final String MSG_SERVER_ERROR = "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.";

    public final VerifyActivity activity;
    public final int mode;

    public VerifyResponseCallback(VerifyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Call<PassViewModel> call, Throwable t) {
        VerifyActivity activity = this.activity;
        try {
            // The toast and the cancel share one try, so if the toast throws, the dialog stays
            // open.
            Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.viewHolder.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call<PassViewModel> call, Response<PassViewModel> response) {
        VerifyActivity activity = this.activity;
        try {
            ((LoadingDialog) activity.viewHolder.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
        // Checked only after the dialog is cancelled, so an HTTP error or an empty body still
        // clears the loading state.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        PassViewModel body = response.body();
        switch (mode) {
            case 1:
                // Status -1 is the success value in both modes; in mode 1 any other status passes
                // with no message.
                if (body.getStatus() == -1) {
                    Toast.makeText(activity.getApplicationContext(), "کد تایید دوباره ارسال شد", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                if (body.getStatus() != -1) {
                    Toast.makeText(activity.getApplicationContext(), "کد وارد شده صحیح نیست", Toast.LENGTH_LONG).show();
                    return;
                }
                // An exception in the stores or the navigation is swallowed, so values already
                // written stay stored and the screen stays open.
                try {
                    AppUtils.setToken(activity.getApplicationContext(), body.getToken());
                    AppUtils.setUserPhone(activity.getApplicationContext(), body.getMobile());
                    AppUtils.setWallet(activity.getApplicationContext(), body.getWallet());
                    AppUtils.setWalletExpire(activity.getApplicationContext(), body.getGetWalletExpier());
                    AppUtils.setGiftCredits(activity.getApplicationContext(), body.getGiftCredits());
                    AppUtils.setStatusGroup(activity.getApplicationContext(), body.getStatus_group());
                    AppUtils.setSepan(activity.getApplicationContext(), body.getSepan());
                    Intent intent;
                    // Status2 1 opens EditProfileActivity with login state 1 and stores no name;
                    // any other value stores name_family, for example "A" and "B" give "A_B" and a
                    // null name gives "null_B", then sets login state 2.
                    if (body.getStatus2() == 1) {
                        AppUtils.setLoginState(activity.getApplicationContext(), 1);
                        intent = new Intent(activity, EditProfileActivity.class);
                    } else {
                        AppUtils.setUserName(activity.getApplicationContext(), body.getName() + "_" + body.getFamily());
                        AppUtils.setLoginState(activity.getApplicationContext(), 2);
                        intent = new Intent(activity, Profile2Activity.class);
                    }
                    // If the target activity is already in the task, CLEAR_TOP drops the
                    // activities above it; finish() then removes the code screen, so Back does not
                    // return to code entry.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }
}
