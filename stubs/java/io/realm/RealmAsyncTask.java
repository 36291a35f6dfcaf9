// Stand-in for Realm Java's RealmAsyncTask (see Realm.java): a transaction running in the background.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
