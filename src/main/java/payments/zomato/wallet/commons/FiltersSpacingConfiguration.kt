/*
 * Spacing for the filters row: only the top is a resource dimension, and the other three sides
 * return Int.MIN_VALUE.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class FiltersSpacingConfiguration:SpacingConfiguration {
    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    /**
     * Uses getDimensionPixelSize, unlike siblings that read base through getDimensionPixelOffset.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
