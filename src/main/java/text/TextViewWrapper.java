/*
 * Holds one TextView in a final field set by the constructor.
 */
package text;

import android.widget.TextView;

public final class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
