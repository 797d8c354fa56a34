/*
 * Gives one bottom-sheet item fixed spacing: the "between" dimension above, "femto" below, and
 * Int.MIN_VALUE for left and right.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class VrUpiBottomSheetSpacing : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    override val leftSpacing: Int
        get() = Int.MIN_VALUE
    override val rightSpacing: Int
        get() = Int.MIN_VALUE
}
