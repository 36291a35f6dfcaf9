// Stand-in for Realm Java's RealmSchema (see DynamicRealm.java): the stored classes' schemas by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** null when no class of that name is stored */
    public RealmObjectSchema get(String className) {
        // Always null, because nothing is ever put in this map, unlike Realm's schema.
        return classes.get(className);
    }
}
