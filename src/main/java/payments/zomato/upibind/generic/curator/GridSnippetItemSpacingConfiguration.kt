/*
 * Gives a grid snippet item extra top spacing from a dimension resource, read again on each
 * access, while bottom, left and right all return Int.MIN_VALUE rather than a dimension.
 */
package payments.zomato.upibind.generic.curator

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class GridSnippetItemSpacingConfiguration : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    override val bottomSpacing: Int
        get() = Int.MIN_VALUE

    override val leftSpacing: Int
        get() = Int.MIN_VALUE

    override val rightSpacing: Int
        get() = Int.MIN_VALUE
}
