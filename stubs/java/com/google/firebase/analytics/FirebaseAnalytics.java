// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, com.google.firebase.analytics.FirebaseAnalytics),
// which no registry serves here: keeps the user id and user properties and records each event in the log
// under the tag "FA".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "Logging event: " + name + " params " + params + " user " + userId + " " + userProperties);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        // A null value is stored here; Firebase removes the property instead.
        userProperties.put(name, value);
    }
}
