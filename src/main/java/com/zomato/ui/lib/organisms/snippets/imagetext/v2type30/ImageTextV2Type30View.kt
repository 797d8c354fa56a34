/*
 * Renders one image-and-text card. The constructor inflates a fixed layout, caches its child
 * views, and wires clicks on the whole card and on its button to the optional listener. setData
 * fills those views from a ZV2ImageTextSnippetDataType30. Both listeners read the data property at
 * click time, so they report whatever setData stored last, including null. Each setData call sizes
 * and may round the image, binds the texts and button, picks a separator style, then redraws the
 * card background, elevation and padding over the previous binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.applyCornerRadiusForType
import com.zomato.ui.lib.utils.applyGradientCornerRadius

class ImageTextV2Type30View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: ImageTextType30InteractionListener? = null
) : ConstraintLayout(ctx, set, i), DataSetter<ZV2ImageTextSnippetDataType30> {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var data: ZV2ImageTextSnippetDataType30? = null
        private set
    /**
     * Fallback edge length in pixels for the image, used when the data does not give both a width
     * and a height.
     */
    private val defaultImageSize = getDimenPixels(R.dimen.size_54, context)

    val button: ZButton
    val image: ZRoundedImageView
    val separator: ZSeparator
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val title: ZTextView

    init {

        inflate(context, R.layout.layout_v2_image_text_snippet_type_30, this)

        button = findViewById(R.id.button)
        image = findViewById(R.id.image)
        separator = findViewById(R.id.separator)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        setOnClickListener { interaction?.onV2ImageTextSnippetType30Clicked(data) }

        button.setOnClickListener {
            interaction?.onV2ImageTextSnippetType30ButtonClicked(data?.button?.clickAction)
        }

    }

    override fun setData(data: ZV2ImageTextSnippetDataType30?) {
        // Stored before the null check, so a null call clears what the clicks report but leaves
        // the views showing the previous binding.
        this.data = data

        if (data == null) return

        data.image?.let { imageData ->
            // Use the image's own size only when both dimensions are given
            (if (imageData.width != null && imageData.height != null) imageData else null)?.let {
                // For example, width 40 and height 40 each become 40.toPixels(). Width 40 with a
                // null height skips this branch, and both sides fall back to defaultImageSize.
                image.layoutParams.width = it.width?.toPixels() ?: defaultImageSize
                image.layoutParams.height = it.height?.toPixels() ?: defaultImageSize
            } ?: run {
                image.layoutParams.width = defaultImageSize
                image.layoutParams.height = defaultImageSize
            }
            // The radii come from the layout height set just above, half of it for two arguments,
            // so a 108 px image passes 54f; this step must stay after the sizing.
            if (data.isImageRounded) {
                applyCornerRadiusForType(imageData, image,
                    image.layoutParams.height.div(2F),
                    getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat(),
                    image.layoutParams.height.div(2F),
                    getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat())

            }
        }
        image.loadImageAndToggleVisibilityDefault(data.image, null)

        title.setMarkdownTextDataWithDefaults(data.title)
        title.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)

        subtitle1.setMarkdownTextDataWithDefaults(data.subtitle)
        subtitle2.setMarkdownTextDataWithDefaults(data.subtitle2)
        subtitle3.setMarkdownTextDataWithDefaults(data.subtitle3)

        ZButton.setButtonData(button, data.button)

        // Reads this.data, which setData has just set to data. The separator shows only when a
        // separator type object is present. "dashed" and "thick" pick their own styles, and any
        // other type string, null included, uses the default style.
        separator.visibility = this.data?.bottomSeparator?.snippetConfigSeparatorType?.let { separatorType ->
            when (separatorType.type) {
                "dashed" -> separator.setZSeparatorType(4)
                "thick" -> separator.setZSeparatorType(5)
                else -> separator.setZSeparatorType(0)
            }
            View.VISIBLE
        } ?: View.GONE

        // This resolved colour is used only by the plain-rectangle background below; the gradient
        // branch receives data.borderColor unresolved.
        val borderColor = resolveColorData(context, data.borderColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        // Radius precedence is cardUIData.radius converted from dp, then cornerRadius as given,
        // then a dimension resource; the stroke width follows the same card-first order.
        val radius = data.cardUIData?.radius?.let { getDensityPixels(it).toFloat() } ?: data.cornerRadius ?: getDimenPixels(R.dimen.v1_type10_corner_radius, context).toFloat()
        val strokeWidth = data.cardUIData?.strokeWidth?.let { getDensityPixels(it) } ?: getDimenPixels(R.dimen.dimen_point_seven, context)

        (data.gradientColorData)?.let { gradientData ->
            gradientData.strokeColor = data.borderColor
            // The gradient data object is mutated in place, so the stroke colour, radius and width
            // written here stay on the data model after this call.
            gradientData.cornerRadius = radius
            gradientData.strokeWidth = strokeWidth
            applyGradientCornerRadius(this, gradientData, radius)
        } ?: setRectBackgroundWithDefaults(
            this,
            resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            radius,
            borderColor,
            strokeWidth
        )

        elevation = getDensityPixels(data.cardUIData?.elevation ?: 0F).toFloat()

        setPaddingFromData(data.layoutConfigData ?: LayoutConfigData())
    }
}
