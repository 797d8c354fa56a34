/*
 * Supplies per-row corner radii and background colour to a gradient divider decoration, reading
 * from the fragment adapter's items at the given index. Top and bottom radii come from
 * RadiusHolder items and are returned as stored, with no density conversion, unlike the border
 * provider. The background colour comes from BgColorAware items resolved through the fragment's
 * context, and every other lookup returns null.
 */
package payments.zomato.paymentkit.retryv2.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration.DecorationDataProvider

class RetryCornerStyleProvider(private val fragment: RetryV2BottomSheetFragment) : DecorationDataProvider {
    override fun getTopCornerRadius(index: Int): Float? = (getItemAt(index, fragment.adapter?.items) as? RadiusHolder)?.topRadius

    override fun getBottomCornerRadius(index: Int): Float? =
        (getItemAt(index, fragment.adapter?.items) as? RadiusHolder)?.bottomRadius

    /**
     * Returns null when the item is not BgColorAware, has no bgColor, or the fragment has no
     * context.
     */
    override fun getBackgroundColor2(index: Int): Int? {
        return (getItemAt(index, fragment.adapter?.items) as? BgColorAware)?.bgColor?.let {
            fragment.context?.resolveColorData(it)
        }
    }

    /**
     * Null from this and the following lookups means no gradient, line, toggle, corner data or
     * stop is applied to any row.
     */
    override fun getItemData(index: Int): GradientDataProvider? = null

    override fun getLinePosition(index: Int): String? = null

    override fun getLineColor(index: Int): Int? = null

    override fun getDecorationState(index: Int): DecorationToggle? = null

    override fun getCornerRadiusData(index: Int): CornerRadiusData? = null

    override fun getGradientStop(index: Int): Float? = null
}
