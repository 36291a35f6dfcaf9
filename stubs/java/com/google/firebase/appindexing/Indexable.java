// Stand-in for Firebase App Indexing's Indexable (firebase-appindexing, not served): one entry
// of the on-device index, made by Indexables' builders.
package com.google.firebase.appindexing;

public final class Indexable {
    public final String name;
    public final String text;
    public final String url;

    public Indexable(String name, String text, String url) {
        this.name = name;
        this.text = text;
        this.url = url;
    }

    @Override
    public String toString() {
        return name + " " + url;
    }
}
