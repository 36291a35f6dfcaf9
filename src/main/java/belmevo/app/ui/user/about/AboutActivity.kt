/*
 * Displays one of four web pages in a single WebViewFragment and lets the user switch among them
 * from the toolbar's overflow items. The starting page comes from saved state, then from the path
 * of the launching intent's data URI, then falls back to the about page. selectedIndex holds the
 * current page's path segment: toolbar items change it, the URL and the title together, and
 * onSaveInstanceState stores it so a recreated activity opens on the same page.
 */
package belmevo.app.ui.user.about

import android.os.Bundle
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalNavigationMenuKeys
import belmevo.app.ui.user.ActivityAnimations
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.activityandfragment.webview.WebViewFragment
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.AppBarContainerBinding
import belmevo.app.uikit.widget.toolbar.createTitledItem
import belmevo.app.uikit.widget.toolbar.setMoreItems
import belmevo.app.uikit.widget.toolbar.ToolbarItem

/**
 * 用WebView显示关于、版权、许可和隐私页面的Activity
 */
class AboutActivity : YQActivity() {

    /**
     * Each entry pairs the path segment used in the page URL (and matched against the intent path)
     * with the title shown in the app bar.
     */
    enum class Index(val value: String, val title: String)
    {
        ABOUT("about", GlobalNavigationMenuKeys.name.getTextFor("04")),
        COPYRIGHT("copyright", GlobalNavigationKeys.menuCopyright.getText()),
        LICENSING("licensing", GlobalNavigationKeys.menuLicensingAgreement.getText()),
        PRIVACY("privacy", GlobalNavigationKeys.menuPrivacyPolicy.getText());
    }

    /**
     * Lazy, so the language is read when the first page URL is built, not when the activity is
     * constructed.
     */
    private val lang by lazy { AppContainer.getInstance().networkConfig.language }

    /**
     * Returns null for an unknown segment, e.g. an intent path "/faq" gives "faq", and the app bar
     * then gets a null title.
     */
    private fun findIndex(value: String?): Index? {
        return Index.values().firstOrNull { it.value == value };
    }
    private var webFragment: WebViewFragment? = null;
    private var selectedIndex: String? = null;

    private fun popupItem(appbarVB: AppBarBinding, data: Index): ToolbarItem {
        return createTitledItem(null, data.title) {
            // Choosing the page already shown does nothing, so the WebView is not reloaded.
            if (selectedIndex == data.value) return@createTitledItem;
            selectedIndex = data.value;
            // If no fragment exists yet, no page loads here, but the title below is still updated.
            webFragment?.loadUrl("https://www.parcel-portal.example/v5/${lang}/app/${data.value}")
            appbarVB.setTitle(data.title);
        }
    }

    private fun setupToolbar(appbarVB: AppBarBinding) {
        val toolbar = appbarVB.surfaceToolbar.toolbar;
        toolbar.setMoreItems(
            popupItem(appbarVB, Index.ABOUT),
            popupItem(appbarVB, Index.COPYRIGHT),
            popupItem(appbarVB, Index.LICENSING),
            popupItem(appbarVB, Index.PRIVACY));
    }

    /**
     * Plays the reverse slide when leaving, matching the entry transition set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(ActivityAnimations.enterAnim, ActivityAnimations.exitAnim)
        // For a data URI path "/privacy" this gives "privacy"; every slash is removed, so "/a/b"
        // becomes "ab", which matches no Index.
        selectedIndex = savedInstanceState?.getString("index") ?: intent.data?.path?.replace("/", "")
            ?: Index.ABOUT.value;
        val vb = AppBarContainerBinding.inflate(layoutInflater);
        setContentView(vb.root)
        val appBarVB = vb.appBar

        appBarVB.setTitle(findIndex(selectedIndex)?.title);
        appBarVB.setClickListener { finish() }

        setupToolbar(appBarVB);

        // After recreation the fragment manager has already restored the fragment, so looking it
        // up by tag stops a second one being added; the restored fragment is not given a new URL
        // here.
        webFragment = supportFragmentManager.findFragmentByTag("wf") as? WebViewFragment
        if (webFragment == null) {
            webFragment = WebViewFragment.newInstance("https://www.parcel-portal.example/v5/${lang}/app/${selectedIndex}")
            supportFragmentManager.beginTransaction().add(vb.container.id, webFragment!!, "wf").commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("index", selectedIndex);
    }
}
