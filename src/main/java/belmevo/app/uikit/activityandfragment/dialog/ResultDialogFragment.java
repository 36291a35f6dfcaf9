/*
 * Base for dialog fragments that report their end to whoever opened them. The result is the host
 * activity's own intent, with an ACTION_TYPE extra, an optional EXTRA bundle and the CONTEXT
 * bundle taken from the fragment arguments. Inside YQFragmentActivity the host is finished with
 * RESULT_OK; otherwise the result is forwarded through FragmentUtils. A cancel reports action type
 * -1.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.fragment.FragmentUtils;

/**
 * 基类：完成dialog结束的时候，会带着返回的结果值回到调用的Activity
 *
 */
public class ResultDialogFragment extends DialogFragment {
	public static final String TAG = ResultDialogFragment.class.getName();

	/**
	 * 界面跳转时回传给启动页面的数据，如果是打开了YQFragmentActivity,则统一返回ok;
	 */
	protected void finishWithResult(int actionType) {
		final Activity context = getActivity();
		// A fragment already detached from its activity reports nothing; the call is logged and
		// dropped.
		if (context == null) {
			Logger.error(TAG, "获得 Activity 为空");
			return;
		}

		// The host's intent object is reused, so its launch extras travel back with the result
		// alongside the added ones.
		Intent result = context.getIntent();
		result.putExtra("ACTION_TYPE", actionType);
		if (getArguments() != null) {
			// The caller's CONTEXT bundle is echoed back as given; if the arguments hold none, a
			// null extra is put.
			result.putExtra("CONTEXT", getArguments().getBundle("CONTEXT"));
		}
		if (context instanceof YQFragmentActivity) {
			context.setResult(Activity.RESULT_OK, result);
			context.finish();
		} else {
			FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, result);
		}
	}

	protected void finishWithResultAndExtra(int actionType, Bundle extra) {
		final Activity context = getActivity();
		if (context == null) {
			Logger.error(TAG, "获得 Activity 为空");
			return;
		}

		Intent result = context.getIntent();
		result.putExtra("ACTION_TYPE", actionType);
		// Same flow as finishWithResult, except the extra bundle is also attached under EXTRA.
		result.putExtra("EXTRA", extra);

		if (getArguments() != null) {
			result.putExtra("CONTEXT", getArguments().getBundle("CONTEXT"));
		}
		if (context instanceof YQFragmentActivity) {
			context.setResult(Activity.RESULT_OK, result);
			context.finish();
		} else {
			FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, result);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// A back press or outside touch ends the dialog with action type -1.
		finishWithResult(-1);
	}
}
