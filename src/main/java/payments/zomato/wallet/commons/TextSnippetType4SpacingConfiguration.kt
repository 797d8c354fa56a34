/*
 * Spacing for the type-4 text snippet: base on both sides, extra above, and Int.MIN_VALUE below
 * instead of a resource dimension.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TextSnippetType4SpacingConfiguration : SpacingConfiguration  {

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    /**
     * All resource-backed sides use getDimensionPixelOffset and are resolved each time they are
     * read.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
