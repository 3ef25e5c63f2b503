/*
 * Exposes public, mutable fields for direct reads and writes. Its only behaviour is f(int), which
 * stores its argument in v. Every instance builds its own ValueAnimator z that runs from 0 to 1.
 */
package o0;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for RecyclerView's package-private fast scroller: holds the state its callers read and write.
public class k_2 {
    // minimum view size for a scrollbar to show
    public int a;
    public int k;
    public int l;
    public int n;
    public int o;
    public int q;
    public int r;
    public RecyclerView s;
    public boolean t;
    public boolean u;
    public int v;
    public ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;

    public void f(int state) {
        this.v = state;
    }
}
