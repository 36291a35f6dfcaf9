// Stand-in for Realm Java's DynamicRealm (see Realm.java): the schema a migration edits. The
// in-memory store never holds an older schema, so no migration runs on it.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
