/*
 * Tracks the app's current activity through Application lifecycle callbacks, so ToastCompat can
 * get a WindowManager to add its view to. The constructor registers the instance. Created and
 * resumed events replace the tracked activity. A destroy event clears it only when it is the
 * tracked activity. Pausing any activity cancels the compat toast.
 */
package belmevo.app.uikit.utils.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;
import belmevo.app.uikit.utils.ToastUtils;

public class ActivityWindowProvider extends ActivityLifecycleAdapter {
	private Activity activity;

	/**
	 * The context must be the Application itself, or the cast fails.
	 */
	public ActivityWindowProvider(Context context) {
		((Application) context).registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		super.onActivityCreated(activity, savedInstanceState);
		this.activity = activity;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		super.onActivityDestroyed(activity);
		if (this.activity == activity) {
			this.activity = null;
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		super.onActivityPaused(activity);
		//关闭兼容的toast
		ToastUtils.cancelCompatToast();
	}

	@Override
	public void onActivityResumed(Activity activity) {
		super.onActivityResumed(activity);
		this.activity = activity;
	}

	public WindowManager getWindowManager() {
		if (activity != null) {
			return (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		} else {
			return null;
		}
	}
}
