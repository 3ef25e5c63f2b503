/*
 * Animator listener that overrides none of the animator callbacks and only keeps an int kind and a
 * target object, both fixed by the constructor.
 */
package A2;

import android.animation.AnimatorListenerAdapter;

// Stand-in for the animator listener TaskRunner kind 4 attaches; it only keeps its kind and target.
public class a_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
