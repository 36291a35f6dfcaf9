/*
 * Ties the visibility of some dialog content to a set of ObservableFields. One callback is added
 * to each field, and each change rechecks all fields and calls showContent or hideContent, which
 * subclasses implement. When a parent activity is given, the callbacks are removed on its
 * ON_DESTROY. If enabled, sendResult passes the request code to the onActivityResult of the parent
 * fragment's view model, or failing that the parent activity's.
 */
package belmevo.app.uikit.activityandfragment.dialog.observable;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.framework.toolbox.MVVMFragment;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

/**
 * 基于可监听的ObservableField的弹出dialog的方式；
 * 任一字段有有意义的值时显示，否则隐藏
 */
public abstract class ObservableDialogHelper {

	protected final int requestCode;
	private final ObservableField[] fields;
	/**
	 * When false, sendResult does nothing.
	 */
	private boolean resultEnabled;

	public ObservableDialogHelper(AppCompatActivity parentActivity, int requestCode, boolean resultEnabled, ObservableField... fields) {
		this(parentActivity, null, requestCode, resultEnabled, fields);
	}


	protected NavigationWrapper navigator;

	public ObservableDialogHelper(AppCompatActivity parentActivity, MVVMFragment parentFragment, int requestCode, boolean resultEnabled, ObservableField... fields) {
		navigator = new NavigationWrapper(parentActivity, parentFragment);
		this.fields = fields;
		this.requestCode = requestCode;
		this.resultEnabled = resultEnabled;

		// One shared callback instance, so the destroy observer can remove exactly it from each
		// field.
		final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				onFieldChanged();
			}
		};
		for (ObservableField field : fields) {
			field.addOnPropertyChangedCallback(callback);
		}
		// With a null activity no observer is registered, and the callbacks stay on the fields.
		if (parentActivity != null) {
			parentActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
				@Override
				public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
					if (event == Lifecycle.Event.ON_DESTROY) {
						for (ObservableField field : ObservableDialogHelper.this.fields) {
							field.removeOnPropertyChangedCallback(callback);
						}
						// The observer removes itself after cleanup, so cleanup runs once.
						source.getLifecycle().removeObserver(this);
					}
				}
			});
		}
	}

	protected abstract void hideContent();

	protected abstract void showContent();

	/**
	 * Runs only on field changes; the constructor does not call it, so nothing is shown or hidden
	 * until the first change.
	 */
	private void onFieldChanged() {
		if (anyFieldSet()) {
			showContent();
		} else {
			hideContent();
		}
	}

	/**
	 * 是否有任何一个字段有有意义的值
	 */
	protected boolean anyFieldSet() {
		for (ObservableField field : fields) {
			Object v = field.get();
			if (v != null) {
				// A Boolean false counts as unset, like null. Fields holding false and null hide
				// the content, while false and an empty string show it.
				if (v instanceof Boolean && !((Boolean) v)) {
					continue;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 发送结果，让 fragment 或 activity 的 ViewModel 获取到本次点击
	 * 捕获返回按钮，点击黑色区域 都会执行这里
	 */
	protected void sendResult() {
		if (!resultEnabled) {
			return;
		}
		// An empty intent with result code 0: the view model learns only which request code was
		// answered.
		Intent data = new Intent();
		MVVMViewModel viewModel = null;
		NavigationWrapper navigator = this.navigator;
		Fragment toFragment = navigator.fragment;
		// A null or non-MVVM fragment falls through to the activity; if neither has a view model,
		// nothing is sent.
		if (toFragment instanceof MVVMFragment) {
			viewModel = ((MVVMFragment) toFragment).getViewModel();
		} else {
			AppCompatActivity toActivity = navigator.activity;
			if (toActivity instanceof MVVMActivity) {
				viewModel = ((MVVMActivity) toActivity).getViewModel();
			}
		}
		if (viewModel != null) {
			viewModel.onActivityResult(requestCode, 0, data);
		}
	}
}
