/*
 * Receives Retrofit results for the profile edit screen, with meaning chosen by the mode fixed at
 * construction. In mode 0, a body status of -1 stores the user name, wallet, wallet expiry and
 * gift credits through AppUtils, sets login state 2, opens Profile2Activity and finishes the
 * current activity. Statuses -3, -33 and -4 each show a toast instead. In other modes, status -1
 * copies name, family, email and birth date from the body into the form fields. The branches close
 * by calling cancel on the loading dialog held in formViews.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.EditProfileLoginActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback is used without a type argument, so response.body() is cast to PassViewModel at each
 * use; a body of another type throws ClassCastException.
 */
public final class EditProfileLoginCallback implements Callback {

    public final int mode;
    public final EditProfileLoginActivity activity;

    public EditProfileLoginCallback(EditProfileLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both branches do the same work: a connection-error toast, then cancelling the loading
        // dialog. The Throwable is never read.
        switch (mode) {
            case 0:
                EditProfileLoginActivity ctx = activity;
                try {
                    Toast.makeText(ctx.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog)ctx.formViews.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                return;
            default:
                EditProfileLoginActivity ctx2 = activity;
                try {
                    Toast.makeText(ctx2.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog)ctx2.formViews.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                EditProfileLoginActivity ctx = activity;
                // A non-successful HTTP status skips to the dialog cancel with no message. A
                // status code other than -1, -3, -33 or -4 is also silent.
                if (response.isSuccessful()) {
                    // This status read sits outside any try, so a null body throws from here and
                    // the cancel at the end of this branch is not reached.
                    if (((PassViewModel) response.body()).getStatus() == -1) {
                        try {
                            // Name and family are joined with an underscore; for example, "A" and
                            // "B" are stored as "A_B".
                            AppUtils.setUserName(ctx.getApplicationContext(), ((PassViewModel) response.body()).getName() + "_" + ((PassViewModel) response.body()).getFamily());
                            AppUtils.setWallet(ctx.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                            AppUtils.setWalletExpire(ctx.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                            AppUtils.setGiftCredits(ctx.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                            // Within this class, login state 2 is written only on this path.
                            AppUtils.setLoginState(ctx.getApplication(), 2);
                            Intent intent = new Intent(ctx, Profile2Activity.class);
                            ctx.startActivity(intent);
                            // finish removes this screen, so pressing back from Profile2Activity
                            // does not return to the form.
                            ctx.finish();
                        } catch (Exception e) {
                            // A failure in any store or in starting the activity shows this toast
                            // and leaves the user on the form.
                            Toast.makeText(ctx.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -3) {
                        try {
                            Toast.makeText(ctx.getApplicationContext(), "ایمیل متعلق به فرد دیگری است یا صحیح وارد نشده است", Toast.LENGTH_LONG).show();
                        } catch (Exception ignored) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -33) {
                        try {
                            Toast.makeText(ctx.getApplicationContext(), "ایمیل اشتباه است ", Toast.LENGTH_LONG).show();
                        } catch (Exception ignored) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -4) {
                        try {
                            Toast.makeText(ctx.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Runs after every status branch, including the finish above, so the dialog is
                // cancelled even while the activity closes.
                try {
                    ((LoadingDialog)ctx.formViews.loadingDialog).cancel();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                EditProfileLoginActivity ctx2 = activity;
                if (response.isSuccessful()) {
                    // Only status -1 fills the form; any other status leaves the fields as they
                    // were.
                    if (((PassViewModel) response.body()).getStatus() == -1) {
                        try {
                            ((EditText)ctx2.formViews.nameField).setText(((PassViewModel) response.body()).getName());
                            ((EditText)ctx2.formViews.familyField).setText(((PassViewModel) response.body()).getFamily());
                            ((EditText)ctx2.formViews.emailField).setText(((PassViewModel) response.body()).getEmail());
                            // Fewer than three parts, or a null birth date, throws and clears all
                            // three date fields. For example, "5/3" fails on the year, then clears
                            // all three.
                            try {
                                // birth date comes as day/month/year, as saveProfile sends it
                                String tmp_array[] = ((PassViewModel) response.body()).getBirthDate().toString().split("/");
                                ((EditText)ctx2.formViews.yearField).setText(tmp_array[2]);
                                ((EditText)ctx2.formViews.dayField).setText(tmp_array[0]);
                                ((EditText)ctx2.formViews.monthField).setText(tmp_array[1]);
                            } catch (Exception e) {
                                ((EditText)ctx2.formViews.yearField).setText("");
                                ((EditText)ctx2.formViews.dayField).setText("");
                                ((EditText)ctx2.formViews.monthField).setText("");
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The cancel runs whether or not the fields were filled, and also after a filling
                // failure that was swallowed above.
                try {
                    LoadingDialog loadingDialog = (LoadingDialog)ctx2.formViews.loadingDialog;
                    loadingDialog.cancel();
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
