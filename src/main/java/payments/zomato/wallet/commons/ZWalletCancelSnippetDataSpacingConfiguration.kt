/*
 * Spacing for the wallet cancel snippet: base on both sides, extra above, and Int.MIN_VALUE below
 * instead of a dimension.
 */
package payments.zomato.wallet.commons

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ZWalletCancelSnippetDataSpacingConfiguration: SpacingConfiguration {

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    /**
     * These values match the type-4 text snippet configuration, kept here as a separate class.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
