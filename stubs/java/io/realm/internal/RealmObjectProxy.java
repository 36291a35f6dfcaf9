// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (see io/realm/Realm.java): the
// interface of the proxy classes Realm's plugin generates. The in-memory store makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
