/*
 * Holds the views of one generic auto-suggest row. The views are inflated from their layout and
 * looked up by id once, so binding code can reach them as fields. The holder also keeps the
 * optional search callback, two spacing sizes read from resources, and mutable slots for the bound
 * renderer data, an animator set and a last update time, none of which it sets itself. Its only
 * logic is setImageSize, which sizes the icon from image data or from resource dimensions.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.toPixels

class AutoSuggestGenericViewHolder(
    viewGroup: ViewGroup,
    internal val actionListener: SearchActionCallback? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_generic_v14, viewGroup, false)
) {

    val overlayView = itemView.findViewById<ZCircularImageView>(R.id.overlayView)
    val overlayIcon = itemView.findViewById<ZIconFontTextView>(R.id.overlayIcon)
    val rightTopTag = itemView.findViewById<ZTag>(R.id.rightTopTag)
    val bottomTag = itemView.findViewById<ZTag>(R.id.bottomTag)
    val root = itemView.findViewById<ConstraintLayout>(R.id.root)
    val circularIcon = itemView.findViewById<ZCircularImageView>(R.id.circularIcon)
    val containerView = itemView.findViewById<View>(R.id.containerView)
    var lastUpdateTime: Long = 0
    /**
     * Both spacing sizes are resolved once, when the holder is built; femtoSpacing is also the
     * height fallback in setImageSize.
     */
    internal val microSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    internal val femtoSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    internal val sizeLabel = "tiny"
    val icon = itemView.findViewById<ZRoundedImageView>(R.id.icon)
    val imageCard = itemView.findViewById<CardView>(R.id.imageCard)
    val title = itemView.findViewById<ZTextView>(R.id.title)
    val subtitle = itemView.findViewById<ZTextView>(R.id.subtext)
    var animatorSet: AnimatorSet? = null
    val infoText = itemView.findViewById<ZTextView>(R.id.infoText)
    var renderData: AutoSuggestionGenericRenderer.Data? = null


    /**
     * Sets the icon's width and height in place on its existing layout params. The width falls
     * back to dimenRes and the height falls back to femto spacing, not to dimenRes.
     */
    fun setImageSize(data: ImageData?, dimenRes: Int) {
        // Image dimensions are used only when both are positive. For example, width 40 with height
        // 0 fails the check, so both sides take their fallbacks; a null data object fails it as
        // well.
        val width = if (data?.height ?: 0 > 0 && data?.width ?: 0 > 0)
            data?.width?.toPixels() ?: ResourceHelper.getDimensionPixelOffset(dimenRes)
        else ResourceHelper.getDimensionPixelOffset(dimenRes)
        // This repeats the same both-positive check, so width and height either both come from the
        // image data or both come from fallbacks.
        val height = if (data?.height ?: 0 > 0 && data?.width ?: 0 > 0)
            data?.height?.toPixels() ?: femtoSpacing
        else (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
        icon.layoutParams.width = width
        icon.layoutParams.height = height
    }
}
