// Stand-in for Realm Java (io.realm:realm-android needs native libraries and a bytecode plugin):
// an in-memory object store. Each configuration name is one store; objects are kept by their
// @PrimaryKey. Objects a query returns are the stored (managed) ones; insert/insertOrUpdate store
// copies of unmanaged objects, copyFromRealm hands out unmanaged copies. Writes happen inside
// transactions; a cancelled transaction restores the store, a committed one notifies the
// change listeners of the results.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements java.io.Closeable {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Realm> instances = new HashMap<>();
    private static final ExecutorService asyncWrites = Executors.newSingleThreadExecutor();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> before;
    final List<RealmResults<?>> observed = new ArrayList<>();
    volatile int version;

    private Realm() {
    }

    /**
     * The context is ignored here. Realm uses it to find the app's files directory and to load its
     * native library.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    /**
     * One shared instance is handed to every thread for a given name. Realm gives each thread its
     * own instance and throws when an instance is used from another thread.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = instances.get(configuration.name);
        if (realm == null) instances.put(configuration.name, realm = new Realm());
        return realm;
    }

    /** The store stays for the process, so closing an instance releases nothing. */
    @Override
    public void close() {
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return getInstance(defaultConfiguration);
    }

    // ---- transactions ----

    public void beginTransaction() {
        // A nested beginTransaction on the same thread re-enters this reentrant lock and retakes
        // the snapshot. Realm throws IllegalStateException for a nested write transaction.
        writeLock.lock();
        before = new HashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
            LinkedHashMap<Object, RealmObject> copy = new LinkedHashMap<>();
            for (Map.Entry<Object, RealmObject> row : table.getValue().entrySet()) {
                copy.put(row.getKey(), copyOf(row.getValue()));
            }
            before.put(table.getKey(), copy);
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        before = null;
        version++;
        writeLock.unlock();
        List<RealmResults<?>> toNotify;
        synchronized (observed) {
            toNotify = new ArrayList<>(observed);
        }
        // Listeners run at once on the committing thread. Realm delivers change notifications
        // later, through the Looper of each thread that registered them.
        for (RealmResults<?> results : toNotify) results.notifyListeners();
    }

    /** Puts the store back as it was when the transaction began. */
    public void cancelTransaction() {
        checkInTransaction();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
            LinkedHashMap<Object, RealmObject> old = before.get(table.getKey());
            for (RealmObject now : table.getValue().values()) {
                if (old == null || !old.containsKey(now.key)) now.key = null;
            }
        }
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : before.entrySet()) {
            LinkedHashMap<Object, RealmObject> now = table(table.getKey());
            LinkedHashMap<Object, RealmObject> restored = new LinkedHashMap<>();
            for (Map.Entry<Object, RealmObject> row : table.getValue().entrySet()) {
                RealmObject live = now.get(row.getKey());
                if (live == null) live = copyOf(row.getValue());
                else copyFields(row.getValue(), live);
                manage(live, row.getKey());
                restored.put(row.getKey(), live);
            }
            now.clear();
            now.putAll(restored);
        }
        for (Class<?> clazz : tables.keySet()) {
            if (!before.containsKey(clazz)) tables.get(clazz).clear();
        }
        before = null;
        version++;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Runs the transaction on a background thread; the task can cancel it before it starts. */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction) {
        final Future<?> future = asyncWrites.submit(() -> executeTransaction(transaction));
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                future.cancel(false);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }

    // ---- writes ----

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject each : objects) store(each, false);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject each : objects) store(each, true);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        LinkedHashMap<Object, RealmObject> table = table(clazz);
        for (RealmObject each : table.values()) each.key = null;
        table.clear();
        version++;
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object.key);
        object.key = null;
        version++;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E store(E object, boolean update) {
        checkInTransaction();
        version++;
        if (object.realm == this && object.key != null) return object;
        Field keyField = primaryKey(object.getClass());
        Object key = keyField == null ? new Object() : read(keyField, object);
        LinkedHashMap<Object, RealmObject> table = table(object.getClass());
        RealmObject stored = table.get(key);
        if (stored != null) {
            if (!update) throw new IllegalArgumentException("Primary key value already exists: " + key);
            copyFields(object, stored);
            return (E) stored;
        }
        // Only the top object is copied. Fields that refer to other models still point at the
        // caller's objects, and those objects are not stored. Realm copies referenced objects into
        // the store as well.
        stored = copyOf(object);
        manage(stored, key);
        table.put(key, stored);
        return (E) stored;
    }

    // ---- reads ----

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, () -> rows(clazz));
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        synchronized (tables) {
            return new ArrayList<>((Collection<E>) table(clazz).values());
        }
    }

    /** Unmanaged copies of the objects, detached from the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E each : objects) copies.add(copyOf(each));
        return copies;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return copyOf(object);
    }

    // ---- helpers ----

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        synchronized (tables) {
            LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
            if (table == null) tables.put(clazz, table = new LinkedHashMap<>());
            return table;
        }
    }

    private void manage(RealmObject object, Object key) {
        object.realm = this;
        object.key = key;
    }

    private void checkInTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return field;
        }
        return null;
    }

    /** The model's persisted fields (those of its classes below RealmObject). */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields marked @Ignore are still copied here. Realm leaves them out of the
                // schema.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        try {
            for (Field field : fields(from.getClass())) field.set(to, field.get(from));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model needs a no-argument constructor: " + object.getClass(), e);
        }
    }
}
