package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Sides use getDimensionPixelSize and top and bottom getDimensionPixelOffset, all on
 * sushi_spacing_base; no side returns Int.MIN_VALUE.
 */
class TextSnippetType14SpacingConfiguration : SpacingConfiguration {

    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
