/*
 * Renders one snippet row: a left image block with an optional overlay image and bottom tag, next
 * to a title container that holds a title and subtitle. The init block inflates the layout and
 * caches the child views that setData needs. setData stores the data in currentData and rebinds
 * every child from it, so each call replaces the previous state. Taps on the whole view go to
 * interaction with the data that was last bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import android.graphics.drawable.GradientDrawable
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextSnippetType64View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V2ImageTextSnippetType64Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V2ImageTextSnippetType64Data> {
    /**
     * The click listener reads this at tap time, so a tap reports the most recently bound data, or
     * null if setData has not run.
     */
    var currentData: V2ImageTextSnippetType64Data? = null
    private val imageContainer: FrameLayout
    private val leftImageView: ZRoundedImageView
    private val bottomTagView: ZTag
    private val overlayImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val titleContainer: LinearLayout
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_100)
    val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
    /**
     * Used both as the stroke width of the title background and as part of its negative left
     * inset.
     */
    val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    companion object{
        const val ZERO_VALUE: Int = 0
    }
    init {

        inflate(context, R.layout.layout_v2_image_text_snippet_type_64, this)
        imageContainer = findViewById(R.id.imageContainer)
        leftImageView = findViewById(R.id.left_container_image)
        bottomTagView = findViewById(R.id.image_bottom_tag)
        overlayImageView = findViewById(R.id.left_overlay_image)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        titleContainer = findViewById(R.id.title_container)

        clipChildren = true
        clipToPadding = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            interaction?.onV2ImageTextSnippetType64Clicked(currentData)
        }
    }

    override fun setData(data: V2ImageTextSnippetType64Data?) {
        currentData = data

        // Apply snippet image sizing for the left container image.
        (leftImageView.layoutParams as? LayoutParams)?.let { params ->
            val targetWidth = currentData?.imageData?.width?.toPixels() ?: imageSize
            val targetHeight = currentData?.imageData?.height?.toPixels() ?: imageSize
            if (params.width != targetWidth || params.height != targetHeight) {
                params.width = targetWidth
                params.height = targetHeight
            }
        }
        leftImageView.loadImageAndToggleVisibilityDefault(
            imageData = currentData?.imageData,
            aspectRatio = 1f,
        )

        titleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                44,
                currentData?.titleData,
                colorResId = R.color.sushi_black,
            ),
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                23,
                currentData?.subtitleData,
                colorResId = R.color.sushi_black,
            ),
        )
        // Orange color resources are passed as fallbacks for the tag's fill, border and text.
        bottomTagView.bindTagData(
            tagData = currentData?.bottomTagData,
            fallbackColorRes = R.color.sushi_orange_050,
            fallbackBorderRes = R.color.sushi_orange_500,
            fallbackTextRes = R.color.sushi_orange_500
        )
        overlayImageView.loadImageAndToggleVisibilityDefault(
            imageData = currentData?.overlayImageData,
            aspectRatio = 1f,
        )

        ViewStyleUtils.applyFrameImageStyle(
            imageContainer,
            overlayImageView,
            currentData?.overlayImageData,
            context.resources.getDimensionPixelSize(R.dimen.size_64),
            false
        )

        currentData?.let { data ->
            if (!data.isTracked) {
                data.isTracked = true
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
            }
        }

        // Both colors fall back to white when the data gives none or resolveColorData returns
        // null. With no border_color, the stroke is white on a white fill.
        val bgColor = resolveColorData(context, currentData?.snippetBgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val cornerRadius = defaultCornerRadius
        val strokeColor = resolveColorData(context, currentData?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)

        // Shape 0 is GradientDrawable.RECTANGLE. The radius is applied only when it is positive,
        // so a zero dimension leaves square corners.
        val bgDrawable = GradientDrawable().apply { shape = ZERO_VALUE; setColor(bgColor) }.apply {
            if (cornerRadius > ZERO_VALUE) {
                this.cornerRadius = cornerRadius
            }
            setStroke(strokeWidth, strokeColor)
        }
        val layerDrawable = LayerDrawable(arrayOf(bgDrawable)).apply {
            // The left inset is negative. With a 16px radius and a 2px stroke, the layer starts
            // 18px left of the container's edge, so the left rounded corners and the left stroke
            // fall outside its bounds. The container then shows a square, unstroked left edge,
            // while its right corners stay rounded.
            setLayerInset(
                ZERO_VALUE,
                -(cornerRadius.toInt() + strokeWidth),
                ZERO_VALUE,
                ZERO_VALUE,
                ZERO_VALUE
            )
        }
        titleContainer.background = layerDrawable
    }
}
