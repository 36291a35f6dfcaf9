/*
 * When nested scrolling stops, turns load-more on the refresh layout on or off depending on
 * whether the fab is fully on screen. The behavior claims every vertical nested scroll so that
 * onStopNestedScroll always runs. That method looks up both views by id in the coordinator and
 * compares the fab's visible rectangle with its full size. It passes the result to
 * setEnableLoadMore before the base stop handling runs.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/**
 * 适用于带有appBarLayout和refreshLayout的布局
 * 停止滚动时根据头部view是否完整可见来设置refreshLayout
 */
public class DetailHeaderScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

	public DetailHeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
		// The coordinator calls the stop callback only for scrolls accepted here, so vertical
		// scrolls are claimed even when the base class would decline them.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
	}

	@Override
	public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
								   @NonNull View child,
								   @NonNull View target, int type) {
		final View fab = coordinatorLayout.findViewById(ViewIds.fab);
		final Rect fabRect = new Rect();
		final CustomRefreshLayout scrollView = coordinatorLayout.findViewById(ViewIds.refresh_layout);
		// The fab counts as fully visible only when its visible rect matches its width and height.
		// For example, a 56-pixel-tall fab with 30 rows on screen gives a 30-high rect, so
		// load-more is turned off.
		boolean fabShowing = fab.getGlobalVisibleRect(fabRect) && fab.getHeight() == fabRect.height() && fab.getWidth() == fabRect.width();
		if (fabShowing) {
			scrollView.setEnableLoadMore(true);
		} else {
			scrollView.setEnableLoadMore(false);
		}
		super.onStopNestedScroll(coordinatorLayout, child, target, type);
	}
}
