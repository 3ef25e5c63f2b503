package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gildaswise.horizontalcounter.HorizontalCounter;

/**
 * Keeps a HorizontalCounter in step with a quantity EditText. The mode value is stored but never
 * read in this class.
 */
public final class CounterTextWatcher implements TextWatcher {

    public final int mode;
    public final HorizontalCounter horizontalCounter;
    public final EditText quantityET;

    public CounterTextWatcher(HorizontalCounter horizontalCounter, EditText quantityET, int mode) {
        this.mode = mode;
        this.horizontalCounter = horizontalCounter;
        this.quantityET = quantityET;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence inComingCharSequence, int atPosition, int lengthBefore, int lengthAfter) {

        // every mode copies the typed quantity into the counter
        if (inComingCharSequence.length() != 0) {
            // Reads the EditText, not the incoming sequence. The text must be a plain int: "3"
            // gives 3.0, while "3.5", "-" or a number too large for an int leaves the counter as
            // it was.
            try {
                Double d1 = Double.valueOf(Integer.parseInt(String.valueOf(quantityET.getText())));
                horizontalCounter.setCurrentValue(d1);
            } catch (Exception ignored) {
            }

        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
