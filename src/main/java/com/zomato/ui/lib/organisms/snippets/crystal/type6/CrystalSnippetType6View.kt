/*
 * Binds a CrystalSnippetDataType6 onto a fixed inflated layout. The parts are title and subtitle
 * text, a left image, animation or icon, two optional right icons (the second with a pulsing
 * highlight), a tag, a top-right and a bottom button, a footer image, an audio button and a bottom
 * message box with two triangle views. setData drives everything: for each optional part it shows
 * or hides the views according to whether the field is null, wires clicks to the interaction
 * listener and the tracking provider, and stores the data in snippetData last.
 * onDetachedFromWindow reads snippetData and the shared animatorSet to pause audio and stop the
 * highlight pulse, so it depends on setData having run first.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ClickDispatcher
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.utils.clearBackground
import com.zomato.ui.lib.utils.setDefaultRippleBackground
import kotlin.math.sqrt

/**
 * audioPlayerVM and lifecycleOwner are used only to bind the audio button, and a null
 * lifecycleOwner keeps that button hidden. A null interaction makes every click and impression
 * call a no-op, because each call goes through a safe call.
 */
class CrystalSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val audioPlayerVM: AudioPlayerController? = null,
    val lifecycleOwner: LifecycleOwner? = null,
    val interaction: CrystalSnippet6Listener? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    DataSetter<CrystalSnippetDataType6> {

    /**
     * Holds the current highlight pulse. It is replaced on each animated bind and cancelled on
     * every other path and on detach, so at most one pulse drives rightIcon1Highlight at a time.
     */
    private var animatorSet: AnimatorSet? = null
    private val animationDuration: Long
    private val animationView: ZLottieAnimationView
    private val audioFab: AudioFab
    private val basePadding: Int
    private val bottomButton: ZButton
    private val bottomContainer: FrameLayout
    private val bottomContainerText: ZTextView
    private val borderIconSize: Int
    private val compactPadding: Int
    private val defaultRepeatCount: Int
    private val imageSize: Int
    /**
     * Reassigned on every bind that has right icon data, before it is applied as padding, so the
     * value read in init is always overwritten before use.
     */
    private var iconPadding: Int
    private val iconTextSize: Float
    private val leftContainer: FrameLayout
    private val leftFooterImage: ZRoundedImageView
    private val leftIcon: ZIconFontTextView
    private val leftImage: ZRoundedImageView
    private val rightIcon: ZIconFontTextView
    private val rightIcon1: ZIconFontTextView
    private val rightIcon1Container: FrameLayout
    private val rightIcon1Highlight: View
    private val rightTag: ZTextView
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null
    /**
     * The pulse scales the highlight from scaleMax down to scaleMin and back. With these values it
     * reaches 0.5 halfway through each 1250 ms cycle.
     */
    private val scaleMax: Float
    private val scaleMin: Float
    /**
     * Last data passed to setData. A null call leaves it unchanged because setData returns before
     * the assignment.
     */
    var snippetData: CrystalSnippetDataType6? = null
    private val smallPadding: Int
    private val subtitle: ZTextView
    private val title: ZTextView
    private val titleSubtitleContainer: ConstraintLayout
    private val topLeftImage: ZRoundedImageView
    private val topRightButton: ZButton
    private val triangleViewAbove: View
    private val triangleViewBelow: View

    /**
     * The dimensions are read first, then the layout is inflated, and only then are the views
     * looked up. Every view field is non-null, so a findViewById before inflate would fail.
     */
    init {
        scaleMax = 1.0f
        scaleMin = 0.5f
        animationDuration = 1250L
        defaultRepeatCount = 3
        iconPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        smallPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        iconTextSize = resources.getDimension(R.dimen.size_8)
        basePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        compactPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        borderIconSize = resources.getDimensionPixelSize(R.dimen.size_38)
        View.inflate(context, R.layout.layout_crystal_snippet_type_6, this)
        animationView = findViewById(R.id.animation_view)
        audioFab = findViewById(R.id.audio_fab)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerText = findViewById(R.id.bottom_container_text)
        leftContainer = findViewById(R.id.left_container)
        leftFooterImage = findViewById(R.id.left_footer_image)
        leftIcon = findViewById(R.id.left_icon)
        leftImage = findViewById(R.id.left_image)
        rightIcon = findViewById(R.id.right_icon)
        rightIcon1 = findViewById(R.id.right_icon_1)
        rightIcon1Container = findViewById(R.id.right_icon_1_container)
        rightIcon1Highlight = findViewById(R.id.right_icon_1_highlight)
        rightTag = findViewById(R.id.right_tag)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        topLeftImage = findViewById(R.id.top_left_image)
        topRightButton = findViewById(R.id.top_right_button)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        bottomButton = findViewById(R.id.bottom_button)
        // Value is not used.
        resources.getDimensionPixelSize(R.dimen.size_48)
        imageSize = resources.getDimensionPixelSize(R.dimen.size_48)
        // bottomButton clicks go through a ClickDispatcher that holds this view. Its handling is
        // not in this class.
        bottomButton.setOnClickListener(ClickDispatcher(this, 4))
    }

    /**
     * Audio is paused only when the bound data's subtitle media is of type audio. The highlight
     * scale is reset to 1.0 because cancelling the set leaves the view at whatever scale the pulse
     * had reached, for example 0.5 mid-cycle.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (snippetData?.subtitle_media?.type == "audio") {
            audioFab.callbacks?.pause()
        }
        rightIcon1Highlight.scaleX = scaleMax
        rightIcon1Highlight.scaleY = scaleMax
        animatorSet?.cancel()
    }

    /**
     * Null data returns immediately and leaves every view as it was. For non-null data, each
     * optional part is explicitly shown or hidden, so a reused view does not keep parts from
     * earlier data.
     */
    override fun setData(data: CrystalSnippetDataType6?) {
        val safeData = data ?: return
        title.bindTextDataWithDefaults(ZTextData.Companion.create(
            textSize = 24,
            textData = safeData.title,
            color = R.color.sushi_grey_800
        ))
        // The left padding of the text block depends on what sits to its left. An icon gives base
        // spacing and wins even when an image is also set, an image alone gives macro spacing, and
        // neither gives 0.
        titleSubtitleContainer.setPadding(
            when {
                safeData.leftIconData != null -> resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                safeData.leftImage != null -> resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                else -> 0
            },
            0,
            0,
            0
        )
        bottomButton.setButtonData(safeData.bottomButton, R.dimen.sushi_spacing_micro)
        subtitle.setMarkdownTextDataWithDefaults(
            data = ZTextData.Companion.create(
                textSize = 24,
                textData = safeData.subtitle,
                color = R.color.sushi_grey_800
            )
        )
        // The width passed in is imageSize, the size_48 dimension read in init.
        TimelineBinder.bindAnimationOrImage(
            context = context,
            imageData = safeData.leftImage,
            iconAnimationView = animationView,
            iconImageView = leftImage,
            iconContainer = leftContainer,
            width = imageSize
        )
        val topLeftImageData = safeData.topLeftImage
        if (topLeftImageData != null) {
            topLeftImage.visibility = View.VISIBLE
            topLeftImage.loadImageWithDefaults(imageData = topLeftImageData)
            (topLeftImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = topLeftImageData.height?.toPixels() ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                width = topLeftImageData.width?.toPixels() ?: resources.getDimensionPixelOffset(R.dimen.size_56)
            } ?: run {
                topLeftImage.visibility = View.GONE
            }
        } else {
            topLeftImage.visibility = View.GONE
        }
        val rightIconData = safeData.rightIconData
        if (rightIconData != null) {
            rightIcon.visibility = View.VISIBLE
            rightIcon.text = rightIconData.code
            // If the color cannot be resolved, 0 is used, which is a fully transparent ARGB color.
            rightIcon.setTextColor(resolveColorData(rightIcon.context, rightIconData.color) ?: 0)
            rightIcon.setOnClickListener {
                interaction?.onSnippetAction(rightIconData.clickAction, safeData)
                if (!rightIconData.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(rightIconData)
                }
            }
            // The fill is always white. The stroke takes the border width converted to pixels, or
            // smallPadding, and the first border color, or white. With no border color, the stroke
            // matches the fill.
            rightIcon.setShapeBackground(
                fillColor = resources.getColor(R.color.sushi_white),
                cornerRadius = smallPadding.toFloat(),
                strokeWidth = rightIconData.border?.width?.let { it.toInt().toPixels() } ?: smallPadding,
                strokeColor = resolveColorData(context, rightIconData.border?.colors?.let { getItemAt(0, it) })
                    ?: resources.getColor(R.color.sushi_white)
            )
            // An icon with a border becomes a fixed square of borderIconSize with compact padding,
            // and its text is auto-sized between the mapped sizes for 20 and 24 in 1 px steps. An
            // icon without a border wraps its content (-2 is WRAP_CONTENT) and gets small padding.
            if (rightIconData.border != null) {
                rightIcon.updateLayoutParams {
                    height = borderIconSize
                    width = borderIconSize
                }
                rightIcon.setTextSize(iconTextSize)
                iconPadding = compactPadding
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    rightIcon,
                    ZTextView.resolveDimensionPixelOffset(20, context.resources),
                    context.resources.getDimensionPixelOffset(ZTextView.TextSizeMapper.getTextSizeDimen(24)),
                    1, TypedValue.COMPLEX_UNIT_PX
                )
            } else {
                rightIcon.updateLayoutParams {
                    width = -2
                    height = -2
                }
                rightIcon.setTextSize(basePadding.toFloat())
                iconPadding = smallPadding
            }
            rightIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        } else {
            rightIcon.visibility = View.GONE
        }
        val rightCompositeIconData = safeData.rightCompositeIconData
        if (rightCompositeIconData != null) {
            rightIcon1Container.visibility = View.VISIBLE
            // The click listener is replaced on every bind, so it always captures the current
            // safeData. Tracking is skipped only when disableClickTracking returns true.
            rightIcon1.setIconDataWithFallback(iconData = rightCompositeIconData.iconData)
            rightIcon1.setOnClickListener {
                interaction?.onSnippetAction(rightCompositeIconData.iconData?.clickAction, safeData)
                if (rightCompositeIconData.iconData?.disableClickTracking() != true) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(rightCompositeIconData.iconData)
                }
            }
            // The stroke falls back to pico spacing and the grey_200 color when the icon has no
            // border width or color, so this icon always shows a visible outline on white.
            rightIcon1.setShapeBackground(
                fillColor = resources.getColor(R.color.sushi_white),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                strokeWidth = rightCompositeIconData.iconData?.border?.width?.let { it.toInt().toPixels() }
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                strokeColor = resolveColorData(context, rightCompositeIconData.iconData?.border?.colors?.let { getItemAt(0, it) })
                    ?: resources.getColor(R.color.sushi_grey_200)
            )
            rightIcon1.setPadding(compactPadding, compactPadding, compactPadding, compactPadding)
            rightIcon1.setTextSize(iconTextSize)
            // The highlight is shown only when shouldHide is explicitly false.
            val highlightConfig = rightCompositeIconData.highlightConfigData?.takeIf { it.shouldHide == false }
            // The vertical margins of the icon inside its container grow to nano spacing when the
            // highlight shows and shrink to femto when it is hidden.
            val marginDimen = if (highlightConfig != null) {
                rightIcon1Highlight.visibility = View.VISIBLE
                DrawableCompat.setTint(
                    rightIcon1Highlight.background,
                    ZColorData.Companion.create(colorData = highlightConfig.bgColor, colorRes = R.color.sushi_red_500).getColor(context)
                )
                R.dimen.sushi_spacing_nano
            } else {
                rightIcon1Highlight.visibility = View.GONE
                R.dimen.sushi_spacing_femto
            }
            rightIcon1.setMarginsFromDimens(
                left = R.dimen.sushi_spacing_femto,
                top = marginDimen,
                right = R.dimen.sushi_spacing_femto,
                bottom = marginDimen
            )
            // The right margin widens to macro spacing when the plain right icon is also present,
            // which separates the two icons; otherwise every side is femto.
            rightIcon1Container.setMarginsFromDimens(
                left = R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_femto,
                right = if (safeData.rightIconData != null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                rightIcon1,
                ZTextView.resolveDimensionPixelOffset(20, context.resources),
                context.resources.getDimensionPixelOffset(ZTextView.TextSizeMapper.getTextSizeDimen(24)),
                1, TypedValue.COMPLEX_UNIT_PX
            )
            val highlightData = rightCompositeIconData.highlightConfigData
            // The pulse runs only when shouldAnimate is true and the highlight is visible, which
            // requires shouldHide to be false. ObjectAnimator plays repeatCount + 1 times, so the
            // default of 3 gives 4 cycles of 1250 ms, about 5 seconds.
            if (highlightData?.shouldAnimate == true && rightIcon1Highlight.visibility == View.VISIBLE) {
                scaleXAnimator = ObjectAnimator.ofFloat(
                    rightIcon1Highlight,
                    View.SCALE_X,
                    scaleMax,
                    scaleMin,
                    scaleMax
                )
                scaleYAnimator = ObjectAnimator.ofFloat(
                    rightIcon1Highlight,
                    View.SCALE_Y,
                    scaleMax,
                    scaleMin,
                    scaleMax
                )
                scaleXAnimator?.repeatCount = highlightData.animRepeatCount ?: defaultRepeatCount
                scaleYAnimator?.repeatCount = highlightData.animRepeatCount ?: defaultRepeatCount
                // The previous set is cancelled before it is replaced, so an old pulse cannot keep
                // animating the same view alongside the new one.
                animatorSet?.cancel()
                // The duration on the set applies to each child animator, so each cycle of 1.0 →
                // 0.5 → 1.0 lasts 1250 ms.
                animatorSet = AnimatorSet().apply { setDuration(animationDuration) }
                animatorSet?.playTogether(scaleXAnimator, scaleYAnimator)
                animatorSet?.start()
            } else {
                // This stops any pulse started by an earlier bind when the new data has no
                // animated highlight.
                animatorSet?.cancel()
            }
        } else {
            rightIcon1Container.visibility = View.GONE
            animatorSet?.cancel()
        }
        val leftIconData = safeData.leftIconData
        if (leftIconData != null) {
            leftIcon.visibility = View.VISIBLE
            leftIcon.setIconDataWithFallback(iconData = leftIconData)
            // When a left icon is shown, the container's background is removed.
            leftContainer.background = null
        } else {
            leftIcon.visibility = View.GONE
        }
        val rightTagData = safeData.rightTag
        if (rightTagData != null) {
            rightTag.visibility = View.VISIBLE
            // The vertical padding reuses the corner radius in whole pixels, the horizontal
            // padding is macro spacing, and the stroke is pico spacing. The fallbacks are a white
            // fill and a green_500 border.
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            val verticalPadding = cornerRadius.toInt()
            rightTag.setRectBackgroundWithDefaults(
                bgColor = resolveColorData(context, rightTagData.tagColorData) ?: resources.getColor(R.color.sushi_white),
                cornerRadius = cornerRadius,
                strokeColor = resolveColorData(context, rightTagData.borderColor) ?: resources.getColor(R.color.sushi_green_500),
                strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
            rightTag.bindTextDataWithDefaults(ZTextData.Companion.create(
                textSize = 35,
                textData = rightTagData.tagText
            ))
            rightTag.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        } else {
            rightTag.visibility = View.GONE
        }
        // With a click action, the whole snippet gets a ripple and forwards taps to
        // onSnippetClick. isClickable is set to false after removing the listener because setting
        // a click listener, even a null one, marks the view clickable again.
        if (safeData.clickAction != null) {
            setDefaultRippleBackground()
            isClickable = true
            setOnClickListener { interaction?.onSnippetClick(safeData) }
        } else {
            clearBackground()
            setOnClickListener(null)
            isClickable = false
        }
        // A missing aspect ratio defaults to 1, which gives a square image. The helper also
        // decides visibility from whether the image data is null.
        leftFooterImage.loadImageAndToggleVisibilityDefault(
            imageData = safeData.leftFooterImage,
            aspectRatio = safeData.leftFooterImage?.aspectRatio ?: 1f
        )
        ZButton.setButtonData(topRightButton, safeData.topRightButton)
        // Only the left padding is forced to base spacing. The top, right and bottom values are
        // read back from the button, so they keep whatever padding it already had.
        topRightButton.setPadding(
            getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base),
            topRightButton.paddingTop,
            topRightButton.paddingRight,
            topRightButton.paddingBottom
        )
        // Without a click action the listener is cleared, so a reused view cannot fire an action
        // from earlier data.
        val topRightClickAction = safeData.topRightButton?.clickAction
        if (topRightClickAction != null) {
            topRightButton.setOnClickListener {
                interaction?.onSnippetAction(topRightClickAction, safeData)
                if (safeData.topRightButton?.disableClickTracking() != true) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(safeData.topRightButton)
                }
            }
        } else {
            topRightButton.setOnClickListener(null)
        }
        // Audio counts only if the media type is the string audio, the media data is
        // AudioMediaData and its url is non-blank. Any other combination hides the audio button.
        val audioData = (safeData.subtitle_media
            ?.takeIf { it.type == "audio" }
            ?.mediaData as? AudioMediaData)
            ?.takeIf { !it.url.isNullOrBlank() }
        if (audioData == null || lifecycleOwner == null) {
            audioFab.visibility = View.GONE
        } else {
            audioFab.visibility = View.VISIBLE
            audioFab.bind(
                media = audioData,
                callback = audioPlayerVM,
                lifecycleOwner = lifecycleOwner
            )
        }
        // The bottom container is always set up, including the hide path when the container is
        // null.
        setupBottomContainer(container = safeData.bottomMessageContainer)
        // The impression is reported only when an impression action exists, isTracked is false and
        // impression tracking is not disabled. This method does not set isTracked itself.
        safeData.impressionAction?.takeIf {
            !safeData.isTracked && !safeData.disableImpressionTracking()
        }?.let { impressionAction ->
            interaction?.onSnippetShow(impressionAction)
        }
        // The data is stored after all binding is done, because onDetachedFromWindow reads it to
        // decide whether to pause audio.
        snippetData = safeData
    }

    /**
     * Shows the message box and both triangles together, or hides all three. The lower triangle is
     * shifted down by micro spacing, and the upper one by that amount plus the border thickness
     * times √2. For example, a 2 px border with 8 px micro spacing puts the upper triangle at
     * about 8 + 2.83 = 10.83 px.
     */
    private fun setupBottomContainer(container: BottomMessageContainer?) {
        if (container != null) {
            bottomContainer.visibility = View.VISIBLE
            triangleViewBelow.visibility = View.VISIBLE
            triangleViewAbove.visibility = View.VISIBLE
            triangleViewBelow.translationY = getResources().getDimension(R.dimen.sushi_spacing_micro)
            triangleViewAbove.translationY = triangleViewBelow.translationY +
                (container.border?.width?.let { getDensityPixels(it).toFloat() } ?: resources.getDimension(R.dimen.sushi_spacing_nano)) * sqrt(2.0f)
            // The triangle colors are set only when a border color or background color is
            // provided. Otherwise the triangles keep the background they already had.
            container.border?.colors?.firstOrNull()?.let { borderColor ->
                triangleViewBelow.setBackgroundColor(resolveColorData(context, borderColor) ?: resources.getColor(R.color.sushi_green_400))
            }
            container.bgColor?.let { bgColor ->
                triangleViewAbove.setBackgroundColor(resolveColorData(context, bgColor) ?: resources.getColor(R.color.sushi_green_100))
            }
            // The title text defaults to the green_400 color at text size 22.
            bottomContainerText.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    textSize = 22,
                    textData = container.title,
                    color = R.color.sushi_green_400
                )
            )
            // The box uses the same background and border sources as the triangles, with green
            // fallbacks. The border width is converted to pixels, or defaults to pico spacing.
            bottomContainer.setRectBackgroundWithDefaults(
                bgColor = resolveColorData(context, container.bgColor) ?: resources.getColor(R.color.sushi_green_100),
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_mini),
                strokeColor = resolveColorData(context, container.border?.colors?.firstOrNull()) ?: resources.getColor(R.color.sushi_green_300),
                strokeWidth = container.border?.width?.let { getDensityPixels(it) } ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        } else {
            bottomContainer.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
        }
    }
}
