/*
 * Shows an update prompt whose message and button behavior depend on the version state read from
 * the app's version control. In the MUST_UPDATE state the dialog cannot be cancelled, and the
 * cancel button closes the whole task with finishAffinity. In other states it only finishes the
 * host activity. OK opens the download page in a browser. In the CAN_UPDATE state it then closes
 * the dialog and the activity, and in other states the dialog stays up.
 */
package belmevo.app.ui.base.dialog.version;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import belmevo.app.commonbusinesslayer.VersionControl.VersionControlConstant;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.V6AppKeys;
import belmevo.app.h.resource.V6AppVersionStrings;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.utils.ToastUtils;

public class VersionDialog extends DialogFragment {
	/**
	 * Read once in onCreateDialog, and all the handlers below use that value.
	 */
	private VersionControlConstant.VersionState versionState;

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		getActivity().finish();
	}

	@Override
	public @NonNull
	Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		versionState = AppContainer.getInstance().getVersionControl().getVersionState();
		// The positive listener is null here and attached in onShow, so pressing OK does not
		// dismiss the dialog automatically.
		builder.setTitle(GlobalDialogRes.titleInfo.getText())
				.setPositiveButton(V6AppVersionStrings.btnOk.getText(), null)
				.setNegativeButton(V6AppVersionStrings.btnCancel.getText(),
						(dialog, which) -> {
							if (versionState == VersionControlConstant.VersionState.MUST_UPDATE) {
								androidx.core.app.ActivityCompat.finishAffinity(getActivity());
							} else {
								getActivity().finish();
							}
						});

		if (versionState == VersionControlConstant.VersionState.MUST_UPDATE) {
			builder.setMessage(V6AppVersionStrings.dlgContentMustUpdate.getText());
		} else {
			builder.setMessage(V6AppVersionStrings.dlgContentCanUpdate.getText());
		}
		// Back-key and outside-touch cancelling are allowed only when an update is not required.
		// Cancelling finishes the activity through onCancel.
		setCancelable(versionState != VersionControlConstant.VersionState.MUST_UPDATE);
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(versionState != VersionControlConstant.VersionState.MUST_UPDATE);
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialogInterface) {
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parcel-app.example/v5/appdown")));
						} catch (ActivityNotFoundException e) {
							ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportBrowser.getText());
						}
						// In any other state, such as MUST_UPDATE, the dialog stays open so the
						// user can press OK again.
						if (versionState == VersionControlConstant.VersionState.CAN_UPDATE) {
							dialog.dismiss();
							getActivity().finish();
						}
					}
				});
			}
		});
		return dialog;
	}
}
