/*
 * Horizontal progress bar whose indeterminate look comes from two infinitely repeating animators
 * that sweep progress and secondaryProgress from 0 to 1000. The constructor reads the colors and
 * duration from attributes and installs the platform horizontal progress drawable with recolored
 * layers. It sets max to 1000 to match the animators' range, then starts the animation through
 * setIndeterminate once constructed is true.
 */
package belmevo.app.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import belmevo.app.uikit.ColorRes;
import belmevo.app.uikit.UikitAttrs;
import belmevo.app.uikit.utils.UITools;

public class MaterialProgressBar extends ProgressBar {
	private Animator animator = null;
	/**
	 * Stays false until the constructor finishes, so setIndeterminate calls made earlier, such as
	 * the one from the ProgressBar constructor, return before duration and the drawable are ready.
	 */
	private boolean constructed;
	private final int duration;

	public MaterialProgressBar(Context context) {
		this(context, null);
	}

	public MaterialProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		int primaryColor;
		int progressColor;
		TypedArray a = context.obtainStyledAttributes(attrs, UikitAttrs.MaterialProgressBar, defStyleAttr, 0);
		try {
			primaryColor = a.getColor(UikitAttrs.MaterialProgressBar_primaryColor, UITools.getColor(context, ColorRes.progress_primary));
			progressColor = a.getColor(UikitAttrs.MaterialProgressBar_secondaryColor, UITools.getColor(context, ColorRes.progress_secondary));
			// The platform medium animation time is the fallback when the duration attribute is
			// absent.
			int defDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
			duration = a.getInteger(UikitAttrs.MaterialProgressBar_duration, defDuration);
		} finally {
			a.recycle();
		}
		Resources res = context.getResources();

		this.setProgressDrawable(res.getDrawable(android.R.drawable.progress_horizontal));
		applyColors(primaryColor, progressColor);
		setMax(1000);
		// Goes to the superclass directly so the bar stays determinate and draws the progress
		// values the animators set.
		super.setIndeterminate(false);
		constructed = true;
		setIndeterminate(true);
	}

	private Drawable createClipDrawable(int primaryColor) {
		ShapeDrawable shapeDrawable = createColoredShape(primaryColor);
		return new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
	}

	private Animator createAnimator() {
		AnimatorSet set = new AnimatorSet();
		Animator back = createProgressAnimator("secondaryProgress", new DecelerateInterpolator());
		Animator front = createProgressAnimator("progress", new AccelerateInterpolator());
		// Both sweeps share one duration, with the secondary one decelerating and the primary one
		// accelerating, so the secondary bar leads. Halfway through, secondaryProgress is about
		// 1000*(1-0.5^2) = 750 and progress is 1000*0.5^2 = 250; both reach 1000 together.
		set.playTogether(back, front);
		set.setDuration(duration);
		return set;
	}

	private void applyColors(int primaryColor, int progressColor) {
		Drawable progressDrawable = getProgressDrawable();
		// progress_horizontal is a layer list, so the cast holds, and mutate keeps these color
		// changes from reaching other users of the same drawable.
		LayerDrawable drawable = (LayerDrawable) progressDrawable;
		if (drawable != null) {
			drawable.mutate();
			ShapeDrawable backgroundShape = createColoredShape(primaryColor);
			drawable.setDrawableByLayerId(android.R.id.background, backgroundShape);

			// The background and primary progress layers both use primaryColor; only the secondary
			// layer uses progressColor.
			Drawable progress = createClipDrawable(primaryColor);
			drawable.setDrawableByLayerId(android.R.id.progress, progress);

			Drawable secondary = createClipDrawable(progressColor);
			drawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondary);
		}
	}

	private ShapeDrawable createColoredShape(int primaryColor) {
		ShapeDrawable shapeDrawable = new ShapeDrawable();
		setShapeColor(shapeDrawable, primaryColor);
		return shapeDrawable;
	}

	private void setShapeColor(ShapeDrawable shapeDrawable, int primaryColor) {
		shapeDrawable.getPaint().setColor(primaryColor);
	}

	private ObjectAnimator createProgressAnimator(String targetProperty, Interpolator interpolator) {
		// ofInt drives setProgress or setSecondaryProgress, chosen by the property name.
		ObjectAnimator animator = ObjectAnimator.ofInt(this, targetProperty, 0, 1000);
		animator.setInterpolator(interpolator);
		animator.setDuration(duration);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		return animator;
	}

	private boolean isAnimatorRunning() {
		return animator != null && animator.isStarted();
	}

	@Override
	public synchronized void setIndeterminate(boolean indeterminate) {
		// Whatever value is passed, after construction this starts a new animator unless one is
		// already started; before construction it does nothing.
		if (!constructed || isAnimatorRunning())
		{
			return;
		}
		animator = createAnimator();
		animator.setTarget(this);
		animator.start();
	}

}
