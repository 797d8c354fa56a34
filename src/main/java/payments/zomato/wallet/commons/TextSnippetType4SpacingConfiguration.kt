package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TextSnippetType4SpacingConfiguration : SpacingConfiguration  {

    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        // Bottom is left to the Int.MIN_VALUE marker; sides use sushi_spacing_base and top uses
        // sushi_spacing_extra.
        return Int.MIN_VALUE
    }
}
