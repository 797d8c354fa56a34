/*
 * Binds a CrystalSnippetDataType6 into an inflated layout that has a title and subtitle, a left
 * image, Lottie-style animation or icon, up to two right icons, a right tag, a top-right button
 * and an optional speech-bubble bottom message. setData is the single entry point: it fans out to
 * the private setters in a fixed order, then records the data in currentData. Views are reused
 * across binds, so each setter either fills a view or hides it and clears its listener. A shared
 * AnimatorSet pulses the second right icon's highlight; it is restarted or cancelled on every bind
 * and cancelled again on detach.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.activities.SnippetClickListener
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener as CompositeIconClickListener
import com.application.zomato.newRestaurant.viewholders.ViewClickDispatcher
import com.calvizo.calvizoCommonsKit.databinding.CrystalSnippetType6Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageViewHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import kotlin.math.sqrt

/**
 * This snippet is used for showing the title, subtitle and a CTA button.
 * */
class CrystalSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: Type6Interaction,
) : LinearLayoutCompat(
    context,
    attrs,
    defStyle
),
    DataSetter<CrystalSnippetDataType6> {

    /**
     * The last item bound, assigned only after every setter has run, so it still holds the
     * previous item while a bind is in progress.
     */
    var currentData: CrystalSnippetDataType6? = null
    val interaction: Type6Interaction
    private val animatorSet = AnimatorSet()
    /**
     * The scale the highlight is returned to on detach, because cancelling mid-pulse can leave it
     * shrunk.
     */
    private val restScale = 1f
    /**
     * Repeats after the first run when the highlight config gives no count, so the default pulse
     * plays four times in all.
     */
    private val defaultRepeatCount = 3

    /**
     * The layout is inflated without attaching and then added through also(::addView), so it
     * becomes this view's only inflated child before the binding wraps it.
     */
    private val binding =
        CrystalSnippetType6Binding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.qd_layout_crystal_snippet_type_6, this, false).also(::addView)
        )

    private val defaultImageWidth = resources.getDimensionPixelSize(R.dimen.size_50)
    private val defaultImageHeight = resources.getDimensionPixelSize(R.dimen.size_50)
    /**
     * Both scale animators run 1.0 → 0.5 → 1.0 on the highlight, so each cycle shrinks it to half
     * size and back.
     */
    private val scaleXAnimator : ObjectAnimator
    private val scaleYAnimator: ObjectAnimator

    init {
        this.interaction = interaction
        scaleXAnimator = ObjectAnimator.ofFloat(
            binding.rightIcon1Highlight, View.SCALE_X,
            1.0f, 0.5f, 1.0f
        )
        scaleYAnimator =  ObjectAnimator.ofFloat(
            binding.rightIcon1Highlight, View.SCALE_Y,
            1.0f, 0.5f, 1.0f
        )
        // Applies to each child animation, so one pulse cycle lasts 1250 ms; with the default
        // three repeats a full pulse lasts 5000 ms.
        animatorSet.duration = 1250
        setOnClickListener(Type6ClickListener(this, 0))
    }

    /**
     * A null item returns at once and leaves every view as the previous bind left it.
     */
    override fun setData(data: CrystalSnippetDataType6?) {
        data ?: return

        // The whole snippet only reacts to taps when the item has a click action.
        this.isClickable = data.clickAction != null


        setTextData(data)
        // setImageData must run before setIconsData, because a left icon clears the left container
        // background that the image branch has just set.
        setImageData(data)
        setIconsData(data)
        setButtonsData(data)
        setConfigData(data)
        setRightTagData(data)
        setupBottomContainer(data.bottomMessageContainer)

        currentData = data
    }

    /**
     * Binds the top-right button, replaces only its start padding with the base spacing, and
     * attaches a click listener only when the button carries a click action.
     */
    private fun setButtonsData(data: CrystalSnippetDataType6) {

        binding.topRightButton.setButtonData(
            data.topRightButton, R.dimen.dimen_0
        )

        binding.topRightButton.setPadding(
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            binding.topRightButton.paddingTop,
            binding.topRightButton.paddingRight,
            binding.topRightButton.paddingBottom
        )
        data.topRightButton?.clickAction?.let {
            binding.topRightButton.setOnClickListener(SnippetClickListener(this, 2, it, data))
        } ?: run {
            // Clearing the listener keeps a recycled view from firing the previous item's action.
            binding.topRightButton.setOnClickListener(null)
        }

    }

    /**
     * Sets the title block's start padding from what sits on its left: base spacing for a left
     * icon, macro spacing for a left image, and zero otherwise. A left icon wins when both are
     * present.
     */
    private fun setConfigData(data: CrystalSnippetDataType6) {
        val padding = if (data.leftIconData != null) {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        } else if (data.leftImage != null) {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            ZERO
        }
        binding.titleSubtitleContainer.setPadding(
            padding,
            ZERO,
            ZERO,
            ZERO
        )

        val newContainerPadding =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // A background color turns the snippet into a padded card with base padding on all sides.
        // If the color cannot be resolved, it falls back to green 100. Without a color, the
        // padding is zero and the background is transparent.
        data.bgColor?.let {
            this.setPadding(
                newContainerPadding, newContainerPadding, newContainerPadding, newContainerPadding
            )
            setBackgroundColor(resolveColorData(context, it) ?: ResourceHelper.getColor(R.color.sushi_green_100))
        } ?: run {
            this.setPadding(
                ZERO,ZERO,ZERO,ZERO
            )
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Binds the three icon slots. The first right icon is a text glyph on a white oval with a
     * border. The second is a composite icon with its own oval and an optional pulsing highlight.
     * The left icon has no frame.
     */
    private fun setIconsData(data: CrystalSnippetDataType6) {
        data.rightIconData?.let { iconData ->
            binding.rightIcon.visibility = View.VISIBLE
            // The icon is drawn as text, so its code goes into the text and its color into the
            // text color. An unresolved color makes the glyph transparent.
            binding.rightIcon.text = iconData.code
            val fontColor = resolveColorData(binding.rightIcon.context, iconData.color)
            binding.rightIcon.setTextColor(fontColor ?: Color.TRANSPARENT)
            binding.rightIcon.setOnClickListener(
                ViewClickDispatcher(
                    this, iconData, data
                )
            )

            // Circular white background with the icon's border
            val iconFillColor = ResourceHelper.getColor(R.color.sushi_white)
            val iconCornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
            // A border width from the data overrides the pico spacing. Only the first border color
            // is used, with grey 200 as its fallback.
            val iconStrokeWidth = iconData.border?.width?.toInt()?.toPixels()
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            val iconStrokeColor = resolveColorData(context, iconData.border?.colors?.let { getItemAt(0, it) })
                ?: ResourceHelper.getColor(R.color.sushi_grey_200)
            binding.rightIcon.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadius = iconCornerRadius
                setStroke(iconStrokeWidth, iconStrokeColor)
                setColor(iconFillColor)
            }

            val padding =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            binding.rightIcon.setPadding(
                padding, padding, padding, padding
            )

        } ?: run {
            binding.rightIcon.visibility = View.GONE
        }

        // The composite icon uses the same white oval with a border and the same fallbacks as the
        // first right icon. Its border is read from the nested iconData.
        data.rightCompositeIconData?.let { iconData ->
            binding.rightIcon1Container.visibility = View.VISIBLE

            binding.rightIcon1.setIconDataWithFallback(iconData.iconData)
            binding.rightIcon1.setOnClickListener(
                CompositeIconClickListener(this, 2, iconData, data)
            )

            val iconFillColor = ResourceHelper.getColor(R.color.sushi_white)
            val iconCornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
            val iconStrokeWidth = iconData.iconData?.border?.width?.toInt()?.toPixels()
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            val iconStrokeColor = resolveColorData(
                context,
                iconData.iconData?.border?.colors?.let { getItemAt(0, it) }
            ) ?: ResourceHelper.getColor(R.color.sushi_grey_200)
            binding.rightIcon1.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadius = iconCornerRadius
                setStroke(iconStrokeWidth, iconStrokeColor)
                setColor(iconFillColor)
            }
            val padding =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            binding.rightIcon1.setPadding(
                padding, padding, padding, padding
            )


            // The highlight shows only when shouldHide is exactly false, and a null shouldHide
            // hides it. The block returns a dimen resource id: nano when the highlight is shown so
            // the icon sits inset within it, and femto when it is hidden.
            val highlightMargin = iconData.highlightConfigData
                ?.takeIf { it.shouldHide == false }?.let { config ->
                    binding.rightIcon1Highlight.visibility = View.VISIBLE
                    // The highlight background is mutated before tinting, so the tint does not
                    // leak into other views sharing the same drawable. Without a bgColor, the
                    // theme's color 500 attribute is used.
                    DrawableCompat.setTint(
                        binding.rightIcon1Highlight.background.mutate(),
                        ZColorData.create(colorAttr = R.attr.themeColor500, colorData = config.bgColor)
                            .getColor(context)
                    )
                    R.dimen.sushi_spacing_nano
                } ?: run {
                    binding.rightIcon1Highlight.visibility = View.GONE
                    R.dimen.sushi_spacing_femto
                }

            val margin = R.dimen.sushi_spacing_femto
            // The icon's second and fourth margin values come from highlightMargin. The
            // container's third margin widens to macro when the first right icon is also present,
            // which spaces the two icons apart.
            binding.rightIcon1.setMarginsFromDimens(margin, highlightMargin, margin, highlightMargin)
            binding.rightIcon1Container.setMarginsFromDimens(
                margin, margin, if (data.rightIconData != null)
                    R.dimen.sushi_spacing_macro
                else {
                    R.dimen.sushi_spacing_femto
                }, margin
            )


            // Pulsing starts only when shouldAnimate is exactly true and the highlight was made
            // visible above. Every other path cancels the set, so a recycled view stops a previous
            // item's pulse.
            iconData.highlightConfigData?.let { config ->

                if (config.shouldAnimate == true
                    && binding.rightIcon1Highlight.visibility == View.VISIBLE
                ) {

                    // A null animRepeatCount falls back to defaultRepeatCount. An explicit 0 plays
                    // a single cycle.
                    scaleXAnimator.repeatCount = config.animRepeatCount ?: defaultRepeatCount
                    scaleYAnimator.repeatCount = config.animRepeatCount ?: defaultRepeatCount

                    animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
                    animatorSet.start()
                } else {
                    animatorSet.cancel()
                }

            } ?: run {
                animatorSet.cancel()
            }
        } ?: run {
            binding.rightIcon1Container.visibility = View.GONE
            animatorSet.cancel()
        }
         data.leftIconData?.let {
            binding.leftIcon.visibility = View.VISIBLE
            binding.leftIcon.setIconDataWithFallback(it)
            binding.leftContainer.background = null
         } ?: run {
             binding.leftIcon.visibility = View.GONE
         }
    }

    /**
     * Picks one left visual. An animation URL wins over an image URL; with neither, both views are
     * hidden. Then it binds the optional top-left image and the footer image on their own.
     */
    private fun setImageData(data: CrystalSnippetDataType6) {
        val leftImage = data.leftImage
        val animationView = binding.animationView
        val leftImageView = binding.leftImage
        val containerFrameLayout = binding.leftContainer
        val height = defaultImageHeight
        val width = defaultImageWidth


        // The animation is used only when its URL is non-empty, so an empty URL falls through to
        // the static image check.
        if (!leftImage?.animationData?.url.isNullOrEmpty()) {
            animationView.setAnimationFromUrl(
                leftImage?.animationData?.url.orEmptyString()
            )
            // Plays once when repeat is explicitly false, otherwise loops
            val repeat = leftImage?.animationData?.let { animationData ->
                if (animationData.repeat != false) animationData.repeatCount ?: ValueAnimator.INFINITE
                else 0
            } ?: ValueAnimator.INFINITE
            animationView.repeatCount = repeat

            // Playback is posted 200 ms after the URL is set instead of starting right away.
            animationView.postDelayed({
                animationView.playAnimation()
            }, 200)

            leftImageView.visibility = View.GONE
            animationView.visibility = View.VISIBLE

            // Gives the animation a white fill, a corner radius taken from size_40, and a border
            // whose width and first color come from the data, with pico spacing and grey 200 as
            // fallbacks.
            animationView.setShapeBackground(
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                leftImage?.border?.width?.toInt()?.toPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                resolveColorData(context, leftImage?.border?.colors?.let { getItemAt(0, it) })
                    ?: ResourceHelper.getColor(R.color.sushi_grey_200)
            )

            // The size is only applied when the view sits in a FrameLayout. Missing dimensions
            // fall back to the 50-size default.
            val layoutParams = animationView.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.height = leftImage?.height?.toPixels() ?: height
            layoutParams?.width = leftImage?.width?.toPixels() ?: height

            val padding =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            animationView.setPadding(
                padding,
                padding,
                padding,
                padding
            )

            val cornerRadiusForParent =  ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
            val marginForParent =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            // Femto padding and a white rounded background on the left container form a thin white
            // frame around the animation.
            containerFrameLayout.setPadding(
                marginForParent,
                marginForParent,
                marginForParent,
                marginForParent,
            )
            setSolidBackgroundWithRadius(
                cornerRadiusForParent,
                ResourceHelper.getColor(R.color.sushi_white),
                containerFrameLayout
            )

        } else if (!leftImage?.url.isNullOrEmpty()) {
            leftImageView.loadImageAndToggleVisibilityDefault(
                leftImage,
                null
            )

            // The border width is subtracted on both sides, so the image plus the container
            // padding keeps the requested outer size. Example: width 60 px with a 2 px border
            // gives a 56 px image and a candidate radius of 28.
            val borderWidthPx = leftImage?.border?.width?.getDensityPixels() ?: ZERO

            val imageSize =
                (leftImage?.width?.toPixels() ?: width) - (borderWidthPx * 2)

            // Receives half the inner size, the radius a circle of that size would need, and the
            // image type. The container radius is that value plus the border width, so the frame's
            // corners stay concentric around the padding.
            val cornerRadius =
                ImageViewHelper.resolveCornerRadius(
                    leftImageView,
                    leftImage?.type,
                    imageSize / 2f
                )
            val cornerRadiusForParent = cornerRadius + borderWidthPx

            leftImageView.cornerRadius = cornerRadius
            // With a border, the container background takes the first border color, or white, and
            // its padding becomes the border width. That padding is femto when no width is given,
            // so the background shows as the stroke.
            if (leftImage?.border != null) {
                val borderColorData = leftImage.border?.colors?.let { getItemAt(0, it) }
                val border = resolveColorData(context, borderColorData)
                setSolidBackgroundWithRadius(
                    cornerRadiusForParent,
                    border ?: ResourceHelper.getColor(R.color.sushi_white),
                    containerFrameLayout
                )

                val padding =
                    if (leftImage.border?.width == null) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    else leftImage.border?.width?.toInt()?.toPixels()

                containerFrameLayout.setPadding(
                    padding ?: 0,
                    padding ?: 0,
                    padding ?: 0,
                    padding ?: 0,
                )
            } else {
                // Without a border, the frame is white with femto padding, so the image still gets
                // a thin white edge.
                setSolidBackgroundWithRadius(
                    cornerRadiusForParent,
                    ResourceHelper.getColor(R.color.sushi_white),
                    containerFrameLayout
                )
                val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

                containerFrameLayout.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
            }

            // Transparent areas of the image show this color, or white when none resolves.
            val bgColor =
                resolveColorData(context, leftImage?.bgColor)
            leftImageView.setBackgroundColor(
                bgColor ?: ResourceHelper.getColor(R.color.sushi_white)
            )

            // Applies the reduced inner size from above to both sides, so the image is square even
            // when only a width was supplied.
            val layoutParams = leftImageView.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.height = imageSize
            layoutParams?.width = imageSize

            animationView.visibility = View.GONE
        } else {
            leftImageView.visibility = View.GONE
            animationView.visibility = View.GONE
        }

        // The top-left image is shown only when its layout params are ConstraintLayout params. Its
        // height defaults to base spacing and its width to size_56.
        data.topLeftImage?.let { topLeftImage ->
            binding.topLeftImage.visibility = View.VISIBLE
            binding.topLeftImage.loadImageWithDefaults(topLeftImage)
            (binding.topLeftImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.height = topLeftImage.height?.toPixels()
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                layoutParams.width = topLeftImage.width?.toPixels()
                    ?: resources.getDimensionPixelOffset(R.dimen.size_56)
            } ?: run {
                binding.topLeftImage.visibility = View.GONE
            }
        } ?: run {
            binding.topLeftImage.visibility = View.GONE
        }

        // Shows or hides the footer image by its data, with an aspect ratio of 1 when none is
        // given.
        binding.leftFooterImage.loadImageAndToggleVisibilityDefault(
            data.leftFooterImage,
            data.leftFooterImage?.aspectRatio ?: 1f
        )
    }

    /**
     * Draws the right tag as a rounded rectangle with micro-spacing corners and a pico-width
     * stroke. Its fill defaults to white and its stroke to green 500. Its vertical padding equals
     * the corner radius and its horizontal padding is macro spacing.
     */
    private fun setRightTagData(data: CrystalSnippetDataType6) {
        val radius =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
        val padding =  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

        data.rightTag?.let { rightTag ->
            binding.rightTag.visibility = View.VISIBLE
            val tagBackground = AppUtils.createGradientDrawable(
                0,
                resolveColorData(context, rightTag.tagColorData)
                    ?: ResourceHelper.getColor(R.color.sushi_white)
            )
            if (radius > 0f) {
                tagBackground.cornerRadius = radius
            }
            tagBackground.setStroke(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                resolveColorData(context, rightTag.borderColor)
                    ?: ResourceHelper.getColor(R.color.sushi_green_500)
            )
            binding.rightTag.background = tagBackground

            binding.rightTag.bindTextData(ZTextData.create(35, rightTag.tagText))
            binding.rightTag.setPadding(
                padding,
                radius.toInt(),
                padding,
                radius.toInt()
            )

        } ?: run {
            binding.rightTag.visibility = View.GONE
        }
    }

    /**
     * Title and subtitle share the same text settings and default to grey 800 when the data
     * carries no color.
     */
    private fun setTextData(data: CrystalSnippetDataType6) {
        binding.title.bindTextData(
            ZTextData.create(24, data.title, null, null, null, null, null, 0, R.color.sushi_grey_800)
        )
        binding.subtitle.bindTextDataWithDefaults(
            ZTextData.create(24, data.subtitle, null, null, null, null, null, 0, R.color.sushi_grey_800)
        )
    }


    /**
     * Shows a bordered message box with two stacked triangle views that act as its pointer, or
     * hides all three when there is no container.
     */
    private fun setupBottomContainer(bottomMessageContainer: BottomMessageContainer?) {
        if (bottomMessageContainer == null) {
            binding.bottomContainer.visibility = View.GONE
            binding.triangleViewBelow.visibility = View.GONE
            binding.triangleViewAbove.visibility = View.GONE
            return
        }

        binding.bottomContainer.visibility = View.VISIBLE

        binding.triangleViewBelow.visibility = View.VISIBLE
        binding.triangleViewAbove.visibility = View.VISIBLE


        binding.triangleViewBelow.translationY =  ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
        // The above triangle sits lower than the below one by the border width times √2. With a 2
        // px border the extra offset is about 2.83 px, which leaves a band of the below triangle's
        // color showing as the pointer's edge.
        binding.triangleViewAbove.translationY =
            binding.triangleViewBelow.translationY +
            ( bottomMessageContainer.border?.width?.getDensityPixels()?.toFloat() ?:
            ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)) * sqrt(2f)
        (bottomMessageContainer.border?.colors?.firstOrNull())?.let {
            binding.triangleViewBelow.setBackgroundColor(
                resolveColorData(context,it) ?: ResourceHelper.getColor(R.color.sushi_green_400)
            )
        }
        bottomMessageContainer.bgColor?.let {
            binding.triangleViewAbove.setBackgroundColor(
                resolveColorData(context, it) ?: ResourceHelper.getColor(R.color.sushi_green_100)
            )
        }

        binding.bottomContainerText.bindTextDataWithDefaults(
            ZTextData.create(
                22, bottomMessageContainer.title, null, null, null, null, null, 0, R.color.sushi_green_400
            )
        )
        // The box uses the same fill and first border color as the triangles. Its fallbacks are
        // green 100 for the fill, green 300 for the stroke, pico spacing for the width, and mini
        // spacing for the corners.
        val containerBgColor = resolveColorData(
            context,
            bottomMessageContainer.bgColor
        ) ?: ResourceHelper.getColor(R.color.sushi_green_100)
        val containerCornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
        val containerStrokeColor = resolveColorData(
            context,
            bottomMessageContainer.border?.colors?.firstOrNull()
        ) ?: ResourceHelper.getColor(R.color.sushi_green_300)
        val containerStrokeWidth = bottomMessageContainer.border?.width?.getDensityPixels() ?:
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        val containerBackground = AppUtils.createGradientDrawable(0, containerBgColor)
        if (containerCornerRadius > 0f) {
            containerBackground.cornerRadius = containerCornerRadius
        }
        containerBackground.setStroke(containerStrokeWidth, containerStrokeColor)
        binding.bottomContainer.background = containerBackground
    }

    /**
     * Resets the highlight to full scale before cancelling, so a pulse stopped halfway does not
     * leave the icon shrunk when the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rightIcon1Highlight.scaleX = restScale
        binding.rightIcon1Highlight.scaleY = restScale
        animatorSet.cancel()
    }

    companion object {
        const val ZERO = 0
    }

}
