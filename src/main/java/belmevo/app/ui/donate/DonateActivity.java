/*
 * Shows a language-specific donation web page in a DonateWebFragment and reacts to results from
 * the payment and alert screens it starts. handleUrl sends pay links to an external handler with
 * request code 10086. On return, onActivityResult loads a thanks page when the result code is 0;
 * otherwise it stores the returned message, which onResume shows in an alert started with 10087.
 * Choosing action type 1 in that alert loads a nevermind page. webFragment is set in onCreate and
 * used by onActivityResult.
 */
package belmevo.app.ui.donate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.V6AppKeys;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.AlertDialogFragment;
import belmevo.app.uikit.activityandfragment.webview.WebViewFragment;
import belmevo.app.uikit.utils.ToastUtils;

public class DonateActivity extends YQActivity {
    private String pendingMessage;
    private DonateWebFragment webFragment;

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void cancel(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the slide-in from onCreate, so the screen slides out at the bottom on every
        // finish path.
        overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                int code = data.getIntExtra("code", -1);
                if (code == 0) {
                    webFragment.loadUrl("https://donate.tracker.example/en/thanks");
                    return;
                }
            }
            // Reached for a cancelled result or any code other than 0. The message is kept rather
            // than shown here because onResume runs after this callback on return and displays it.
            pendingMessage = data != null ? data.getStringExtra("message") : null;
        } else if (requestCode == 10087 && resultCode == RESULT_OK) {
            int actionType = data.getIntExtra("ACTION_TYPE", -1);
            if (actionType == 1) {
                webFragment.loadUrl("https://donate.tracker.example/en/nevermind");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
        setContentView(R.layout.activity_donate);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String lang = YQApplication.getAppComponent().appPreferences().getLanguage();
        String url;
        // The comparison is in lower case, so any casing of zh-CN gets the fixed Chinese page
        // without the version parameter. Any other language, such as en, becomes the path segment
        // and gets version=v2 added.
        if (TextUtils.equals("zh-CN".toLowerCase(), lang.toLowerCase())) {
            url = "https://donate.tracker.example/zh-cn/index?platform=android";
        } else {
            url = String.format("https://donate.tracker.example/%s/index?platform=android&version=v2", lang);
        }
        webFragment = DonateWebFragment.newInstance2(url);
        fragmentManager.beginTransaction()
                .replace(R.id.flContent, webFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingMessage != null) {
            Bundle args = AlertDialogFragment.createArguments(GlobalDialogRes.titleInfo.getText(),pendingMessage,false);
            Intent intent = new Intent(this, YQFragmentActivity.class);
            intent.putExtras(args);
            intent.putExtra("CLASS_NAME", AlertDialogFragment.class.getName());
            startActivityForResult(intent, 10087);
            // Cleared after launching, so each message produces one alert rather than one on every
            // later resume.
            pendingMessage = null;
        }
    }

    public static class DonateWebFragment extends WebViewFragment {
        public static DonateWebFragment newInstance2(String url) {
            DonateWebFragment fragment = new DonateWebFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected boolean handleUrl(WebView view, String url) {
            if (url.startsWith("belmevo://pay/create")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Started through the activity so the result reaches
                // DonateActivity.onActivityResult under 10086.
                getActivity().startActivityForResult(intent, 10086);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                Uri target = Uri.parse(url);
                // Only https links to the donation host stay in the web view. Any other link opens
                // in an outside app, with a toast when no app can handle it, and without an
                // attached activity the link is loaded in place.
                boolean donatePage = "https".equalsIgnoreCase(target.getScheme())
                        && "donate.tracker.example".equalsIgnoreCase(target.getHost());
                if (getActivity() != null && !donatePage) {
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportBrowser.getText());
                    }
                } else {
                    loadUrl(url);
                }
            }
            // Every URL is reported as handled here.
            return true;
        }
    }
}
