/*
 * Opens one of three external contact channels from CallUsActivity, chosen by the mode passed to
 * the constructor. Mode 0 builds an ACTION_SEND email with recipient, subject and body and wraps
 * it in a chooser. Mode 1 opens the dialer with a number already filled in. Any other mode opens a
 * t.me link with ACTION_VIEW. Each branch swallows exceptions, so a device with no matching app
 * shows nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrinix.lannelin.Activities.CallUsActivity;

public final class CallUsClickListener implements View.OnClickListener {
    public final int mode;
    public final CallUsActivity activity;

    public CallUsClickListener(CallUsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The chooser lists only apps whose intent filters accept this MIME type for
                    // ACTION_SEND.
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@store.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0641\u0631\u0648\u0634\u06af\u0627\u0647");
                    intent.putExtra("android.intent.extra.TEXT", "\u067e\u06cc\u0627\u0645");
                    // createChooser shows the picker on every tap, even when the user has set a
                    // default app.
                    activity.startActivity(Intent.createChooser(intent, "ارسال ایمیل به فروشگاه.."));
                } catch (Exception exception) {
                }
                break;
            }
            case 1: {
                try {
                    // ACTION_DIAL only fills in the number in the dialer and leaves the call to
                    // the user, so no call permission is needed.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:5550100"));
                    activity.startActivity(intent);
                } catch (Exception exception) {
                }
                break;
            }
            // Covers every mode other than 0 and 1, for example 2.
            default: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://t.me/store_support"));
                    activity.startActivity(intent);
                } catch (Exception exception) {
                }
                break;
            }
        }
    }
}
