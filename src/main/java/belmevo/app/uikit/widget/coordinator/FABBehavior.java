/*
 * Behavior set on a fab that lifts it above a showing Snackbar and scales it in or out as content
 * scrolls vertically. Snackbar siblings become dependencies. Each time one moves, the fab's
 * translationY is set to the Snackbar's translationY minus its height, and removing the Snackbar
 * resets it to zero. Vertical pre-scroll steps beyond a small threshold start a scale-and-fade
 * animation. The fab's current visibility decides whether a hide or a show may start.
 */
package belmevo.app.uikit.widget.coordinator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.snackbar.Snackbar;

/**
 * 定义在fab上的behavior,用于snakeBar显示出来的时候让fab往上移动，表现的跟material做的类似
 * 滑动时隐藏或显示fab
 */
public class FABBehavior extends CoordinatorLayout.Behavior<View> {
	public FABBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Cancelling first stops a running show, so the two animations do not both drive scale and
	 * alpha.
	 */
	private void hideFab(final View fab) {
		fab.animate().cancel();
		fab.animate()
				.scaleX(0f)
				.scaleY(0f)
				.alpha(0f)
				.setDuration(200).
				setInterpolator(new FastOutLinearInInterpolator()).
				setListener(new AnimatorListenerAdapter() {
					// When a hide is cancelled, for example because showFab replaced it, this flag
					// stops the end callback from leaving the fab INVISIBLE.
					private boolean wasCancelled;

					@Override
					public void onAnimationCancel(Animator animation) {
						wasCancelled = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (!wasCancelled) {
							fab.setVisibility(View.INVISIBLE);
						}
					}

					@Override
					public void onAnimationStart(Animator animation) {
						fab.setVisibility(View.VISIBLE);
						wasCancelled = false;
					}
				});
	}

	private void showFab(final View fab) {
		fab.animate().cancel();
		// Every show starts from zero scale and alpha, even if a cancelled hide stopped partway.
		fab.setAlpha(0f);
		fab.setScaleY(0);
		fab.setScaleX(0);
		fab.animate()
				.scaleX(1.0f)
				.scaleY(1.0f)
				.alpha(1.0f)
				.setDuration(200)
				.setInterpolator(new LinearOutSlowInInterpolator())
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {

					}

					@Override
					public void onAnimationStart(Animator animation) {
						// A completed hide left the fab INVISIBLE, and a show starts only from
						// that state, so visibility must be restored here.
						fab.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * Updates the child view's translation Y.
	 *
	 * @return true if the translation Y changed.
	 */
	private boolean offsetByDependency(View child, View dependency) {
		boolean changed = false;
		if (dependency instanceof Snackbar.SnackbarLayout) {
			float oldTranslateY = child.getTranslationY();
			float height = dependency.getHeight();
			// For a Snackbar 48 pixels high that slides in from translationY 48, the fab's offset
			// goes from 0 to -48, so it rises exactly as the bar appears.
			float newTranslateY = dependency.getTranslationY() - height;
			child.setTranslationY(newTranslateY);
			// The return value tells the coordinator whether the child actually moved.
			changed = oldTranslateY != newTranslateY;
		}
		return changed;
	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent,
								   final View child,
								   final View dependency) {
		return dependency instanceof Snackbar.SnackbarLayout;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		boolean changed = offsetByDependency(child, dependency);
		return changed;
	}

	@Override
	public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
		super.onDependentViewRemoved(parent, child, dependency);
		// Drops the lift at once, without animation, when the Snackbar is gone.
		child.setTranslationY(0f);
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		// dy is the pending vertical distance of this step. More than 10 pixels toward later
		// content hides a VISIBLE fab, more than 10 back shows an INVISIBLE one, and smaller steps
		// are ignored.
		if (dy > mScrollThreshold && child.getVisibility() == View.VISIBLE) {
			hideFab(child);
		} else if (dy < -mScrollThreshold && child.getVisibility() == View.INVISIBLE) {
			showFab(child);
		}
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
		// Only a pure vertical axis is accepted, and the pre-scroll handling above runs only for
		// scrolls accepted here.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
	}

	private final int mScrollThreshold = 10;
}
