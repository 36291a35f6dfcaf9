// Stand-in for Realm Java's RealmMigration (see Realm.java and RealmConfiguration.java).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
