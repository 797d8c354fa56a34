/*
 * This spacing configuration resolves dimension resources on every getter read: base spacing on
 * the left and right, and extra spacing on top.
 */
package payments.zomato.paymentkit.common

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class PaymentsCuratorConvertSpacing14 : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val bottomSpacing: Int get() {
        // Unlike the other sides, bottom is the constant Int.MIN_VALUE rather than a resolved
        // dimension resource.
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
