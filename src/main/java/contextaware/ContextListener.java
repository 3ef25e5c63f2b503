/*
 * A single callback that is handed the ComponentActivity once its context is available.
 */
package contextaware;

import androidx.activity.ComponentActivity;

/**
 * Told when an activity's context becomes available.
 */
public interface ContextListener {
    void onContextAvailable(ComponentActivity activity);
}
