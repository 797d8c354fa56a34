/*
 * Binds one ZV2ImageTextSnippetDataType16 item into a card inflated from a fixed layout. The init
 * block looks up every child view once and sets up elevation, shadow, padding, the press animator,
 * the click listener and the stepper listener. setData then passes the item through a chain of
 * private setters, one per region of the card: image and title, bottom container, subtitles,
 * top-left images, image tags, info banners, right toggle, tags and corner radius. Some setters
 * read state left by earlier ones, so the order inside setData matters. The view is reused across
 * items, so each setter hides or resets its region when the item lacks that data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setRepeatedSymbolText
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.setImageBorder
import com.zomato.ui.lib.utils.populateSubtitleLayout

/**
 * The JvmOverloads constructor lets the view be built from code or from XML. interaction is a
 * mutable property, so a host can set it after construction; setRightToggleButton reads it on
 * every bind.
 */
class V2ImageTextSnippetType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyle), DataSetter<ZV2ImageTextSnippetDataType16> {

    /**
     * Holds the last item passed to setData. A later call with null leaves it unchanged. It is
     * also handed to SnippetToggleHelper.bindToggleButton as the toggle's data.
     */
    @JvmField var data: ZV2ImageTextSnippetDataType16? = null
    private val restaurantName: ZTextView?
    val spannableBuilder = SpannableStringBuilder()
    private val separator: ZSeparator?
    private var cornerRadius = 0f
    private var multiTagView: ZMultiTagView
    private var bottomContainer: LinearLayout
    /**
     * Spacing between the repeated icon symbols and the bottom title text, read once from
     * dimen_11.
     */
    private var iconSpacing: Float = 0f
    private var bottomContainerIcon: ZIconFontTextView
    private var bottomContainerTitle: ZTextView
    private var bottomContainerTopSeparator: GenericSeparatorView
    private var bottomRightTag: ZTag
    private var subtitle2: ZTextView?
    private var subtitle3: ZTextView?
    private var subtitle4: ZTextView?
    private var subtitle5: ZTextView?
    private val stepper: ZStepper?
    private val cornerRadiusValue = 2.5f
    /**
     * Used when the first top-left image has no imageLeadingOffset. After toPixels, a negative
     * result takes the padding branch in setRootContainerMargin.
     */
    private val defaultImageOffset = -4
    private var imageView: ZRoundedImageView
    private var imageTagContainer: LinearLayout
    private var imageTag: ZImageTagView
    /**
     * Width and height, in pixels, for the bottom-left image tag, read from dimen_16 in init.
     */
    private var tagSize = 0
    private var infoContainerTitle: ZTextView
    private var infoContainer: FrameLayout

    private var topInfoContainerTitle: ZTextView
    private var topInfoContainer: FrameLayout

    var lottieAnimationView: ZLottieAnimationView
    private var ratingSnippet: RatingSnippetItem
    var rightAction: ZButton
    private var rightActionContainer: FrameLayout
    private var rightActionLottieContainer: FrameLayout
    private val rootContainer: LinearLayout
    private val topImage1: ZRoundedImageView
    private val topImage2: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitleImage: ZRoundedImageView
    private val textContainer: LinearLayout
    private var topLeftImageContainer: LinearLayout

    private val verticalSubtitleView: VerticalSubtitleView

    private val verticalSubtitlesContainer: LinearLayout
    /**
     * Passed to populateSubtitleLayout as the line limit for each vertical subtitle.
     */
    private val verticalSubtitleMaxLines = 1
    private val bottomSubtitlesContainer: LinearLayout
    /**
     * Text size for the bottom container icon when its icon data has no size. The textSize
     * property of a TextView is in sp.
     */
    private val defaultTextSize: Float = 12f

