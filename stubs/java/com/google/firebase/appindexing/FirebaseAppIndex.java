// Stand-in for Firebase App Indexing's FirebaseAppIndex (firebase-appindexing, not served):
// keeps the indexed entries in memory, by URL.
package com.google.firebase.appindexing;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {
    /** The action Google Play services starts the app's indexing service with to rebuild the index. */
    public static final String ACTION_UPDATE_INDEX = "com.google.firebase.appindexing.UPDATE_INDEX";
    private static FirebaseAppIndex instance;
    private final Map<String, Indexable> entries = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (instance == null) instance = new FirebaseAppIndex();
        return instance;
    }

    /** Adds the entries, replacing any with the same URL. */
    public synchronized void update(Indexable... indexables) {
        for (Indexable each : indexables) entries.put(each.url, each);
    }

    public synchronized void remove(String... urls) {
        for (String url : urls) entries.remove(url);
    }
}
