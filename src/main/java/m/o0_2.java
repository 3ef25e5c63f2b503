/*
 * A plain View with a public untyped field q. Its drawableStateChanged override only calls super,
 * but it is public, so code outside the view's class hierarchy can call it.
 */
package m;

import android.content.Context;
import android.view.View;

// Stand-in for the view whose pending state q TaskRunner kind 25 clears before refreshing its drawable state.
public class o0_2 extends View {
    public Object q;

    public o0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
