/*
 * Supplies per-position data to GradientDividerDecoration by looking up the sheet adapter's item
 * at that position and reading whichever interface it implements. Corner radii come from
 * RadiusHolder, background colour from BgColorAware or ImageTextSnippetDataType32, and highlight
 * line colour and placement from HighlightHolder. Each lookup goes through getOrNull on the
 * adapter items, and an item lacking the needed interface yields null. Decoration state, corner
 * data, gradient stop and item data always return null.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32

class UpiBottomSheetSnippetConfig(private val bottomSheet: UpiGenericBottomSheet) : GradientDividerDecoration.DecorationDataProvider {

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return getOrNull(position, bottomSheet.adapter?.items).let { (it as? RadiusHolder)?.bottomRadius }
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // BgColorAware takes priority; ImageTextSnippetDataType32's own bgColor is the fallback
        // when the item is not BgColorAware or its colour resolves to null. Colours resolve
        // against the sheet's context, so a detached sheet gives null.
        return getOrNull(position, bottomSheet.adapter?.items).let {
            (it as? BgColorAware)?.bgColor?.let { colorData ->
                bottomSheet.context?.resolveColorData(colorData)
            }
                ?: (getOrNull(position, bottomSheet.adapter?.items) as? ImageTextSnippetDataType32)?.bgColor?.let { data ->
                    bottomSheet.context?.resolveColorData(data)
                }
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        // The highlight colour is resolved to an int against the sheet's context, while
        // getLinePosition returns the alignment string of the same highlight.
        return (getOrNull(position, bottomSheet.adapter?.items) as? HighlightHolder)?.highlightData?.highlightColor?.let { bottomSheet.context?.resolveColorData(it) }
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return getOrNull(position, bottomSheet.adapter?.items).let { (it as? RadiusHolder)?.topRadius }
    }

    override fun getLinePosition(position: Int): String? {
        return (getOrNull(position, bottomSheet.adapter?.items) as? HighlightHolder)?.highlightData?.highlightAlignment
    }
}
