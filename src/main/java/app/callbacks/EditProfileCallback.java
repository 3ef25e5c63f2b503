/*
 * Handles the two server replies of the profile editing screen, chosen by the kind fixed at
 * construction: kind 0 is the reply to saving the profile, any other kind is the reply to loading
 * it. Both paths read the body as a PassViewModel whose status -1 marks success and write into the
 * views held by the activity. Each path ends by cancelling the activity's loading dialog, and a
 * request failure shows a long server error toast before doing the same.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.EditProfileActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;
import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditProfileCallback implements Callback {
	/**
	 * Shown as a long toast whenever the request itself fails, whatever the kind.
	 */
	private static final String MSG_SERVER_ERROR = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.";

	public final EditProfileActivity activity;
	/**
	 * Selects the branch in both callbacks: 0 for the save reply, any other value for the load
	 * reply.
	 */
	public final int kind;

	public EditProfileCallback(EditProfileActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onFailure(Call call, Throwable t) {
		final EditProfileActivity activity = this.activity;
		// Both branches do the same work: a long toast with the server error, then the loading
		// dialog is cancelled; an exception from either step is swallowed.
		switch (kind) {
			case 0:
				try {

					Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

					((LoadingDialog) activity.views.loadingDialog).cancel();
				} catch (Exception err0) {
				}

				break;

			default:

				try {

					Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

					((LoadingDialog) activity.views.loadingDialog).cancel();
				} catch (Exception err0) {

				}
		}
	}

	/**
	 * Kind 0 handles the result of saving the profile; any other kind fills the form with the loaded profile.
	 */
	@Override
	public final void onResponse(Call call, Response response) {
		final EditProfileActivity activity = this.activity;
		switch (kind) {
			case 0:
				// A reply outside the 2xx range skips every status check and goes straight to the
				// dialog cancel below.
				if (response.isSuccessful()) {
					// Status -1 is the save's success case: the returned account values are stored
					// through AppUtils before leaving the screen.
					if (((PassViewModel) response.body()).getStatus() == -1) {

						try {

							AppUtils.setStatusGroup(activity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
							AppUtils.setWallet(activity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
							AppUtils.setWalletExpire(activity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
							AppUtils.setGiftCredits(activity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
							// The user name is stored as name and family joined by an underscore,
							// so "A" and "B" become "A_B".
							AppUtils.setUserName(activity.getApplicationContext(), ((PassViewModel) response.body()).getName() + "_" + ((PassViewModel) response.body()).getFamily());
							// Login state 2 is written after the account values, so it is set only
							// if every store above returned without throwing.
							AppUtils.setLoginState(activity.getApplication(), 2);

							Intent intent = new Intent(activity, Profile2Activity.class);
							// CLEAR_TOP drops any screens above an existing Profile2Activity in
							// the back stack, and finish() then closes this editor too.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);

							activity.finish();
						} catch (Exception err) {
						}

					} else if (((PassViewModel) response.body()).getStatus() == -3) {

						try {

							Toast.makeText(activity.getApplicationContext(), "ایمیل متعلق به فرد دیگری است یا صحیح وارد نشده است", Toast.LENGTH_LONG).show();
						} catch (Exception err2) {

						}
					} else if (((PassViewModel) response.body()).getStatus() == -33) {

						try {
							Toast.makeText(activity.getApplicationContext(), "ایمیل اشتباه است ", Toast.LENGTH_LONG).show();
						} catch (Exception err1) {

						}
					} else if (((PassViewModel) response.body()).getStatus() == -4) {

						try {

							Toast.makeText(activity.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
						} catch (Exception err3) {

						}
					}
				}

				// Runs after every save reply, successful or not and whatever the status, so the
				// dialog closes even when no status matched.
				try {

					((LoadingDialog) activity.views.loadingDialog).cancel();
				} catch (Exception err2) {

				}

				break;

			default:

				if (response.isSuccessful()) {

					// Only status -1 fills the form; other statuses leave the fields as they were.
					if (((PassViewModel) response.body()).getStatus() == -1) {
						try {

							((EditText) activity.views.nameField).setText(((PassViewModel) response.body()).getName());
							((EditText) activity. views.familyField).setText(((PassViewModel) response.body()).getFamily());
							((EditText) activity.views.emailField).setText(((PassViewModel) response.body()).getEmail());

							// A null date or fewer than three parts throws inside this block, and
							// the catch clears all three date fields, including any already
							// filled.
							try {
								// The date is read as day/month/year: "3/7/1999" splits into "3",
								// "7" and "1999", which go to the day, month and year fields.
								String Birth = ((PassViewModel) response.body()).getBirthDate().toString();
								String[] spiliarr = Birth.split("/");
								((EditText) activity.views.dayField).setText(spiliarr[0]);
								((EditText) activity.views.yearField).setText(spiliarr[2]);
								((EditText) activity.views.monthField).setText(spiliarr[1]);

							} catch (Exception err2) {

								((EditText) activity.views.dayField).setText("");
								((EditText) activity.views.yearField).setText("");
								((EditText) activity.views.monthField).setText("");
							}
						} catch (Exception err3) {
						}
					}
				}

				// Runs after every load reply, so the dialog closes even when the form was left
				// untouched.
				try {

					((LoadingDialog) activity.views.loadingDialog).cancel();
				} catch (Exception err1) {

				}
		}
	}
}
