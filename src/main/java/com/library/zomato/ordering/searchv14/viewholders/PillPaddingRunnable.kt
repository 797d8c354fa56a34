/*
 * Pads the owner's pill rail by the pill's width minus sushi_spacing_micro, on the left when
 * alignEnd is true and on the right otherwise, with size_3 at top and bottom. It reads pill.width,
 * so it needs to run after the pill has been laid out. Before layout the width is 0, and the side
 * padding would come out as negative micro spacing.
 */
package com.library.zomato.ordering.searchv14.viewholders

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class PillPaddingRunnable(
    val alignEnd: Boolean,
    val owner: HorizontalPillView,
    val pill: PillView
) : Runnable {
    override fun run() {
        owner.pillRv.apply {
            if (alignEnd) {
                setPadding(
                    pill.width - ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    ResourceHelper.getDimensionPixelSize(R.dimen.size_3),
                    0, ResourceHelper.getDimensionPixelSize(R.dimen.size_3)
                )
            } else {
                setPadding(
                    0, ResourceHelper.getDimensionPixelSize(R.dimen.size_3),
                    pill.width - ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    ResourceHelper.getDimensionPixelSize(R.dimen.size_3)
                )
            }
        }
    }
}
