/*
 * Builds separator rows for review lists through a companion factory, so each call returns a new
 * SeparatorItemData.
 */
package com.application.zomato.review.display.helper

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData

class ReviewSeparators {

    companion object {

        /**
         * A grey line inset by the page side spacing, with zero top padding and extra spacing
         * below. All three paddings are pixel offsets read from dimension resources.
         */
        fun createPageSeparator(): SeparatorItemData {
            val separatorItemData = SeparatorItemData(R.color.sushi_grey_200)
            separatorItemData.setSidePadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
            separatorItemData.setTopPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0))
            separatorItemData.setBottomPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
            return separatorItemData
        }

    }
}
