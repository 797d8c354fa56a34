/*
 * Renders one image-text row from V2ImageTextSnippetDataType10: a title, two subtitles, a left
 * image or Lottie animation, icons, top, bottom and right buttons, a stepper and an optional
 * shimmer on the right. setData binds every section from the data object and stores it in
 * snippetData, which the listeners wired in init read when they fire. User actions leave the view
 * only through interaction, which can be null, in which case clicks do nothing. Attaching to a
 * window starts the Lottie animation and refreshes the shimmer, and detaching cancels a running
 * animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getTypefaceForWeight
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * JvmOverloads generates the View constructors that inflation needs, so interaction defaults to
 * null and is assigned afterwards.
 */
class ZV2ImageTextSnippetType10 @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType10Interaction? = null
) : android.widget.FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType10> {

    companion object {
        const val defaultValue = 0
    }

    private val container: ConstraintLayout
    private val leftImage: ZRoundedImageView
    private val leftIcon: ZIconFontTextView
    private val lottieAnimation: ZLottieAnimationView
    private val rightAction: ZButton
    private val rightButton2: ZButton
    private val rightShimmerContainer: FrameLayout
    private val rightIcon: ZIconFontTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    private val topButton: ZButton
    private val bottomButton: ZButton
    private val stepper: ZStepper
    /**
     * Holds the last value passed to setData, null included. The top button, right button 2 and
     * stepper listeners read it lazily, so they report whatever is bound when the event happens.
     */
    var snippetData: V2ImageTextSnippetDataType10? = null

    init {
        // Inflation has to come before every findViewById below, because the child views exist
        // only after it.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_10, this)
        container = findViewById(R.id.container)
        leftImage = findViewById(R.id.image)
        leftIcon = findViewById(R.id.leftIcon)
        rightIcon = findViewById(R.id.rightIcon)
        lottieAnimation = findViewById(R.id.lottieImageAnimaation)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        topButton = findViewById(R.id.topButton)
        bottomButton = findViewById(R.id.button)

        rightAction = findViewById(R.id.rightAction)
        rightButton2 = findViewById(R.id.rightButton2)
        rightShimmerContainer = findViewById(R.id.rightShimmerContainer)
        stepper = findViewById(R.id.zstepper)

        // The row takes the full width and wraps its height, so it sizes to whichever sections
        // setData leaves visible.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // The listener is registered once at construction, so it reads snippetData at event time.
        stepper.setStepperInterface(SnippetStepperListener(this))

        rightButton2.setOnClickListener { interaction?.onV2ImageTextType10RightAction2Click(snippetData) }
        topButton.setOnClickListener { interaction?.onV2ImageTextSnippetType10TopButtonClicked(snippetData) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This guard keeps an animation that is already running, for example one started by
        // setData, from being restarted.
        if (lottieAnimation.isAnimating.not()) {
            lottieAnimation?.playAnimation()
        }

        updateShimmerState()
    }

    /**
     * Shows the right-side shimmer only while snippetData.startShimmer is true. It is called on
     * attach and at the end of setData, so it follows both the data and the window lifecycle.
     */
    fun updateShimmerState() {
        if (snippetData?.startShimmer == true) {
            rightShimmerContainer.visibility = VISIBLE
            // The shimmer helper is started through runAfterLayout instead of immediately, after
            // the container has been made visible above.
            runAfterLayout {
                ViewStyleUtils.getShimmerHelper(rightShimmerContainer).start()
            }
        } else {
            rightShimmerContainer.visibility = GONE
            // Hiding the container alone would keep anything added to its overlay, so the overlay
            // is cleared to reset the view for a later bind.
            rightShimmerContainer.overlay.clear()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a running animation is cancelled, and onAttachedToWindow restarts it if the view is
        // attached again.
        if (lottieAnimation.isAnimating) {
            lottieAnimation?.cancelAnimation()
        }
    }

    /**
     * On null, snippetData becomes null and the method returns, so the views keep their previous
     * content but later clicks report null. Otherwise each section is bound in turn, and
     * layoutConfig and the shimmer state are applied last.
     */
    override fun setData(data: V2ImageTextSnippetDataType10?) {
        snippetData = data
        data ?: return

        // --- Text sections ---
        val context = context
        // The title markdown is parsed first, then wrapped with a default black colour and at most
        // two lines.
        val text = parseMarkdownTextWithDefaults(context, data.titleData?.text)
        title?.bindTextDataWithDefaults(
            ZTextData.createWithText(text, ZTextData.Companion.create(
                12,
                data.titleData,
                defaultTextColor = R.color.sushi_black,
                gravity = 3,
                maxLines = 2
            ))
        )

        // --- Left image / animation ---
        var hasLeftImageBeenBound = false

        // Lottie
        val lottieData = data.imageData?.animationData
        // A non-empty animation URL takes priority over the static image: the image is hidden, the
        // Lottie view is shown and played, and the static path below is skipped.
        if (lottieData?.url?.isNotEmpty() == true) {
            leftImage?.visibility = GONE
            lottieAnimation?.visibility = VISIBLE
            lottieAnimation?.setAnimationFromUrl(lottieData.url)
            lottieAnimation?.playAnimation()
            hasLeftImageBeenBound = true
        } else {
            lottieAnimation?.visibility = GONE
        }

        if (!hasLeftImageBeenBound) {
            val width = data.imageData?.width
            // A positive width sizes the image from the data. Otherwise it falls back to a fixed
            // dimen_14 square, centred vertically on the title.
            if (width != null && width > 0) {
                val widthInPx = width.toPixels()
                val ratio = data.imageData?.aspectRatio ?: 1f
                // The height is the width divided by aspectRatio, which defaults to 1 for a
                // square, truncated to Int. For example, widthInPx 120 with aspectRatio 1.5 gives
                // 80.
                val heightInPx = (widthInPx / ratio).toInt()
                leftImage.scaleType = data.leftImageScaleType ?: ImageView.ScaleType.CENTER_CROP
                // The params are rebuilt on each bind, so the title anchors from the fallback
                // branch don't carry over. Here the image is pinned to the container's start and
                // top.
                leftImage.layoutParams = ConstraintLayout.LayoutParams(widthInPx, heightInPx).apply {
                    startToStart = container.id
                    topToTop = container.id
                    marginStart = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
            } else {
                leftImage.scaleType = data.leftImageScaleType ?: ImageView.ScaleType.CENTER_CROP
                leftImage.layoutParams = ConstraintLayout.LayoutParams(
                    context.resources.getDimensionPixelOffset(R.dimen.dimen_14),
                    context.resources.getDimensionPixelOffset(R.dimen.dimen_14)
                ).apply {
                    startToStart = container.id
                    topToTop = title.id
                    bottomToBottom = title.id
                    marginStart = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
            }
            // Loads imageData and sets the image's visibility from it. This is not reached when
            // Lottie was bound.
            leftImage?.loadImageAndToggleVisibilityDefault(data.imageData, 1f)
        }


        // --- Right action button ---
        rightAction?.setButtonData(data.rightButton, R.dimen.spacing_between_2dp)
        // A font from rightButton sets the typeface weight, and without one okra_regular is used.
        val rightButtonFont = data.rightButton?.font
        if (rightButtonFont != null && data.rightButton != null) {
            rightAction?.typeface = getTypefaceForWeight(rightButtonFont, context)
        } else {
            rightAction?.typeface = ResourcesCompat.getFont(context, R.font.okra_regular)
        }
        rightAction?.visibility = if (data.rightButton != null) VISIBLE else GONE
        // This listener captures this bind's data, not snippetData. The click is forwarded only
        // when rightButton has a clickAction, and it goes through the same callback as the root
        // click.
        rightAction?.setOnClickListener {
            (data.rightButton?.clickAction)?.let {
                interaction?.onImageTextType7V10ActionClick(data)
            }
        }
        rightAction?.setPaddingFromData(data.rightActionLayoutConfig ?: LayoutConfigData())

        // --- Root container clickAction ---
        if (data.clickAction != null) {
            // Setting a listener also makes the view clickable. Without a clickAction,
            // clickability is switched off instead.
            setOnClickListener {
                interaction?.onImageTextType7V10ActionClick(data)
            }
        } else {
            isClickable = false
        }

        // --- Icons ---
        leftIcon?.setIconDataWithFallback(data.leftIcon)
        rightIcon?.setIconDataWithFallback(data.rightIcon)

        // --- Background ---
        val containerContext = container.context
        // A missing or unresolvable bgColor falls back to sushi_white.
        container.setBackgroundColor(
            containerContext.resolveColorData(data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )

        // --- Bottom Button ---
        bottomButton.setOnClickListener {
            interaction?.onBottomButtonClicked(data)
        }
        topButton.setButtonData(data.topButtonData)
        // The bottom button stays hidden unless button is non-null and has non-empty text.
        var isBottomButtonLocallyVisible = false
        data.button?.let { button ->
            val isButtonTextOfAcceptableLength = !button.text.isNullOrEmpty()
            if (isButtonTextOfAcceptableLength) {
                isBottomButtonLocallyVisible = true
                bottomButton.visibility = VISIBLE
                // An underlined button takes its whole style from setButtonData, with micro bottom
                // padding and femto on the other sides. Other types are drawn as price text, using
                // theme colour 500 when color does not resolve.
                if (button.type == "underlined") {
                    bottomButton.setButtonData(button)
                    bottomButton.includeFontPadding = true
                    bottomButton.setPadding(
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    )
                } else {
                    // Arguments: text, text color, suffix icon code, prefix icon code, text size
                    bottomButton.setButtonPriceTextWithDefaults(
                        button.text,
                        context.resolveColorData(button.color)
                            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                        button.suffixIcon?.code,
                        button.prefixIcon?.code,
                        getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat()
                    )
                    // The non-underlined style gets equal femto padding on all four sides.
                    bottomButton.setPadding(
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        bottomButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            }
        }
        if (!isBottomButtonLocallyVisible) {
            bottomButton.visibility = GONE
        }

        // --- TextData bindings ---
        subtitle.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                22,
                data.subtitleData,
                maxLines = 4
            )
        )

        // subtitle2 is set through the markdown text setter, while subtitle uses plain text
        // binding.
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                14,
                data.subtitle2Data
            )
        )

        // --- Right Button 2 ---
        rightButton2?.setButtonData(data.rightButton2Data)

        // --- Stepper ---
        ViewStyleUtils.bindStepper(stepper, ZStepperData.fromStepperData(data.stepperData))

        // layoutConfig, or a default LayoutConfigData, sets the snippet's margins and padding and
        // the inner container's padding. The shimmer update sits among these calls so its
        // visibility matches the data just stored.
        setMarginsFromData(data.layoutConfig ?: LayoutConfigData())
        container.setPaddingFromData(data.layoutConfig ?: LayoutConfigData())
        updateShimmerState()
        setMarginsFromData(data.layoutConfig ?: LayoutConfigData())
        setPaddingFromData(data.layoutConfig ?: LayoutConfigData())
    }
}
