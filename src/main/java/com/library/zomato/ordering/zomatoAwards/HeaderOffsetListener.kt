/*
 * Fades the awards fragment's header as the app bar scrolls, and once it is almost transparent
 * swaps it to a collapsed image. Each offset callback rewrites the header's alpha, scale type and
 * content.
 */
package com.library.zomato.ordering.zomatoAwards

import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5

class HeaderOffsetListener(
    private val fragment: ZomatoAwardsFragment,
    private val headerData: HeaderSnippetDataType5?
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val padding = layout.y +
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_12).toFloat()
        // Header fades out as the app bar scrolls up
        val ratio = 1 - padding / fragment.headerAppBarLayout.totalScrollRange * -1

        // Because of operator order, ratio works out as 1 + padding / totalScrollRange. For
        // example, padding -300 over a range of 400 gives 0.25. A zero range gives Infinity or
        // NaN, which fails this check and keeps alpha at 1.
        if (ratio in 0f..1f) {
            fragment.header.alpha = ratio
        } else {
            fragment.header.alpha = 1f
        }
        // Nearly invisible: switch the header to its collapsed state
        if (fragment.header.alpha < 0.1f) {
            // Alpha goes back to 1 so the collapsed image shows fully opaque rather than faded.
            fragment.header.alpha = 1f
            fragment.header.setCollapsedStateScaleType(ImageView.ScaleType.FIT_END)
            val collapsedSnippetData = headerData?.collapsedSnippetData
            fragment.header.expandedContentView.visibility = View.GONE
            loadImageAndToggleVisibilityDefault(fragment.header.collapsedImageView, collapsedSnippetData?.collapsedImage, null)
        } else {
            fragment.header.setCollapsedStateScaleType(ImageView.ScaleType.FIT_XY)
            // This branch runs on every offset change above the threshold, so the expanded data is
            // rebound each time.
            fragment.bindExpandedHeader(headerData?.expandedSnippetData)
        }
    }
}
