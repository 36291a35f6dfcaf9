// Stand-in for Realm Java's RealmObject (see Realm.java): the base of the stored models. An object
// the store handed out is managed; once deleted from the store it is no longer valid.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;
    transient Object key;

    public boolean isManaged() {
        return realm != null;
    }

    /** False only for a managed object that has since been deleted. */
    public boolean isValid() {
        return realm == null || key != null;
    }

    public void deleteFromRealm() {
        if (realm == null) throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        realm.remove(this);
    }
}
