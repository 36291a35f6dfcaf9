// Stand-in for Realm Java's Case (see Realm.java): whether string conditions mind the case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
