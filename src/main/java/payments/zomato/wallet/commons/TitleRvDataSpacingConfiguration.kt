/*
 * Spacing for a title row: only the top is read from resources (extra, via getDimensionPixelSize),
 * while left, right and bottom return Int.MIN_VALUE.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TitleRvDataSpacingConfiguration: SpacingConfiguration {

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    /**
     * Recomputed on each access, and no field holds it.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
