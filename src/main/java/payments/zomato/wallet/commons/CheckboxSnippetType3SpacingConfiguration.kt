package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CheckboxSnippetType3SpacingConfiguration : SpacingConfiguration {

    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        // Int.MIN_VALUE is a marker, distinct from 0 and from any negative offset; the other three
        // sides come from dimens.
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
