/*
 * Supplies per-position styling to the gradient divider decoration by reading the form adapter's
 * items. The background color, the corner radii, and the highlight line's color and alignment each
 * come from whichever styling interface the item implements. The gradient, decoration state,
 * corner-radius data and gradient stop always return null. Colors are resolved against the
 * fragment's context, so they come back null whenever the fragment has no context.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class UpiFormSnippetStyleProvider(val fragment: UpiGenericFormFragment): GradientDividerDecoration.DecorationDataProvider {

    /**
     * Returns null for every position, so no gradient data is ever supplied.
     */
    override fun getItemData(i: Int): GradientDataProvider? {
        return null
    }

    override fun getDecorationState(i: Int): DecorationToggle? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // An item that is not BgColorAware, or has no bgColor, returns null before the context is
        // checked.
        val item = getOrNull(position, fragment.adapter?.items)
        val holder = (item as? BgColorAware?)
        val bgColorData = holder?.bgColor ?: return null
        val context = fragment.context ?: return null
        return resolveColorData(context, bgColorData)
    }

    override fun getTopCornerRadius(position: Int): Float? {
        val item = getOrNull(position, fragment.adapter?.items)
        // The top and bottom radii come only from RadiusHolder items; any other item gives null.
        val holder = (item as? RadiusHolder)
        return holder?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        val item = getOrNull(position, fragment.adapter?.items)
        val holder = (item as? RadiusHolder)
        return holder?.bottomRadius
    }

    override fun getLineColor(position: Int): Int? {
        val item = getOrNull(position, fragment.adapter?.items)
        val holder = (item as? HighlightHolder)
        // A missing highlight color and a missing context both give null rather than a resolved
        // color.
        val highlightColor = holder?.highlightData?.highlightColor ?: return null
        val context = fragment.context ?: return null
        return resolveColorData(context, highlightColor)
    }

    override fun getLinePosition(position: Int): String? {
        val item = getOrNull(position, fragment.adapter?.items)
        val holder = (item as? HighlightHolder)
        // Passes the alignment string through unchanged, or null when the item has no highlight
        // data.
        return holder?.highlightData?.highlightAlignment
    }

    override fun getCornerRadiusData(i: Int): CornerRadiusData? {
       return null
    }

    override fun getGradientStop(i: Int): Float? {
        return null
    }
}
