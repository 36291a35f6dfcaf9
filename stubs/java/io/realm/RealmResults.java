// Stand-in for Realm Java's RealmResults (see Realm.java): the live result of a query, evaluated
// again after each committed transaction; its change listeners get what was deleted, inserted and
// changed, on the thread (looper) that added them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private int version = -1;
    private final List<Listener<E>> listeners = new ArrayList<>();
    /** what the listeners last saw: the rows, and each row's field values */
    private List<E> seen;
    private Map<E, List<Object>> seenValues;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    private synchronized List<E> rows() {
        // Rows are queried again as soon as the store's version moves, on whatever thread asks.
        // Realm instead updates results only when their own thread's Realm refreshes, and throws
        // when they are read from another thread.
        if (version != realm.version || rows == null) {
            rows = query.get();
            version = realm.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, () -> new ArrayList<>(rows()));
    }

    public synchronized void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            remember(rows());
            synchronized (realm.observed) {
                realm.observed.add(this);
            }
        }
        Looper looper = Looper.myLooper();
        // On a thread without a looper, the handler is null and the listener is later called
        // directly on the committing thread. Realm instead throws when a listener is added on such
        // a thread, and it also rejects a null listener, which this stub accepts.
        listeners.add(new Listener<>(listener, looper == null ? null : new Handler(looper)));
    }

    private void remember(List<E> now) {
        seen = new ArrayList<>(now);
        seenValues = new IdentityHashMap<>();
        for (E each : now) seenValues.put(each, values(each));
    }

    private static List<Object> values(RealmObject object) {
        List<Object> values = new ArrayList<>();
        for (Field field : Realm.fields(object.getClass())) values.add(Realm.read(field, object));
        return values;
    }

    /** Called after a commit: tells the listeners what changed since they were last told. */
    void notifyListeners() {
        final ChangeSet changes;
        synchronized (this) {
            List<E> before = seen;
            Map<E, List<Object>> beforeValues = seenValues;
            List<E> now = rows();
            List<Integer> deletions = new ArrayList<>();
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changed = new ArrayList<>();
            Map<E, Boolean> nowSet = new IdentityHashMap<>();
            for (E each : now) nowSet.put(each, true);
            for (int i = 0; i < before.size(); i++) {
                if (!nowSet.containsKey(before.get(i))) deletions.add(i);
            }
            for (int i = 0; i < now.size(); i++) {
                E each = now.get(i);
                if (!beforeValues.containsKey(each)) insertions.add(i);
                else if (!Objects.equals(beforeValues.get(each), values(each))) changed.add(i);
            }
            remember(now);
            if (deletions.isEmpty() && insertions.isEmpty() && changed.isEmpty()) return;
            changes = new ChangeSet(deletions, insertions, changed);
        }
        for (final Listener<E> each : new ArrayList<>(listeners)) {
            if (each.handler == null || each.handler.getLooper() == Looper.myLooper()) {
                each.listener.onChange(this, changes);
            } else {
                each.handler.post(() -> each.listener.onChange(this, changes));
            }
        }
    }

    private static final class Listener<E extends RealmObject> {
        final OrderedRealmCollectionChangeListener<RealmResults<E>> listener;
        final Handler handler;

        Listener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }

    private static final class ChangeSet implements OrderedCollectionChangeSet {
        private final int[] deletions;
        private final int[] insertions;
        private final int[] changes;

        ChangeSet(List<Integer> deletions, List<Integer> insertions, List<Integer> changes) {
            this.deletions = deletions.stream().mapToInt(Integer::intValue).toArray();
            this.insertions = insertions.stream().mapToInt(Integer::intValue).toArray();
            this.changes = changes.stream().mapToInt(Integer::intValue).toArray();
        }

        @Override
        public int[] getDeletions() {
            return deletions;
        }

        @Override
        public int[] getInsertions() {
            return insertions;
        }

        @Override
        public int[] getChanges() {
            return changes;
        }
    }
}
