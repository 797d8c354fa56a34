package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable

/**
 * Reselecting the current tab sends its fragment to top level. Fragments that are not
 * TopLevelNavigable ignore the reselect.
 */
class GoToTopOnTabListener(private val activity: HomeActivity) : BottomNavigationBar.TabReselectListener {
    override fun onTabReselected(currentTabIndex: Int) {
        // Only look up a fragment when the index is within the adapter's range
        val pagerAdapter = activity.pagerAdapter?.takeIf { it.count > currentTabIndex }
        // Null when no fragment is cached for that index.
        val fragment = pagerAdapter?.getCachedFragment(currentTabIndex)
        (fragment as? TopLevelNavigable)?.goToTopLevel()
    }

}
