/*
 * Retrofit callback for OffActivity requests, with type choosing between two handlers. Type 0
 * handles a code check. It reads PassViewModel.getStatus() from a successful body, reacts to -1,
 * -3, -4 or any other value, and then cancels views.progressDialog. Any other type syncs account
 * data into AppUtils: status -1 stores gift credits, status group, wallet, wallet expiry and
 * sepan, while -4 wipes the stored session and restarts at SpaleshScreen. Failures reach the user
 * only for type 0, and every exception is swallowed.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CouponActivity;
import com.valrinix.lannelin.Activities.OffActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OffResponseCallback implements Callback {
    public final int type;
    public final OffActivity activity;

    public OffResponseCallback(OffActivity sShutdownActivity, int i) {
        this.type = i;
        this.activity = sShutdownActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        OffActivity sShutdownActivity = this.activity;

        // For types other than 0 a failed call is ignored: no toast, and no dialog is cancelled.
        switch (type) {
            case 0:
                try {
                    Toast.makeText(sShutdownActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    sShutdownActivity.views.progressDialog.cancel();
                } catch (Exception unused) {
                }
                break;
            default:

        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        OffActivity sShutdownActivity = this.activity;
        switch (type) {

            case 0:
                if (response.isSuccessful()) {
                    try {
                        // On -1, refreshInfo() runs first, then a toast shows, then CouponActivity
                        // opens. This activity then finishes, so it leaves the back stack.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            sShutdownActivity.refreshInfo();
                            Toast.makeText(sShutdownActivity.getApplicationContext(), "کد تخفیف  اضافه شد", Toast.LENGTH_LONG).show();
                            sShutdownActivity.startActivity(new Intent(sShutdownActivity.getApplicationContext(), CouponActivity.class));
                            sShutdownActivity.finish();
                        } else {
                            // -3 and -4 each get their own toast; every other status, including 0
                            // and positive values, gets the fallback toast.
                            if (((PassViewModel) response.body()).getStatus() == -3) {
                                Toast.makeText(sShutdownActivity.getApplicationContext(), "کد تخفیف  را شما قبلا استفاده کرده اید ", Toast.LENGTH_LONG).show();
                            } else {
                                if (((PassViewModel) response.body()).getStatus() == -4) {
                                    Toast.makeText(sShutdownActivity.getApplicationContext(), "تعداد استفاده تمام شده است", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(sShutdownActivity.getApplicationContext(), "کد تخفیف صحیح نیست", Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    } catch (Exception unused52) {
                    }
                }
                // The progress dialog is cancelled here after success, an HTTP error or a
                // swallowed exception alike, unlike onFailure, where the cancel shares one try
                // with the toast.
                try {
                    sShutdownActivity.views.progressDialog.cancel();
                } catch (Exception unused3) {
                }
                break;
            default:
                if (response.isSuccessful()) {
                    try {
                        // The body is read anew for each getter; a null body throws on the first
                        // getStatus(), and the catch returns without storing anything.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            // The five values are written one at a time, so an exception partway
                            // through leaves the earlier ones stored and the later ones unchanged.
                            AppUtils.setGiftCredits(sShutdownActivity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                            AppUtils.setStatusGroup(sShutdownActivity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                            AppUtils.setWallet(sShutdownActivity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                            AppUtils.setWalletExpire(sShutdownActivity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                            AppUtils.setSepan(sShutdownActivity.getApplicationContext(), ((PassViewModel) response.body()).getSepan());
                        } else {
                            // Statuses other than -1 and -4 change nothing for this type.
                            if (((PassViewModel) response.body()).getStatus() == -4) {
                                // On -4 the stored account state is reset: group to 1, the money
                                // fields and login state to 0, then clearSession, then name and phone emptied.
                                // After that it starts SpaleshScreen.
                                AppUtils.setStatusGroup(sShutdownActivity.getApplicationContext(), 1);
                                AppUtils.setWalletExpire(sShutdownActivity.getApplicationContext(), 0.0f);
                                AppUtils.setGiftCredits(sShutdownActivity.getApplicationContext(), 0.0f);
                                AppUtils.setWallet(sShutdownActivity.getApplicationContext(), 0.0f);
                                AppUtils.setLoginState(sShutdownActivity.getApplicationContext(), 0);
                                AppUtils.clearSession(sShutdownActivity.getApplicationContext());
                                AppUtils.setUserName(sShutdownActivity.getApplicationContext(), "");
                                AppUtils.setUserPhone(sShutdownActivity.getApplicationContext(), "");
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above a
                                // SpaleshScreen instance already in the task, if there is one.
                                Intent intent = new Intent(sShutdownActivity, SpaleshScreen.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                sShutdownActivity.startActivity(intent);
                                // Always throws; the catch below swallows it.
                                if (sShutdownActivity.getApplicationContext() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                // An unsuccessful HTTP response is ignored for this type.
                return;
        }

    }

}