    companion object {
        /**
         * Transparency fallback: alpha = 1 - 0 = 1, so a missing transparency means fully opaque.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflation attaches the layout to this view and must come before every findViewById
        // below.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_16, this)
        restaurantName = findViewById(R.id.restaurant_name)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        stepper = findViewById(R.id.stepper)
        separator = findViewById(R.id.seperator)
        imageView = findViewById(R.id.image)
        multiTagView = findViewById(R.id.multitag_view)
        bottomContainer = findViewById(R.id.bottomContainer)
        bottomContainerIcon = findViewById(R.id.bottomContainerIcon)
        bottomContainerTitle = findViewById(R.id.bottomContainerTitle)
        bottomContainerTopSeparator = findViewById(R.id.bottomContainerTopSeparator)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        infoContainerTitle = findViewById(R.id.info_container_title)
        infoContainer = findViewById(R.id.info_container)
        topInfoContainerTitle = findViewById(R.id.top_info_container_title)
        topInfoContainer = findViewById(R.id.top_info_container)

        subtitleImage = findViewById(R.id.subtitle_image)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        textContainer = findViewById(R.id.textContainer)
        rootContainer = findViewById(R.id.root_container)
        topImage1 = findViewById(R.id.topImage1)
        topImage2 = findViewById(R.id.topImage2)
        topLeftImageContainer = findViewById(R.id.topLeftImageContainer)
        rightAction = findViewById(R.id.rightAction)
        rightActionContainer = findViewById(R.id.rightActionContainer)
        rightActionLottieContainer = findViewById(R.id.rightActionLottieContainer)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        ratingSnippet = findViewById(R.id.ratingSnippet)

        val priceStepperContainer = findViewById<LinearLayout>(R.id.price_stepper_container)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesContainer = findViewById(R.id.verticalSubtitlesLL)
        bottomSubtitlesContainer = findViewById<LinearLayout>(R.id.llImageBottomSubtitles)
        imageTagContainer = findViewById(R.id.imageTagContainer)
        imageTag = findViewById(R.id.image_tag)

        // Gives the outline a radius before the first bind replaces it.
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
        iconSpacing = resources.getDimensionPixelOffset(R.dimen.dimen_11).toFloat()
        tagSize = resources.getDimensionPixelOffset(R.dimen.dimen_16)
        // Root container elevation and its shadow colors are set together here, once, not per
        // item.
        rootContainer.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        setShadowColors(
            rootContainer,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // With clipToPadding off and bottom padding added, content drawn below rootContainer, such
        // as its shadow, falls inside this view's padding instead of being cut off.
        clipToPadding = false
        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        // These two overlays get their own elevation. Android draws views with higher elevation
        // above lower-elevation siblings, so this value decides their order against the card.
        topLeftImageContainer.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
        multiTagView.elevation =  resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()

        imageView.aspectRatio = 1.45f
        // The listener receives this view rather than an item, so it is created once here and
        // never rebound in setData.
        rootContainer.setOnClickListener(ImageTextType21ClickListener(this, 10))

        rootContainer.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setCircleStrokeBackground(
            rightActionContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        // Stepper is nullable, so the listener is attached only if the layout contains one.
        stepper?.setStepperInterface(StepperListener(this))
    }

    /**
     * Wraps only the image in a TagData and binds it as a square of tagSize on both sides. A null
     * image is still passed through.
     */
    private fun setBottomLeftImage(item: ZV2ImageTextSnippetDataType16?) {
        imageTag.bindTag(TagData(image = item?.bottomLeftImage) , tagSize, tagSize)
    }

    /**
     * Alpha comes from the tag's transparency. For example, transparency 0.3 gives alpha 0.7; a
     * missing tag or transparency gives 1.
     */
    private fun setBottomRightTag(item: ZV2ImageTextSnippetDataType16?) {
        bottomRightTag?.let {
            it.bindTagData(item?.bottomRightTag, R.color.sushi_black)
        }
        bottomRightTag?.alpha = 1f - (item?.bottomRightTag?.transparency?.toFloat() ?: DEFAULT_VALUE.toFloat())
    }

    /**
     * The container is hidden only when both the right tag and the left image are null; a null
     * item also hides it. When it is visible, both setters run even if one of the two values is
     * null.
     */
    private fun setBottomTagsContainer(item: ZV2ImageTextSnippetDataType16?) {
        if (item?.bottomRightTag == null && item?.bottomLeftImage == null) {
            imageTagContainer.visibility = View.GONE
        } else {
            imageTagContainer.visibility = View.VISIBLE
            setBottomRightTag(item)
            setBottomLeftImage(item)
        }
    }

    /**
     * Int.MIN_VALUE in maxContainerHeight means "no cap" and maps to WRAP_CONTENT; any other value
     * is used directly as the height in pixels. Returning early when the height already matches
     * avoids reassigning layoutParams, which would request another layout on a reused view.
     */
    private fun setContainerHeight(item: ZV2ImageTextSnippetDataType16) {
        val containerHeight =
            if (item.maxContainerHeight == Int.MIN_VALUE) ViewGroup.LayoutParams.WRAP_CONTENT else item.maxContainerHeight
        val layoutParams = textContainer.layoutParams
        if (layoutParams.height == containerHeight) {
            return
        }
        layoutParams.height = containerHeight
        textContainer.layoutParams = layoutParams
    }

    /**
     * The top separator and the container body are independent. The separator follows
     * topSeparator, while the container's visibility follows only titleData.
     */
    private fun setDataToBottomContainer(item: ZV2ImageTextSnippetDataType16) {
        item.bottomContainer?.topSeparator?.let {
            bottomContainerTopSeparator.visibility = View.VISIBLE
            bottomContainerTopSeparator.setData(it)

            // The margins go on the separator's inner line_separator child, not on the separator
            // view itself.
            bottomContainerTopSeparator.findViewById<View>(R.id.line_separator)?.setMarginsFromDimensWithDefaults(
                R.dimen.sushi_spacing_mini,
                null,
                R.dimen.sushi_spacing_mini
            )
        } ?: run {
            bottomContainerTopSeparator.visibility = View.GONE
        }
        when (item.bottomContainer?.titleData) {
            null -> {
                bottomContainer.visibility = View.GONE
            }
            else -> {
                bottomContainer.visibility = View.VISIBLE
            }
        }

        // When item.bottomContainer is null the title is not rebound here, but the container has
        // already been set to GONE above.
        bottomContainerTitle.apply {
            compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)

            item.bottomContainer?.let { container ->
                val iconStart = container.titleData?.iconStartCode?.takeIf { it.isNotEmpty() }
                val iconEnd = container.titleData?.iconEndCode?.takeIf { it.isNotEmpty() }

                // takeIf turns empty codes into null, so the later iconStart != null checks mean
                // "start icon present". The start icon wins when both exist. Example: start code
                // present → first argument true, start symbol, getIconColor, iconStart.count or 1.
                // Start missing and end present → false, end symbol, getIconEndColor,
                // iconEnd.count or 1.
                if (!iconStart.isNullOrEmpty() || !iconEnd.isNullOrEmpty()) {
                    // The icon symbol is repeated next to the title text
                    setRepeatedSymbolText(
                        !iconStart.isNullOrEmpty(),
                        iconStart ?: iconEnd ?: "",
                        container.titleData?.text?.toString() ?: "",
                        getDimenPixels(R.dimen.sushi_textsize_100, context).toFloat(),
                        container.titleData?.getTextColor(bottomContainerTitle.context) ?: ContextCompat.getColor(context, R.color.sushi_black),
                        iconSpacing,
                        if (iconStart != null) container.titleData?.getIconColor(context) else container.titleData?.getIconEndColor(context),
                        if (iconStart != null) container.titleData?.iconStart?.count ?: 1 else container.titleData?.iconEnd?.count ?: 1,
                        container.titleData?.type
                    )
                }
                else {
                    // Without any icon code the title is bound as plain text data.
                    bindTextDataWithDefaults(container.titleData)
                }

            }
        }

        bottomContainerIcon.apply {
            setIconDataSimple(ZIconData.create(item.bottomContainer?.icon))
            // A missing icon size falls back to defaultTextSize, i.e. 12sp.
            textSize = item.bottomContainer?.icon?.size?.toFloat() ?: defaultTextSize
        }

        // The background is cleared when no color resolves, so a reused view does not keep the
        // previous item's color.
        val color = resolveColorData(context, item.bottomContainer?.bgColor)
        if (color != null) {
            bottomContainer.setBackgroundColor(color)
        } else {
            bottomContainer.background = null
        }
    }

