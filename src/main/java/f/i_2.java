/*
 * Holds a dialog, a Handler, and three Button fields, each followed by a Message field. All are
 * public and null until set, and the class has no behaviour.
 */
package f;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

// Stand-in for a dialog's button controller: each button with its stored click message.
public class i_2 {
    public DialogInterface b;
    public Button g;
    public Message i;
    public Button j;
    public Message l;
    public Button m;
    public Message o;
    public Handler D;
}
