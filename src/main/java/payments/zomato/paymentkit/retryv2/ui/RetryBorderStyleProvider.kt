/*
 * Supplies per-row border styling to a border decoration for the retry bottom sheet's list,
 * reading each row's Border from the fragment adapter's items. Every lookup fetches the item at
 * the given index and goes on only if it is a BorderHolder; otherwise it yields null, except
 * getColor, which falls back to transparent. Width and radius pass through getDensityPixels, and
 * colours are resolved against the fragment's context, so they need the fragment to be attached.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration.BorderLookup

class RetryBorderStyleProvider(private val fragment: RetryV2BottomSheetFragment) : BorderLookup {
    override fun getStrokeWidth(index: Int): Float? {
        return (getItemAt(index, fragment.adapter?.items) as? BorderHolder)?.border?.width?.let { getDensityPixels(it).toFloat() }
    }

    override fun getColor(index: Int): Int {
        return fragment.context?.run {
            // Only the first entry of the colour list is used here; a multi-colour list is handled
            // separately by getColors.
            resolveColorData((getItemAt(index, fragment.adapter?.items) as? BorderHolder)?.border?.colors?.let {
                getItemAt(0, it)
            })
        } ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    override fun getColors(index: Int): List<Int>? {
        // A border with a single colour gives null here, leaving getColor to supply it; with no
        // context every colour maps to null and is dropped, giving an empty list rather than null.
        return (getItemAt(index, fragment.adapter?.items) as? BorderHolder)?.border?.colors?.takeIf { it.size > 1 }
            ?.mapNotNull { fragment.context?.resolveColorData(it) }?.toList()
    }

    /**
     * No path effect is supplied for any row.
     */
    override fun getPathEffect(index: Int): PathEffect? = null

    override fun getCornerRadius(index: Int): Float? {
        return (getItemAt(index, fragment.adapter?.items) as? BorderHolder)?.border?.radius?.let { getDensityPixels(it).toFloat() }
    }

    override fun getBorderConfig(index: Int): Border.Config? {
        return (getItemAt(index, fragment.adapter?.items) as? BorderHolder)?.border?.config
    }
}
