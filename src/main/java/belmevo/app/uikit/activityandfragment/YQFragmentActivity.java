/*
 * Hosts a dialog fragment whose class name comes from the launching intent's CLASS_NAME extra. On
 * a first creation it instantiates that class by reflection, gives it a copy of the intent extras
 * as arguments, and shows it with the class name as tag. A reflection or cast failure is logged
 * and the activity finishes.
 */
package belmevo.app.uikit.activityandfragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import belmevo.app.fundamental.analytics.Logger;

/**
 * 一个包含fragment的activity
 *
 */
public class YQFragmentActivity extends YQActivity {

	public static final String TAG = YQFragmentActivity.class.getSimpleName();

	/**
	 * 关闭时不使用切换动画
	 *
	 */
	@Override
	public void finish() {
		super.finish();
		this.overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a recreation the fragment manager restores the dialog itself.
		if (savedInstanceState != null) {
			return;
		}
		//取出参数
		if (getIntent() == null) {
			Logger.error(TAG, "参数为空");
			finish();
			return;
		}

		try {
			Class fragmentClass = getFragmentClass();

			//创建一个fragment
			DialogFragment fragment = (DialogFragment) fragmentClass.newInstance();
			//设置参数
			Bundle fragmentArgs = getIntent().getExtras();
			if (fragmentArgs == null) {
				fragmentArgs = new Bundle();
			} else {
				// The copy keeps later changes to the fragment's arguments from altering the
				// intent's own extras.
				fragmentArgs = new Bundle(fragmentArgs);
			}
			fragment.setArguments(fragmentArgs);
			//show这个fragment
			fragment.show(getSupportFragmentManager(), fragmentClass.getName());
		} catch (InstantiationException e) {
			Logger.error(TAG, "创建fragment失败,exception:%s", e);
			finish();
		} catch (IllegalAccessException e) {
			Logger.error(TAG, "创建fragment失败,exception:%s", e);
			finish();
		} catch (ClassNotFoundException e) {
			Logger.error(TAG, "创建fragment失败,exception:%s", e);
			finish();
		} catch (ClassCastException e) {
			Logger.error(TAG, "创建fragment失败,exception:%s", e);
			finish();
		}
	}

	/**
	 * Subclasses can override this to pick the fragment class another way instead of reading the
	 * CLASS_NAME extra.
	 */
	public Class getFragmentClass() throws ClassNotFoundException {
		return Class.forName(getIntent().getStringExtra("CLASS_NAME"));
	}
}
