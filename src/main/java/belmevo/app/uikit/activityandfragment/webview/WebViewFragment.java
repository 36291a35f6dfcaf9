/*
 * Loads a url from its arguments into a YQWebView and switches between the web view and an error
 * panel. pageLoaded and redirecting separate a real page end from the finish/start pair an in-page
 * redirect produces. loadFailed is set by the error callbacks and cleared when a page starts; it
 * keeps the error panel up. Links load in place, except mailto ones, which go to a mail app; back
 * steps through web history and long presses are swallowed.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.V6AppKeys;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.widget.WebViewSettings;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends Fragment {


	private static final String TAG = WebViewFragment.class.getName();
	/**
	 * Holds the last loaded address; retry and re-showing reload it.
	 */
	protected String url;
	private YQWebView webView;
	private LinearLayout errorView;

	private boolean loadFailed = false;
	ProgressBar progressBar;

	Boolean pageLoaded = true;//页面是否加载完成
	Boolean redirecting = false;//是否点击了页面内某个链接（因为连续有onPageFinished,onPageStarted连个回调，所以做此标记）

	public static WebViewFragment newInstance(String url) {
		WebViewFragment fragment = new WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void loadUrl(String url) {
		Logger.info("TrackMain_HistoryListActivity", "读取网页链接:%s", url);
		this.url = url;
		webView.loadUrl(url);
	}

	protected boolean handleUrl(WebView view, String url) {
		// Any url containing mailto, not only ones starting with it, goes to ACTION_SENDTO.
		if (!url.contains("mailto")) {
			loadUrl(url);
		} else {
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setData(Uri.parse(url));
			try {
				startActivity(emailIntent);
			} catch (ActivityNotFoundException e) {
				ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportEmail.getText());
			}
		}
		// Returning true stops the WebView loading the url itself, since loadUrl above has already
		// started it.
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(LayoutIds.fragmentWebView, container, false);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Reloads on re-show only when the panel is still visible yet loadFailed is false: a
			// new page start cleared the flag, but no finish has hidden the panel.
			if (errorView != null && errorView.getVisibility() == View.VISIBLE && !loadFailed) {
				webView.loadUrl(url);
				errorView.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);

		Bundle arguments = getArguments();
		// Expects the arguments set by newInstance.
		url = arguments.getString("url");

		Logger.info(TAG, "读取网页链接:%s", url);
		webView = rootView.findViewById(ViewIds.webView);
		WebSettings settings = webView.getSettings();
		WebViewSettings.apply(settings);
		// Pages served over https may not load http resources.
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

		progressBar = rootView.findViewById(ViewIds.progressBar);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// The bar hides on every finish, even one that only clears the redirect mark.
				progressBar.setVisibility(View.GONE);
				if (!redirecting) {
					pageLoaded = true;
				}
				if (pageLoaded && !redirecting) {
					// After an error the panel stays up and the web view keeps its current
					// visibility.
					if (!loadFailed) {
						errorView.setVisibility(View.GONE);
						webView.setVisibility(View.VISIBLE);
					}
				} else {
					redirecting = false;

				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				pageLoaded = false;
				progressBar.setVisibility(View.VISIBLE);
				loadFailed = false;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Only the panel is shown; unlike the SSL case the web view is not hidden.
				errorView.setVisibility(View.VISIBLE);
				loadFailed = true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The default handling cancels the request, so the page does not load past the
				// certificate error; the panel then replaces the web view.
				super.onReceivedSslError(view, handler, error);
				webView.setVisibility(View.GONE);
				errorView.setVisibility(View.VISIBLE);
				loadFailed = true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Example: a link is followed while a page is still loading, so pageLoaded is
				// false and redirecting becomes true. The next onPageFinished only clears
				// redirecting, and the following start and finish pair marks the page loaded.
				if (!pageLoaded) {
					redirecting = true;
				}
				pageLoaded = false;
				return handleUrl(view, url);
			}
		});
		// Loading starts before errorView is looked up below; the client's callbacks, which use
		// errorView, arrive after this method returns.
		webView.loadUrl(url);
		webView.setLongClickable(false);
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Consuming the long press keeps the WebView's text selection and context menu
				// from appearing.
				return true;
			}
		});

		errorView = rootView.findViewById(ViewIds.errorView);
		Button retryButton = rootView.findViewById(ViewIds.retryButton);
		TextView errorText = rootView.findViewById(ViewIds.errorText);

		retryButton.setText(GlobalDialogRes.buttonRefresh.getText());
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloads the last url; onPageStarted then clears loadFailed so a clean finish
				// hides the panel.
				webView.loadUrl(url);
			}
		});

		errorText.setText(GlobalErrorOtherRes.errorMsgNetworkOther.getText());

		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Steps back while web history exists; otherwise false lets the event reach
					// the activity.
					if (webView.canGoBack()) {
						webView.goBack();
						result = true;
					}
				}
				return result;
			}
		});

	}

}
