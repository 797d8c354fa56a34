/*
 * Pauses the current pager tab's cached fragment while any entry is on the back stack, and resumes
 * it once the stack is empty again.
 */
package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentManager

class BackStackChangeListener(private val activity: HomeActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.pagerAdapter?.getCachedFragment(activity.binding.viewPager.currentItem)?.onPause()
        } else {
            activity.pagerAdapter?.getCachedFragment(activity.binding.viewPager.currentItem)?.onResume()
        }
    }
}
