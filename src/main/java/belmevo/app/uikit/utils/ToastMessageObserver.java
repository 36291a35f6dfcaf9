/*
 * Shows a toast for every change of a string event for as long as the event lives, since the
 * callback is never removed.
 */
package belmevo.app.uikit.utils;

import android.text.TextUtils;

import androidx.databinding.Observable;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.resource.IdentityResource;
import belmevo.app.h.resource.GlobalErrorOtherRes;

public class ToastMessageObserver {
    public ToastMessageObserver(SingleUIEvent<String> event) {
        event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String message = event.get();
                // Null or empty text is replaced: debug builds show a placeholder message, release
                // builds the general network error text, both looked up through IdentityResource.
                if (TextUtils.isEmpty(message)) {
                    if (Logger.isDebug()) {
                        message = IdentityResource.KEY.getTextFor("找不到词条,请截屏找开发！");
                    } else {
                        message = IdentityResource.KEY.getTextFor(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
                    }
                }
                ToastUtils.showMessage(message);
            }
        });
    }
}
