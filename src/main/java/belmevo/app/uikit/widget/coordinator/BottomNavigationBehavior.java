/*
 * Keeps a bottom navigation bar fixed while content scrolls and pins any Snackbar above it. As the
 * coordinator asks layoutDependsOn about each sibling, a Snackbar sibling has its layout params
 * rewritten to anchor on this child's id with top gravity, and the base answer is still returned.
 * Both slide methods are empty, so the inherited hide-on-scroll never moves the view.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.snackbar.Snackbar;

import belmevo.app.uikit.ViewIds;

/**
 * 底部按钮NavigationMenu的behavior
 * 滑动时不隐藏，并让snackBar锚定在本view的上方
 */
public class BottomNavigationBehavior extends HideBottomViewOnScrollBehavior<View> {
	private int measuredHeight = 0;
	private View navigationView;

	private int mode = 2;

	public BottomNavigationBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only CoordinatorLayout params carry an anchor, so other params are left as they are. With
	 * gravity and anchorGravity both TOP, the Snackbar sits directly above the target's top edge.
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

	public int getMode() {
		return mode;
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		if (dependency instanceof Snackbar.SnackbarLayout) {
			this.anchorToSnackbar(child, (Snackbar.SnackbarLayout) dependency);
		}
		return super.layoutDependsOn(parent, child, dependency);
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		// The child's height is recorded on every layout, but the navigation view is looked up
		// from the root only once and then cached.
		measuredHeight = child.getMeasuredHeight();
		if (navigationView == null) {
			navigationView = parent.getRootView().findViewById(ViewIds.navigation_view);
		}
		return super.onLayoutChild(parent, child, layoutDirection);
	}

	// 滑动时不隐藏
	@Override
	public void slideDown(View child) {
	}

	/**
	 * Left empty, like slideDown, so scrolling back never animates the view.
	 */
	@Override
	public void slideUp(View child) {
	}
}
