/*
 * Gives each key its own HashSet of values, so a value added twice under one key is stored once.
 */
package belmevo.app.fundamental.Tools.collection;

import java.util.HashSet;
import java.util.Iterator;

public class SetMap<K, V> extends CollectionMap<K, HashSet<V>, V> {
    @Override
    protected HashSet<V> createCollection() {
        return new HashSet<>();
    }

    public V firstValue(K key) {
        HashSet<V> collection = get(key);
        if (collection == null) {
            return null;
        }
        // The element returned follows HashSet iteration order, not insertion order; a key whose
        // set is empty also yields null.
        final Iterator<V> iterator = collection.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }
}
