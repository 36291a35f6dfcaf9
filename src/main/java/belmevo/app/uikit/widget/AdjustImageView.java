/*
 * Image view that, below API 18, sizes itself from the drawable's aspect ratio when
 * adjust-view-bounds is on and exactly one dimension is EXACTLY. From API 18 on, and in every
 * other case, the framework measurement is used. Inside a scrolling ancestor the computed side is
 * left uncapped; elsewhere it is clamped to the measure spec size.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 根据图片的大小与设定的限制(父布局大小)来进行自适应大小
 */
public class AdjustImageView extends AppCompatImageView
{
	/**
	 * Mirrors the flag passed to setAdjustViewBounds so that onMeasure can read it.
	 */
	boolean adjustBounds;

	public AdjustImageView(Context context)
	{
		super(context);
	}

	public AdjustImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AdjustImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	//API 18以下按图片比例自行计算尺寸
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (Build.VERSION.SDK_INT >= 18)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		final Drawable drawable = getDrawable();
		if (drawable == null)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		if (adjustBounds)
		{
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY)
			{
				//当高度确定时
				int targetWidth = drawableWidth * heightSize / drawableHeight;
				if (hasScrollingParent())
				{
					setMeasuredDimension(targetWidth, heightSize);
				} else
				{
					//限制不超出测量给出的尺寸
					setMeasuredDimension(Math.min(targetWidth, widthSize), Math.min(heightSize, heightSize));
				}
			} else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY)
			{
				//当宽度确定时
				int targetHeight = drawableHeight * widthSize / drawableWidth;
				// Example: a 200x100 drawable with an exact width of 400 gives targetHeight
				// 100*400/200 = 200. Inside a scroll container 200 is used as is; otherwise it is
				// capped at the height spec size.
				if (hasScrollingParent())
				{
					setMeasuredDimension(widthSize, targetHeight);
				} else
				{
					setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(targetHeight, heightSize));
				}
			} else
			{
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private boolean hasScrollingParent()
	{
		ViewParent parent = getParent();
		while (parent != null && parent instanceof ViewGroup)
		{
			// Scrollable containers return true here, while layouts such as LinearLayout and
			// FrameLayout return false, so the first ancestor returning true counts as a scrolling
			// parent.
			if (((ViewGroup) parent).shouldDelayChildPressedState())
			{
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}

	@Override
	public void setAdjustViewBounds(boolean src)
	{
		adjustBounds = src;
		super.setAdjustViewBounds(src);
	}
}
