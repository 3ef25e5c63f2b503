// Stand-in for activity 1.8's fully-drawn executor interface (activity 1.2 is on the class path).
package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

public interface FullyDrawnExecutor extends Executor {
    void onViewAttached(View view);
}
