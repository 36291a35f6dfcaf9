/*
 * Scrolling-content behavior that also makes every FloatingActionButton sibling a dependency and
 * hides or shows it by scroll direction. Because layoutDependsOn registers the fab in the
 * coordinator's dependency graph, onNestedScroll can find it again through getDependencies. Every
 * vertical nested scroll is accepted. After the base class has handled a scroll, the sign of the
 * consumed vertical distance decides whether the fabs hide or show.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 滑动时根据方向隐藏或显示依赖的FloatingActionButton
 */
public class FABAwareScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
	public FABAwareScrollingViewBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
		// Returning true for a fab is what puts it in the list that getDependencies returns in
		// onNestedScroll.
		return super.layoutDependsOn(parent, child, dependency) || dependency instanceof FloatingActionButton;
	}

	@Override
	public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
		// Vertical scrolls are claimed even when the base class declines, so onNestedScroll still
		// receives them.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
	}

	@Override
	public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
							   @NonNull View child,
							   @NonNull View target,
							   int dxConsumed,
							   int dyConsumed,
							   int dxUnconsumed,
							   int dyUnconsumed,
							   int type) {
		super.onNestedScroll(coordinatorLayout,
				child,
				target,
				dxConsumed,
				dyConsumed,
				dxUnconsumed,
				dyUnconsumed,
				type);
		// Positive dyConsumed means the content moved toward later items, so the fabs hide, and
		// negative shows them. Zero, for example at a list edge where all distance is unconsumed,
		// changes nothing.
		if (dyConsumed > 0) {
			for (View dependency : coordinatorLayout.getDependencies(child)) {
				if (dependency instanceof FloatingActionButton)
					((FloatingActionButton) dependency).hide();
			}
		} else if (dyConsumed < 0) {
			for (View dependency : coordinatorLayout.getDependencies(child)) {
				if (dependency instanceof FloatingActionButton)
					((FloatingActionButton) dependency).show();
			}
		}
	}
}
