/*
 * Renders a card view and binds it from a ZV2ResCardData12. The first init block inflates the
 * layout before the child views are looked up, and the second init block sets up the tap
 * listeners. Each listener reads cardData when the tap happens, so it always follows the most
 * recent setData call and gets null before the first one. setData stores the data and then fills
 * each section in turn: title and subtitle, rating, buttons, top container, bottom container,
 * additional info, background media, and finally padding and margins. onShow and onHide resume or
 * pause the three Lottie views when the host reports visibility changes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.bumptech.glide.Glide
import com.zomato.zimageloader.ImageRequestManager
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getTypefaceForWeight
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.utils.LottieRepeatTracker
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ViewStyleUtils

class ZV2ResCardType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ZV2ResCardData12>, ActionListener {
    /**
     * Holds the last non-null data given to setData. The click lambdas and onShow read this field
     * at event time, and they see null until the first bind.
     */
    var cardData: ZV2ResCardData12? = null

    /**
     * Every callback goes through this property. Because it is mutable, a host can attach or swap
     * the listener after construction without rebuilding the view.
     */
    var interaction: Interaction? = interaction

    /**
     * Pixel value of the 16 dimen. It is the default width and height passed to SnippetTagHelper
     * whenever the data gives no size, and the fallback size for the right icon.
     */
    val dimenPadding = ResourceHelper.getDimensionSize(R.dimen.dimen_16)

    /**
     * Kotlin runs init blocks and property initializers from top to bottom. This block must
     * therefore stay above the view properties that depend on the inflated children.
     */
    init {
        // The layout has to be inflated before the views below are looked up
        inflate(ctx, R.layout.v2_res_card_type_12, this)
    }

    /**
     * Each child view is resolved once at construction, and setData plus the listeners reuse these
     * references on every rebind.
     */
    val topContainer: ZLottieImageTextView = findViewById(R.id.top_container)
    val title: ZTextView = findViewById(R.id.title)
    val subtitle: ZTextView = findViewById(R.id.subtitle)
    val subtitleButton: ZButton = findViewById(R.id.subtitle_button)
    val ratingSnippet: RatingSnippetItem = findViewById(R.id.rating_snippet)
    val rightButton: ZButton = findViewById(R.id.right_button)
    val bottomText: ZTextView = findViewById(R.id.bottom_text)
    val prefixImage: ZRoundedImageView = findViewById(R.id.prefix_image)
    val bottomContainer: LinearLayout = findViewById(R.id.bottom_container)
    val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    val bgLottie: ZLottieAnimationView = findViewById(R.id.bg_lottie)
    val infoText: ZTextView = findViewById(R.id.info_text)
    val additionalInfoContainer: LinearLayout = findViewById(R.id.additional_info_container)
    val infoPrefixImage: ZRoundedImageView = findViewById(R.id.info_prefix_image)
    val infoPrefixLottie: ZLottieAnimationView = findViewById(R.id.info_prefix_lottie)
    val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)

    init {
        // Caps the bottom text at 70% of the screen width; for example, a 1080 px screen gives a
        // maxWidth of 756 px.
        bottomText.maxWidth = (getScreenWidthPx(ctx) * 0.7f).toInt()

        // Tapping the rating snippet fires the same callback with the same clickAction as the
        // right button, so both act as one target. The first lambda supplies the item used for
        // tracking.
        ratingSnippet.setOnClickWithTracking({ cardData?.ratingContainerData?.rightButton }) {
            this.interaction?.onZV2ResType12RightButtonClicked(cardData?.ratingContainerData?.rightButton?.clickAction)
        }

        rightButton.setOnClickWithTracking({ cardData?.ratingContainerData?.rightButton }) {
            this.interaction?.onZV2ResType12RightButtonClicked(cardData?.ratingContainerData?.rightButton?.clickAction)
        }

        // For each section, the first lambda gives the tracked item and the second forwards only
        // its clickAction. Both are evaluated at tap time, so a section with no data sends null.
        bottomContainer.setOnClickWithTracking({ cardData?.bottomContainerData }) {
            this.interaction?.onZV2ResType12BottomContainerClicked(cardData?.bottomContainerData?.clickAction)
        }

        subtitleButton.setOnClickWithTracking({ cardData?.subtitleButtonData }) {
            this.interaction?.onZV2ResType12SubtitleClicked(cardData?.subtitleButtonData?.clickAction)
        }

        additionalInfoContainer.setOnClickWithTracking({ cardData?.additionalInfoData }) {
            this.interaction?.onZV2ResType12AdditionalInfoClicked(cardData?.additionalInfoData?.clickAction)
        }

        topContainer.setOnClickWithTracking({ cardData?.topContainerData }) {
            this.interaction?.onZV2ResType12TopContainerClicked(cardData?.topContainerData?.clickAction)
        }
    }

    /**
     * Plays a Lottie animation from a URL, or hides the view when animData is null. When resize is
     * true, width and height come from the animation's width, height and heightRatio, with
     * dimenPadding used for any value that is missing.
     */
    fun loadAnimation(view: ZLottieAnimationView, animData: AnimationData?, resize: Boolean) {
        if (animData == null) {
            view.clearAnimation()
            view.visibility = View.GONE
            return
        }
        if (resize) {
            val size =
                SnippetTagHelper.resolveSize(
                    dimenPadding,
                    dimenPadding,
                    animData.width?.toInt(),
                    animData.height?.toInt(),
                    animData.heightRatio
                )
            // The cast assumes the view already has layout params, which holds for views taken
            // from the inflated layout.
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = size.first
            layoutParams.height = size.second
            view.layoutParams = layoutParams
        }
        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(animData.url)
        // A null repeatCount becomes 0, so the animation plays once with no repeats.
        view.repeatCount = animData.repeatCount ?: 0
        view.repeatMode = LottieDrawable.RESTART
        // The same view is reused across binds. Clearing the old listeners keeps exactly one
        // LottieRepeatTracker for the current animation; without this, trackers would pile up on
        // every rebind.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(LottieRepeatTracker(animData))
        view.playAnimation()
    }

    /**
     * Resumes only the animations whose data reports shouldPlayLottie. Since it reads cardData, it
     * does nothing before the first setData.
     */
    override fun onShow() {
        if ((cardData?.bgMedia?.mediaData as? AnimationData)?.shouldPlayLottie() == true) {
            bgLottie.resumeAnimation()
        }
        if (cardData?.additionalInfoData?.prefixImageData?.animationData?.shouldPlayLottie() ==
            true
        ) {
            infoPrefixLottie.resumeAnimation()
        }
        if (cardData?.topContainerData?.imageData?.animationData?.shouldPlayLottie() ==
            true
        ) {
            topContainer.lottieImageView.lottieAnimationView.resumeAnimation()
        }
    }

    /**
     * Pauses all three Lottie views without checking the data, mirroring onShow.
     */
    override fun onHide() {
        bgLottie.pauseAnimation()
        infoPrefixLottie.pauseAnimation()
        topContainer.lottieImageView.lottieAnimationView.pauseAnimation()
    }

    /**
     * A null argument is ignored, and the view keeps showing whatever it was last bound to.
     * Otherwise every section is rebound from the new data.
     */
    override fun setData(data: ZV2ResCardData12?) {
        if (data == null) return
        cardData = data
        // This is assigned even when absent, so a missing description clears the one from an
        // earlier bind.
        contentDescription = data.contentDescription?.accessibilityTextToRead
        title.setMarkdownTextDataWithDefaults(data.titleData)
        subtitle.setMarkdownTextDataWithDefaults(data.subtitleData)
        data.ratingContainerData?.ratingData?.let {
            ratingSnippet.visibility = View.VISIBLE
            (it.ratingData as? V2TagRatingData)?.apply {
                this.tagSize = SnippetDefaults.DEFAULT_RATING_SIZE
                this.titleData?.font = null
            }
            ratingSnippet.setRatingSnippetItem(it)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        // The right button comes from the rating container, but it is bound even when the rating
        // itself is hidden.
        ZButton.setButtonData(rightButton, data.ratingContainerData?.rightButton)
        ZButton.setButtonData(subtitleButton, data.subtitleButtonData)
        subtitleButton.typeface = getTypefaceForWeight(data.subtitleButtonData?.font, context)
        // Unit 0 is the pixel unit, so the dimen size is applied as is. When the font or its built
        // style is null, text style 2 picks the dimen.
        subtitleButton.setTextSize(
            0,
            ResourceHelper.getDimensionSize(
                ZTextView.getTextSizeDimen(
                    data.subtitleButtonData?.font?.buildTextStyle() ?: 2
                )
            ).toFloat()
        )
        subtitleButton.compoundDrawablePadding =
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_micro)

        // For an animated image (a non-empty animation URL), the size comes from the animation's
        // width, height and heightRatio. Otherwise the static image is set to FIT_XY and sized
        // from its width, height and aspectRatio. Both paths default to dimenPadding.
        data.topContainerData?.let {

            topContainer.setData(it)

            val imageSize: Pair<Int, Int>
            if (it.imageData?.animationData?.url.isNullOrEmpty().not()) {
                // Replaces any tracker left from a previous bind before adding one for the current
                // animation.
                topContainer.lottieImageView.lottieAnimationView.removeAllAnimatorListeners()
                topContainer.lottieImageView.lottieAnimationView.addAnimatorListener(
                    LottieRepeatTracker(it.imageData?.animationData)
                )
                imageSize = SnippetTagHelper.resolveSize(
                    dimenPadding,
                    dimenPadding,
                    it.imageData?.animationData?.width?.toInt(),
                    it.imageData?.animationData?.height?.toInt(),
                    it.imageData?.animationData?.heightRatio
                )
            } else {
                topContainer.lottieImageView.imageView.scaleType = ImageView.ScaleType.FIT_XY
                topContainer.lottieImageView.imageView.adjustViewBounds = true
                imageSize = SnippetTagHelper.resolveSize(
                    dimenPadding,
                    dimenPadding,
                    it.imageData?.width,
                    it.imageData?.height,
                    it.imageData?.aspectRatio
                )
            }
            topContainer.lottieImageView.run {
                // The cast requires the image's parent to be a LinearLayout. Clearing marginEnd
                // removes whatever end margin the layout gave it.
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = 0
                this.layoutParams = layoutParams
            }

            // The last argument tells setImageDimensions whether the animated or the static path
            // was chosen above.
            topContainer.setImageDimensions(
                imageSize.first,
                imageSize.second,
                null,
                R.dimen.sushi_spacing_nano,
                it.imageData?.animationData?.url.isNullOrEmpty().not()
            )
        } ?: run {
            topContainer.visibility = View.GONE
        }

        // The section is hidden when the title is null, empty or only whitespace.
        if (data.bottomContainerData?.titleData?.text.isNullOrBlank()) {
            bottomContainer.visibility = View.GONE
        } else {
            bottomContainer.visibility = View.VISIBLE

            bottomText.setMarkdownTextDataWithDefaults(data.bottomContainerData?.zTextData)

            data.bottomContainerData?.suffixIconData?.let { suffixIconData ->
                bottomText.setTextDrawableEnd(data.bottomContainerData?.zSuffixIconData?.icon)
                // The icon tint falls back to black when the suffix color cannot be resolved.
                bottomText.setCompoundDrawableColor(
                    resolveColorData(context, suffixIconData.color)
                        ?: ResourceHelper.getColor(R.color.sushi_black)
                )
            } ?: bottomText.setTextDrawableEnd(null)

            // A styled background is drawn only when bgColor is present. In that case the
            // fallbacks are grey_050 for the fill, grey_200 for the border and 0 for the border
            // width, and the padding is set here. Without bgColor the background is cleared and
            // the padding is left as it was.
            data.bottomContainerData?.bgColor?.let { bgColor ->
                val border = data.bottomContainerData?.border
                val radius = border?.radius?.let { getDensityPixels(it).toFloat() } ?: 0f
                val bgColorInt = resolveColorData(context, bgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_050)
                // Eight entries give an x and y radius for each of the four corners. For example,
                // a radius of 8 becomes the same pixel value on every corner.
                val radii = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )
                val borderColorInt = resolveColorData(context, border?.colors?.firstOrNull())
                    ?: ResourceHelper.getColor(R.color.sushi_grey_200)
                val borderWidth = border?.width?.toInt() ?: 0

                setStrokedRoundedBackground(
                    bottomContainer,
                    bgColorInt,
                    radii,
                    borderColorInt,
                    borderWidth
                )
                bottomContainer.setPaddingFromDimens(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_mini
                )
            } ?: run {
                bottomContainer.background = null
            }

            data.bottomContainerData?.prefixImageData?.let {
                prefixImage.loadZImage(data.bottomContainerData?.zPrefixImageData)

                // The size comes from the image data, with 16-dimen defaults for any dimension it
                // lacks.
                val size =
                    SnippetTagHelper.resolveImageSize(
                        it,
                        dimenPadding,
                        dimenPadding
                    )
                prefixImage.setLayoutSize(size.first, size.second)
            } ?: run {
                prefixImage.visibility = View.GONE
            }

            // The nudge is reported on every setData call that shows the bottom container, so one
            // card can report it more than once.
            data?.nudgeInfoData?.let {
                interaction?.onNudgeVisible(bottomContainer, it)
            }
        }

        // Unlike the bottom container, this check uses isNullOrEmpty, so a title made only of
        // whitespace still shows the section.
        if (data.additionalInfoData?.titleData?.text.isNullOrEmpty()) {
            additionalInfoContainer.visibility = View.GONE
        } else {
            additionalInfoContainer.visibility = View.VISIBLE
            infoText.setMarkdownTextDataWithDefaults(data.additionalInfoData?.zTextData)
            infoText.compoundDrawablePadding = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_macro)

            data.additionalInfoData?.suffixIconData?.let {
                rightIcon.setIconDataSimple(data.additionalInfoData?.zSuffixIconData)
                // The icon is square: its size from the data in pixels, or dimenPadding when no
                // size is given.
                val size = data.additionalInfoData?.suffixIconData?.size?.toPixels()
                    ?: dimenPadding
                rightIcon.setLayoutSize(size, size)
            } ?: run {
                rightIcon.visibility = View.GONE
            }

            // An animation with a non-empty URL wins over the static image, and only one of the
            // two prefix views stays visible. The image path sets the height from the image's
            // aspect ratio, with 1f and size_44 as the fallback arguments.
            data.additionalInfoData?.prefixImageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let {
                infoPrefixImage.visibility = View.GONE
                loadAnimation(infoPrefixLottie, it, true)
            } ?: run {
                infoPrefixLottie.visibility = View.GONE
                infoPrefixImage.loadZImageAndToggleVisibility(data.additionalInfoData?.zPrefixImageData, null)
                setImageHeightByAspect(
                    infoPrefixImage,
                    data.additionalInfoData?.prefixImageData,
                    1f,
                    R.dimen.size_44
                )
            }

            // The radius is computed once here because both the solid and the gradient branches
            // use it.
            val radius = data.additionalInfoData?.border?.radius?.let { getDensityPixels(it).toFloat() } ?: 0f
            // Background precedence: a solid bgColor first, then a gradient with at least one
            // color, and otherwise no background. Unresolved fill and stroke colors fall back to
            // white.
            data.additionalInfoData?.bgColor?.let { bgColor ->
                val bgColorInt = resolveColorData(context, bgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_white)
                val radii = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )
                val strokeColorValue = data.additionalInfoData?.border?.colors?.firstOrNull()
                val strokeColor = resolveColorData(context, strokeColorValue)
                    ?: ResourceHelper.getColor(R.color.sushi_white)
                val strokeWidth = data.additionalInfoData?.border?.width?.toInt() ?: 0

                setStrokedRoundedBackground(
                    additionalInfoContainer,
                    bgColorInt,
                    radii,
                    strokeColor,
                    strokeWidth
                )
            } ?: run {
                val gradientColorData = data.additionalInfoData?.gradientColorData
                if (gradientColorData != null &&
                    !gradientColorData.colors.isNullOrEmpty()
                ) {
                    val radii = floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    )
                    // The orientation string is matched to an enum name without regard to case, so
                    // "top_bottom" picks TOP_BOTTOM. An unknown or null value falls back to
                    // LEFT_RIGHT.
                    val gradientOrientation = GradientDrawable.Orientation.values()
                        .firstOrNull { it.name.equals(gradientColorData.orientation, ignoreCase = true) }
                        ?: GradientDrawable.Orientation.LEFT_RIGHT
                    val strokeColor = resolveColorData(
                        context,
                        data.additionalInfoData
                            ?.border
                            ?.colors
                            ?.firstOrNull()
                    )
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                    val strokeWidth = data.additionalInfoData?.border?.width?.toInt()
                        ?: 0

                    ViewStyleUtils.applyGradientBackgroundWithStroke(
                        additionalInfoContainer,
                        gradientColorData,
                        radii,
                        gradientOrientation,
                        strokeColor,
                        strokeWidth
                    )
                } else {
                    additionalInfoContainer.background = null
                }
            }
        }

        // An "image" type hides the Lottie view and loads the URL through Glide into
        // CardImageTarget. A "lottie" type hides the image and plays the animation at its layout
        // size. Any other type leaves both views as they were, and a null bgMedia hides both.
        data.bgMedia?.let { bgMedia ->
            if (bgMedia.type == "image") {
                bgLottie.visibility = View.GONE

                val glide = Glide.with(context) as ImageRequestManager
                val request = glide.load(
                    (bgMedia.mediaData as? ImageData)?.url
                )

                request.into(CardImageTarget(this))
            } else if (bgMedia.type == "lottie") {
                bgImage.visibility = View.GONE
                loadAnimation(bgLottie, bgMedia.mediaData as? AnimationData, false)
            }
        } ?: run {
            bgLottie.visibility = View.GONE
            bgImage.visibility = View.GONE
        }

        // set paddings and margins
        this.setPaddingFromData(data.layoutConfigData)
        // Applied last, after every section has been bound.
        this.setMarginsFromData(data.layoutConfigData)
    }

    companion object {

        const val INITIAL_STATE = 0
    }

    /**
     * Each click callback receives the tapped section's clickAction, which may be null.
     * onNudgeVisible receives the bottom container view together with the nudge data.
     */
    interface Interaction {
        fun onZV2ResType12RightButtonClicked(clickedData: ActionItemData?)
        fun onZV2ResType12TopContainerClicked(clickedData: ActionItemData?)
        fun onZV2ResType12BottomContainerClicked(clickedData: ActionItemData?)
        fun onZV2ResType12AdditionalInfoClicked(clickedData: ActionItemData?)
        fun onZV2ResType12SubtitleClicked(clickedData: ActionItemData?)
        fun onNudgeVisible(view: View, nudgeInfoData: NudgeInfoData)
    }
}
