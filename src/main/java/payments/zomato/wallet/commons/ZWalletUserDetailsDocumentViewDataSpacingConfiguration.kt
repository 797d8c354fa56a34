/*
 * Spacing for the user-details document view: base on both sides and below, with Int.MIN_VALUE on
 * top instead of a dimension.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ZWalletUserDetailsDocumentViewDataSpacingConfiguration: SpacingConfiguration {

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    /**
     * Top is the only side not read from resources, and the other three repeat their lookup on
     * each access.
     */
    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
