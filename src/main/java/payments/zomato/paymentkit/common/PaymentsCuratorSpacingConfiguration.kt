package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * The constructor takes dimension resource ids, not pixels. Each getter resolves its id to a pixel
 * offset on every call.
 */
class PaymentsCuratorSpacingConfiguration(
    val spacingLeft: Int,
    val spacingRight: Int,
    val spacingTop: Int,
    val spacingBottom: Int
) : SpacingConfiguration {
    override public fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(spacingLeft)
    }

    override public fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(spacingRight)
    }

    override public fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(spacingBottom)
    }

    override public fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(spacingTop)
    }
}
