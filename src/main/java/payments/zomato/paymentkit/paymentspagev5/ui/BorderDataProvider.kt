/*
 * Answers per-position border queries from a border decoration by reading the fragment adapter's
 * item at that position and, when it is a BorderHolder, its border. Widths and radii go through
 * getDensityPixels, colours are resolved against the fragment's context, and items without a
 * border give null, or transparent for getColor.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration

/***
 * Border Handling for every view type at each recyclerView position.
 ***/
class BorderDataProvider(val fragment: PaymentOptionsFragment) : BorderDecoration.BorderLookup {
    override fun getBorderConfig(pos: Int): Border.Config? = with(getItemAt(pos, fragment.adapter?.items) as? BorderHolder) {
        this?.border?.config
    }

    override fun getStrokeWidth(pos: Int): Float? = with(getItemAt(pos, fragment.adapter?.items) as? BorderHolder) {
        this?.border?.width?.getDensityPixels()?.toFloat()
    }

    /**
     * Only the first border colour is used here. Without a context the result is transparent, and
     * a missing colour list passes null to resolveColorData.
     */
    override fun getColor(pos: Int): Int =
        fragment.context?.let { context ->
            val borderHolder = (getItemAt(pos, fragment.adapter?.items) as? BorderHolder)?.border
            context.resolveColorData(borderHolder?.colors?.let { getItemAt(0, it) })
        } ?: ResourceHelper.getColor(R.color.color_transparent)

    override fun getColors(pos: Int): List<Int>? = with(getItemAt(pos, fragment.adapter?.items) as? BorderHolder) {
        // A border with a single colour yields null. mapNotNull drops colours that fail to
        // resolve, so the result can be shorter than the source list.
        this?.border?.colors?.takeIf { it.size > 1 }?.mapNotNull { colorData -> fragment.context?.resolveColorData(colorData) }
    }

    override fun getCornerRadius(pos: Int): Float? = with(getItemAt(pos, fragment.adapter?.items) as? BorderHolder) {
        this?.border?.radius?.getDensityPixels()?.toFloat()
    }

    override fun getPathEffect(pos: Int): PathEffect? = null
}
