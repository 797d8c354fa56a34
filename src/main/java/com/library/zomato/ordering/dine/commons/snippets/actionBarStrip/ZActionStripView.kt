/*
 * Renders a row of equally wide image-text snippets inside a BlurView, optionally blurred against
 * the screen's content root and styled by a ZActionBarStripData. setData sets visibility, radius,
 * outline, fill and stroke, toggles blur, then either rebuilds the children or rebinds them in
 * place. Each child gets a StripClickListener that reports taps through interaction along with
 * stripData. The blur is set up against the content root at most once, from whichever of setData
 * or onAttachedToWindow first finds that root.
 */
package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import eightbitlab.com.blurview.BlurView

class ZActionStripView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) :
    FrameLayout(context, attributeSet, defStyleAttr, defStyleRes),
    DataSetter<ZActionBarStripData> {

    /**
     * Makes the blur setup against the content root run only once, once that root can be found.
     */
    private var rootAttached = false

    private val blurRadius = 12.00f

    /**
     * Last non-null data given to setData, passed to interaction on each item click.
     */
    var stripData: ZActionBarStripData? = null

    private var blurView = BlurView(context)

    internal var itemContainer = LinearLayout(context)

    private var cornerRadius: Float = 0F

    private var minRadius: Float = 0F

    /**
     * Builds this → blurView → itemContainer; a clickable blurView consumes taps that miss an
     * item, so they do not reach views behind the strip.
     */
    init {
        blurView.isFocusable = true
        blurView.isClickable = true
        blurView.setOverlayColor(resources.getColor(R.color.blur_view_background))
        itemContainer.orientation = LinearLayout.HORIZONTAL
        cornerRadius =
            resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge).toFloat()
        minRadius =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
        blurView.addView(itemContainer)
        addView(blurView)
    }

    override fun setData(data: ZActionBarStripData?) {
        // Visibility is set before the null check, so null data hides the strip but keeps the
        // previous stripData, while empty items hide it and styling still runs.
        visibility = if (data?.items.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }

        if (data == null)
            return

        stripData = data

        val radius = if (data.roundedBackground) cornerRadius else minRadius

        // Eight values are four corners times x and y radii; for example, roundedBackground true
        // gives eight copies of cornerRadius.
        val allRadii = FloatArray(8)
        for (i in 0..7) {
            allRadii[i] = radius
        }

        // The same radius clips the blur to the container's rounded shape.
        blurView.outlineProvider = RoundOutlineProvider(radius)

        val transparentColor = resources.getColor(R.color.color_transparent)
        var bgColor: Int? = data.bgColor?.getColor(context)
        // borderColor is fixed before the blur branch can replace bgColor, so the stroke keeps the
        // configured or original fill colour while the fill turns transparent.
        val borderColor = if (data.borderColor != null) data.borderColor.getColor(context) else bgColor
        // borderWidth holds a dimension resource id, not pixels; null falls back to
        // border_stroke_width.
        val borderWidth = resources.getDimensionPixelOffset(
            data.borderWidth ?: R.dimen.border_stroke_width
        )

        if (data.blurBackground) {
            // Toggles blurring on the view's blur controller
            blurView.setBlurEnabled(true)
            attachBlurToRoot()
            bgColor = transparentColor
        } else {
            blurView.setBlurEnabled(false)
        }

        // With no bgColor and no blur the background is cleared, so no stroke is drawn even if
        // borderColor is set.
        if (bgColor != null) {
            itemContainer.setStrokedRoundedBackground(
                bgColor = bgColor,
                cornerRadii = allRadii,
                strokeWidth = borderWidth,
                strokeColor = borderColor ?: bgColor
            )
        } else {
            itemContainer.background = null
        }

        // Children are rebuilt only when their count differs: 3 children and 3 items are rebound
        // in place, while 3 children and 4 items are all removed and 4 new views are made.
        if (itemContainer.childCount != (data.items?.size ?: 0)) {
            itemContainer.removeAllViews()
            data.items?.forEachIndexed { index, itemData ->
                val itemView = ImageTextSnippetType7View(
                    context,
                    cornerRadiusDimen = R.dimen.sushi_corner_radius
                )
                // Zero width with weight 1 splits the row equally among items.
                itemView.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1F
                }
                itemView.setMarginsFromDimens(
                    left = R.dimen.sushi_spacing_page_side,
                    top = R.dimen.sushi_spacing_macro,
                    right = R.dimen.sushi_spacing_page_side,
                    bottom = R.dimen.sushi_spacing_macro
                )
                itemView.setPadding(
                    itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
                itemView.setData(itemData)
                // The listener is recreated on each bind so its index and item match the current
                // data.
                itemView.setOnClickListener(StripClickListener(this, index, itemData))
                itemContainer.addView(itemView)
            }
        } else {
            data.items?.forEachIndexed { index, itemData ->
                val itemView = itemContainer.getChildAt(index) as? ImageTextSnippetType7View
                itemView?.setData(itemData)
                itemView?.setOnClickListener(StripClickListener(this, index, itemData))
            }
        }
    }

    /**
     * Retries the blur setup in case setData ran before attach, when the content root could not
     * yet be found.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (stripData?.blurBackground == true) {
            attachBlurToRoot()
        }
    }

    private fun attachBlurToRoot() {
        if (rootAttached) return
        // Before attach, rootView is this view's topmost ancestor, which may lack
        // android.R.id.content; returning before setting rootAttached lets a later call retry.
        val decorView = rootView.findViewById<ViewGroup>(android.R.id.content) ?: return
        rootAttached = true
        blurView.setupBlurWithRootView(decorView).setBlurRadius(blurRadius)
    }

    interface Interaction {
        /**
         * Called with the tapped item's index, its action data, the item itself and the whole
         * strip data.
         */
        fun onItemClick(
            position: Int,
            clickAction: ActionItemData?,
            item: ZV2ImageTextSnippetDataType7?,
            data: ZActionBarStripData?
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
