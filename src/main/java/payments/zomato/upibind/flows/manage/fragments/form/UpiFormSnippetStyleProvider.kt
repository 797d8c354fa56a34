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

/**
 * Gives the divider decoration its per-row styling from the fragment's adapter items. Each getter
 * returns null when there is no adapter, the position is out of range, or the item lacks the
 * matching interface.
 */
class UpiFormSnippetStyleProvider(val fragment: UpiGenericFormFragment): GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(i: Int): GradientDataProvider? {
        return null
    }

    override fun getDecorationState(i: Int): DecorationToggle? {
        return null
    }

    override fun getBackgroundColor2(i: Int): Int? {
        val item = getOrNull(i, fragment.adapter?.items)
        val holder = (item as? BgColorAware?)
        val bgColorData = holder?.bgColor ?: return null
        // Colours can only be resolved with a context, so a detached fragment yields null here
        // rather than a colour.
        val context = fragment.context ?: return null
        return resolveColorData(context, bgColorData)
    }

    override fun getTopCornerRadius(i: Int): Float? {
        val item = getOrNull(i, fragment.adapter?.items)
        val holder = (item as? RadiusHolder)
        return holder?.topRadius
    }

    override fun getBottomCornerRadius(i: Int): Float? {
        val item = getOrNull(i, fragment.adapter?.items)
        val holder = (item as? RadiusHolder)
        return holder?.bottomRadius
    }

    override fun getLineColor(i: Int): Int? {
        val item = getOrNull(i, fragment.adapter?.items)
        val holder = (item as? HighlightHolder)
        val highlightColor = holder?.highlightData?.highlightColor ?: return null
        val context = fragment.context ?: return null
        return resolveColorData(context, highlightColor)
    }

    /**
     * The highlight alignment string is passed through as is and is not checked here.
     */
    override fun getLinePosition(i: Int): String? {
        val item = getOrNull(i, fragment.adapter?.items)
        val holder = (item as? HighlightHolder)
        return holder?.highlightData?.highlightAlignment
    }

    override fun getCornerRadiusData(i: Int): CornerRadiusData? {
       return null
    }

    override fun getGradientStop(i: Int): Float? {
        return null
    }
}
