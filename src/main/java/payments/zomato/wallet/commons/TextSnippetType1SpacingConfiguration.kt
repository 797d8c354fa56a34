/*
 * Spacing for the type-1 text snippet: base on the sides and below, and a negative top offset.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TextSnippetType1SpacingConfiguration : SpacingConfiguration {

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        // Negated femto: if femto resolves to 2 px, top is -2, so the value is never positive for
        // a non-negative dimension.
        return -ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
