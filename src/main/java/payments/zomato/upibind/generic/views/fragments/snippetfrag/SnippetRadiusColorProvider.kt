/*
 * Supplies per-position drawing data to a gradient divider decoration. It fetches the adapter item
 * at a position and reads whichever holder interface that item implements: RadiusHolder for the
 * top and bottom radius, CornerRadiusHolder for corner data, HighlightHolder for the line, and
 * BgColorAware for the background. An item that lacks the interface yields null. Color data is
 * turned into a color int with the fragment's context, so colors come back null when the context
 * is null.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetRadiusColorProvider(
    val fragment: UpiSnippetFragment,
) : GradientDividerDecoration.DecorationDataProvider {
    /**
     * Gradient data, the decoration toggle and the gradient stop are null for every position.
     */
    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getTopCornerRadius(position: Int): Float? =
        getItemAt(position, fragment.adapter?.items)
            ?.let { (it as? RadiusHolder)?.topRadius }

    override fun getLinePosition(position: Int): String? =
        getItemAt(position, fragment.adapter?.items)
            ?.let { (it as? HighlightHolder)?.highlightData?.highlightAlignment }

    /**
     * Works in two steps: it takes the item's highlight color data, then resolves it against the
     * context. A null at either step gives null.
     */
    override fun getLineColor(position: Int): Int? =
        getItemAt(position, fragment.adapter?.items)
            ?.let {
                (it as? HighlightHolder)
                    ?.highlightData
                    ?.highlightColor
            }?.let { colorData ->
                fragment.context?.let { context -> resolveColorData(context, colorData) }
            }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = getItemAt(position, fragment.adapter?.items)?.let { (it as? CornerRadiusHolder)?.cornerRadiusData }

    override fun getBottomCornerRadius(position: Int): Float? = getItemAt(position, fragment.adapter?.items)?.let { (it as? RadiusHolder)?.bottomRadius }

    override fun getBackgroundColor2(position: Int): Int? {
        // Text items other than the one at position 1 get a white background
        val item = getItemAt(position, fragment.adapter?.items)
        // Example: a text item at position 0 or 2 returns white at once. The same item at position
        // 1 falls through to the bgColor lookup below, as any non-text item does.
        if (item is ZTextViewItemRendererData && position != 1) {
            return ResourceHelper.getColor(R.color.sushi_white)
        }

        // Gives null when the item is not BgColorAware, has no bgColor, or the fragment has no
        // context.
        return getItemAt(position, fragment.adapter?.items)
            ?.let { (it as? BgColorAware)?.bgColor }
            ?.let { colorData -> fragment.context?.let { context -> resolveColorData(context, colorData) } }
    }
}
