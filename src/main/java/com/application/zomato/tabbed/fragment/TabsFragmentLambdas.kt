package com.application.zomato.tabbed.fragment

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.data.tab.PageTypeEnum
import kotlin.math.roundToInt

/**
 * Syncs the header height with the location container and recomputes the container's top margin.
 * Used by [TabsFragment.configureSearchBarMargin].
 */
fun TabsFragment.configureSearchBarMarginAction(padding: Int): () -> Unit = {
    val snapshotHeaderHeight = homeCallbacks?.getHeaderHeight() ?: 0
    val currentHeaderHeight = locationContainer?.height ?: 0
    if (snapshotHeaderHeight != currentHeaderHeight && currentHeaderHeight != 0) {
        // A zero height means the location container is not measured yet, so only a measured
        // height that differs replaces the stored one. The margin then subtracts 30% of the top
        // image, e.g. 200 + 16 − round(100 × 0.30) = 186.
        homeCallbacks?.setHeaderTopMargin(currentHeaderHeight)
    }
    val headerHeight = homeCallbacks?.getHeaderHeight() ?: 0
    baseTopMargin = headerHeight + padding - (getSearchBarLottieHeight() * 0.30f).roundToInt()
    applyContainerTopMargin(baseTopMargin)
}

/**
 * Finds the subtab view for the given page types.
 */
fun TabsFragment.subTabViewFinder(): (List<PageTypeEnum>?) -> View? = { pageTypes: List<PageTypeEnum>? ->
    val targetIndex = subTabProviders
        ?.let { providers ->
            providers.indexOfFirst { it.pageTypeEnum in (pageTypes ?: emptyList()) }
        }
        ?.takeIf { it >= 0 }
    targetIndex?.let { index ->
        (tabLayout?.getChildAt(0) as? ViewGroup)?.getChildAt(index)
    }
}

/**
 * Callback of [TabsFragment.setBannerData] that resets the header state.
 */
fun TabsFragment.bannerErrorHandler(): (Throwable) -> Unit = {
    resetHeaderState()
}

/**
 * Callback of [TabsFragment.setLottieData] that resets the header state.
 */
fun TabsFragment.lottieErrorHandler(): (Throwable) -> Unit = {
    resetHeaderState()
}

/**
 * Returns a new lambda on each call; voice search opens only when it is invoked.
 */
fun TabsFragment.micInSearchBarAction(): () -> Unit = {
    showVoiceSearch()
}

/**
 * No-op action used by [TabsFragment.resetHeaderSnippet].
 */
object ResetHeaderSnippetAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
