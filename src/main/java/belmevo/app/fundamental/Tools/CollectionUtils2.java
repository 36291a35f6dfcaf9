/*
 * Copies collections or arrays through caller-supplied converters and predicates into new lists,
 * arrays or maps, and walks arrays with their indexes. No method changes its input.
 */
package belmevo.app.fundamental.Tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集合转换工具。
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public interface Converter<F, T> {
        T convert(F from);
    }

    public interface Predicate<T> {
        boolean test(T item);
    }

    public interface Consumer<T> {
        void accept(T data, int position);
    }

    /**
     * The result is an ArrayList in the order of the input.
     */
    public static <F, T> List<T> map(Collection<F> from, Converter<? super F, ? extends T> converter) {
        // The list is presized to the input's size because there is exactly one output per input.
        List<T> result = new ArrayList<>(from.size());
        for (F f : from) {
            result.add(converter.convert(f));
        }
        return result;
    }

    /**
     * The result is an Object[] because a generic T[] cannot be created. Positions match the input
     * array.
     */
    public static <F> Object[] map(F[] from, Converter<? super F, ?> converter) {
        Object[] result = new Object[from.length];
        for (int i = 0; i < from.length; i++) {
            result[i] = converter.convert(from[i]);
        }
        return result;
    }

    public static <T> List<T> filter(Collection<T> from, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T t : from) {
            // Matching items keep their input order.
            if (predicate.test(t)) result.add(t);
        }
        return result;
    }

    public static <T> void forEach(T[] array, Consumer<? super T> consumer) {
        for (int i = 0; i < array.length; i++) {
            // The consumer also receives the index, so callers can act on position.
            consumer.accept(array[i], i);
        }
    }

    /**
     * A later item with the same key replaces the earlier one.
     */
    public static <T, K, V> Map<K, V> toMap(Collection<T> from, Converter<? super T, K> key, Converter<? super T, V> value) {
        // A HashMap keeps no order and accepts a null key.
        Map<K, V> result = new HashMap<>();
        for (T t : from) {
            result.put(key.convert(t), value.convert(t));
        }
        return result;
    }
}
