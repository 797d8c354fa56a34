package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ZWalletCancelSnippetDataSpacingConfiguration: SpacingConfiguration {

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
        // Bottom returns the Int.MIN_VALUE marker; the other sides come from dimens, base
        // horizontally and extra on top.
        return Int.MIN_VALUE
    }
}
