/*
 * Spacing for the wallet composite view: base on both sides and below, and extra above, all read
 * through getDimensionPixelSize.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ZWalletCompositeViewDataSpacingConfiguration : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * Top alone uses extra, and every side is recomputed on each access rather than stored.
     */
    override val topSpacing: Int get() {
      return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
