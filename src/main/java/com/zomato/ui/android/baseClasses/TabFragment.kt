/*
 * Tab fragment base that, each time it is shown, asks a StatusBarListener found through
 * getFromParent to refresh the status bar, doing nothing when none is found; goToTopLevel always
 * returns false.
 */
package com.zomato.ui.android.baseClasses

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable

abstract class TabFragment : LazyStubFragment(), TopLevelNavigable {
    override fun onFragmentShown() {
        super.onFragmentShown()
        setupStatusBar()
    }

    override fun goToTopLevel(): Boolean {
        return false
    }

    open fun setupStatusBar() {
        getFromParent(StatusBarListener::class.java)?.refreshStatusBar()
    }
}
