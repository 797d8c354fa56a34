/*
 * Gives a separator item equal horizontal insets from the size_118 dimension and equal vertical
 * insets from sushi_spacing_femto. Each property reads its dimension through ResourceHelper again
 * on every access and does not cache it.
 */
package com.library.zomato.ordering.referralScratchCard

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ReferralScratchCardCuratorSeparatorSpacing : SpacingConfiguration {
    override val bottomSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    override val leftSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.size_118)

    override val rightSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.size_118)

    override val topSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

}
