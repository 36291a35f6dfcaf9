package belmevo.app.fundamental.Tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;

/**
 * Knows the activity in front, for code that has no activity of its own.
 */
public class ToolsHelper extends ActivityLifecycleAdapter {
    /**
     * Weak, so the helper never keeps a finished activity alive.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public ToolsHelper(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resumed rather than started, so only an activity in the foreground counts.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the one held; destroying an older one leaves
        // the front one in place.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }

    /**
     * The last resumed activity that is not destroyed yet, or null.
     */
    public Activity getTopActivity() {
        return topActivity.get();
    }
}
