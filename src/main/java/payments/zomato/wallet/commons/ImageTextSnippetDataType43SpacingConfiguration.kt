/*
 * Spacing for the type-43 image-text snippet: loose above, and base below and on both sides, each
 * read through getDimensionPixelOffset.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ImageTextSnippetDataType43SpacingConfiguration : SpacingConfiguration {
    /**
     * Top is the only side that does not use base, and it reads the loose dimension on every
     * access.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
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
