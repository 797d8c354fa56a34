/*
 * Shows a card with an image in a rounded container, an optional Lottie overlay, three text lines,
 * and either a bottom image or a tag that sits on the container's bottom edge. setData stores the
 * data for the click callback and then works top to bottom: it sizes and loads the image, styles
 * the container according to whether a background colour is given, binds the texts and their
 * invisible dummies, and sets the press animator. The bottom image and tag margins are computed in
 * posted runnables, because they need the measured heights of the container and the child. Glide's
 * request is kept between calls, so each new load pauses the previous one first.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.appsflyer.R as AppsflyerR
import com.library.zomato.ordering.utils.UtilityHelpers
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView

/**
 * Clicks anywhere on the view pass the last value given to setData to callback, and that value may
 * be null.
 */
class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val callback: ImageTextType19ClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<V3ImageTextSnippetDataType19> {
    /**
     * Padding used on both image and container when a background colour is set, and also as the
     * image's initial padding.
     */
    private val imagePadding by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro) }
    /**
     * Padding used on image and container when no background colour is set.
     */
    private val imageNoPadding by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto) }
    /**
     * Fallback used by the margin helpers when a height is unavailable.
     */
    private val dimen0 by lazy { resources.getDimensionPixelOffset(R.dimen.dimen_0) }
    /**
     * Raw float passed unchanged to both setImageHeightByAspect and loadZImageAndToggleVisibility
     * for the bottom image.
     */
    private val bottomImageCornerRadius: Float = 2.5f
    /**
     * Inflated once on first use and reused on every setData unless shouldRemoveStateListAnimator
     * is set.
     */
    private val stateListAnimation by lazy {
        AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Holds the latest data, including null. It is read later by the click listener and by
     * updateLottieAnimation.
     */
    private var snippetData: V3ImageTextSnippetDataType19? = null
    /**
     * Glide request from the last main-image load. It is paused before a new load starts.
     */
    private var imageRequest: com.bumptech.glide.request.Request? = null

    private val bottomImage: ZRoundedImageView
    private val bottomTag: ZFontExtraMarginTagView
    private val image: ZRoundedImageView
    private val imageContainer: ConstraintLayout
    /**
     * Public, as is updateLottieAnimation, so callers outside can drive the overlay.
     */
    val lottieView: LottieAnimationView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    /**
     * The three dummies get the same text as their visible twins but stay INVISIBLE. They take up
     * layout space, including any minimum line count, without being drawn.
     */
    private val subtitle2Dummy: ZTextView
    private val subtitleDummy: ZTextView
    private val title: ZTextView
    private val titleDummy: ZTextView

    init {
        // The layout must be inflated before any findViewById below, or those lookups find
        // nothing.
        inflate(context, R.layout.layout_v2_image_text_snippet_21_type_19, this)

        bottomImage = findViewById(R.id.bottomImage)
        bottomTag = findViewById(R.id.bottomTag)
        image = findViewById(AppsflyerR.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        lottieView = findViewById(R.id.lottie_view)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2Dummy = findViewById(R.id.subtitle2Dummy)
        subtitleDummy = findViewById(R.id.subtitleDummy)
        title = findViewById(AppsflyerR.id.title)
        titleDummy = findViewById(R.id.titleDummy)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // With clipping off, children and their shadows may draw outside this view's bounds
        // without being cut.
        clipToPadding = false
        clipChildren = false

        // snippetData is read when the click happens, not at init, so the click always reports the
        // current binding.
        setOnClickListener { callback?.onZV3ImageTextSnippetType19Clicked(snippetData) }

        with(image) {
            scaleType = ImageView.ScaleType.FIT_XY
            // This square ratio stays in place until a setData call supplies a non-null
            // imageData.aspectRatio.
            aspectRatio = 1f // square by default
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    /**
     * Updates margins of the bottom image on the basis of imageContainer's height
     */
    private fun ZV3ImageTextSnippetType19.updateBottomImageMargins() {
        // The top margin is the container height minus half the bottom image height, which centres
        // the image vertically on the container's bottom edge. For example, a 200px container and
        // a 40px image give a margin of 180px. The start, end and bottom margins are kept.
        val height = bottomImage?.height ?: dimen0
        val marginTop = imageContainer?.height?.minus(height / 2) ?: dimen0
        val layoutParams = bottomImage?.layoutParams as? MarginLayoutParams
        layoutParams?.apply {
            setMargins(marginStart, marginTop, marginEnd, bottomMargin)
            bottomImage?.layoutParams = layoutParams
        }
    }

    /**
     * Sets the top margin of bottomTag so that the tag is centred on the bottom edge of imageContainer,
     * and applies the tag's gradient background.
     * @param data : setup data for this view
     */
    private fun ZV3ImageTextSnippetType19.layoutTag(data: V3ImageTextSnippetDataType19) {
        // This uses the same centring rule as updateBottomImageMargins. For example, a 150px
        // container and a 30px tag give a top margin of 135px. The tag's height is also reused
        // below as the pill radius.
        val height = bottomTag?.height ?: dimen0
        val marginTop = imageContainer?.height?.minus((height / 2)) ?: dimen0
        val layoutParams = bottomTag?.layoutParams as? MarginLayoutParams
        bottomTag?.also {
            layoutParams?.apply {
                setMargins(marginStart, marginTop, marginEnd, bottomMargin)
                bottomTag?.layoutParams = layoutParams
            }
            // Writes the radius into the data's own gradientColorData. When there is no gradient
            // data, the background becomes null and clears any earlier one.
            it.background = data.tagData?.gradientColorData?.let { gradientColorData ->
                gradientColorData.cornerRadius = if (data.bottomTagRadiusEqualToHeight == true) height / 2f else resources.getDimension(R.dimen.sushi_spacing_micro)
                gradientColorData.getLinearGradientColorDrawable(context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM)
            }
        }
    }

    fun updateLottieAnimation() {
        // Depends on snippetData, so it reflects whatever setData last stored. Without animation
        // data the overlay is hidden.
        snippetData?.imageData?.animationData?.let { animationData ->
            lottieView.visibility = VISIBLE
            lottieView.setAnimationFromUrl(animationData.url)
            // A null repeatCount makes the animation loop forever.
            lottieView.repeatCount = animationData.repeatCount ?: LottieDrawable.INFINITE
            lottieView.playAnimation()
        } ?: kotlin.run {
            lottieView.visibility = GONE
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType19?) {
        snippetData = data

        // A null input clears snippetData but leaves every view as the previous data set it.
        if (data == null) return

        data.imageData?.aspectRatio?.let {
            if (it != image.aspectRatio) {
                image.aspectRatio = it
            }
        }

        // An explicit size applies only when both height and aspect ratio are present. Width is
        // the converted height times the ratio, truncated: 100px at ratio 1.5 gives 150px.
        if (data.imageData?.height != null && data.imageData?.aspectRatio != null) {
            val height = (data.imageData?.height ?: 0).toPixels()
            val width = (height * (data.imageData?.aspectRatio ?: 1f)).toInt()
            image.setLayoutSize(width, height)
            (image.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = imageContainer.id
                endToEnd = imageContainer.id
                image.layoutParams = this
            }

        } else {
            // Without both values, the image fills the container, replacing any size from an
            // earlier binding.
            image.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }

        // The radius is truncated to an Int before toPixels, so 4.7 is treated as 4. A null radius
        // resets the outline to square corners.
        data.cornerRadius?.run {
            setOutlineWithRadius(toInt().toPixels().toFloat(), 0, imageContainer)
        } ?: run {
            setOutlineWithRadius(0f, 0, imageContainer)
        }

        val imageData = data.imageData
        // A null or empty URL hides the image and starts no load.
        if (imageData != null && !imageData.url.isNullOrEmpty()) {
            image.visibility = VISIBLE

            // Let the configured provider adapt the URL to the image's dimensions
            var url = imageData.url
            val imageDimensionInterface = imageData.imageDimensionInterface
            // The URL is replaced only when a logger exists and its transform returns non-null.
            // Otherwise the original URL is used.
            ResourceHelper.logger?.let { provider ->
                provider.transformImageUrl(url, imageDimensionInterface)?.let { url = it }
            }

            imageRequest?.pause()
            val requestBuilder = UtilityHelpers.getImageLoader(image.context)
                .load(url)
                .placeholder(R.drawable.bg_image_snippet_placeholder)
                .centerCrop()
            // The request handle is read from the target after into(), so the next setData can
            // pause it.
            val target = ImageTextType19ImageTarget(image, imageData)
            requestBuilder.into(target)
            imageRequest = target.request
        } else {
            image.visibility = GONE
        }

        // The container styling takes one of two branches, chosen by whether a background hex is
        // present.
        val bgColor = data.imageData?.backgroundColorHex
        if (!bgColor.isNullOrEmpty()) {
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            // sushi_white is passed as the default colour for parseColorOrDefault.
            val backgroundColor = parseColorOrDefault(ContextCompat.getColor(context, R.color.sushi_white), data.imageData?.backgroundColorHex)

            image.setMarginsFromDimens(R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_pico)

            // A null removeBorder counts as false, so the grey bordered background is drawn.
            if (data.removeBorder != true) {
                imageContainer.setRectBackgroundWithDefaults(
                    bgColor = backgroundColor,
                    cornerRadius = getDimen(R.dimen.dimen_10, image.context),
                    strokeColor = ContextCompat.getColor(image.context, R.color.sushi_grey_200),
                    strokeWidth = getDimen(R.dimen.sushi_spacing_pico, image.context)
                )
            } else {
                imageContainer.background = null
            }
            // The image's own corners are zeroed here, so the rounded shape comes from the
            // container's background.
            image.cornerRadius = getDimen(R.dimen.dimen_0, image.context)
            imageContainer.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        } else {
            image.scaleType = ImageView.ScaleType.FIT_XY
            // A null flag keeps the rounded dimen_10 corners.
            if (data.removeCornerRadius == true) {
                image.cornerRadius = getDimen(R.dimen.dimen_0, image.context)
            } else {
                image.cornerRadius = getDimen(R.dimen.dimen_10, image.context)
            }
            imageContainer.setPadding(imageNoPadding, imageNoPadding, imageNoPadding, imageNoPadding)
            image.setPadding(imageNoPadding, imageNoPadding, imageNoPadding, imageNoPadding)
            image.setMarginsFromDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)

            // This background has a white stroke of width dimen_0, so no border shows.
            if (data.removeBorder != true) {
                imageContainer.setRectBackgroundWithDefaults(
                    bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = getDimen(R.dimen.dimen_10, image.context),
                    strokeColor = ContextCompat.getColor(image.context, R.color.sushi_white),
                    strokeWidth = getDimen(R.dimen.dimen_0, image.context)
                )
            } else {
                imageContainer.background = null
            }
        }

        updateLottieAnimation()

        // A null removeElevation keeps the raised look. Setting it true drops both values to the
        // femto spacing.
        if (data.removeElevation != true) {
            imageContainer.elevation = getDimen(R.dimen.sushi_spacing_pico, context)
            imageContainer.translationZ = getDimen(R.dimen.sushi_spacing_nano, context)
        } else {
            imageContainer.elevation = getDimen(R.dimen.sushi_spacing_femto, context)
            imageContainer.translationZ = getDimen(R.dimen.sushi_spacing_femto, context)
        }

        title.setTextData(ZTextData.create(23, data.titleData))

        title.setPaddingFromData(data.titlePaddingLayoutConfigData)
        subtitle.setTextData(ZTextData.create(12, data.subtitleData))
        subtitle2.setTextData(ZTextData.create(12, data.subtitle2Data))

        // A tag takes precedence: when tagData exists, the bottom image is hidden even if its URL
        // is set.
        if (data.bottomImageData?.url.isNullOrEmpty() || data.tagData != null) {
            bottomImage.visibility = GONE
        } else {
            bottomImage.apply {
                setImageHeightByAspect(this, data.bottomImageData,bottomImageCornerRadius, R.dimen.dimen_12)
                val imageData =  ZImageData.create(data.bottomImageData)
                loadZImageAndToggleVisibility(imageData, bottomImageCornerRadius)
                // Posted so that the bottom image and container heights are measured before the
                // margin is computed.
                post {
                    this@ZV3ImageTextSnippetType19.updateBottomImageMargins()
                }
            }
        }

        bottomTag.apply {
            // The text type comes from the tag's font when it exists, otherwise 23.
            textViewType = data.tagData?.tagText?.font?.buildTextStyle() ?: 23
            data.tagData?.let { tagData->
                bindTagData(tagData, data.bottomTagMultiTagViewTagType?.toInt() ?: 0)
            } ?: kotlin.run {
                // With no tag, shouldTagInvisible keeps its space as INVISIBLE. Otherwise the tag
                // is GONE.
                visibility = if (data.shouldTagInvisible) INVISIBLE else GONE
            }
            // Alpha is one minus transparency: 0.3 gives 0.7, and null gives fully opaque.
            alpha = 1f - ((data.tagData?.transparency?.toFloat() ?: 0f))
        }

        // Posted on every bind, tag or not, so the margin and background use the tag's measured
        // height.
        bottomTag.post {
            layoutTag(data)
        }

        // Dummy text: Title - if data exists or min lines are set
        val titleText = data.titleData?.text
        // A dummy is shown when its text is non-empty or when the min lines value is positive.
        if (!titleText.isNullOrEmpty() || data.titleMinLines > 0) {
            titleDummy.apply {
                // Int.MIN_VALUE marks min lines as unset and maps to 0. So text with an unset
                // value gets minLines 0, while 2 keeps two lines reserved.
                minLines = if (data.titleMinLines != Int.MIN_VALUE) data.titleMinLines else 0
                setTextData(
                    ZTextData.create(23, data.titleData, null, null, null, null, null, android.R.attr.textColorPrimary)
                )
                visibility = INVISIBLE
            }
        } else {
            titleDummy.visibility = GONE
        }

        // Dummy text: Subtitle - if data exists or min lines are set
        val subtitleText = data.subtitleData?.text
        if (!subtitleText.isNullOrEmpty() || data.subtitleMinLines > 0) {
            subtitleDummy.apply {
                minLines = if (data.subtitleMinLines != Int.MIN_VALUE) data.subtitleMinLines else 0
                setTextData(
                    ZTextData.create(12, data.subtitleData, null, null, null, null, null, android.R.attr.textColorSecondary)
                )
                visibility = INVISIBLE
            }
        } else {
            subtitleDummy.visibility = GONE
        }

        // Dummy text: Subtitle2 - if data exists or min lines are set
        val subtitle2Text = data.subtitle2Data?.text
        if (!subtitle2Text.isNullOrEmpty() || data.subtitle2MinLines > 0) {
            subtitle2Dummy.apply {
                minLines = if (data.subtitle2MinLines != Int.MIN_VALUE) data.subtitle2MinLines else 0
                setTextData(
                    ZTextData.create(12, data.subtitle2Data, null, null, null, null, null, android.R.attr.textColorSecondary)
                )
                visibility = INVISIBLE
            }
        } else {
            subtitle2Dummy.visibility = GONE
        }

        // Either clears the animator or reapplies the single shared scale animator instance.
        if (data.shouldRemoveStateListAnimator) {
            this.stateListAnimator = null
        } else {
            this.stateListAnimator = stateListAnimation
        }
    }
}
