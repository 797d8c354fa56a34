package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EmptyStatePageSpacingConfiguration: SpacingConfiguration {

    /**
     * Left and right return the Int.MIN_VALUE marker; only top (alone) and bottom (loose) come
     * from dimens.
     */
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
    }

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    }
}
