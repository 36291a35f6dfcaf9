/*
 * Shows a short message as a view added straight to the current activity's window, instead of
 * through the system toast. show builds bottom-centered layout params and asks
 * ActivityWindowProvider for the activity's WindowManager. It then adds itself and schedules
 * dismissTask after 2000 ms. cancel drops that pending task and removes the view. The showing flag
 * links the two, so removal is only tried after a successful add.
 */
package belmevo.app.uikit.utils.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.uikit.Dimens;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.di.UiEnvironment;
import belmevo.app.uikit.utils.UITools;

/**
 * 以添加到window的方式显示的Toast
 */
public class ToastCompat extends LinearLayout
{
	private final ActivityWindowProvider windowProvider = UiEnvironment.instance.getToaster();
	private boolean showing;
	private TextView messageView;
	private Runnable dismissTask;

	public ToastCompat(Context context) {
		this(context, null);
	}

	public ToastCompat(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ToastCompat(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context)
	{
		messageView = (TextView) LayoutInflater.from(context).inflate(LayoutIds.toast_compat, this).findViewById(android.R.id.message);
		// Stored once so that ThreadUtil.removeCallbacks gets the same Runnable instance that show
		// posted; a fresh this::cancel reference would be a different object and would not match.
		dismissTask = this::cancel;
	}

	public void cancel()
	{
		// Dropping the pending auto-dismiss first keeps the timer from firing again after a manual
		// cancel.
		ThreadUtil.removeCallbacks(dismissTask);
		if (!showing)
		{
			return;
		}
		ThreadUtil.runOnMainThread(() -> {
			WindowManager wm = windowProvider.getWindowManager();
			if (wm != null)
			{
				try
				{
					wm.removeViewImmediate(ToastCompat.this);
					showing = false;
				} catch (Exception ex)
				{
					//这种错误直接忽略吧
					Logger.debug("ToastCompat", "cancel toast error: %s", ex);
				}
			}
		});
	}

	public boolean isShowing() {
		return showing;
	}

	public ToastCompat text(final String message)
	{
		ThreadUtil.runOnMainThread(() -> messageView.setText(message));
		return this;
	}

	public void show()
	{
		ThreadUtil.runOnMainThread(() ->
		{
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.format = PixelFormat.TRANSLUCENT;
			// NOT_TOUCHABLE lets touches pass through to the activity below, and NOT_FOCUSABLE
			// leaves input focus where it was.
			params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			params.packageName = AppContext2.getPackageInfo().packageName;
			params.windowAnimations = android.R.style.Animation_Toast;
			params.y = UITools.getDimen(Dimens.toast_offset_y);
			WindowManager wm = windowProvider.getWindowManager();
			// With no tracked activity nothing is added and showing stays false, so a later cancel
			// does nothing.
			if (wm != null)
			{
				wm.addView(ToastCompat.this, params);
				ToastCompat.this.showing = true;
				ThreadUtil.postDelayed(dismissTask, 2000L);
			}
		});
	}
}
