/*
 * Bottom-bar behavior that pins Snackbars above the bar and accepts vertical nested scrolls. While
 * the coordinator checks dependencies, each Snackbar sibling has its layout params rewritten to
 * anchor on this view's id with top gravity, and the base class's answer is still returned.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * 底部按钮栏的behavior，让snackBar锚定在本view的上方
 */
public class SimpleBottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
	public SimpleBottomNavigationBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With both gravities set to TOP, the Snackbar sits directly above the bar's top edge. Params
	 * that are not CoordinatorLayout params are left unchanged.
	 */
	private void anchorToSnackbar(View target, Snackbar.SnackbarLayout snackBarLayout) {
		if (snackBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
			CoordinatorLayout.LayoutParams snackBarLp = (CoordinatorLayout.LayoutParams) snackBarLayout.getLayoutParams();
			snackBarLp.setAnchorId(target.getId());
			snackBarLp.gravity = Gravity.TOP;
			snackBarLp.anchorGravity = Gravity.TOP;
			snackBarLayout.setLayoutParams(snackBarLp);
		}
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		if (dependency instanceof Snackbar.SnackbarLayout) {
			// Anchoring happens as a side effect of the dependency query, which the coordinator
			// runs while preparing its children.
			this.anchorToSnackbar(child, (Snackbar.SnackbarLayout) dependency);
		}
		return super.layoutDependsOn(parent, child, dependency);
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
		// Only a pure vertical axis is accepted.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
	}
}
