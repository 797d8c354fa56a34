/*
 * Renders one list snippet from V2ImageTextSnippetType63Data: a title, an optional subtitle that
 * may carry an end icon, a left image block with a static or animated overlay, an optional right
 * icon and a styled background. The init block inflates the layout once and caches its child
 * views, and setData then rebinds them from the given data. setData first hides the optional
 * parts, so a reused view only shows what the new item asks for. The bound data is kept in
 * currentData, which the click listener reads. The companion's bindImageData chooses between the
 * Lottie view and the image view and sizes whichever one it shows.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextSnippetType63View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V2ImageTextSnippetType63Data> {

    private val checkBoxContainer: LinearLayout
    private val leftContainerImage: ZRoundedImageView
    private val leftOverlayAnimation: ZLottieAnimationView
    private val leftOverlayImage: ZRoundedImageView
    private val subtitle1: ZTextView
    private val title: ZImageWithTextView
    private val subtitle2: ZTextView
    private val checkBox: ZCheckBox?
    private val rightIcon: ZIconFontTextView

    /**
     * Written at the start of each setData; the click listener reads it, so a click before the
     * first bind or after binding null is dropped.
     */
    var currentData: V2ImageTextSnippetType63Data? = null

    /**
     * Callback for taps on the whole snippet; it receives the data that was bound when the tap
     * happened.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_63, this)
        checkBoxContainer = findViewById(R.id.check_box_container)
        leftContainerImage = findViewById(R.id.left_container_image)
        leftOverlayAnimation = findViewById(R.id.left_container_overlay_animation)
        leftOverlayImage = findViewById(R.id.left_container_overlay_image)
        subtitle1 = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        subtitle2 = findViewById(R.id.subtitle2)
        checkBox = findViewById(R.id.checkbox)
        rightIcon = findViewById(R.id.right_icon)
        // Full width, height from content; set here so the snippet fills its row without the host
        // supplying layout params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            currentData?.let { data ->
                interaction?.onV2ImageTextSnippetType63Clicked(data)
            }
        }
    }

    /**
     * Resets the optional views, then binds the title, subtitle, images, right icon, tracking,
     * spacing and background in that order, and sets the corner outline last.
     */
    override fun setData(data: V2ImageTextSnippetType63Data?) {
        currentData = data
        subtitle2.visibility = GONE
        ViewStyleUtils.clearBackground(this)
        checkBoxContainer.visibility = GONE

        val titleTextData = ZTextData.create(
            33, currentData?.titleData,
            defaultTextColor = R.color.sushi_grey_900
        )
        title.bindData(titleTextData, currentData?.titleData?.prefixImage)

        var shouldHideSubtitle1 = false
        val subtitleTextData = ZTextData.create(
            21, currentData?.subtitleData,
            defaultTextColor = R.color.sushi_grey_700
        )

        // Holds the subtitle only when its text has at least one character, so an empty or missing
        // subtitle takes the hide path below.
        var nonEmptySubtitleData: ZTextData? = null
        if (subtitleTextData.text.length > 0) {
            nonEmptySubtitleData = subtitleTextData
        }

        if (nonEmptySubtitleData == null) {
            shouldHideSubtitle1 = true
        } else {
            // Resolved up front but only read in the end-icon branch; the plain branch hands the
            // markdown flag to setMarkdownTextDataWithDefaults instead.
            val text = if (subtitleTextData.isMarkdownText == 1) {
                parseMarkdownTextWithDefaults(subtitle1.context, subtitleTextData.text.toString())
            } else {
                subtitleTextData.text
            }
            subtitle1.visibility = VISIBLE
            if (nonEmptySubtitleData.iconEndCode.isEmpty()) {
                subtitle1.setMarkdownTextDataWithDefaults(subtitleTextData)
            } else {
                val subtitleContext = subtitle1.context
                subtitle1.setTextColor(nonEmptySubtitleData.getTextColor(subtitleContext))
                val iconText = nonEmptySubtitleData.iconEndCode
                val iconSize = getDimenPixels(R.dimen.sushi_textsize_200, subtitleContext).toFloat()
                val textColor = nonEmptySubtitleData.getTextColor(subtitleContext)
                val iconColor = nonEmptySubtitleData.getIconEndColor(subtitleContext)
                val dimenSize: Int
                // The suffix icon's own font size decides the icon dimension when it is set;
                // otherwise the same sushi_textsize_200 size as iconSize is used.
                if (currentData?.subtitleData?.suffixIcon?.fontSize != null) {
                    dimenSize = resources.getDimensionPixelSize(
                        ZTextView.getTextSizeDimen(
                            parseIconFontSize(currentData?.subtitleData?.suffixIcon)
                        )
                    )
                } else {
                    dimenSize = getDimenPixels(R.dimen.sushi_textsize_200, subtitleContext)
                }

                subtitle1.text = ViewStyleUtils.buildIconText(
                    subtitleContext, false,
                    iconText, text, iconSize, textColor,
                    false, iconColor, floatArrayOf(dimenSize.toFloat())
                )
                // The subtitle's text type is only applied in the end-icon branch, and when that
                // type is null the subtitle is hidden even though its icon text was just built.
                val type = nonEmptySubtitleData.type
                if (type != null) {
                    subtitle1.setTextViewType(type.toInt())
                } else {
                    shouldHideSubtitle1 = true
                }
            }
        }

        if (shouldHideSubtitle1) {
            subtitle1.visibility = GONE
        }
        // The background image takes a default width of size_108 and a height of zero, stretched
        // with FIT_XY; any size in the image data replaces these defaults.
        bindImageData(
            leftContainerImage, null, currentData?.leftContainer?.bgImageData, null,
            getDimenPixels(R.dimen.size_108, context), getDimenPixels(R.dimen.dimen_0, context),
            getDimenPixels(R.dimen.size_108, context), getDimenPixels(R.dimen.dimen_0, context),
            ImageView.ScaleType.FIT_XY
        )
        // The overlay uses aspect ratio 2.31 for its static image. The default width is size_77
        // and the default height is -2, which is ViewGroup.LayoutParams.WRAP_CONTENT. An animation
        // gets size_77 by size_33 when its data gives no size.
        bindImageData(
            leftOverlayImage, leftOverlayAnimation, currentData?.leftContainer?.overlayImageData, 2.31f,
            getDimenPixels(R.dimen.size_77, context), -2, getDimenPixels(R.dimen.size_77, context),
            getDimenPixels(R.dimen.size_33, context),
            ImageView.ScaleType.CENTER_CROP
        )
        // The right icon shares the checkbox container: a non-null icon code shows the container
        // and the icon and hides the checkbox. Without a code, the container and the icon are both
        // hidden.
        if (currentData?.rightIconData?.code != null) {
            checkBoxContainer.visibility = VISIBLE
            checkBox?.visibility = GONE
            rightIcon.visibility = VISIBLE
            rightIcon.setIconDataWithFallback(currentData?.rightIconData)
            val iconSize = currentData?.rightIconData?.size
            if (iconSize != null) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_SP. The size is cut to a whole number first,
                // so 14.7 becomes 14sp.
                rightIcon.setTextSize(1, iconSize.toInt().toFloat())
            } else {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, as getDimension already gives pixels.
                rightIcon.setTextSize(0, context.resources.getDimension(R.dimen.dimen_10))
            }
        } else {
            checkBoxContainer.visibility = GONE
            rightIcon.visibility = GONE
        }
        // The flag is set before logging, so binding the same data object again does not log a
        // second impression. When isTracked is null, no impression is logged.
        if (currentData?.isTracked == false) {
            currentData?.isTracked = true
            ResourceHelper.logger?.getTrackingProvider()?.trackImpression(currentData)
        }
        setPaddingFromData(currentData?.layoutConfigData)
        setMarginsFromData(currentData?.layoutConfigData)
        // Picks one background. A gradient wins first, then a bottom-only radius, then the plain
        // rectangle below.
        var backgroundSet = false
        val gradientData: GradientColorData? = data?.gradientColorData
        if (gradientData != null) {
            setGradientOrColorBackground(
                gradientData,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                cornerRadius = currentData?.radius ?: 0f
            )
            backgroundSet = true
        } else if (data?.bottomRadius != null) {
            val r = data.bottomRadius!!.toFloat()
            val bgColor = resolveColorData(context, currentData?.snippetbgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            // The eight values are four x/y pairs in the usual corner-radii order (top-left,
            // top-right, bottom-right, bottom-left). With bottomRadius 12 this is
            // [0,0,0,0,12,12,12,12], so only the bottom corners round.
            val radii = floatArrayOf(0.0F, 0.0F, 0.0F, 0.0F, r, r, r, r)
            val borderColor = resolveColorData(context, currentData?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            setStrokedRoundedBackground(
                bgColor, radii,
                borderColor, ResourceHelper.getDimensionOffset(R.dimen.border_stroke_width)
            )
            backgroundSet = true
        }

        // The fallback rectangle uses the snippet radius, or 0 when it is missing. Background and
        // border both default to sushi_white.
        if (!backgroundSet) {
            val bgColor = resolveColorData(context, currentData?.snippetbgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            val radius = currentData?.radius ?: 0f
            val borderColor = resolveColorData(context, currentData?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            setRectBackgroundWithDefaults(
                bgColor, radius,
                borderColor, ResourceHelper.getDimensionOffset(R.dimen.border_stroke_width))
        }

        // Runs after setMarginsFromData. It passes null for the top and the same horizontal value
        // for the start and end sides.
        setMargins(
            currentData?.horizontalMargin?.getDensityPixels(),
            null, currentData?.horizontalMargin?.getDensityPixels(),
            currentData?.verticalMargin?.getDensityPixels()
        )
        if (currentData?.isTracked == false) {
            currentData?.isTracked = true
            ResourceHelper.logger?.getTrackingProvider()?.trackImpression(currentData)
        }
        setCornerRadiiOutline(data)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        // Shows the Lottie animation when the data carries an animation url, otherwise the static image.
        fun bindImageData(
            imageView: ZRoundedImageView?,
            overlayAnimationView: ZLottieAnimationView?,
            image: ImageData?,
            aspectRatio: Float?,
            defaultWidth: Int,
            defaultHeight: Int,
            defaultAnimationWidth: Int,
            defaultAnimationHeight: Int,
            scaleType: ImageView.ScaleType
        ) {
            // A null image, or one with no animation url, takes the static branch.
            if (!image?.animationData?.url.isNullOrEmpty()) {
                overlayAnimationView?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE

                // Sizes are only changed when the view sits in a ConstraintLayout; otherwise its
                // existing layout params are kept.
                val animationParams = overlayAnimationView?.layoutParams as? ConstraintLayout.LayoutParams
                if (animationParams != null) {
                    // The animation width and height are strings. A numeric value such as "64" is
                    // turned into pixels, and a missing or non-numeric value falls back to the
                    // default.
                    animationParams.width = image?.animationData?.width?.toIntOrNull()?.toPixels()
                        ?: defaultAnimationWidth
                    animationParams.height = image?.animationData?.height?.toIntOrNull()?.toPixels()
                        ?: defaultAnimationHeight
                }

                overlayAnimationView?.setAnimationFromUrl(image?.animationData?.url)
                // Plays once more when the data sets no repeat count, as the default is 1.
                overlayAnimationView?.setRepeatCount(image?.animationData?.repeatCount ?: 1)
                overlayAnimationView?.playAnimation()
            } else {
                overlayAnimationView?.visibility = View.GONE
                val imageParams = imageView?.layoutParams as? ConstraintLayout.LayoutParams
                if (imageParams != null) {
                    // Static image sizes are converted to pixels when present; a missing width or
                    // height falls back to the caller's default.
                    imageParams.width = image?.width?.toPixels() ?: defaultWidth
                    imageParams.height = image?.height?.toPixels() ?: defaultHeight
                }

                // The image's own scale type is given together with the caller's scale type, which
                // serves as the default.
                setScaleType(imageView, image?.scaleType, scaleType)
                imageView?.loadImageAndToggleVisibilityDefault(image, aspectRatio)
            }
        }
    }
}
