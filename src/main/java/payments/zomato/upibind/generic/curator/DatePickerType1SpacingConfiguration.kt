/*
 * Gives a date picker row loose left and right spacing and macro top spacing. Each value is read
 * from dimension resources again on every getter call. Bottom returns Int.MIN_VALUE, and its
 * effect is left to whatever reads the SpacingConfiguration.
 */
package payments.zomato.upibind.generic.curator

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class DatePickerType1SpacingConfiguration : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
