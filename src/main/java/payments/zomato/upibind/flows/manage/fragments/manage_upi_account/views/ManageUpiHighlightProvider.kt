/*
 * Supplies per-position data to a gradient divider decoration by reading items from a
 * UniversalAdapter. Each getter fetches the item at the position with getOrNull and returns null
 * when nothing comes back. It reads a field only when the item implements the matching interface:
 * BgColorAware for the background, RadiusHolder for corners and HighlightHolder for the highlight
 * line. Colours are resolved through the fragment's context, which is null while the fragment is
 * not attached, so those getters then return null as well.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration.DecorationDataProvider

class ManageUpiHighlightProvider(val fragment: Fragment, val adapter: UniversalAdapter) : DecorationDataProvider {

    /**
     * Returns null when the item is not BgColorAware, has no bgColor, or the fragment has no
     * context. Otherwise the ColorData is turned into a colour int.
     */
    override fun getBackgroundColor2(position: Int): Int? = getOrNull(position, adapter.items)?.let {
        (it as? BgColorAware)?.bgColor?.let { bgColorData ->
            fragment.context?.resolveColorData(bgColorData)
        }
    }

    /**
     * Top and bottom radii are read independently, so an item can round only one end of its
     * background.
     */
    override fun getTopCornerRadius(position: Int): Float? = (getOrNull(position, adapter.items) as? RadiusHolder)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? = (getOrNull(position, adapter.items) as? RadiusHolder)?.bottomRadius

    /**
     * Gradient data, gradient stop, corner-radius data and decoration state are never provided
     * here, so the decoration gets null for them at every position.
     */
    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    /**
     * Resolved like the background colour, but from the highlight data's highlightColor instead of
     * bgColor.
     */
    override fun getLineColor(position: Int): Int? = (getOrNull(position, adapter.items) as? HighlightHolder)?.highlightData?.highlightColor?.let { colorVal->
        fragment.context?.let {
            it.resolveColorData(colorVal)
        }
    }

    override fun getDecorationState(position: Int): DecorationToggle? = null

    /**
     * Returns the alignment string exactly as the item holds it; nothing here checks or converts
     * it.
     */
    override fun getLinePosition(position: Int): String? = (getOrNull(position, adapter.items) as? HighlightHolder)?.highlightData?.highlightAlignment

}
