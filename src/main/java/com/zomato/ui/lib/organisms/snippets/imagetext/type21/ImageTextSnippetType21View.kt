/*
 * Builds a vertical card entirely in code. A frame holds a backing card for a stacked look, the
 * main image, and a subtitle strip overlaid at its bottom, and a title line sits below the frame.
 * init assembles these views and the click wiring once. setData reports an impression once per
 * data object, binds the image and texts, and stores the data last; the click listener reads it to
 * forward clicks to the Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetType21View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataSetter<ImageTextSnippetDataType21> {
    val imageView: ZRoundedImageView = ZRoundedImageView(context)
    val titleView: ZTextView = ZTextView(context)
    val subtitleView: ZTextView = ZTextView(context)
    /**
     * It is assigned at the end of setData and stays null before the first bind, so earlier clicks
     * are ignored.
     */
    var snippetData: ImageTextSnippetDataType21? = null

    interface Interaction {
        fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
        fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    }

    init {
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val radius = resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
        orientation = VERTICAL

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener { snippetData?.let { interaction?.onImageTextType21Click(it) } }

        val frameLayout = FrameLayout(context)
        // -1 is MATCH_PARENT. The side margins inset the backing card, so it sits narrower than
        // the main image, which has no side margins.
        val frameMarginParams = FrameLayout.LayoutParams(-1, -1).apply {
            marginStart = spacing
            marginEnd = spacing
        }
        // Card drawn behind the main image to give it a stacked look
        ZRoundedImageView(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.ic_image_stack_top)
            aspectRatio = 1.0f
            frameLayout.addView(this, frameMarginParams)
        }

        imageView.apply {
            val params = FrameLayout.LayoutParams(-1, -1).apply {
                // Shifting the main image down lets the backing card's top edge show above it.
                topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
            }
            aspectRatio = 0.88f
            setScaleType(ImageView.ScaleType.CENTER_CROP)
            setCornerRadius(resources.getDimension(R.dimen.corner_radius_base))
            // Elevation goes on the frame rather than the image, so the backing card, image and
            // strip rise together as one group.
            frameLayout.elevation = frameLayout.resources.getDimension(R.dimen.elevation_medium)
            frameLayout.addView(this, params)
        }
        subtitleView.apply {
            // -2 is WRAP_CONTENT. Gravity.BOTTOM pins the strip to the frame's bottom edge, over
            // the lower part of the image.
            val params = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
            gravity = Gravity.CENTER
            // Vertical padding is two thirds of the mini spacing, truncated. For example, a
            // spacing of 8 px gives 5.33, which becomes 5 px at top and bottom.
            val v = (spacing / 1.5f).toInt()
            setPadding(0, v, 0, v)
            // Only the bottom corners are rounded
            setStrokedRoundedBackground(
                subtitleView,
                resources.getColor(R.color.color_black_alpha_fifty),
                floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius),
                0,
                0
            )
            frameLayout.addView(this, params)
        }
        // The frame is added before the title, so in the vertical layout the title appears below
        // the image group.
        addView(frameLayout)

        titleView.apply {
            val params = LinearLayout.LayoutParams(-1, -2)
            setTextViewType(14)
            setTextColor(ThemeUtils.resolveThemeColor(android.R.attr.textColorPrimary, context))
            setPadding(0, spacing, 0, 0)
            addView(this, params)
        }
    }

    /**
     * A null argument skips tracking, but the views are still bound with null content and the
     * defaults, and snippetData ends up null.
     */
    override fun setData(_data: ImageTextSnippetDataType21?) {
        _data?.also { data ->
            if (!data.isTracked) {
                data.isTracked = true
                interaction?.onImageTextType21Impression(data)
            }
        }

        imageView.loadZImage(ZImageData.create(_data?.imageData, android.R.attr.colorBackground))
        bindTextDataWithDefaults(titleView, ZTextData.create(14, _data?.titleData, textColor = android.R.attr.textColorPrimary, maxLines = 2))
        bindTextDataWithDefaults(subtitleView, ZTextData.create(12, _data?.subtitleData, textColor = android.R.attr.textColorSecondary))

        snippetData = _data
    }
}
