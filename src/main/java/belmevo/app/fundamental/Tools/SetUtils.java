/*
 * Set union, difference and filtering.
 */
package belmevo.app.fundamental.Tools;

import java.util.HashSet;
import java.util.Set;

/**
 * 集合运算，结果都是新的集合。
 */
public final class SetUtils {
    private SetUtils() {
    }

    @SafeVarargs
    public static <T> Set<T> union(Set<T>... sets) {
        Set<T> result = new HashSet<>();
        for (Set<T> set : sets) {
            result.addAll(set);
        }
        return result;
    }

    /**
     * Items of a that are not in b.
     */
    public static <T> Set<T> difference(Set<T> a, Set<T> b) {
        Set<T> result = new HashSet<>(a);
        result.removeAll(b);
        return result;
    }

    public static <T> Set<T> filter(Set<T> set, CollectionUtils2.Predicate<? super T> predicate) {
        // The result is always a HashSet, so any ordering of the input set is lost.
        Set<T> result = new HashSet<>();
        for (T t : set) {
            if (predicate.test(t)) result.add(t);
        }
        return result;
    }
}
