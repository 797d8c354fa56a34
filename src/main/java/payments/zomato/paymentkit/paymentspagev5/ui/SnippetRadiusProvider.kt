/*
 * Supplies a gradient divider decoration with per-position data read from the fragment adapter's
 * item at that position. It provides only top and bottom corner radii, taken from RadiusHolder
 * items, and a background colour, taken from BgColorAware items and resolved against the
 * fragment's context. Every other query returns null.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetRadiusProvider(val fragment: PaymentOptionsFragment) : GradientDividerDecoration.DecorationDataProvider {

    override fun getTopCornerRadius(pos: Int): Float? {
        val item = getItemAt(pos, fragment.adapter?.items)
        // Items that are not RadiusHolder give null. The radius is passed on as stored, with no
        // density conversion here, unlike BorderDataProvider.
        return (item as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(pos: Int): Float? {
        val item = getItemAt(pos, fragment.adapter?.items)
        return (item as? RadiusHolder)?.bottomRadius
    }

    override fun getItemData(pos: Int): GradientDataProvider? {
        return null
    }

    override fun getLinePosition(pos: Int): String? {
        return null
    }

    override fun getLineColor(pos: Int): Int? {
        return null
    }

    override fun getDecorationState(pos: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(pos: Int): CornerRadiusData? {
        return null
    }

    override fun getBackgroundColor2(pos: Int): Int? {
        val item = getItemAt(pos, fragment.adapter?.items) as? BgColorAware
        // This is null when the item is not BgColorAware, has no bgColor, or the fragment has no
        // context.
        return item?.bgColor?.let { colorData ->
            fragment.context?.resolveColorData(colorData)
        }
    }

    override fun getGradientStop(pos: Int): Float? {
        return null
    }


}
