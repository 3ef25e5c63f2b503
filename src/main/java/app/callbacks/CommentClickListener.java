/*
 * Handles clicks on a comment form in one of two modes fixed at construction. Mode 0 checks the
 * form and submits it, and any other mode hides the soft keyboard. Both paths reach the form
 * through the activity's formViews holder and swallow any exception, so a failed click does
 * nothing visible.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valrinix.lannelin.Activities.SendCommentActivity;

public final class CommentClickListener implements View.OnClickListener {
    public final SendCommentActivity activity;
    public final int mode;

    public CommentClickListener(SendCommentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SendCommentActivity sendCommentActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    // Submits only when formViews.third holds text and the rating is above zero.
                    // For example, text with a rating of 0 falls through to the focus step below.
                    if (!((EditText) sendCommentActivity.formViews.third).getText().toString().equals("") && !(((RatingBar) sendCommentActivity.formViews.first).getRating() <= 0.0f)) {
                        sendCommentActivity.sendComment();
                        return;
                    }
                    ((EditText) sendCommentActivity.formViews.third).requestFocus();
                    ((InputMethodManager) sendCommentActivity.getSystemService("input_method")).toggleSoftInput(2, 1);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    int i6 = SendCommentActivity.defaultValue;
                    ((InputMethodManager) sendCommentActivity.getSystemService("input_method")).hideSoftInputFromWindow(sendCommentActivity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
