/*
 * Binds one ImageTextSnippetDataType14 into a fixed layout holding a title, subtitle, rating, tag,
 * main image, left image, horizontal and vertical subtitles, separator, toggle button and bottom
 * image. setData is the single entry point, and it stores the item in currentData. The root click
 * listener reads currentData when a click happens and passes the item's clickAction to the
 * optional interaction. Most bind steps either fill a view and show it or hide it, so a reused
 * view does not show the last item's content. The left image's top margin is set in a posted task
 * because it needs the measured height of the image container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.buildSubtitleTextSimple
import com.zomato.ui.lib.utils.hasUniformSubtitleStyles
import com.zomato.ui.lib.utils.populateSubtitleLayout
import com.zomato.ui.lib.utils.resizeImageView
import kotlin.jvm.internal.Ref

class ImageTextSnippetType14View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType14Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataType14>, ItemMarker {

    /**
     * Because it extends ToggleInteraction, the same object can also be handed to
     * SnippetToggleHelper as the toggle listener in setData.
     */
    interface ImageTextType14Interaction : ToggleInteraction {
        /**
         * Receives the bound item's clickAction, not the data object itself, so the argument can
         * be null.
         */
        fun onType14ItemClicked(item: Any?)
    }

    companion object {
        /**
         * Zero fallback for offsets and margins, and the threshold a tag text's length must exceed
         * for the tag to show.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * A width-to-height ratio of 2.5, passed to setImageHeightByAspect to size the left image.
     */
    private val imageAspectRatio = 10f / 4f
    /**
     * One builder is reused across binds and cleared at the start of each vertical subtitle pass,
     * so text from earlier items does not build up.
     */
    private val verticalSubtitleText = SpannableStringBuilder()

    /**
     * Assigned before setData's null check, so binding null clears it and later clicks do nothing.
     */
    var currentData: ImageTextSnippetDataType14? = null

    private val bottomSeparator: ZSeparator

    private val bottomImage: ZRoundedImageView

    private val horizontalSubtitles: ZTextView

    private val secondHorizontalSubtitles: ZTextView

    val imageContainer: FrameLayout

    private val imageView: ZRoundedImageView

    private val leftImage: ZRoundedImageView

    private val ratingSnippet: RatingSnippetItem

    private val rootContainer: ConstraintLayout

    private val subtitle: ZTextView

    private val textContainer: LinearLayout

    private val title: ZTextView

    private val topTag: ZTag

    private val verticalSubtitle: ZTextView

    private val verticalSubtitleView: VerticalSubtitleView

    private val verticalSubtitlesContainer: LinearLayout

    private val rightActionContainer: FrameLayout

    val rightAction: ZButton

    private val lottieAnimationView: ZLottieAnimationView

    /**
     * The layout must be inflated before the findViewById calls below, or they would find nothing.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_14, this)

        bottomSeparator = findViewById(R.id.bottomSeperator)
        bottomImage = findViewById(R.id.bottom_image)
        horizontalSubtitles = findViewById(R.id.horizontalSubtitles)
        secondHorizontalSubtitles = findViewById(R.id.horizontalSubtitles1)
        imageContainer = findViewById(R.id.imageContainer)
        imageView = findViewById(R.id.image_view)
        leftImage = findViewById(R.id.left_image)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rootContainer = findViewById(R.id.root_container)
        subtitle = findViewById(R.id.subtitle)
        textContainer = findViewById(R.id.textContainer)
        title = findViewById(R.id.title)
        topTag = findViewById(R.id.topTag)
        verticalSubtitle = findViewById(R.id.vertical_subtitle)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_ll)
        rightActionContainer = findViewById(R.id.rightActionContainer)
        rightAction = findViewById(R.id.rightAction)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)

        // Gives the whole snippet a scale effect driven by its view state, such as pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The listener reads currentData when the click happens, so it always reports the most
        // recently bound item.
        rootContainer.setOnClickListener {
            currentData?.let { data ->
                interaction?.onType14ItemClicked(data.clickAction)
            }
        }
    }

    /**
     * Splits horizontal subtitles into up to two lines. With multiline on, the first subtitle not
     * multiline, and 5 subtitles, the top line gets 2 and the bottom 3. With only 2 subtitles, all
     * go to the bottom line and the top line is hidden. With multiline off, all go to the top
     * line. If the data is not a provider, or the list is null or empty, both lines are hidden.
     */
    private fun setHorizontalSubtitlesData(data: ImageTextSnippetDataType14) {
        (data as? HorizontalSubtitlesProvider)?.horizontalSubtitles?.takeUnless { it.isEmpty() }?.let { subtitles ->
            var topSubtitle: List<TextData>? = null
            var bottomSubtitle: List<TextData>? = null
            // Comparing with == true treats a null flag as false.
            if (data.isHorizontalSubtitlesInMultiLine == true) {
                if (data.isFirstHorizontalSubtitleMultiline == true || subtitles.size < 3) {
                    bottomSubtitle = subtitles
                } else {
                    // Reached only with at least three subtitles, so both subList ranges are in
                    // bounds; the first two entries go to the top line.
                    topSubtitle = subtitles.subList(0, 2)
                    bottomSubtitle = subtitles.subList(2, subtitles.size)
                }
            } else if (subtitles.isNotEmpty()) {
                topSubtitle = subtitles
            }

            // A null list, meaning that line was not chosen above, hides its view. This keeps a
            // recycled view from showing an old line.
            topSubtitle
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    horizontalSubtitles.visibility = View.VISIBLE
                    horizontalSubtitles.text = buildSubtitleTextSimple(context, it, " ")
                }
                ?: let {
                    horizontalSubtitles.visibility = View.GONE
                }

            bottomSubtitle
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    secondHorizontalSubtitles.visibility = View.VISIBLE
                    secondHorizontalSubtitles.text = buildSubtitleTextSimple(context, it, " ")
                }
                ?: let {
                    secondHorizontalSubtitles.visibility = View.GONE
                }
        } ?: let {
            horizontalSubtitles.visibility = View.GONE
            secondHorizontalSubtitles.visibility = View.GONE
        }
    }

    /**
     * Style code 22 sets the subtitle's default text style.
     */
    private fun setSubtitleData(data: ImageTextSnippetDataType14) {
        subtitle.bindTextDataWithDefaults(ZTextData.create(22, data.subtitle))
    }

    /**
     * The tag shows only when its text is non-null and at least one character long. Null data, a
     * null tag, or empty text hides it.
     */
    private fun setTagData(data: ImageTextSnippetDataType14?) {
        data
            ?.tag
            ?.tagText
            ?.takeIf { text ->
                text.text?.run {
                    length > DEFAULT_VALUE
                } ?: false
            }
            ?.let {
                topTag.visibility = View.VISIBLE

                // The color resource passed here is the fallback that ZTagData.build receives
                // together with the tag data.
                topTag.setZTagDataWithVisibility(
                    ZTagData.build(data.tag, R.color.color_black_alpha_fifty),
                )
            }
            ?: let { topTag.visibility = View.GONE }
    }

    /**
     * Binds every part of the snippet in order. The left image's top margin is finished later,
     * after layout.
     */
    override fun setData(data: ImageTextSnippetDataType14?) {
        currentData = data

        // With null data the views keep whatever they showed before. Only currentData is cleared.
        data ?: return

        // Style code 44 sets the title's default text style.
        title.bindTextDataWithDefaults(ZTextData.create(44, data.title))
        setSubtitleData(data)

        (currentData as? ZResCardBaseData)
            ?.ratingSnippetItemData
            ?.let { ratingSnippetItemDataList ->
                ratingSnippet.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, ratingSnippetItemDataList)
            }

        setTagData(data)

        imageView.loadImageAndToggleVisibilityDefault(currentData?.imageData, null)
        // Size falls back to 70 when the image data gives none.
        imageView.resizeImageView(currentData?.imageData, R.dimen.size_70, R.dimen.size_70)
        // If a background color is given, the image gets macro padding inside a rounded, colored
        // container. For example, "ff0000" is parsed as "#ff0000". If no color is given, the
        // padding drops to femto and the container background is removed.
        currentData?.imageData?.backgroundColorHex?.let { backgroundColorHex ->
            imageView.setPaddingFromDimens(R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro)
            // Hex values may come without the leading '#'; an unparsable value falls back to transparent.
            val backgroundColor = if (backgroundColorHex.isNotEmpty()) {
                try {
                    Color.parseColor(if (!backgroundColorHex.startsWith("#")) "#$backgroundColorHex" else backgroundColorHex)
                } catch (e: IllegalArgumentException) {
                    com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                    // Zero is a fully transparent ARGB color.
                    0
                }
            } else {
                0
            }
            imageContainer.setSolidBackgroundWithRadius(
                radius = getDimenPixels(R.dimen.sushi_corner_radius_large, context),
                backgroundColor = backgroundColor
            )
        } ?: run {
            imageView.setPaddingFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
            imageContainer.background = null
        }

        leftImage.loadImageAndToggleVisibilityDefault(currentData?.leftImageData, null)
        setHorizontalSubtitlesData(data)

        // The builder must be emptied before appendSubtitles adds to it below.
        verticalSubtitleText.clear()
        (currentData as? VerticalSubtitlesProvider)
            ?.verticalSubtitles
            ?.takeUnless { it.isEmpty() }
            ?.let { verticalSubtitles ->
                if (!currentData?.verticalSubtitles.hasUniformSubtitleStyles()) {
                    verticalSubtitlesContainer.context?.let { context ->
                        verticalSubtitle.visibility = View.GONE
                        verticalSubtitlesContainer.visibility = View.VISIBLE
                        verticalSubtitleView.visibility = View.VISIBLE

                        // Tags with no corner radius get 1000f, a radius large enough to round
                        // their ends fully. The default is written into the data objects, so it
                        // stays on later binds.
                        verticalSubtitles.forEach {
                            it.horizontalTags?.forEach { horizontalTag ->
                                horizontalTag.cornerRadius = horizontalTag.cornerRadius ?: 1000f
                            }
                        }

                        // Icons use dimen_10, rows are spaced by size_6, and text is grey 600 with
                        // style code 21.
                        populateSubtitleLayout(
                            context,
                            verticalSubtitles,
                            verticalSubtitlesContainer,
                            iconFontSize = resources.getDimensionPixelSize(R.dimen.dimen_10),
                            spacingResId = R.dimen.size_6,
                            textColor = R.color.sushi_grey_600,
                            textType = 21,
                            verticalSubtitleView = verticalSubtitleView,
                        )
                    }
                } else {
                    verticalSubtitle.context?.let { context ->
                        verticalSubtitle.visibility = View.VISIBLE
                        verticalSubtitlesContainer.visibility = View.GONE
                        verticalSubtitleView.visibility = View.GONE

                        // Text size comes from style code 21, the same style the multi-view path
                        // uses.
                        appendSubtitles(
                            verticalSubtitleText,
                            context = context,
                            subtitles = verticalSubtitles,
                            textSize = resources.getDimension(ZTextView.TextSizeMapper.getTextSizeDimen(21)),
                        )

                        verticalSubtitle.text = verticalSubtitleText
                    }
                }
            }
            ?: let {
                verticalSubtitle.visibility = View.GONE
                verticalSubtitlesContainer.visibility = View.GONE
                verticalSubtitleView.visibility = View.GONE
            }

        // Sets the left image's height from the 2.5 ratio, with dimen_17 as the default dimension.
        setImageHeightByAspect(leftImage, currentData?.leftImageData, imageAspectRatio, R.dimen.dimen_17)
        leftImage.setMarginsFromDimensWithDefaults(
            bottom = R.dimen.sushi_spacing_macro,
        )
        // Holds the size of a negative leading offset so the posted task below can turn it into a
        // top margin.
        val updatedStartOffset = Ref.IntRef()
        // A positive offset becomes the start margin. For a negative one, say toPixels gives -16,
        // the start margin is 0 and 16 is stored for the top gap. A null offset gives a margin of
        // 0.
        val startOffset = currentData?.leftImageData?.imageLeadingOffset?.run {
            var startOffset = currentData?.leftImageData?.imageLeadingOffset?.toPixels() ?: DEFAULT_VALUE
            if (startOffset < 0) {
                updatedStartOffset.element = startOffset.times(-1)
                startOffset = DEFAULT_VALUE
            }
            startOffset
        } ?: DEFAULT_VALUE

        leftImage.setMarginsIfChangedWithDefaults(
            start = startOffset,
        )
        leftImage.loadImageAndToggleVisibilityDefault(currentData?.leftImageData, null)

        // Posted so it runs after layout, when imageContainer.height has its measured value. It
        // uses the offset captured during this bind.
        imageContainer.post {
            val topGap = updatedStartOffset
                .element
                .takeUnless { it == 0 }
                ?.let {
                    // Worked example: a container 100px high and an offset of 16 gives (100 - 16)
                    // / 2 = 42. With no negative offset the result is 0. The value is applied as
                    // the top margin.
                    imageContainer.height
                        .minus(it)
                        .div(2)
                } ?: DEFAULT_VALUE

            leftImage.setMarginsIfChangedWithDefaults(
                top = topGap,
            )
        }

        // Applies the data's bottom separator settings.
        bottomSeparator.setSeparatorConfig(data.bottomSeparator)

        // With no image URL the text container gets no margin. With an image URL it gets macro
        // spacing.
        if (currentData?.imageData?.url.isNullOrEmpty()) {
            textContainer.setMarginsFromDimensWithDefaults(R.dimen.dimen_0)
        } else {
            textContainer.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_macro)
        }

        // Inactive items get a grayscale image and 70% alpha, except the subtitles and the left
        // image. The active branch sets saturation and alpha back to full, so a reused view does
        // not stay dimmed.
        if (currentData?.isInActive == true) {
            imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            rootContainer.setAlphaExcept(
                alpha = 0.7f,
                exceptionViews = *arrayOf(verticalSubtitle, horizontalSubtitles, leftImage)
            )
        } else {
            imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
            rootContainer.setAlphaExcept(
                alpha = 1f,
                exceptionViews = *arrayOf(verticalSubtitle, horizontalSubtitles, leftImage)
            )
        }

        // When a toggle button is given, it sits in a white circle with a grey stroke, and the
        // interaction acts as its listener. Otherwise the container is hidden.
        currentData
            ?.rightToggleButton
            ?.let {
                rightActionContainer.visibility = View.VISIBLE
                rightActionContainer.setCircleStrokeBackground(
                    fillColor = ContextCompat.getColor(context, R.color.sushi_white),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                )
                SnippetToggleHelper.bindToggleButton(
                    button = rightAction,
                    data = it,
                    actionListener = interaction as? ToggleInteraction,
                    lottieView = lottieAnimationView
                )
            }
            ?: let {
                rightActionContainer.visibility = View.GONE
            }

        // Loads the bottom image. loadImageAndToggleVisibilityDefault also sets whether the view
        // is shown.
        bottomImage.loadImageAndToggleVisibilityDefault(data.bottomImageData, null)
    }
}
