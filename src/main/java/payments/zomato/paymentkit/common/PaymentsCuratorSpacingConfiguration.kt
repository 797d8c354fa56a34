/*
 * This spacing configuration is built from four dimension resource ids, and each getter turns its
 * id into a pixel offset through ResourceHelper on every read.
 */
package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Arguments go in left, right, top, bottom order, which differs from the getter order below.
 */
class PaymentsCuratorSpacingConfiguration(
    val spacingLeft: Int,
    val spacingRight: Int,
    val spacingTop: Int,
    val spacingBottom: Int
) : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingLeft)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingRight)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingBottom)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(spacingTop)
    }
}
