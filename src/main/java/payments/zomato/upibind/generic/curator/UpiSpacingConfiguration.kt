/*
 * Turns four caller-chosen dimension resource ids into pixel spacing, resolving each one through
 * ResourceHelper only when its getter is read.
 */
package payments.zomato.upibind.generic.curator

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Each parameter must be a dimension resource id, not a pixel count, since every getter looks it
 * up as a resource.
 */
class UpiSpacingConfiguration(
    val spacingLeft: Int,
    val spacingRight: Int,
    val spacingTop: Int,
    val spacingBottom: Int
) : SpacingConfiguration {
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingBottom)

    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingLeft)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingRight)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(spacingTop)
}
