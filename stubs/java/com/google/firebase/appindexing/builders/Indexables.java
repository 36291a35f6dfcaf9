// Stand-in for Firebase App Indexing's Indexables builders (firebase-appindexing, not served).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

/**
 * The builder only stores name, text and url. build wraps whatever was set, with null where no
 * setter was called.
 */
public final class Indexables {
    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }

    public static final class NoteDigitalDocumentBuilder {
        private String name;
        private String text;
        private String url;

        public NoteDigitalDocumentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public NoteDigitalDocumentBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public NoteDigitalDocumentBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Indexable build() {
            return new Indexable(name, text, url);
        }
    }
}
