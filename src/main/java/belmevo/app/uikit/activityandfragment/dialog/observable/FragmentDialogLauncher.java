/*
 * Shows or removes a fragment as the watched fields change. The base helper calls showContent when
 * any field holds a value and hideContent otherwise. Both go through the navigator with a tag
 * built from the fragment class and the request code.
 */
package belmevo.app.uikit.activityandfragment.dialog.observable;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 监听配置字段，是否展示某一个fragment
 *
 */
public class FragmentDialogLauncher extends ObservableDialogHelper {
	private final String fragmentTag;
	private final Class<? extends Fragment> fragmentClass;
	private final Bundle fragmentArgs;

	public FragmentDialogLauncher(MVVMActivity parentActivity, Class<? extends Fragment> fragmentClass, int requestCode, Bundle fragmentArgs, ObservableField... fields) {
		super(parentActivity, requestCode, false, fields);
		this.fragmentClass = fragmentClass;
		this.fragmentArgs = fragmentArgs;
		// For example, class SampleDialog with request code 7 gives the tag SampleDialog7, so
		// launchers with different codes find their own fragment.
		this.fragmentTag = fragmentClass.getSimpleName() + requestCode;
	}

	@Override
	protected void hideContent() {
		navigator.removeFragment(fragmentTag);
	}

	@Override
	protected void showContent() {
		navigator.startFragmentWithTag(fragmentClass, fragmentArgs, fragmentTag, requestCode);
	}
}
