// Stand-in for Realm Java's RealmQuery (see Realm.java). Conditions are and-ed; or() starts an
// alternative (and binds tighter than or). The results it finds are live: they are evaluated
// again after every committed transaction.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Supplier<List<E>> source;
    private final List<List<Predicate<E>>> alternatives = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        alternatives.get(alternatives.size() - 1).add(e -> test.test(value(e, fieldName)));
        return this;
    }

    private static Object value(RealmObject object, String fieldName) {
        Field field = Realm.field(object.getClass(), fieldName);
        return Realm.read(field, object);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, Arrays.asList(values));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, Arrays.asList(values));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, Arrays.asList(values));
    }

    private RealmQuery<E> in(String fieldName, Collection<?> values) {
        return add(fieldName, values::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        // Every letter is case-folded here, whereas Realm's case-insensitive matching covers only
        // the basic and extended Latin letters, so other scripts still match by case there.
        return add(fieldName, v -> v != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : v.toString().contains(value)));
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    /** Sorts by the field, nulls first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> byField = Comparator.comparing(e -> (Comparable) value(e, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    private List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (E each : source.get()) {
            for (List<Predicate<E>> all : alternatives) {
                if (all.stream().allMatch(p -> p.test(each))) {
                    found.add(each);
                    break;
                }
            }
        }
        if (order != null) found.sort(order);
        return found;
    }

    /**
     * No thread check happens here, unlike Realm, which throws when a query runs on a thread other
     * than the one its Realm belongs to.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this::evaluate);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }
}
