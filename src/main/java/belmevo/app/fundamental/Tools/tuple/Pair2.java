/*
 * Immutable generic pair whose constructor stores both references as given, with getters and
 * component accessors for Kotlin destructuring.
 */
package belmevo.app.fundamental.Tools.tuple;

public class Pair2<X, Y> {
    public final X first;
    public final Y second;

    public Pair2(X x, Y y) {
        this.first = x;
        this.second = y;
    }

    /**
     * Factory that lets the type arguments be inferred from the two values.
     */
    public static <X, Y> Pair2<X, Y> of(X x, Y y) { return new Pair2<>(x, y); }

    public X getFirst() {
        return first;
    }

    public Y getSecond() {
        return second;
    }

    /** Kotlin destructuring: {@code val (first, second) = pair}. */
    public X component1() {
        return first;
    }

    public Y component2() {
        return second;
    }
}
