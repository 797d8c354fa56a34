/*
 * Sizes a rating scale row on the next global layout, so that it fills the fragment's scroll view
 * minus one spacing offset.
 */
package com.application.zomato.npsreview.view

import android.view.ViewTreeObserver
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class PageLayoutListener(val fragment: NpsReviewPageItemsFragment, val itemView: RatingScaleItemView) : ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // The listener is removed first, so the resize runs only once and setting layoutParams
        // below does not retrigger it.
        fragment.binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val params = itemView.layoutParams
        // For example, a 1000px scroll view and a 24px offset give the row a height of 976px.
        params.height = fragment.binding.scrollView.height - ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        itemView.layoutParams = params
    }
}
