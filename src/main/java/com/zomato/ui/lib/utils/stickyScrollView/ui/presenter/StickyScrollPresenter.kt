/*
 * Holds the scroll and sticky-position state for a sticky scroll view next to its presentation and
 * attribute provider; no methods act on it here.
 */
package com.zomato.ui.lib.utils.stickyScrollView.ui.presenter

import com.zomato.ui.lib.utils.stickyScrollView.provider.interfaces.AttributesProvider
import com.zomato.ui.lib.utils.stickyScrollView.provider.interfaces.DisplayProvider
import com.zomato.ui.lib.utils.stickyScrollView.ui.presentation.StickyScrollPresentation

internal class StickyScrollPresenter(
    private val presentation: StickyScrollPresentation,
    screenInfoProvider: DisplayProvider,
    private var stickyProvider: AttributesProvider?
) {

    var lastScrollY = 0
    /**
     * Read once at construction, so later display changes are not picked up.
     */
    private val screenHeight = screenInfoProvider.screenHeight

    var stickyTop = 0
    var stickyHeight = 0
    var contentOffset = 0
    /**
     * Starts false, along with zeroed geometry.
     */
    var isStuck = false
}
