// Stand-in for Realm Java's OrderedCollectionChangeSet (see Realm.java): positions of the rows
// deleted (in the old results), inserted and changed (in the new results).
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
