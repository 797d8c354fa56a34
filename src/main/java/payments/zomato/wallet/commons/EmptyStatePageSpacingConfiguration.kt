/*
 * Spacing for an empty-state page: the alone dimension above, loose below, and Int.MIN_VALUE for
 * both horizontal sides.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EmptyStatePageSpacingConfiguration: SpacingConfiguration {

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    /**
     * Top and bottom are the only sides read from resources, and each read repeats the lookup.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    }
}
