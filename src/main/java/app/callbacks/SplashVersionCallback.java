/*
 * Handles two Retrofit checks made from SpaleshScreen, chosen by index. Index 0 compares the
 * installed versionName with a server value and either shows a non-cancelable update dialog or
 * falls through to screen.checkPopupNews. Any other index compares a stored news number with a
 * server number and either shows a news dialog or calls screen.openNextScreen. A failure, an
 * unsuccessful status, a status other than -1 or a caught exception takes the same fallback for
 * that index.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;


import listeners.DialogButtonListener;
import utils.AppUtils;
import app.api.callbacks.DispatchingClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashVersionCallback implements Callback {
    /**
     * The value 0 selects the update check, and every other value selects the news check.
     */
    public final int index;
    public final SpaleshScreen screen;

    public SplashVersionCallback(SpaleshScreen screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A network failure skips the dialog and goes straight to the step that follows each
        // check.
        switch (index) {
            case 0:
                screen.checkPopupNews();
                break;
            default:
                screen.openNextScreen();
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final SpaleshScreen activity = this.screen;
        switch (index) {
            case 0:
                // Only a successful response whose status is -1 is compared with the installed
                // version, and its id_cat carries the expected versionName. Anything else moves on
                // to checkPopupNews.
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            try {
                                try {
                                    PassViewModel versionModel = ((PassViewModel) response.body());

                                    // Flags 0 request no extra package details. A
                                    // NameNotFoundException from this call is printed and leads to
                                    // checkPopupNews.
                                    PackageInfo packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                    String currentVersion = packageInfo.versionName;
                                    String desiredVersion = versionModel.getId_cat();

                                    // Any difference counts, not only a newer server value.
                                    // Installed 1.2 against 1.3 or 1.1 shows the dialog, while 1.2
                                    // against 1.2 moves on. A null versionName throws and is
                                    // caught below.
                                    if (!currentVersion.equals(desiredVersion)) {
                                        Dialog mProgressDialog = new Dialog(activity);
                                        // The dialog is non-cancelable, so back presses and
                                        // outside taps do not dismiss it and the user must use its
                                        // two buttons.
                                        mProgressDialog.setCancelable(false);
                                        mProgressDialog.setContentView(R.layout.dialog_update);
                                        try {
                                            mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        } catch (Exception ignored) {
                                        }

                                        TextView upd = (TextView) mProgressDialog.findViewById(R.id.upd);
                                        TextView des2 = (TextView) mProgressDialog.findViewById(R.id.des2);
                                        TextView cancel = (TextView) mProgressDialog.findViewById(R.id.cancelButton);
                                        des2.setText(versionModel.getDescriptin());
                                        // This callback is passed to DispatchingClickListener with
                                        // 25, and to DialogButtonListener with 2 and the dialog;
                                        // those two listeners handle the buttons.
                                        upd.setOnClickListener(new DispatchingClickListener(25, this));
                                        cancel.setOnClickListener(new DialogButtonListener(this, 2, mProgressDialog));
                                        mProgressDialog.show();
                                    } else {
                                        activity.checkPopupNews();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    activity.checkPopupNews();
                                }
                            } catch (Exception e) {
                                // This catches failures other than NameNotFoundException, such as
                                // a null versionName or a view missing from dialog_update, and
                                // still moves on to checkPopupNews.
                                activity.checkPopupNews();
                            }
                        } else {
                            activity.checkPopupNews();
                        }
                    } catch (Exception ignored) {
                        // This is reached when the body is null or not a PassViewModel, since the
                        // status read itself throws.
                        activity.checkPopupNews();
                    }
                } else {
                    activity.checkPopupNews();
                }
                break;
            default:
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            try {
                                Context applicationContext = activity.getApplicationContext();
                                // The preferences file and the key are both named news. A missing
                                // value reads as 0, so on first use any positive server number
                                // shows the dialog.
                                int code = applicationContext.getSharedPreferences("news", Context.MODE_PRIVATE).getInt("news", 0);
                                // id_cat must be a decimal integer here. Text such as abc throws
                                // NumberFormatException and leads to openNextScreen.
                                int data = Integer.parseInt(((PassViewModel) response.body()).getId_cat());
                                // The dialog shows only when the server number is larger: stored 3
                                // with id_cat 5 shows the news dialog, while stored 5 with id_cat
                                // 5 or 4 opens the next screen.
                                if (code < data) {
                                    Dialog mProgressDialog = new Dialog(activity);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.setContentView(R.layout.dialog_news);
                                    try {
                                        mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    } catch (Exception ignored) {
                                    }

                                    TextView upd = (TextView) mProgressDialog.findViewById(R.id.upd);
                                    TextView des2 = (TextView) mProgressDialog.findViewById(R.id.des2);
                                    TextView cancel = (TextView) mProgressDialog.findViewById(R.id.cancelButton);
                                    des2.setText(((PassViewModel) response.body()).getDescriptin());
                                    // The update button gets the whole Response rather than the
                                    // dialog, while the cancel button gets the dialog. Both
                                    // buttons also receive this callback.
                                    upd.setOnClickListener(new DialogButtonListener(this, 3, response));
                                    cancel.setOnClickListener(new DialogButtonListener(this, 4, mProgressDialog));
                                    mProgressDialog.show();
                                } else {
                                    activity.openNextScreen();
                                }
                            } catch (Exception e) {
                                activity.openNextScreen();
                            }
                        } else {
                            activity.openNextScreen();
                        }
                    } catch (Exception e) {
                        activity.openNextScreen();
                    }
                } else {
                    activity.openNextScreen();
                }
                break;
        }
    }
}