    /**
     * Binds multi-tags and the subtitle image, then computes the corner radius that the outline
     * provider reads later.
     */
    private fun setMultiTagSubtitleImageRadius(item: ZV2ImageTextSnippetDataType16) {
        multiTagView.setMultiTagDataWithVisibility(item.multiTagData)
        subtitleImage.loadZImageAndToggleVisibility(item.subtitleImageData, null)
        subtitleView.apply {
            layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.also {
                // The start margin is reset to 0 without a subtitle image, so a recycled view
                // loses the gap left by a previous item.
                it.marginStart = if (item.subtitleImageData != null) {
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                } else {
                    0
                }
            }
        }
        // The item's radius goes through toInt before toPixels, so any fractional part is dropped
        // first. With no radius, the sushi_corner_radius dimension is used.
        cornerRadius = item.cornerRadius?.toInt()?.toPixels()?.toFloat()
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    }

    /**
     * The rating row is shown only for a non-null, non-empty ratingData; otherwise it is hidden.
     */
    private fun setRatingItem(item: ZV2ImageTextSnippetDataType16) {
        item.ratingData?.takeIf { it.isNotEmpty() }?.let {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingData(
                item.ratingSize,
                it
            )
        } ?: kotlin.run {
            ratingSnippet.visibility = View.GONE
        }
    }

