/*
 * Keeps a public count mirroring the map's size by refreshing it after every put, removeAt and
 * clear.
 */
package maps;

import androidx.collection.ArrayMap;

/**
 * ArrayMap of filter selections (category position to selected ids) whose count field always
 * equals its size.
 */
public final class StateMap extends ArrayMap<Object, Object> {
    public int count;

    public StateMap(int capacity) {
        super(capacity);
    }

    @Override
    public Object put(Object key, Object value) {
        // Replacing the value under an existing key leaves size, and so count, unchanged; a new
        // key raises both by one.
        Object previous = super.put(key, value);
        count = size();
        return previous;
    }

    @Override
    public Object removeAt(int index) {
        Object removed = super.removeAt(index);
        count = size();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        // Set straight to 0, since the map is empty after super.clear().
        count = 0;
    }
}
