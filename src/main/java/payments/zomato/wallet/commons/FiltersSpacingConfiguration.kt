package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only the top is given, from sushi_spacing_base; the other three sides return the Int.MIN_VALUE
 * marker.
 */
class FiltersSpacingConfiguration:SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
