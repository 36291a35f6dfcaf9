/*
 * Shows a page in a WebViewFragment under an app bar that carries the intent's title and whose
 * click listener finishes the activity. The intent builders put title, url and theme extras, with
 * -1 meaning no theme; an empty url finishes at once. Closing slides the page out to the right.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.ViewIds;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.binding.AppBarBinding;

/**
 * 有appbar的web显示页面
 *
 */
public class WebViewActivity extends YQActivity {

	public static Intent createIntent(Context context, String title, String url) {
		// A theme of -1 leaves the activity's theme unchanged in onCreate.
		return createIntentWithTheme(context, title, url, -1);
	}

	public static Intent createIntentWithTheme(Context context, String title, String url, int themeId) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("theme", themeId);
		return intent;
	}

	private void onBackClicked(View view) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Slides in from the left and out to the right.
		this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// Both null and empty urls end the activity before any layout is set.
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		String title = intent.getStringExtra("title");
		int themeId = intent.getIntExtra("theme", -1);
		if (themeId != -1) {
			// Applied before setContentView so the inflated layout uses the theme.
			setTheme(themeId);
		}

		setContentView(LayoutIds.activityWebView);
		AppBarBinding binding = DataBindingUtil.bind(findViewById(ViewIds.appBar));
		// If the app bar cannot be bound, no fragment is added and the page stays empty.
		if (binding == null) {
			return;
		}
		binding.setTitle(title);
		binding.setClickListener(this::onBackClicked);

		FragmentManager fragmentManager = getSupportFragmentManager();
		WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
		// Runs on every onCreate with no saved-state check, so after recreation a new fragment
		// replaces the restored one.
		fragmentManager.beginTransaction().replace(ViewIds.container_frame, webViewFragment).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item finishes and is still passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
