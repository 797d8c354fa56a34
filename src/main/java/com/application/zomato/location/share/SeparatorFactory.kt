/*
 * Builds separator rows for the address list. They span the full width when withHorizontalPadding
 * is false, and are inset on both sides by base spacing when it is true.
 */
package com.application.zomato.location.share

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData

class SeparatorFactory {

    companion object {

        fun createSeparator(withHorizontalPadding: Boolean): SeparatorItemData {
            return SeparatorItemData().apply {
                if (withHorizontalPadding) {
                    sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
        }
    }
}
