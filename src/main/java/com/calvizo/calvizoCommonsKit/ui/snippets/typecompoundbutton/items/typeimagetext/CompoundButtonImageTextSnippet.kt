/*
 * Renders one compound-button item from a CompoundButtonDataTypeImageText. The init block sets up
 * the press animator and tap-to-toggle, paints the background, binds the image and title, applies
 * margins and padding, and only then calls the base view's onViewsInitialized. The background is
 * painted by applyColors, an extension in the companion that reads this snippet's data and
 * binding, so it can be called again with color resource or theme overrides. Whenever a data field
 * is null, each step uses its own default.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CompoundButtonImageTextBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButtonBaseView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

class CompoundButtonImageTextSnippet @kotlin.jvm.JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val data: CompoundButtonDataTypeImageText? = null,
    interaction: CompoundButtonInteraction? = null
) : CompoundButtonBaseView(ctx, attrs, defStyleAttr, data, interaction) {
    /**
     * Declared before init because Kotlin runs property initializers and init blocks in source
     * order. The init block and applyColors both touch binding.root, so the layout must already be
     * inflated and attached by then.
     */
    override val binding: CompoundButtonImageTextBinding =
        CompoundButtonImageTextBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The whole view is the tap target, not just the image or the title.
        setOnClickListener { toggle() }
        // No arguments are passed, so the fill comes from data.bgColor and the stroke from
        // data.borderColor. When they do not resolve, the fill falls back to sushi_white and the
        // stroke to transparent_white.
        applyColors()
        binding.root.elevation = data?.elevation ?: 0f

        val imageData = data?.imageData
        // The image is shown only when imageData exists and its url is neither null nor empty.
        // Otherwise it is GONE and takes no space.
        if (imageData != null && !imageData.url.isNullOrEmpty()) {
            binding.image.visibility = View.VISIBLE
            binding.image.loadImageWithDefaults(imageData)
            val height = imageData.height
            val width = imageData.width
            // A size is applied only when both dimensions are present. With a width but no height,
            // the width is ignored, the view spans the parent's width and its height wraps the
            // content.
            if (height != null && width != null) {
                binding.image.setLayoutSize(width, height)
            } else {
                binding.image.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            binding.image.visibility = View.GONE
        }

        binding.title.bindTextDataWithDefaults(
            ZTextData.create(13, data?.titleData, defaultTextColor = R.color.sushi_black)
        )
        binding.root.setMarginsFromData(data?.layoutConfigData)
        binding.root.setPaddingFromData(data?.layoutConfigData)
        // This runs last, after the image, title, colors, margins and padding are all bound.
        super.onViewsInitialized()
    }

    companion object {
        /**
         * Draws the rounded, stroked background. Explicit color resources win over theme
         * attributes, which win over the colors from the data.
         */
        fun CompoundButtonImageTextSnippet.applyColors(
            solidColorRes: Int? = null,
            strokeColor: Int? = null,
            solidThemeColor: Int? = null,
            strokeThemeColor: Int? = null
        ) {
            val radius = data?.cornerRadius ?: 0f
            val gradientColor = binding.root
            val colorData = data?.bgColor
            val borderColor = data?.borderColor

            // The first matching branch wins. For example, if both solidColorRes and
            // solidThemeColor are passed, only solidColorRes is used.
            val gradientSolidColor = when {
                solidColorRes != null -> ResourceHelper.getColor(solidColorRes)
                solidThemeColor != null -> ThemeUtils.resolveThemeColor(solidThemeColor, context)
                else -> ColorUtils.resolveColor(context, colorData) ?: ResourceHelper.getColor(R.color.sushi_white)
            }

            // The same radius is repeated eight times, so every corner rounds alike. A
            // cornerRadius of 12f gives eight 12f values, and a null cornerRadius gives eight
            // zeros.
            val gradientRadius = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

            val gradientStrokeColor = when {
                strokeColor != null -> ResourceHelper.getColor(strokeColor)
                strokeThemeColor != null -> ThemeUtils.resolveThemeColor(strokeThemeColor, context)
                else -> ColorUtils.resolveColor(context, borderColor) ?: ResourceHelper.getColor(R.color.transparent_white)
            }
            // borderWidth stands in for a pixel offset here, so it is read as pixels.
            val borderWidth = data?.borderWidth ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            gradientColor.setStrokedRoundedBackground(
                gradientSolidColor,
                gradientRadius,
                gradientStrokeColor,
                borderWidth
            )
        }
    }
}
