// Stand-in for Realm Java's RealmObjectSchema (see DynamicRealm.java): one stored class's fields.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Set<String> fields = new LinkedHashSet<>();
    private final Set<String> nullable = new LinkedHashSet<>();

    /**
     * Realm throws on a field that already exists; this stub accepts it silently.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.add(fieldName);
        if (!fieldType.isPrimitive()) nullable.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        nullable.remove(fieldName);
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        if (isNullable) nullable.add(fieldName);
        else nullable.remove(fieldName);
        return this;
    }
}
