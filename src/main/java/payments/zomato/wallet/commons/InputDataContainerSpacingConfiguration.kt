/*
 * Spacing for the input data container: size_20 above, and base below and on both sides, all
 * through getDimensionPixelOffset.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class InputDataContainerSpacingConfiguration : SpacingConfiguration {
    /**
     * Top is the only side drawn from a size_ dimension instead of a sushi_spacing_ one, and it is
     * looked up on each read.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
