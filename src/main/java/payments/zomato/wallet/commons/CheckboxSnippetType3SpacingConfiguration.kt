/*
 * Spacing for the type-3 checkbox snippet: base on both sides, extra below, and Int.MIN_VALUE on
 * top in place of a resource dimension.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CheckboxSnippetType3SpacingConfiguration : SpacingConfiguration {

    /**
     * Custom getters resolve the dimension on every read, and nothing is cached.
     */
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
