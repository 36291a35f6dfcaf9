/*
 * Wraps one Realm table whose model class is read from the subclass's concrete type argument,
 * using a lazily opened Realm and a lazily built live query of all rows. Reads return copies made
 * with the model's copy constructor rather than managed objects. Writes run as transactions on the
 * shared Realm, and insert and updateExisting first filter models by whether their primary key is
 * already stored. Changes reported by the live query become ChangeType notifications, delivered
 * through the observable that getChanges returns.
 */
package belmevo.app.fundamental.Tools.realm;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.gms.common.util.CollectionUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.Tools.Transform;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;

public class RealmRepository<T extends RealmObject> {

    private static final String TAG = "l";

    /**
     * Memo for reflection lookups under the keys "T_CLASS", "PRIMARY_KEY_NAME" and
     * "PRIMARY_KEY_TYPE"; a null entry counts as not yet computed.
     */
    private final HashMap<String, Object> cache = new HashMap<>();
    /**
     * 查询结果，其随着Realm的update会自动更新自己
     */
    private RealmResults<T> results;

    private volatile Realm realm;

    private final LifecycleNotifier<ChangeType> notifier = new LifecycleNotifier<>();

    /**
     * 分发事件
     *
     * @param changeSet
     */
    private void notifyChanges(OrderedCollectionChangeSet changeSet) {
        // One change set can fire up to three notifications, in the order 1 for modified rows, 2
        // for insertions and 4 for deletions; for example, two insertions plus one deletion send 2
        // and then 4.
        if (changeSet.getChanges().length > 0) {
            notifier.notifyObservers(new ChangeType(1));
        }

        if (changeSet.getInsertions().length > 0) {
            notifier.notifyObservers(new ChangeType(2));
        }

        if (changeSet.getDeletions().length > 0) {
            notifier.notifyObservers(new ChangeType(4));
        }
    }

    /**
     * update事件
     */
    private void onChange(RealmResults elements, OrderedCollectionChangeSet changeSet) {
        //因为订阅都是主线程所以这里异步
        ThreadUtil.post(() -> notifyChanges(changeSet));
    }

