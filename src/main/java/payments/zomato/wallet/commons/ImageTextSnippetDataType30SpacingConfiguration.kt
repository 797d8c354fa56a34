/*
 * Spacing for the type-30 image-text snippet: macro above and below, and base on both sides, all
 * read through getDimensionPixelOffset.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ImageTextSnippetDataType30SpacingConfiguration : SpacingConfiguration {
    /**
     * Each getter repeats its resource lookup on every access, so no value is stored in this
     * object.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
