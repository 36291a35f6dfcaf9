/*
 * A HashMap from each key to a collection of values, where subclasses choose the concrete
 * collection type through createCollection.
 */
package belmevo.app.fundamental.Tools.collection;

import java.util.Collection;
import java.util.HashMap;

public abstract  class CollectionMap<K, VC extends Collection<V>, V> extends HashMap<K, VC> {
    public void addValue(K key, V value) {
        VC collection = get(key);
        // The first value added for a key creates its collection and stores it.
        if (collection == null) {
            collection = createCollection();
            put(key, collection);
        }
        collection.add(value);
    }

    public void removeValue(K key, V value) {
        Collection<V> collection = get(key);
        if (collection == null) {
            // An unknown key is a no-op, and a collection emptied by removals stays mapped to its
            // key.
            return;
        }
        collection.remove(value);
    }

    protected abstract VC createCollection();
}
