/*
 * WebView whose constructors, below API 23, pass it a context made from a fresh empty
 * Configuration instead of the caller's context.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class YQWebView extends WebView {
	public YQWebView(Context context) {
		super(withCompatContext(context));
	}

	public YQWebView(Context context, AttributeSet attrs) {
		super(withCompatContext(context), attrs);
	}

	public YQWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(withCompatContext(context), attrs, defStyleAttr);
	}

	/**
	 * 低于 API 23 时使用新的默认配置 Context 创建 WebView
	 */
	public static Context withCompatContext(Context context) {
		if (Build.VERSION.SDK_INT >= 23) {
			return context;
		}
		// Each call creates a new Context; on API 23 and later the caller's context is passed
		// through unchanged.
		return context.createConfigurationContext(new Configuration());
	}


}
