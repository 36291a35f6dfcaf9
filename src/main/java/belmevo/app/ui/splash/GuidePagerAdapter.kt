/*
 * Serves a fixed list of fragments to a ViewPager and returns each list entry as is; only the
 * current page's fragment is resumed.
 */
package belmevo.app.ui.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GuidePagerAdapter(fm: FragmentManager, listFragments: List<Fragment>) :
  FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  private val fragments = listFragments
  override fun getCount() = fragments.size

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }
}
