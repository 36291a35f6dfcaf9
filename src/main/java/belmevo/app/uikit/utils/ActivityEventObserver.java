/*
 * Delivers SingleUIEvent changes to an activity without holding it strongly. The activity sits in
 * a weak reference. On each property change the callback reads the event's current value and calls
 * onEvent; once the activity is gone or finishing, it unregisters itself from the sender instead.
 * observe switches to another event, detaching from the previous one first.
 */
package belmevo.app.uikit.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import java.lang.ref.WeakReference;

import belmevo.app.fundamental.Tools.SingleUIEvent;

public abstract class ActivityEventObserver<T> {

    private final WeakReference<AppCompatActivity> activityRef;

    private final Observable.OnPropertyChangedCallback observer = new Observable.OnPropertyChangedCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AppCompatActivity activity = activityRef.get();
            // Self-removal stops further callbacks into a dead screen; observe with that same
            // event afterwards returns early and does not re-attach.
            if (null == activity || activity.isFinishing()) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            T message = (T) ((SingleUIEvent<?>) sender).get();
            onEvent(activity, message);
        }
    };
    private SingleUIEvent<T> event;

    public ActivityEventObserver(AppCompatActivity activity) {
        this(activity, null);
    }

    public void observe(SingleUIEvent<T> obEvent) {
        if (this.event == obEvent) return;
        if (null != this.event) {
            this.event.removeOnPropertyChangedCallback(observer);
        }
        this.event = obEvent;
        obEvent.addOnPropertyChangedCallback(observer);
    }

    ActivityEventObserver(AppCompatActivity activity, SingleUIEvent<T> obEvent) {
        activityRef = new WeakReference<>(activity);
        if (null != obEvent) {
            obEvent.addOnPropertyChangedCallback(observer);
            this.event = obEvent;
        }
    }


    /**
     * activity不为null
     */
    protected abstract void onEvent(AppCompatActivity activity, T message);
}
