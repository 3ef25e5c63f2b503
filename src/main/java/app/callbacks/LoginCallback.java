/*
 * Receives the PassViewModel replies of the login screen; the mode fixed at construction tells
 * which request a reply belongs to. Every reply or failure ends by cancelling the screen's loading
 * dialog, so the dialog opened for a request closes whatever the outcome.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.VerifyActivity;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mode 1 handles the notification token upload and mode 2 the login request; a status of -1 on
 * login opens the code screen for the typed number. Mode 0 sends nothing.
 */
public final class LoginCallback implements Callback<PassViewModel> {
    private static final String MSG_SERVER_ERROR = "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.";

    public final LoginActivity activity;
    public final int mode;

    public LoginCallback(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Call<PassViewModel> call, Throwable t) {
        LoginActivity activity = this.activity;
        try {
            // Only the login request tells the user about a network failure; a failed token upload
            // stays silent.
            if (mode == 2) {
                Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();
            }
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call<PassViewModel> call, Response<PassViewModel> response) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 2:
                try {
                    // An unsuccessful reply or a missing body shows nothing and only closes the
                    // dialog further down.
                    if (response.isSuccessful() && response.body() != null) {
                        // A status of 0 or 5, for example, falls through to the wrong-number
                        // toast; only -1 moves on.
                        if (response.body().getStatus() == -1) {
                            Intent intent = new Intent(activity, VerifyActivity.class);
                            // Passes the input's raw text. The click handler trims it only for its
                            // length check, so surrounding spaces reach the code screen.
                            intent.putExtra("Mobile", ((EditText) activity.views.mobileInput).getText().toString());
                            // The login screen is not finished, so back returns to it.
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "شماره موبایل صحیح نیست", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
        try {
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }
}
