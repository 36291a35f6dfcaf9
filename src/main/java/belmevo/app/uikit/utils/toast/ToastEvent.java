/*
 * One-shot UI event carrying toast text: the primary post sends the localized network-error
 * message, and the secondary post sends the localized operation-done message.
 */
package belmevo.app.uikit.utils.toast;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.GlobalWords;

public class ToastEvent extends SingleUIEvent<String> {

	/**
	 * 弹出一个网络错误的toast
	 */
	public void postPrimaryMessage() {
		send(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
	}


	/**
	 * 弹出常规提示toast
	 */
	public void postSecondaryMessage() {
		send(GlobalWords.otherMsgOperationDone.getText());
	}
}
