/*
 * Hosts the guide pages in a ViewPager with an indicator and one action button whose text and
 * click handler depend on the page. The handler is rebuilt by updateNavigation on each page
 * selection and once at the end of onCreate. Non-last pages advance the pager, and the last page
 * ends the guide.
 */
package belmevo.app.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.guidepages.GuidePagesBinding
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.V6AppSplashKeys
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity
import belmevo.app.uikit.activityandfragment.YQActivity

class GuidePagesActivity : YQActivity() {

  companion object {
    private fun updateNavigation(
      activity: GuidePagesActivity,
      position: Int,
      binding: GuidePagesBinding
    ) {
      val pageCount = binding.pager.adapter?.count ?: return
      // With 3 pages, positions 0 and 1 get the next-step button and position 2 gets the OK
      // button.
      if (position < pageCount - 1) {
        binding.title = GlobalWords.otherNextStep.text
        binding.listener = View.OnClickListener {
          // The handler captures the position it was built for, so it must be replaced on every
          // page change.
          val nextPage = position + 1
          binding.pager.currentItem = nextPage
        }
      } else {
        binding.title = V6AppSplashKeys.btnOk.text
        binding.listener = View.OnClickListener {
          // Users without the special role are sent to sign-up, and the guide finishes in either
          // case.
          if (!YQApplication.getAppComponent().userSessionManager().hasSpecialRole()) {
            activity.startActivity(Intent(activity, UserSignUpActivity::class.java))
            activity.overridePendingTransition(
              R.anim.slide_in_bottom, R.anim.true_fade_out
            )
          }
          activity.finish()
        }
      }
    }
  }

  override fun onBackPressed() {
    // Back navigation is disabled on the guide pages.
  }

  /**
   * Without the super call nothing, fragment state included, goes into the bundle, so a recreated
   * activity builds its pager and fragments anew in onCreate.
   */
  @SuppressLint("MissingSuperCall")
  override fun onSaveInstanceState(outState: Bundle) {
    // State is deliberately not saved.
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val pageBinding = GuidePagesBinding.inflate(layoutInflater).also {
      setContentView(it.root)
    }

    val fragments: List<Fragment> = listOf(
      GuideFirstFragment(), GuideSecondFragment(), GuideThirdFragment()
    )
    val pagerAdapter = GuidePagerAdapter(supportFragmentManager, fragments)
    pageBinding.pager.adapter = pagerAdapter
    // The adapter is set first, so the indicator finds a page count when it measures and draws.
    pageBinding.indicator.setViewPager(pageBinding.pager)
    pagerAdapter.notifyDataSetChanged()
    pageBinding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        updateNavigation(this@GuidePagesActivity, position, pageBinding)
      }
    })
    // Covers the page already shown, because the listener above only reacts to later selections.
    updateNavigation(this, pageBinding.pager.currentItem, pageBinding)
  }
}