    /**
     * Must run after bindInfoContainer for topInfoContainer, because the container's end margin
     * depends on that banner's visibility: size_30 when it is shown, sushi_spacing_macro
     * otherwise.
     */
    private fun setRightToggleButton(item: ZV2ImageTextSnippetDataType16) {
        item.rightToggleButton?.let {
            rightActionContainer.visibility = View.VISIBLE
            val macroDimen = R.dimen.sushi_spacing_macro
            val dimenPixels: Int
            // A "bookmark" toggle gets a size_45 Lottie square and a femto margin. Any other
            // toggle type gets size_28 and a macro margin.
            if (it.toggleType == "bookmark") {
                dimenPixels = getDimenPixels(R.dimen.size_45, context)
                rightActionLottieContainer.setMarginsFromDimensWithDefaults(null, R.dimen.sushi_spacing_femto)
            } else {
                dimenPixels = getDimenPixels(R.dimen.size_28, context)
                rightActionLottieContainer.setMarginsFromDimensWithDefaults(null, R.dimen.sushi_spacing_macro)
            }
            // Width and height are set to the same value, so the Lottie view is always square.
            lottieAnimationView.layoutParams = lottieAnimationView.layoutParams.apply {
                width = dimenPixels
                height = dimenPixels
            }
            rightAction.context?.let { buttonContext ->
                getDimenPixels(R.dimen.sushi_textsize_100, buttonContext)
            }
            // A missing uniqueId is passed as an empty string. The interaction is cast, so a null
            // interaction reaches the helper as null.
            SnippetToggleHelper.bindToggleButton(
                rightAction,
                item.rightToggleButton,
                interaction as? ToggleInteraction,
                item.rightToggleButton?.uniqueId ?: "",
                lottieAnimationView,
                rightActionContainer,
                null,
                null,
                null,
                data
            )
            rightActionContainer.setMarginsFromDimensWithDefaults(
                null,
                if (topInfoContainer.visibility == View.VISIBLE) R.dimen.size_30 else macroDimen
            )
        } ?: run {
            rightActionContainer.visibility = View.GONE
        }
    }

