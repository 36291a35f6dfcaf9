/*
 * Holds one data-bound row of the message detail list. When the inflated layout holds a WebView,
 * it also sets that view up. The page's script calls resize through the "App" bridge after
 * loading, so the WebView's height grows to fit its content. Link taps are handled as follows:
 * mailto links open an email app, links whose base URL appears in urlRedirects are rewritten to an
 * in-app link, and all other links load normally.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import belmevo.app.h.resource.V6AppKeys;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.binding.WebPageBinding;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.UITools;

public class MessageDetailItemBindingHolder extends RecyclerView.ViewHolder {
	private ViewDataBinding binding;
	//将网页链接重定向到yqtrack链接，从而跳转到app。
	private static HashMap<String, String> urlRedirects = new HashMap<String, String>() {
		{
			// The key is the part of a link before "?"; the link's query string is appended to the
			// mapped value when redirecting.
			put("https://www.parcel.example/", "belmevo://m.parcels.example/result");
		}
	};


	public MessageDetailItemBindingHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	static MessageDetailItemBindingHolder create(
		Activity activity,
		LayoutInflater inflater,
		ViewGroup container,
		int viewType) {
		// viewType is a layout resource id, as chosen by MessageDetailAdapter.getItemViewType.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, container, false);
		final MessageDetailItemBindingHolder holder = new MessageDetailItemBindingHolder(binding);
		//下面是对WebView对进行初始化
		if (binding instanceof WebPageBinding) {
			WebView webView = ((WebPageBinding) binding).webView;

			final WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			webView.setLongClickable(false);
			// Exposes this holder to page script as window.App, so the script below can call
			// resize.
			webView.addJavascriptInterface(holder, "App");
			// Consumes every long press, so the page shows no long-press menu or selection.
			webView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return true;
				}
			});
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// Measures the body height in CSS pixels once the page has loaded and passes
					// it back through the bridge.
					view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
					super.onPageFinished(view, url);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Matches "mailto" anywhere in the URL. If no app can handle the intent, a
					// toast is shown, and the load is cancelled either way.
					if (url.contains("mailto")) {
						Intent i = new Intent(Intent.ACTION_SENDTO);
						i.setData(Uri.parse(url));
						try {
							activity.startActivity(i);
						} catch (ActivityNotFoundException e) {
							ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportEmail.getText());
							//打开电邮功能没有安装
						}
						return true;
					}
					final String[] splittedUrl = url.split("\\?");
					if (splittedUrl.length != 2) {
						return false;
					}
					final String redirectedUrl = urlRedirects.get(splittedUrl[0]);
					// A base URL missing from the map returns false, so the WebView loads the link
					// itself.
					if (TextUtils.isEmpty(redirectedUrl)) {
						return false;
					}

					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectedUrl + "?" + splittedUrl[1]));
					intent.putExtra("from", "message");
					activity.startActivity(intent);
					return true;
				}
			});
		}
		return holder;
	}

	public void bind(Object item) {
		binding.setVariable(UserCodes.item, item);
		binding.executePendingBindings();
	}

	//由页面js回调，按内容高度调整WebView的高度
	@JavascriptInterface
	public void resize(final float height) {
		// Bridge methods are not called on the main thread, so the layout change is posted there.
		belmevo.app.fundamental.Tools.ThreadUtil.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (binding instanceof WebPageBinding) {
					WebView webView = ((WebPageBinding) binding).webView;
					ViewGroup.LayoutParams params = webView.getLayoutParams();
					params.width = ViewGroup.LayoutParams.MATCH_PARENT;
					// Converts CSS pixels to device pixels: a height of 500 at density 2.0 gives
					// 1000 px.
					params.height = (int) (height * UITools.getResources().getDisplayMetrics().density);
					webView.setLayoutParams(params);
				}
			}
		});
	}
}
