/*
 * Renders a card-style snippet: a 1.5-ratio image with overlaid tags, badges, toggle actions and
 * an optional bottom gradient, followed by title, subtitle, truncated subtitle, vertical subtitle
 * and rating rows. The first init block inflates the layout, the property initializers then look
 * up the child views, and the second init block applies fixed backgrounds, paddings and a lottie
 * listener. Each bind goes through setData, which stores the item in snippetData and then binds
 * the sections in turn, finishing with setImageLeadingOffset, updateDecoration and
 * updateToggleButton. snippetData is the shared state that the helper methods and the lottie
 * listener read or write, so they always act on the item bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.applyGradientBackground
import com.zomato.ui.lib.utils.hasUniformSubtitleStyles
import com.zomato.ui.lib.utils.populateSubtitleLayout
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.utils.setViewHeight
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineBoth
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels

/**
 * Implements DataSetter, whose setData is the binding entry point. interaction may be null; in
 * this class it is used only by bindToggleButton, which passes it on only when it is also a
 * ToggleInteraction.
 */
class V2ImageTextSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextType1Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataSetter<V2ImageTextSnippetDataType1> {

    companion object {
        /**
         * Zero fallback used for a missing image leading offset and for the title padding sides
         * left at zero when no alignment is given.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Last non-null item passed to setData, and null until then. updateDecoration,
     * updateToggleButton, the bind helpers and the lottie listener all read or write it, so
     * calling them before the first bind hides or clears their views.
     */
    var snippetData: V2ImageTextSnippetDataType1? = null

    /**
     * A single builder reused across binds. setData clears it, appendSubtitles fills it, and it is
     * then set as the text of verticalSubtitles.
     */
    private val spannableBuilder =
        SpannableStringBuilder()

    init {

        // This block must come before the property initializers below. Kotlin runs init blocks and
        // initializers in declaration order, so inflating here is what lets the findViewById
        // lookups find their children instead of failing on the non-null types.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_1, this)
    }

    val bottomLeftTag: ZTag = findViewById(R.id.bottomLeftTag)
    val bottomRightTag: ZTag = findViewById(R.id.bottomRightTag)
    val bottomLeftImage: ZRoundedImageView = findViewById(R.id.bottom_left_image)
    val imageContainer: ZRoundedImageView = findViewById(R.id.imageContainer)
    val imageTagText: StaticTextView = findViewById(R.id.image_tag_text)
    val multiTagView: ZMultiTagView = findViewById(R.id.multitag_view)
    val ratingSnippet: RatingSnippetItem = findViewById(R.id.ratingSnippet)

    val rightAction: ZButton = findViewById(R.id.rightAction)
    val subtitle1: StaticTextView = findViewById(R.id.subtitle1)
    val tagLayout: LinearLayout = findViewById(R.id.tag_layout)
    val tagTriangleView: View = findViewById(R.id.tag_triangle_view)
    val title: StaticTextView = findViewById(R.id.title)
    val topLeftImage: ZRoundedImageView = findViewById(R.id.topLeftImage)
    val topLeftTag: ZTag = findViewById(R.id.topLeftTag)

    val topRightAction: ZButton = findViewById(R.id.topRightAction)
    val topRightActionContainer: LinearLayout = findViewById(R.id.topRightActionContainer)
    val verticalSubtitles: StaticTextView = findViewById(R.id.verticalSubtitiles)
    val verticalSubtitleView: VerticalSubtitleView = findViewById(R.id.verticalSubtitleView)
    val verticalSubtitlesLayout: LinearLayout = findViewById(R.id.verticalSubtitlesLL)
    val bottomContainer1: ImageBottomContainerView = findViewById(R.id.bottomContainer1)
    val bottomContainer2: ImageBottomContainerView = findViewById(R.id.bottomContainer2)
    val bottomRatingSnippet: RatingSnippetItem = findViewById(R.id.bottomRatingSnippet)
    val bottomGradientView: View = findViewById(R.id.bottom_gradient_view)
    val tag1View: ZImageTagView=findViewById(R.id.tag1View)
    val tag1Container: FrameLayout=findViewById(R.id.tag1container)
    val truncatedSubtitle: ZTruncatedTextView = findViewById(R.id.truncatedSubtitle)
    val rightLottie: ZLottieAnimationView = findViewById(R.id.right_lottie)
    val rightLottieText: StaticTextView = findViewById(R.id.right_lottie_text)
    val rightLottieContainer: LinearLayout = findViewById(R.id.right_lottie_container)

    init {

        // Wrap-content in both directions, using ConstraintLayout's LayoutParams type.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Matches the 1.5 ratio passed to loadImageWithDefaults in setData, so the image box and
        // the loaded image share one shape.
        imageContainer.aspectRatio = 1.5f
        // The animator loaded from this resource is driven by this view's state changes, such as
        // being pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Lets children draw outside their own bounds. This matters for content pushed outward,
        // such as the tag layout shifted left a few lines below.
        clipChildren = false
        val cornerRadius = getDimenPixels(R.dimen.v2_type1_corner_radius, context).toFloat()
        // The eight values are x/y radius pairs for the four corners. In the usual top-left,
        // top-right, bottom-right, bottom-left order, only the right-hand corners are rounded and
        // the left edge stays square.
        imageTagText.setStrokedRoundedBackground(
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(
                0f, 0f,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0f, 0f
            ),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            getDimenPixels(R.dimen.sushi_spacing_femto, context)
        )

        // The negative translation moves the top tag left by the mini spacing without changing its
        // measured layout position.
        tagLayout.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()

        val strokeColor = ContextCompat.getColor(context, R.color.sushi_white)
        val cornerRadiusInt = context.resources.getDimension(R.dimen.v2_type1_corner_radius)
        val bgColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
        val strokeWidth = context.resources.getDimension(R.dimen.dimen_point_five).toInt()

        // The image's backing container gets a grey fill, the snippet corner radius and a thin
        // white stroke.
        val container = findViewById<FrameLayout>(R.id.imageDummyContainer)
        setRectBackgroundWithDefaults(
            container,
            bgColor,
            cornerRadiusInt,
            strokeColor,
            strokeWidth
        )

        val tagContext = topLeftTag.context
        val px = getDimenPixels(R.dimen.sushi_spacing_mini, tagContext)
        val py = getDimenPixels(R.dimen.sushi_spacing_nano, tagContext)
        // Sets mini spacing horizontally and nano spacing vertically, resolved through the tag's
        // own context.
        topLeftTag.setPadding(px, py, getDimenPixels(R.dimen.sushi_spacing_mini, tagContext), getDimenPixels(R.dimen.sushi_spacing_nano, tagContext))

        // The top-right action sits on a white circle with a small white stroke; its size is set
        // on every bind near the end of setData.
        topRightActionContainer.setCircleStrokeBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        // Both bottom tags get the same padding: nano on the left and bottom, pico on the top and
        // right.
        bottomRightTag.setPadding(
            getDimenPixels(R.dimen.sushi_spacing_nano, context),
            getDimenPixels(R.dimen.sushi_spacing_pico, context),
            getDimenPixels(R.dimen.sushi_spacing_pico, context),
            getDimenPixels(R.dimen.sushi_spacing_nano, context)
        )
        bottomLeftTag.setPadding(
            getDimenPixels(R.dimen.sushi_spacing_nano, context),
            getDimenPixels(R.dimen.sushi_spacing_pico, context),
            getDimenPixels(R.dimen.sushi_spacing_pico, context),
            getDimenPixels(R.dimen.sushi_spacing_nano, context)
        )

        // Records the lottie's lifecycle stage as a number on the currently bound item: 0 on
        // cancel, 2 on end and 3 on start, with repeats ignored. When nothing is bound, events are
        // dropped. Because the stage is stored on the data object, it stays with the item that
        // updateToggleButton later hands to SnippetToggleHelper.bindAnimationState.
        rightLottie.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                snippetData?.currentAnimationState = 0
            }

            override fun onAnimationEnd(animation: Animator) {
                snippetData?.currentAnimationState = 2
            }

            override fun onAnimationStart(animation: Animator) {
                snippetData?.currentAnimationState = 3
            }
        })
        // Together with clipChildren, this lets children draw into this view's padding area, which
        // updateDecoration may set to the base spacing.
        clipToPadding = false
    }

    /**
     * Converts the bottom-left image's leading offset with toPixels and applies it through
     * setMarginsWithDefaults. A missing image or offset falls back to DEFAULT_INT, so the offset
     * becomes zero.
     */
    private fun setImageLeadingOffset(
        data: V2ImageTextSnippetDataType1
    ) {
        bottomLeftImage.setMarginsWithDefaults(
            (data.bottomLeftImage?.imageLeadingOffset ?: DEFAULT_INT).toPixels()
        )
    }

    /**
     * The top rating row shows only for a non-empty ratingData list, so an empty list hides it
     * just as null does. The bottom row shows for any non-null bottomRatingData. A null data
     * argument hides both rows.
     */
    private fun setUpRatingView(data: V2ImageTextSnippetDataType1?) {
        data?.ratingData
            ?.takeIf { it.isNotEmpty() }
            ?.let { ratings ->
                ratingSnippet.visibility = View.VISIBLE
                ratingSnippet.bindRatingData(null, ratings)
            }
            ?: run { ratingSnippet.visibility = View.GONE }

        data?.bottomRatingData
            ?.let { ratings ->
                bottomRatingSnippet.visibility = View.VISIBLE
                bottomRatingSnippet.setRatingSnippetItem(ratings)
            }
            ?: run { bottomRatingSnippet.visibility = View.GONE }
    }

    /**
     * Padding and background both come from snippetData. The padding is base spacing on every side
     * only when shouldAddMargin is true; false or null gives zero.
     */
    fun updateDecoration() {
        val margin = if (snippetData?.shouldAddMargin == true) {
            R.dimen.sushi_spacing_base
        } else {
            R.dimen.dimen_0
        }
        setPaddingFromDimens(margin, margin, margin, margin)
        // Only an explicit false draws the rounded solid background, using cornerRadius (default
        // 0) and bgColor (default transparent). True or null clears the background, which also
        // drops the color setData applied earlier in the same bind.
        if (snippetData?.shouldUseDecoration == false) {
            setSolidBackgroundWithRadius(
                snippetData?.cornerRadius?.toPixels() ?: 0,
                (resolveColorData(context, snippetData?.bgColor)
                    ?: context.resources.getColor(R.color.color_transparent)),
                this
            )
        }else{
            background = null
        }


    }

    /**
     * Only a right toggle whose toggleType equals "notify_me" shows the lottie container,
     * animation and label. Any other type, or no button, hides all three.
     */
    fun updateToggleButton() {
        val button = snippetData?.rightToggleButton
        val isNotifyMe = button?.toggleType?.equals("notify_me") == true

        if (isNotifyMe) {
            rightLottieContainer.visibility = View.VISIBLE
            rightLottie.visibility = View.VISIBLE
            rightLottieText.visibility = View.VISIBLE
            rightLottie.setAnimationFromUrl(snippetData?.rightToggleButton?.animationData?.url)
            SnippetToggleHelper.bindAnimationState(rightLottie, snippetData)

            // The label shows the selected state's title in green or the unselected state's title
            // in red; a missing title still goes through bindTextView.
            if (snippetData?.rightToggleButton?.isSelected == true) {
                StaticViewBinder.bindTextView(rightLottieText,
                    ZTextData.create(
                        42,
                        snippetData?.rightToggleButton?.selectedState?.title,
                        textColor = R.color.sushi_green_500
                    )
                )
            } else {
                StaticViewBinder.bindTextView(rightLottieText,
                    ZTextData.create(
                        42,
                        snippetData?.rightToggleButton?.unselectedState?.title,
                        textColor = R.color.sushi_red_500
                    )
                )
            }
        } else {
            rightLottieContainer.visibility = View.GONE
            rightLottie.visibility = View.GONE
            rightLottieText.visibility = View.GONE
        }

        // Click handling is decided separately from visibility. A selected toggle loses its
        // listener so it cannot fire again, while any other state, including a missing button,
        // gets a RightToggleClickListener on the container.
        if (snippetData?.rightToggleButton?.isSelected==true) {
            rightLottieContainer.setOnClickListener(null)
        }
        else{
            rightLottieContainer.setOnClickListener(RightToggleClickListener(this@V2ImageTextSnippetType1View))
        }
    }

    /**
     * Hands the button, its data and the listener to SnippetToggleHelper. The safe cast passes
     * null when interaction is absent or is not a ToggleInteraction.
     */
    fun bindToggleButton(zButton: ZButton, button: ToggleButtonData?) {
        SnippetToggleHelper.bindToggleButton(zButton, button, interaction as? ToggleInteraction)
    }

    /**
     * The id "notify_me" routes to the lottie: the helper applies the new state to the bound item
     * and the animation, and the container's click listener is removed. Every other id is
     * forwarded, unchanged, to both the right and top-right buttons.
     */
    fun updateToggleStates(id: String?, shouldSelect: Boolean) {
        if( id == "notify_me"){
            snippetData?.let {
                SnippetToggleHelper.applyAnimationState(it, rightLottie, shouldSelect)
            }
            rightLottieContainer.setOnClickListener(null)

        }else{
            SnippetToggleHelper.updateToggleState(rightAction, shouldSelect, id)
            SnippetToggleHelper.updateToggleState(topRightAction, shouldSelect, id)
        }
    }

    /**
     * The image is hidden when its URL is null or empty, or when any multiTagData is present, even
     * one with an empty tag list. In that empty-list case setData also hides the multi-tag view,
     * so neither of them shows.
     */
    fun bindBottomLeftImage() {
        if (snippetData?.bottomLeftImage?.url.isNullOrEmpty() || snippetData?.multiTagData!=null) {
            bottomLeftImage.visibility = View.GONE
        } else {
            // Resizes the image for a 2.5 ratio with the dimen_13 dimension, then loads it at the
            // same ratio; the load helper decides final visibility.
            resizeAppCompatImage(
                bottomLeftImage,
                snippetData?.bottomLeftImage,
                2.5f,
                R.dimen.dimen_13
            )
            bottomLeftImage.loadZImageAndToggleVisibility(
                ZImageData.create(snippetData?.bottomLeftImage),
                2.5f
            )
        }
    }

    /**
     * Same flow as bindBottomLeftImage for the top-left slot, but only an empty URL hides it;
     * multi-tag data has no effect here.
     */
    fun bindTopLeftImage() {
        if (snippetData?.topLeftImage?.url.isNullOrEmpty()) {
            topLeftImage.visibility = View.GONE
        } else {
            resizeAppCompatImage(
                topLeftImage,
                snippetData?.topLeftImage,
                2.5f,
                R.dimen.dimen_13
            )
            topLeftImage.loadZImageAndToggleVisibility(
                ZImageData.create(snippetData?.topLeftImage),
                2.5f
            )
        }
    }

    /**
     * Binds every section from the item. Each section sets its own visibility on every call, so a
     * recycled view does not keep content from the previous item.
     */
    override fun setData(item: V2ImageTextSnippetDataType1?) {
        // A null item returns early and leaves the previous binding and snippetData untouched.
        if (item == null) return
        // Clears text left in the shared builder by the previous bind before appendSubtitles adds
        // to it again.
        spannableBuilder.clear()
        snippetData = item

        imageContainer.loadImageWithDefaults(item.imageData, 1.5f)
        // The gradient starts hidden and becomes visible only inside the layout callback below,
        // once the image height is known.
        bottomGradientView.visibility = View.GONE

        val gradient = item.bgGradient
        if (gradient != null) {
            // doOnLayout runs at once if the image is already laid out, or after its next layout.
            // For example, a 300 px tall image gets a 90 px gradient drawn bottom to top.
            imageContainer.doOnLayout {
                setViewHeight((imageContainer.height * 0.3f).toInt(), bottomGradientView)
                bottomGradientView.visibility = View.VISIBLE
                bottomGradientView.background = gradient.getLinearGradientColorDrawable(
                    context,
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP
                )
            }
        } else {
            bottomGradientView.background = null
            bottomGradientView.visibility = View.GONE
        }

        val textBuilder = ZTextData.Companion
        StaticViewBinder.bindTextView(title,
            textBuilder.create(24, item.titleData)
        )

        // With an alignment, the title takes its gravity from that string and femto padding on all
        // sides. Without one, it is start-aligned with only dimen_12 padding on the end side. In
        // both cases padding is set only when the title's params are ConstraintLayout's type.
        item.titleData?.alignment?.let {
            title.setGravity(getGravityFromString(it))
            val  p= title.layoutParams
            (p as? LayoutParams)?.apply {
                val xPadding = getDimenPixels(R.dimen.sushi_spacing_femto, context)
                val yPadding = getDimenPixels(R.dimen.sushi_spacing_femto, context)

                title.setPadding(
                    xPadding,
                    yPadding,
                    getDimenPixels(R.dimen.sushi_spacing_femto, context),
                    getDimenPixels(R.dimen.sushi_spacing_femto, context)
                )
            }
        } ?: run {
            title.setGravity(Gravity.START)
            title.layoutParams.let {
                if (it is LayoutParams) {
                    title.setPadding(
                        DEFAULT_INT,
                        DEFAULT_INT,
                        getDimenPixels(R.dimen.dimen_12, context),
                        DEFAULT_INT,
                    )
                }
            }
        }

        StaticViewBinder.bindTextView(subtitle1,
            textBuilder.create(21, item.subtitleData)
        )

        // Bind truncated subtitle with line limit from data
        val containerRef = snippetData?.truncatedSubtitle
        val subtitleText = containerRef?.text
        if (containerRef != null && subtitleText != null) {
            truncatedSubtitle.visibility = View.VISIBLE

            // The view stays visible only when the container, its text and a line limit are all
            // present; a missing limit hides it even when text exists.
            val maxLines = containerRef.maxTruncationLineLimit?.toInt()
            if (maxLines != null) {
                // Container width = 20% of screen width + four times the base spacing
                val support =0.2
                // For example, on a 1080 px wide screen with a 16 px base spacing, the width is
                // 216 + 64 = 280 px, and that is the width the text is truncated against.
                val padding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4
                val dynamicWidth = context.getScreenWidthPx() * support + padding
                truncatedSubtitle.truncateByLines(subtitleText, maxLines,dynamicWidth.toFloat())
            } else {
                truncatedSubtitle.visibility = View.GONE
            }
        } else {
            // Hide if either container or text is missing
            truncatedSubtitle.visibility = View.GONE
        }

        val tag1 = item.tag1Data

        if (tag1 != null ) {
            tag1Container.visibility = View.VISIBLE
            // Writes the icon size into the item's own tag data before binding, so setTagData
            // reads it and the change stays on the item.
            tag1.tagText?.prefixIcon?.size = getDimenPixels(R.dimen.size14, context)

            tag1View.setTagData(item.tag1Data)

            tag1View.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )

        } else {
            tag1Container.visibility = View.GONE
        }
        topLeftTag.bindTagData(item.topLeftTag)
        val topLeftTagContext = topLeftTag.context
        // The top-left tag gets a rectangle with micro-spacing radius and pico-width stroke. Its
        // fill and border colors fall back to the translucent tag color when the data's colors are
        // missing or do not resolve.
        setRectBackgroundWithDefaults(
            topLeftTag,
            resolveColorData(topLeftTagContext, item.topLeftTag?.tagColorData)
                ?: ContextCompat.getColor(topLeftTag.context, R.color.tag_background_transparency),
            getDimenPixels(R.dimen.sushi_spacing_micro, topLeftTag.context).toFloat(),
            resolveColorData(topLeftTag.context, item.topLeftTag?.borderColor)
                ?: ContextCompat.getColor(topLeftTag.context, R.color.tag_background_transparency),
            getDimenPixels(R.dimen.sushi_spacing_pico, topLeftTag.context)
        )

        // Takes the single-text path only when no horizontal subtitle in any vertical subtitle has
        // a prefix image and all styles are uniform. firstNotNullOfOrNull returns null exactly
        // when no prefix image is found. For example, one prefix image in the second row sends the
        // whole list to the layout path.
        if (item.verticalSubtitles
                ?.firstNotNullOfOrNull { it.horizontalSubtitles?.firstOrNull { it.prefixImage != null } } == null
            && hasUniformSubtitleStyles(item.verticalSubtitles)
        ) {
            verticalSubtitleView.visibility = View.GONE
            verticalSubtitlesLayout.visibility = View.GONE
            val subtitleList = item.verticalSubtitles
            subtitleList?.takeUnless { it.isEmpty() }?.let { list ->
                verticalSubtitles.context?.let { viewContext ->
                    verticalSubtitles.visibility = View.VISIBLE
                    // One suffix icon anywhere in the list switches skipMultiple off for the whole
                    // append.
                    val hasSuffixIcon = list.any { subtitle ->
                        subtitle.horizontalSubtitles?.any { it.suffixIcon != null } == true
                    }
                    appendSubtitles(
                        spannableBuilder,
                        viewContext,
                        list,
                        verticalSubtitles.textSize,
                        separator = " ",
                        skipMultiple = !hasSuffixIcon
                    )
                    verticalSubtitles.text = spannableBuilder
                }
            } ?: run { verticalSubtitles.visibility = View.GONE }
        } else {
            verticalSubtitles.visibility = View.GONE
            item.verticalSubtitles?.let {
                populateSubtitleLayout(
                    context,
                    it,
                    verticalSubtitlesLayout,
                    21,
                    R.color.sushi_grey_600,
                    R.dimen.sushi_spacing_micro,
                    if ((item.noOfItemsHorizontal ?: Double.MAX_VALUE) <= 2.0) R.dimen.size_4 else null,
                    verticalSubtitleView = verticalSubtitleView
                )
            }

        }

        val multiTagData = item.multiTagData
        // Shown only when the tag list has entries; null data and an empty list both hide it.
        if (multiTagData != null && !multiTagData.tagDataList.isNullOrEmpty()) {
            multiTagView.setMultiTagData(multiTagData)
            multiTagView.visibility = View.VISIBLE
        }
        else {
            multiTagView.visibility = View.GONE
        }


        val imageTagBottomContainer = item.imageTagBottomContainer
        // Bottom containers show only when there are no multi-tags and the container has items.
        // getItemAt is used for indices 0 and 1 so a list with one item simply hides the second
        // container.
        if (imageTagBottomContainer != null && item.multiTagData?.tagDataList.isNullOrEmpty() &&
                    !imageTagBottomContainer.items.isNullOrEmpty()) {

            getItemAt(0, imageTagBottomContainer.items)?.let {
                bottomContainer1.visibility = View.VISIBLE
                // shouldFoldAtStart is set on the item object itself before binding, so the flag
                // persists on the data.
                bottomContainer1.setData(it.apply { this.shouldFoldAtStart = true })
            } ?: run { bottomContainer1.visibility = View.GONE }
            getItemAt(1, imageTagBottomContainer.items)?.let {
                bottomContainer2.visibility = View.VISIBLE
                bottomContainer2.setData(it.apply { this.shouldFoldAtStart = true })
            } ?: run { bottomContainer2.visibility = View.GONE }
            // The last margin argument moves to whichever container is lowest: with two visible,
            // the second gets dimen_14 and the first zero, and with one visible, the first gets
            // dimen_14. If neither is visible, margins from the previous bind remain.
            if (bottomContainer2.visibility == View.VISIBLE) {
                bottomContainer1.setMarginsFromDimensWithDefaults(null, null, null, R.dimen.dimen_0)
                bottomContainer2.setMarginsFromDimensWithDefaults(null, null, null, R.dimen.dimen_14)
            } else if (bottomContainer1.visibility == View.VISIBLE) {
                bottomContainer1.setMarginsFromDimensWithDefaults(null, null, null, R.dimen.dimen_14)
                bottomContainer2.setMarginsFromDimensWithDefaults(null, null, null, R.dimen.dimen_0)
            }
        } else {
            bottomContainer1.visibility = View.GONE
            bottomContainer2.visibility = View.GONE
        }

        bindToggleButton(rightAction, item.rightToggleButton)

        bindToggleButton(topRightAction, item.topRightToggleButton)
        // The circular container exists only to hold the top-right button, so it is hidden
        // whenever that button's data is null.
        topRightActionContainer.visibility = if (item.topRightToggleButton != null) View.VISIBLE else View.GONE


        // A color that fails to resolve falls back to transparent, like a missing one.
        // updateDecoration runs later in this method and may replace this background.
        if (item.bgColor != null) {
            setBackgroundColor(
                resolveColorData(imageContainer.context, item.bgColor)
                    ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent)
            )
        } else {
            setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        }


        // The number passed to SnippetClickListener is kept as given. Without a click action the
        // view is only marked non-clickable, and setOnClickListener in the other branch turns
        // clickability back on.
        item.clickAction?.let {
            setOnClickListener(SnippetClickListener(this@V2ImageTextSnippetType1View, 12))
        } ?: run {
            isClickable = false
        }
        setUpRatingView(item)


           // The tag row appears only when topTag exists, and its text is always bound in white.
           if(snippetData?.topTag==null)
               tagLayout.visibility = View.GONE
        else {
               tagLayout.visibility = View.VISIBLE
               StaticViewBinder.bindTextView(imageTagText, textBuilder.create(23,
                   snippetData?.topTag?.tagText, textColor = R.color.sushi_white))
           }

            // With gradient colors, the tag text is shown over a left-to-right gradient whose
            // right corners are rounded by the micro spacing, even if its text is empty. The
            // triangle is tinted with the first color only when that color resolves.
            snippetData?.topTag?.gradientColorData?.let {
                imageTagText.visibility = View.VISIBLE


                val dimen = context.resources.getDimension(R.dimen.dimen_0)
                val dimen8px = context.resources.getDimension(R.dimen.sushi_spacing_micro)

                imageTagText.applyGradientBackground(
                    it,
                    floatArrayOf(
                        dimen, dimen,
                        dimen8px, dimen8px,
                        dimen8px, dimen8px,
                        dimen, dimen
                    ),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )

                val color = resolveColorData(context, it.colors?.firstOrNull())

                color?.let {
                    tagTriangleView.background?.setTint(it)
                }
            } ?: run {
                // Without a gradient, empty tag text hides the label; otherwise the label gets a
                // solid rounded background in the tag color, falling back to white.
                if (snippetData?.topTag?.tagText?.text.isNullOrEmpty())
                    imageTagText.visibility = View.GONE
                else {
                    imageTagText.visibility = View.VISIBLE


                val dimen = context.resources.getDimension(R.dimen.dimen_0)
                    val dimen8px = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                setRoundedBackground(
                        resolveColorData(context, snippetData?.topTag?.tagColorData) ?:resources.getColor(R.color.sushi_white) ,
                        imageTagText,
                        floatArrayOf(
                            dimen, dimen,
                            dimen8px, dimen8px,
                            dimen8px, dimen8px,
                            dimen, dimen
                        )
                    )

            }
            }

            bindBottomLeftImage()

            bindTopLeftImage()

            bottomRightTag.bindTagData(snippetData?.bottomRightTag,R.color.sushi_white,R.color.sushi_black)

            // Transparency is subtracted from full opacity, so 0.3 gives an alpha of 0.7 and a
            // missing value leaves the tag fully opaque.
            bottomRightTag.alpha= 1-(snippetData?.bottomRightTag?.transparency?.toFloat() ?: 0f)

            bottomLeftTag.bindTagData(snippetData?.bottomLeftTag,R.color.sushi_white,R.color.sushi_black)
            bottomLeftTag.alpha = 1 - (snippetData?.bottomLeftTag?.transparency?.toFloat() ?: 0f)

        // Layouts with two or fewer items across get a larger image and gradient corner radius, a
        // 32 px-class action circle and roomier margins. Wider or unknown counts fall into the
        // compact branch below.
        if((item.noOfItemsHorizontal?.toDouble() ?: Double.MAX_VALUE) <= 2){
            imageContainer.setCornerRadius(context.resources.getDimension(R.dimen.dimen_12))
            topRightActionContainer.layoutParams.width=getDimenPixels(R.dimen.size_32, context)
            topRightActionContainer.layoutParams.height=getDimenPixels(R.dimen.size_32, context)
            title.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_macro, context) }
            subtitle1.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_micro, context) }
            verticalSubtitles.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_micro, context) }
            verticalSubtitlesLayout.layoutParams.let { (it as LayoutParams).topMargin=0 }
            verticalSubtitleView.layoutParams.let { (it as LayoutParams).topMargin=0 }
            verticalSubtitlesLayout.setPadding(0,getDimenPixels(R.dimen.sushi_spacing_micro, context),0,0)
            bottomGradientView.setRoundOutlineBoth(context.resources.getDimension(R.dimen.dimen_12))
        }
        else{
            imageContainer.setCornerRadius(context.resources.getDimension(R.dimen.dimen_10))
            bottomGradientView.setRoundOutlineBoth(context.resources.getDimension(R.dimen.dimen_10))
            topRightActionContainer.layoutParams.width=getDimenPixels(R.dimen.size_26, context)
            topRightActionContainer.layoutParams.height=getDimenPixels(R.dimen.size_26, context)
            title.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_macro, context) }
            subtitle1.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_femto, context) }
            verticalSubtitles.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_nano, context) }
            // The negative nano spacing pulls the subtitle layouts up toward the text above in the
            // compact layout.
            verticalSubtitlesLayout.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_nano_negative, context) }
            verticalSubtitleView.layoutParams.let { (it as LayoutParams).topMargin=getDimenPixels(R.dimen.sushi_spacing_nano_negative, context) }
            verticalSubtitlesLayout.setPadding(0,getDimenPixels(R.dimen.sushi_spacing_nano, context),0,0)
        }
            // Runs after the layout branches so the leading offset is applied on top of the
            // margins set there.
            setImageLeadingOffset(item)
        // Must follow setBackgroundColor above, so the decoration decides the final background and
        // padding.
        updateDecoration()
        // Runs last and reads snippetData, which was set to this item at the start of the method.
        updateToggleButton()

    }

}
