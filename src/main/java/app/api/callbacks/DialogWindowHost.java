/*
 * Bottom sheet dialog that copies its cancel settings into public fields that other code can read.
 * Each setter first passes the value to the dialog through super and then records it.
 * canceledOnTouchOutsideSet tells whether setCanceledOnTouchOutside has ever been called.
 */
package app.api.callbacks;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in: a bottom sheet dialog that exposes the cancel flags its outside-touch listener reads.
 */
public class DialogWindowHost extends BottomSheetDialog {
    public boolean cancelable = true;
    /**
     * Both flags start as true and change only through the setters below.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public DialogWindowHost(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.canceledOnTouchOutside = cancel;
        // This is set only by an explicit call, so the default true value of
        // canceledOnTouchOutside never counts as set.
        this.canceledOnTouchOutsideSet = true;
    }
}
