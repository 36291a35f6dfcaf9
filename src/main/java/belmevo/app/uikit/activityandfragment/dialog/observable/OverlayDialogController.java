/*
 * Puts an overlay view, inflated lazily into the activity's content root, on screen whenever any
 * watched field is set, and hides it otherwise. Taps on the overlay and the back key while it has
 * focus both call sendResult. Subclasses can swap the layout by overriding getLayoutResId.
 */
package belmevo.app.uikit.activityandfragment.dialog.observable;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 简单实现的overlay，会加到activity的android.R.id.content上
 *
 */
public class OverlayDialogController extends ObservableDialogHelper {

	private View overlayView;

	public OverlayDialogController(MVVMActivity parentActivity, int requestCode, boolean resultEnabled, ObservableField... fields) {
		super(parentActivity, null, requestCode, resultEnabled, fields);
	}

	private void inflateOverlay() {
		// The overlay is inflated and attached once; later calls reuse it.
		if (overlayView != null) {
			return;
		}
		ViewGroup root = navigator.activity.findViewById(android.R.id.content);
		// Passing root with attach false gives the view the root's layout params, and addView
		// below attaches it exactly once.
		overlayView = LayoutInflater.from(navigator.activity).inflate(getLayoutResId(), root, false);
		overlayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResult();
			}
		});
		// Focus in touch mode lets requestFocus in showContent succeed, so the back key reaches
		// the key listener.
		overlayView.setFocusableInTouchMode(true);
		overlayView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					sendResult();
					return true;
				}
				return false;
			}
		});
		root.addView(overlayView);
	}

	protected int getLayoutResId() {
		return LayoutIds.overlay;
	}

	@Override
	protected void hideContent() {
		inflateOverlay();
		// hideContent also inflates, so a first change to unset adds the overlay already hidden.
		overlayView.setVisibility(View.GONE);
	}

	@Override
	protected void showContent() {
		inflateOverlay();
		overlayView.setVisibility(View.VISIBLE);
		overlayView.requestFocus();
	}
}
