/*
 * Mirrors a NodeCounter's count for one node into this observable integer while a lifecycle is
 * resumed. bind stores the counter and node, and its lifecycle observer attaches the shared
 * callback on resume and detaches it on pause. Each counter notification re-reads the count, and
 * markRead hands the stored node back to the counter.
 */
package belmevo.app.uikit.databinding.observable.toolbox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.tree.Listener;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.uikit.databinding.observable.YQObservableInt;

public class UnreadObservableInt extends YQObservableInt {
    private NodeCounter unreadController;
    private String nodeString;
    /**
     * Created once per instance, so the object removed on pause is the same one added on resume.
     */
    private final Listener callback = new Listener() {
        @Override
        public void onNodeChanged(String node) {
            set(unreadController.getCount(nodeString));
        }
    };

    public UnreadObservableInt() {
    }

    public UnreadObservableInt(int value) {
        super(value);
    }

    /**
     * Must run before markRead or any counter notification, because both read the fields set here.
     */
    public void bind(final NodeCounter counter, final Lifecycle lifecycle, final String node) {
        unreadController = counter;
        nodeString = node;
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Reading the count right after attaching covers changes made while paused, when
                // no callback was registered.
                if (event == Lifecycle.Event.ON_RESUME) {
                    counter.addListener(node, callback);
                    set(counter.getCount(node));
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    counter.removeListener(node, callback);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    /**
     * Throws if bind has not run yet, because the counter field is still null.
     */
    public void markRead() {
        unreadController.replayValues(nodeString);
    }
}
