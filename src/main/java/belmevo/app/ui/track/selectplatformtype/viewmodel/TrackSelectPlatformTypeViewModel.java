/*
 * Carries no state of its own; the dialog's binders use only its inherited navigationEvent.
 */
package belmevo.app.ui.track.selectplatformtype.viewmodel;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackSelectPlatformTypeViewModel extends MVVMViewModel {
}
