/*
 * Cancels the DialogInterface whose button was clicked. The index given at construction picks a
 * switch branch, but every branch makes the same cancel() call, including the default for values
 * outside 0 to 16, so every instance behaves alike.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Set by the creator; it changes only which switch case runs, not the result.
     */
    public final int index;

    public DialogCancelListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface cancelable, int i) {
        switch (index) {
            case 0:
                cancelable.cancel();
                break;
            case 1:
                cancelable.cancel();
                break;
            case 2:
                cancelable.cancel();
                break;
            case 3:
                cancelable.cancel();
                break;
            case 4:
                cancelable.cancel();
                break;
            case 5:
                cancelable.cancel();
                break;
            case 6:
                cancelable.cancel();
                break;
            case 7:
                cancelable.cancel();
                break;
            case 8:
                cancelable.cancel();
                break;
            case 9:
                cancelable.cancel();
                break;
            case 10:
                cancelable.cancel();
                break;
            case 11:
                cancelable.cancel();
                break;
            case 12:
                cancelable.cancel();
                break;
            case 13:
                cancelable.cancel();
                break;
            case 14:
                cancelable.cancel();
                break;
            case 15:
                cancelable.cancel();
                break;
            case 16:
                cancelable.cancel();
                break;
            default:
                cancelable.cancel();
                break;
        }
    }
}