    private Class<T> getModelClass() throws Exception {
        try {
            if (cache.get("T_CLASS") != null) {
                return (Class<T>) cache.get("T_CLASS");
            }
            // This needs a subclass that names T concretely, such as FooRepo extends
            // RealmRepository<Foo>; on a plain RealmRepository instance the generic superclass is
            // Object, so the cast fails and is rethrown as an Exception.
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] genType = pt.getActualTypeArguments();
            Class<T> clz = (Class<T>) genType[0];
            cache.put("T_CLASS", clz);
            return clz;
        } catch (Exception ex) {
            throw new Exception(String.format("获取泛型T.class异常: %s", ex));
        }
    }

    private String getPrimaryKeyName() throws Exception {
        if (cache.get("PRIMARY_KEY_NAME") != null) {
            return (String) cache.get("PRIMARY_KEY_NAME");
        }

        Class<T> clz = getModelClass();
        // The first declared field annotated @PrimaryKey wins, and its type is cached as well, so
        // a later getPrimaryKeyType skips its own scan; inherited fields are not checked.
        for (Field field : clz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                String name = field.getName();
                cache.put("PRIMARY_KEY_NAME", name);
                cache.put("PRIMARY_KEY_TYPE", field.getType());
                return name;
            }
        }
        throw new Exception(String.format("获取%s表的主键异常", clz.getSimpleName()));
    }

    private Class<?> getPrimaryKeyType() throws Exception {
        if (cache.get("PRIMARY_KEY_TYPE") != null) {
            return (Class<?>) cache.get("PRIMARY_KEY_TYPE");
        }
        Class<T> clz = getModelClass();
        for (Field field : clz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                cache.put("PRIMARY_KEY_TYPE", type);
                return type;
            }
        }
        throw new Exception("获取model的主键类型异常");
    }

    /**
     * Reads the key from the object's runtime class; a missing key field raises a checked
     * Exception, which sneakyThrow rethrows without declaring it.
     */
    private Object getPrimaryKeyValue(T model) throws IllegalAccessException {
        try {
            Class<?> clz = model.getClass();
            for (Field field : clz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field.get(model);
                }
            }
            throw new Exception(String.format("获取model的主键值异常 %s", model.toString()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 获取Realm实例
     *
     * @return Realm
     */
    private Realm getRealmInstance() {
        //todo 这里有线程安全的隐患
        if (realm == null) {
            // Checked again under the lock because another thread may have set the field while
            // this one waited.
            synchronized (this) {
                if (realm == null) {
                    realm = createRealm();
                }
            }
        }
        return realm;
    }

    private boolean containsModel(T model) throws IllegalAccessException {
        if (model == null) {
            return false;
        }
        // A model counts as present when a stored row has the same primary key, whatever its other
        // fields hold.
        Object primaryValue = getPrimaryKeyValue(model);
        T result = findModel(primaryValue);
        return result != null;
    }

    /**
     * 根据参数批量删除对象
     */
    private void deleteByKeysInRealm(String[] itemIds, Realm realm) {
        try {
            // A failure is logged rather than rethrown, so executeTransaction still commits.
            for (RealmObject model : realm.where(getModelClass()).in(getPrimaryKeyName(), itemIds).findAll()) {
                model.deleteFromRealm();
            }
        } catch (Exception e) {
            Logger.debug(TAG, "delete异常： %s", e);
        }
    }

    /**
     * 批量删除对象
     */
    private void deleteModelsInRealm(T[] models, Realm realm) {
        for (T model : models) {
            if (model == null) {
                continue;
            }
            // Managed, valid objects are deleted directly; detached copies, such as those that
            // findAll returns, are matched to their stored row by primary key.
            if (model.isManaged() && model.isValid()) {
                model.deleteFromRealm();
            } else {
                try {
                    T realModel = findModel(getPrimaryKeyValue(model));
                    if (realModel != null) {
                        realModel.deleteFromRealm();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void deleteAllInRealm(Realm realm) {
        try {

            realm.delete(getModelClass());
        } catch (Exception e) {
            Logger.debug(TAG, "deleteAll异常： %s", e);
        }
    }



    /**
     * 查询并返回安全数据
     */
    public ArrayList<T> findAll() {
        // When the live query could not be built this returns an empty list, because convert
        // treats null as empty.
        return convert(getResults());
    }


    /**
     * 如果存在则更新对象
     *
     * @param models
     */
    @SafeVarargs
    public final void updateExisting(T... models) {
        List<T> realModels = new ArrayList<>();
        for (T model : models) {
            try {
                // Keeps only models whose key is already stored; a model whose lookup throws is
                // logged and left out, while the rest are still written.
                if (containsModel(model)) {
                    realModels.add(model);
                }
            } catch (Exception e) {
                Logger.debug(TAG, e.toString());
            }
        }
        this.getRealmInstance().executeTransaction(realm -> realm.insertOrUpdate(realModels));
    }

    /**
     * 通过拷贝构造函数进行拷贝
     */
    protected T copyModel(T model) {
        if (model == null) {
            return null;
        }
        try {
            Class<T> clz = getModelClass();
            // Requires a public constructor on the model class that takes one argument of that
            // same class; without it the failure is logged and null is returned.
            return clz.getConstructor(clz).newInstance(model);
        } catch (Exception e) {
            Logger.debug(TAG, "copy模型失败：%s", e);
            return null;
        }
    }

    /**
     * 返回安全的副本
     *
     * @param realmModel 源数据
     */
    protected ArrayList<T> convert(List<T> realmModel) {
        //防止空指针异常
        if (CollectionUtils.isEmpty(realmModel)) {
            return new ArrayList<>();
        }
        // Each element goes through copyModel, so callers receive detached objects instead of
        // managed ones.
        return (ArrayList<T>) CollectionUtils2.map(realmModel, this::copyModel);
    }

    @SafeVarargs
    public final void insert(T... models) {
        List<T> realModels = new ArrayList<>();
        for (T model : models) {
            try {
                // The reverse of the updateExisting filter: only models whose primary key is not
                // stored yet are inserted.
                if (!containsModel(model)) {
                    realModels.add(model);
                }
            } catch (Exception e) {
                Logger.debug(TAG, e.toString());
            }
        }
        this.getRealmInstance().executeTransaction((realm -> realm.insert(realModels)));
    }

    /**
     * 根据主键插入或更新对象
     *
     * @param models 对象列表
     */
    @SafeVarargs
    public final void insertOrUpdate(T... models) {
        List<T> realModels = new ArrayList<>();
        for (T model : models) {
            // Null entries are skipped, and no key lookup happens, so each model either replaces
            // the row with its key or adds a new one.
            if (model == null) {
                continue;
            }
            realModels.add(model);
        }
        getRealmInstance().executeTransaction(realm -> realm.insertOrUpdate(realModels));
    }

    /**
     * 批量删除对象
     */
    public void delete(T... models) {
        this.getRealmInstance().executeTransaction(realm -> deleteModelsInRealm(models, realm));
    }

    /**
     * 根据参数批量删除对象
     */
    public void deleteByKeys(String... itemIds) {
        this.getRealmInstance().executeTransaction((realm -> deleteByKeysInRealm(itemIds, realm)));
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        this.getRealmInstance().executeTransaction((this::deleteAllInRealm));
    }

    /**
     * Unlike the other writes, this returns at once while Realm runs the transaction on a
     * background thread; the returned task can cancel it.
     */
    public RealmAsyncTask transact(Realm.Transaction transcation) {
        return getRealmInstance().executeTransactionAsync(transcation);
    }

    public final List<T> toList(RealmResults<T> result) {
        return convert(result);
    }

    public final List<T> query(Transform<RealmResults<T>, RealmResults<T>> query) {
        // The transform receives the shared live query, or null if it could not be built, and its
        // result is copied before being returned.
        return convert(query.apply(getResults()));
    }

    protected T findModel(Object primaryKeyValue) {
        try {
            // The single key is wrapped in a list so that the type dispatch in queryByKeys is
            // shared; any failure, including an unsupported key type, yields null.
            RealmResults<T> list = queryByKeys(Collections.singletonList(primaryKeyValue));
            if (!list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            Logger.debug(TAG, "getModel异常 %s", e);
        }
        return null;
    }

    protected RealmResults<T> queryByKeys(List<Object> keys) throws Exception {
        List<String> itemIds = new ArrayList<>();
        Class<?> primaryKeyType = getPrimaryKeyType();
        // Picks the array type that matches the key field; for example, a long key turns the list
        // [5L] into Long[]{5L}.
        if (primaryKeyType == String.class) {
            return getRealmInstance().where(getModelClass())
                    .in(getPrimaryKeyName(), keys.toArray(new String[]{}))
                    .findAll();
        }


        if (primaryKeyType == Integer.class || primaryKeyType == int.class) {
            return getRealmInstance().where(getModelClass())
                    .in(getPrimaryKeyName(), keys.toArray(new Integer[]{}))
                    .findAll();
        }

        if (primaryKeyType == Long.class || primaryKeyType == long.class) {
            return getRealmInstance().where(getModelClass())
                    .in(getPrimaryKeyName(), keys.toArray(new Long[]{}))
                    .findAll();
        }

        throw new Exception(String.format("未知的主键类型: %s", primaryKeyType));
    }

    public LifecycleObservable<ChangeType> getChanges() {
        return notifier.observable;
    }

    public Realm createRealm() {
        try {

            return Realm.getInstance(RealmHolder.getRealm());
        } catch (Throwable t) {
            Logger.debug(TAG, "Realm.getInstance() throw: %s.", t.getMessage());
            // For these two messages the app's user data is cleared through ActivityManager and
            // null is returned; any other throwable is rethrown unchanged.
            if (t.getMessage() != null && (t.getMessage().contains("Permission denied") || t.getMessage().contains("must be the same architecture"))) {
                ((ActivityManager) AppContext2.getContext().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            } else {
                throw t;
            }
        }
        return null;
    }

    /**
     * 查询时调用该方法
     *
     * @return realm列表
     */
    public final RealmResults<T> getResults() {
        try {
            // The query and its change listener are set up only once, and later calls return the
            // same auto-updating results.
            if (this.results == null) {
                this.results = this.getRealmInstance().where(this.getModelClass()).findAll();
                this.results.addChangeListener(this::onChange);
            }
            return this.results;
        } catch (Exception e) {
            Logger.debug(TAG, "getRealmResult异常： %s", e);
            return null;
        }
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Casting to the type variable E lets a checked exception escape without a throws clause;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (E) thrown;
    }
}
