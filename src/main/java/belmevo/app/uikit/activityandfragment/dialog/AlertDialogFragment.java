/*
 * Builds an alert dialog from the TITLE, MESSAGE and CANCELABLE arguments written by
 * createArguments. Its single button reports action type 1 through the base class, and a cancel
 * reports -1 there.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import belmevo.app.h.resource.GlobalDialogRes;

/**
 * 展示带标题的dialog
 *
 */
public class AlertDialogFragment extends ResultDialogFragment {

	public static Bundle createArguments(String title, String message, boolean cancelable) {
		Bundle arguments = new Bundle();
		arguments.putString("TITLE", title);
		arguments.putString("MESSAGE", message);
		arguments.putBoolean("CANCELABLE", cancelable);
		return arguments;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle arguments = getArguments();

		FragmentActivity context = getActivity();
		String title = arguments.getString("TITLE");
		String message = arguments.getString("MESSAGE");
		boolean cancelable = arguments.getBoolean("CANCELABLE");
		// With cancelable false, back presses and outside touches do not dismiss the dialog, so
		// the button is the only way to end it.
		setCancelable(cancelable);

		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton(GlobalDialogRes.buttonOk.getText(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Action type 1 is sent with RESULT_OK, as is the -1 the base class sends on
				// cancel, so callers tell them apart by ACTION_TYPE.
				finishWithResult(1);
			}
		});

		return builder.create();

	}
}
