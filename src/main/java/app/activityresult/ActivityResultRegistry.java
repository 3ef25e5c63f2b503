/*
 * Keeps per-key bookkeeping for activity results in three collections that all use the same string
 * key. unregister clears the key from all three, so a result still waiting for that key is
 * dropped. Unregistering an unknown key, or the same key twice, changes nothing.
 */
package app.activityresult;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Result callbacks by key, plus results that arrived while no callback was attached: parsed ones
 * in pendingResults, raw ActivityResults in pendingIntents.
 */
public final class ActivityResultRegistry {
    public final HashMap<String, CallbackAndContract> keyToCallback = new HashMap<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();
    public final Bundle pendingIntents = new Bundle();

    public void unregister(String key) {
        keyToCallback.remove(key);
        pendingResults.remove(key);
        pendingIntents.remove(key);
    }
}
