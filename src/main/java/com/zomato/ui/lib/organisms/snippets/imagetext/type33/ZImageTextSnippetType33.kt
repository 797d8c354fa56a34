/*
 * Renders a card snippet from ImageTextSnippetDataType33. The card can show a main image, a left
 * image or Lottie animation, a tag, a title, two subtitles, a cross or custom right icon, a
 * top-right button, a tooltip triangle and a sweeping shimmer overlay. The constructor inflates
 * the layout once and wires click listeners that read currentData, so clicks do nothing until
 * setData has stored data. setData logs the impression once per data object, binds every view and
 * restarts the shimmer, keeping the animator in a field so the next bind or onDetachedFromWindow
 * can cancel it. Each button click reports to the interaction first, then runs the button's own
 * action when the data carries one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.lib.snippets.ZTriangle
import com.zomato.ui.lib.utils.AnimatorVisibilityListener
import com.zomato.ui.lib.utils.applyCornerRadiusForType
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType33Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType33> {
    private val image: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val lottieAnimation: ZLottieAnimationView
    private val titleTag: ZTag
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val cancelButton: ZIconFontTextView
    private val topRightButton: ZIconFontTextView
    private val shimmerOverlay: View
    private val mainContainer: FrameLayout
    private val tooltipTop: ZTriangle

    /**
     * Shimmer animator from the latest setData. It is kept so its listeners can be removed and the
     * animation cancelled before a rebind or on detach; otherwise an old sweep would keep moving
     * the overlay.
     */
    var animator: ObjectAnimator? = null

    /**
     * Data from the last non-null setData call. It is null until then, and every click listener
     * skips its callbacks while it is null.
     */
    var currentData: ImageTextSnippetDataType33? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_33, this)

        image = findViewById(R.id.image)
        val container: LinearLayout = findViewById(R.id.snippet_container)
        leftImage = findViewById(R.id.leftImage)
        lottieAnimation = findViewById(R.id.lottieImageAnimaation)
        titleTag = findViewById(R.id.title_tag)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        cancelButton = findViewById(R.id.cancel)
        topRightButton = findViewById(R.id.topRightIcon)
        shimmerOverlay = findViewById(R.id.shimmerOverlay)
        mainContainer = findViewById(R.id.mainContainer)
        tooltipTop = findViewById(R.id.tooltipTop)

        // Starting elevation before any data is bound; setData overwrites it with data.elevation
        // or this same mini spacing.
        val cardElevation = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
        elevation = cardElevation
        // Clipping is turned off so children can draw outside their parents' bounds, while the
        // main image alone clips to its outline.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        image.clipToOutline = true

        cancelButton.setOnClickListener {
            currentData?.let {
                interaction?.onImageTextSnippetType33CrossButtonClicked(it)
                // The interaction callback runs even when no action is set; performActions then
                // fires the action only if the interaction is an ActionFireListener. Tracking data
                // is passed as null.
                if (it.crossButtonClickAction!=null)
                interaction?.performActions(it.crossButtonClickAction,null)
            }
        }
        setOnClickListener {
            currentData?.let {
                interaction?.onImageTextSnippetType33Clicked(it)
            }
        }
        topRightButton.setOnClickListener {
            currentData?.let {
                interaction?.onImageTextSnippetType33TopRightButtonClicked(it)
                if (it.topRightBtnClickAction!=null)
                interaction?.performActions(it.topRightBtnClickAction,null)
            }
        }
    }

    /**
     * Listeners are removed before cancel so the cancel does not reach AnimatorVisibilityListener,
     * and the overlay is hidden so no half-finished sweep shows if the view is attached again.
     */
    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.visibility = GONE
        super.onDetachedFromWindow()
    }

    override fun setData(data: ImageTextSnippetDataType33?) {
        // Null data keeps the previous binding and currentData unchanged.
        data ?: return
        currentData = data
        // isTracked is stored on the data object, so binding the same object again logs the
        // impression only once, through both the tracking provider and the interaction.
        if (!data.isTracked) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(currentData)
            interaction?.onImageTextSnippetType33Impression(data)
            data.isTracked = true
        }

        data.imageData?.let {
            image.loadImage(ZImageData.create(it))
        }

        val leftImageDataAnimation = data.leftImageData?.animationData
        // A non-empty animation URL takes precedence: the static left image is hidden and Lottie
        // plays from the URL. Otherwise Lottie is hidden and the left image is shaped and loaded.
        if (leftImageDataAnimation != null && !leftImageDataAnimation.url.isNullOrEmpty()) {
            leftImage.visibility = GONE
            lottieAnimation.visibility = VISIBLE
            lottieAnimation.setAnimationFromUrl(leftImageDataAnimation.url)
            lottieAnimation.playAnimation()

        } else {
            lottieAnimation.visibility = GONE
            // One of the arguments is half the left image's layout height, e.g. 20f for a 40 px
            // image, passed with fixed femto and corner-radius dimensions; leftImageData decides
            // which of them applies.
            applyCornerRadiusForType(
                data.leftImageData,
                leftImage,
                getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat(),
                getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat(),
                leftImage.layoutParams.height/2f,
                getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
            )
            leftImage.loadImageAndToggleVisibilityDefault(data.leftImageData, 1f)
        }

        // The main container takes the data's background colour, or white when it does not
        // resolve, with page-side spacing as its corner radius.
        setSolidBackgroundWithRadius(getDimenPixels(
            R.dimen.sushi_spacing_page_side, context).toFloat(), context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white), mainContainer)
        titleTag.setZTagDataWithVisibility(
            ZTagData.build(data.tag)
        )
        // The tag background has square corners (radius 0) and falls back to sushi_purple_900 when
        // tagColorData does not resolve.
        setSolidBackgroundWithRadius(getDimenPixels(R.dimen.dimen_0, context).toFloat(), context.resolveColorData(data.tag?.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_purple_900), titleTag)
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data.titleData, maxLines = 3)
        )

        data.subtitleData?.let { subtitleData ->
            subtitle.visibility = VISIBLE
            val text = subtitleData.text
            val textColor = context.resolveColorData(subtitleData.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
            val suffixIconCode = subtitleData.suffixIcon?.code
            val prefixIconCode = subtitleData.prefixIcon?.code
            // Prefix and suffix icons are passed to the formatter with "$" placeholders
            val builder = StringBuilder()
            val iconCodes = ArrayList<String>()
            // Each "$" marks where the formatter places an icon, taken from iconCodes in order, so
            // the prefix code must be added before the suffix code. For example, prefix P, text
            // "Offer" and suffix S give "$  Offer  $" with iconCodes [P, S]. Without either icon
            // the text passes through unchanged and the array is empty.
            if (!prefixIconCode.isNullOrEmpty()) {
                builder.append("$")
                builder.append(" ")
                builder.append(" ")
                iconCodes.add(prefixIconCode)
            }
            builder.append(text)
            if (!suffixIconCode.isNullOrEmpty()) {
                builder.append(" ")
                builder.append(" ")
                builder.append("$")
                iconCodes.add(suffixIconCode)
            }
            // Icons are sized by sushi_textsize_300 and tinted with the resolved subtitle colour,
            // which falls back to black.
            subtitle.text = IconTextFormatter.applyIconSpans(
                subtitle.context,
                builder,
                iconCodes.toTypedArray(),
                null,
                null,
                false,
                getDimenPixels(R.dimen.sushi_textsize_300, subtitle.context).toFloat(),
                textColor
            )
            // The font falls back to 12 when subtitleData has none, and the text colour is set
            // again using the same fallback as the spans.
            subtitle.setTextViewType(subtitleData.font?.let { getTextViewType(it) } ?: 12)
            subtitle.setTextColor(context.resolveColorData(subtitleData.color) ?: ContextCompat.getColor(context, R.color.sushi_black))
            subtitle.maxLines = subtitleData.maxLines ?: 3
        } ?: run {
            subtitle.visibility = GONE
        }

        subtitle2.bindTextDataWithDefaults(
            ZTextData.create(12, data.subtitle2Data, maxLines = 3))
        // maxLines is set again from subtitle2Data and defaults to 3 when it is absent.
        subtitle2.maxLines = data.subtitle2Data?.maxLines ?: 3
        // A rightIcon replaces the cross entirely. Only when it is null does shouldShowCross
        // decide: the value 1 shows the cross-circle glyph, while null, 0 or any other value hides
        // the button.
        if (data.rightIcon != null) {
            cancelButton.setIconDataWithFallback(data.rightIcon)
        } else {
            data.shouldShowCross?.takeIf { it == 1 }?.let {
                cancelButton.text = context.getString(R.string.icon_font_cross_circle_fill)
                cancelButton.visibility = VISIBLE
            } ?: run {
                cancelButton.visibility = GONE
            }
        }

        // The view's elevation comes from data.elevation. The CardView cardElevation and radius
        // below come from cardUIData: without cardUIData they use mini spacing and page-side
        // radius, and with it each missing field falls back to femto spacing.
        data.elevation?.let {
            elevation = it.toFloat()
        } ?: run {
            elevation = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
        }

        data.cardUIData?.let {
            cardElevation = it.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
            radius = it.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        } ?: run {
            cardElevation = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
            radius = getDimenPixels(R.dimen.sushi_spacing_page_side, context).toFloat()
        }

        // The previous animator is stopped and the overlay hidden before any new one is built, so
        // rebinding without shimmerInfo leaves no sweep running.
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.setVisibility(GONE)
        val shimmerInfo = data.shimmerInfo
        if (shimmerInfo != null) {
            // count defaults to 1, and repeatCount is count - 1 because the first play is not a
            // repeat. So count 3 gives one play plus two repeats of 1800 ms, 5400 ms in all; a
            // count of 0 or less leaves animator null.
            val numberOfLoops = shimmerInfo.count ?: 1
            animator = try {
                if (numberOfLoops > 0) {
                    // Before layout the root width is 0, so the sweep target falls back to the
                    // screen width. After layout it is 1.12 times the root width, e.g. 1209.6 px
                    // for a 1080 px root.
                    val targetTranslationX = (if (shimmerOverlay.rootView.width == 0) {
                        shimmerOverlay.context.getScreenWidthPx().toFloat()
                    } else {
                        (1.12f * shimmerOverlay.rootView.width)
                    })
                    ObjectAnimator.ofFloat(shimmerOverlay, "translationX", 0f, targetTranslationX).apply {
                        duration = 1800 // Total animation cycle duration
                        interpolator = AccelerateInterpolator()
                        repeatCount = (numberOfLoops - 1) // Initial play + repeats

                        // Delay before the animation starts
                        startDelay = TimeUnit.SECONDS.toMillis(0L)

                        addListener(
                            AnimatorVisibilityListener(shimmerOverlay, this)
                        )

                        // Start the animation
                        start()
                    }
                } else {
                    null
                }

            } catch (e: Exception) {
                null
            }
        }

        // Setup top right icon button
        data.topRightIcon?.let { topRightIcon ->
            topRightButton.apply {
                setIconDataSimple(ZIconData.create(topRightIcon))

                val bgColorStateList = topRightIcon.bgColor?.let { colorData ->
                    ColorStateList.valueOf(ZColorData.create(colorData = colorData).getColor(context))
                }
                // When bgColor is null the tint list is set to null, clearing any tint from an
                // earlier bind instead of keeping it.
                backgroundTintList = bgColorStateList
            }
        } ?: run {
            topRightButton.visibility = GONE
        }

        // Setup shimmer overlay background color
        data.shimmerInfo?.bgColor?.let { bgColorData ->
            shimmerOverlay.backgroundTintList = ColorStateList.valueOf(
                ZColorData.create(colorData = bgColorData).getColor(context)
            )
        } ?: shimmerOverlay.setBackgroundTintList(null)

        // Setup tooltip
        data.tooltipPositionX?.let { positionX ->
            tooltipTop.visibility = VISIBLE
            // positionX is used directly as the triangle's x within its parent, in pixels.
            tooltipTop.x = positionX.toFloat()
            // The triangle uses the same colour resolution and white fallback as the main
            // container's background.
            tooltipTop.setColor(context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
        } ?: run {
            tooltipTop.visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