    /**
     * Only the first top-left image's offset is read. Example: an offset that converts to 10 px
     * puts a 10 px margin on the image row and a 0 start margin on the card and tags. One that
     * converts to -10 px gives the image row 0, and the card and multi-tag view a start margin of
     * 10.
     */
    private fun setRootContainerMargin(item: ZV2ImageTextSnippetDataType16) {
        val marginData = item.topLeftImages?.firstOrNull()

        val marginStart = marginData?.imageLeadingOffset ?: defaultImageOffset
        var layoutMargin = marginStart.toPixels()
        var paddingLeft = 0
        // A negative leading offset moves the card and tags instead of the image row
        if (layoutMargin < 0) {
            paddingLeft = layoutMargin.times(-1)
            layoutMargin = 0
        }

        topLeftImageContainer.setMarginsIfChangedWithDefaults(layoutMargin)
        rootContainer?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Only the start side changes. Top, end and bottom are copied from the current
                // params, so margins from the layout file are kept.
                it.setMargins(paddingLeft, it.topMargin, it.marginEnd, it.bottomMargin)
                rootContainer?.layoutParams = it
            }
        }
        multiTagView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.setMargins(paddingLeft, it.topMargin, it.marginEnd, it.bottomMargin)
                layoutParams = it
            }
        }
    }

    /**
     * Maps the size string to the number passed to setZStepperSizeType: "normal" gives 0, "medium"
     * 4, "large" 5, and any other value or null gives 2.
     */
    private fun setStepper(item: ZV2ImageTextSnippetDataType16) {
        if (item.stepper != null) {
            stepper?.visibility = View.VISIBLE
            stepper?.setZStepperSizeType(
                when (item.stepper?.size) { "normal" -> 0; "medium" -> 4; "large" -> 5; else -> 2 }
            )
        } else {
            stepper?.visibility = View.GONE
        }
    }

    private fun setSubtitles(item: ZV2ImageTextSnippetDataType16) {
        // The bottom subtitles row is hidden whenever subtitle4's text is null or empty, even if
        // subtitle5 has text. Both are still bound.
        if (item.subtitle4?.text.isNullOrEmpty()) bottomSubtitlesContainer.visibility = View.GONE else bottomSubtitlesContainer.visibility = View.VISIBLE
        subtitle4.bindTextDataWithDefaults(item.subtitle4)
        subtitle5.bindTextDataWithDefaults(item.subtitle5)
    }

    private fun setTitleSubtitleImage(item: ZV2ImageTextSnippetDataType16) {
        imageView?.loadZImageAndToggleVisibility(item.imageData, null)
        titleView?.bindTextDataWithDefaults(item.titleData)
        bindTextDataWithDefaults(subtitleView, item.subtitleData)
    }

    /**
     * The separator and the top title go together: the separator is visible exactly when
     * topContainer has titleData.
     */
    private fun setTopContainer(item: ZV2ImageTextSnippetDataType16) {
        when {
            item.topContainer?.titleData != null -> {
                separator?.visibility = View.VISIBLE
            }
            else -> separator?.visibility = View.GONE

        }
        restaurantName.bindTextDataWithDefaults(item.topContainer?.titleData)
    }

    /**
     * One or two images reuse the two fixed views. With one image, getItemAt(1, ...) is asked for
     * a missing index, and the second view's visibility is left to
     * loadImageAndToggleVisibilityDefault. Three or more hide the fixed views and create a new
     * ZRoundedImageView per image on every bind. A null or empty list hides the container without
     * removing views added earlier; they are removed on the next non-empty bind.
     */
    private fun setTopLeftImages(item: ZV2ImageTextSnippetDataType16) {
        item.topLeftImages?.takeIf{it.isNotEmpty()}?.let { imageData ->
            topLeftImageContainer.visibility = View.VISIBLE
            if(imageData.size <= 2) {
                // Runs before binding in both branches, so views added by a previous item never
                // pile up.
                removeAddedTopLeftImages()
                setImageBorder(topImage1, getItemAt(0, imageData), cornerRadiusValue, R.dimen.dimen_16)
                setImageBorder(topImage2, getItemAt(1, imageData), cornerRadiusValue, R.dimen.dimen_16)
                topImage1.loadImageAndToggleVisibilityDefault(getItemAt(0, imageData), null)
                topImage2.loadImageAndToggleVisibilityDefault(getItemAt(1, imageData), null)
            }
            else {
                topImage1.visibility =  View.GONE
                topImage2.visibility =  View.GONE
                removeAddedTopLeftImages()
                item.topLeftImages?.forEach {
                    val imageView: ZRoundedImageView =
                        ZRoundedImageView(context)
                    imageView.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    imageView.loadImageAndToggleVisibilityDefault(it, null)
                    setImageBorder(imageView, it, cornerRadiusValue, R.dimen.dimen_16)
                    topLeftImageContainer.addView(imageView)
                    imageView.setMarginsFromDimensWithDefaults(null, null, null, R.dimen.size_3)
                }

            }
        } ?: run {
            topImage1.visibility = View.GONE
            topImage2.visibility = View.GONE
            topLeftImageContainer.visibility = View.GONE
        }
    }

    /**
     * Walks children from last to first, so removing index i does not shift the children still to
     * be visited. Only topImage1 and topImage2 survive.
     */
    private fun removeAddedTopLeftImages() {
        for (i in topLeftImageContainer.childCount - 1 downTo 0) {
            val child = topLeftImageContainer.getChildAt(i)
            if (child != topImage1 && child != topImage2) topLeftImageContainer.removeViewAt(i)
        }
    }

    /**
     * Vertical subtitles apply only when the item implements VerticalSubtitlesProvider and returns
     * a non-null list; otherwise both views are hidden. In the populated branch, visibility is
     * left to populateSubtitleLayout.
     */
    private fun setVerticalSubtitles(item: ZV2ImageTextSnippetDataType16) {
        val verticalSubtitles = (item as? VerticalSubtitlesProvider)?.verticalSubtitles
        if (verticalSubtitles != null) {
            populateSubtitleLayout(
                verticalSubtitlesContainer.context,
                verticalSubtitles,
                verticalSubtitlesContainer,
                23,
                R.color.sushi_grey_800,
                R.dimen.sushi_spacing_micro,
                null,
                verticalSubtitleMaxLines,
                verticalSubtitleView
            )
        } else {
            verticalSubtitlesContainer.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }
    }

    /**
     * Shared by the info banner and the top info banner, each with its own container and title
     * view. Without titleData the container is hidden.
     */
    fun bindInfoContainer(topContainer: TopContainer?, container: FrameLayout, titleView: ZTextView) {
        topContainer?.titleData?.let {
            container.visibility = View.VISIBLE
            resolveColorData(context, topContainer.bgColor)?.let { color ->
                container.setBackgroundColor(color)
            } ?: run {
                container.background = null
            }
            // Alpha applies to the whole container, title included. For example, transparency 0.25
            // gives alpha 0.75.
            container.alpha = 1f - (topContainer.bgColor?.transparency?.toFloat() ?: DEFAULT_VALUE.toFloat())
            // The text data is built with a fixed first argument of 32 and white text color,
            // whatever styling the title carries.
            bindTextDataWithDefaults(
                titleView,
                ZTextData.Companion.create(
                    32,
                    it,
                    textColor = R.color.sushi_white
                )
            )
            titleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_mini, context)
            // Gravity follows the title's alignment string.
            setLayoutGravity(getGravityFromString(it.alignment), titleView)
        }?: kotlin.run {
            container.visibility = View.GONE
        }
    }

    /**
     * Picks the field by comparing view identity. A view that is neither subtitle2 nor subtitle3
     * is left untouched.
     */
    fun bindSubtitle(view: ZTextView, item: ZV2ImageTextSnippetDataType16) {
        if(view == subtitle2) bindTextDataWithDefaults(view, item.subtitle2)
        if(view == subtitle3) bindTextDataWithDefaults(view, item.subtitle3)
    }

    /**
     * A null item returns at once and leaves the previous binding on screen. Order matters:
     * bindInfoContainer for topInfoContainer must precede setRightToggleButton, and
     * setMultiTagSubtitleImageRadius sets the cornerRadius the outline uses.
     */
    override fun setData(item: ZV2ImageTextSnippetDataType16?) {
        item?: return
        data = item
        spannableBuilder.clear()
        setTitleSubtitleImage(item)
        setDataToBottomContainer(item)
        setSubtitles(item)
        setVerticalSubtitles(item)
        setTopLeftImages(item)
        setBottomTagsContainer(item)
        setTopContainer(item)
        setStepper(item)
        subtitle2?.let { bindSubtitle(it, item) }
        subtitle3?.let { bindSubtitle(it, item) }
        setRatingItem(item)
        setRootContainerMargin(item)
        bindInfoContainer(item.infoContainer, infoContainer, infoContainerTitle)
        bindInfoContainer(item.topInfoContainer, topInfoContainer, topInfoContainerTitle)
        setRightToggleButton(item)
        setMultiTagSubtitleImageRadius(item)

        // A new provider is installed on every bind. It reads cornerRadius when the outline is
        // requested, and the rounded rect is inset by the container's padding on all four sides.
        // The outline shapes rootContainer's elevation shadow.
        rootContainer?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    view.paddingLeft,
                    view.paddingTop,
                    view.width - view.paddingRight,
                    view.height - view.paddingBottom,
                    cornerRadius
                )
            }
        }
        // Runs last, after all regions have been bound.
        setContainerHeight(item)
        // Tracked only on the first bind of this item
        if(!item.isTracked) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { trackingProvider ->
                trackingProvider.trackImpression(item)
            }
        }
        item.isTracked = true
    }

    /**
     * Extends ToggleInteraction, so any Interaction passes the cast in setRightToggleButton and
     * also receives toggle events.
     */
    interface Interaction : ToggleInteraction  {
        /**
         * Tap callback for the card.
         */
        fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?)
        /**
         * Stepper increment callback; its argument is nullable, like the tap callback's.
         */
        fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?)
    }

}
