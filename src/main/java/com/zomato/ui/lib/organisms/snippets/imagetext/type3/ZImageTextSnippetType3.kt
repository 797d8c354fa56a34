/*
 * Shows a tappable card with a circular image, a title, a subtitle with a prefix image, optional
 * text, a bottom tag and an optional top banner image. setData binds all of these from one
 * ImageTextSnippetDataType3. Each text and image view also has a matching "dummy" view that gets
 * the same content and minLines but is left INVISIBLE, so it takes up layout space without being
 * drawn. The tag's background and vertical position are set in updateTagLayout. setData posts that
 * call, so it runs after layout, when the image wrapper has a measured height, and after the data
 * field has been assigned. Clicks reach the interaction callback only when the data carries a
 * clickAction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageIntoView
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView

class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    var interaction: ImageTextType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<ImageTextSnippetDataType3> {

    /**
     * Last data passed to setData. It is assigned near the end of setData, and updateTagLayout
     * reads it when the posted runnable runs.
     */
    @JvmField var data: ImageTextSnippetDataType3? = null
    /**
     * The same ratio is passed both to setImageHeightByAspect and to the top image load, so the
     * reserved height and the loaded image agree.
     */
    private val topImageAspectRatio = 2.5f

    /**
     * Both the real-subtitle branch and the dummy-subtitle branch set this container's visibility.
     * The dummy branch runs later, so its value is the one that stays.
     */
    private var dummySubtitleContainer: LinearLayout

    /**
     * Its measured height is the reference point for the bottom tag's top margin in
     * updateTagLayout.
     */
    private var imageWrapper: FrameLayout?

    private var image: ZCircularImageView?
    private var subtitleImage: ZCircularImageView?
    private var title: ZTextView?
    private var subtitle: ZTextView?
    private var optional: ZTextView?
    private val bottomTag: ZFontExtraMarginTagView
    private var topImage: ZRoundedImageView?

    private var imageDummyWrapper: FrameLayout?
    private var imageDummy: ZCircularImageView?
    private var titleDummy: ZTextView?
    private var subtitleDummy: ZTextView?
    private var optionalDummy: ZTextView?
    private var subtitleImageDummy: ZCircularImageView?

    private val imagePadding by lazy {
        // Padding applied on all four sides of the image and its dummy when the image has a
        // background colour. It is reset to zero when there is none.
        resources.getDimensionPixelSize(R.dimen.dimen_10)
    }

    /**
     * Subtracted from the image wrapper's height, so the tag's top edge sits this many pixels
     * above the wrapper's bottom.
     */
    private val tagPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * The layout must be inflated into this view before any findViewById lookup, or every lookup
     * would find nothing.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_3, this)
        // Plays the scale animator on view state changes such as press.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        dummySubtitleContainer = findViewById(R.id.dummySubtitleContainer)

        imageWrapper = findViewById(R.id.imageWrapper)
        image = findViewById(R.id.image)
        subtitleImage = findViewById(R.id.subtitle_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        optional = findViewById(R.id.optional)
        bottomTag = findViewById(R.id.bottomTag)
        topImage = findViewById(R.id.topImage)
        // Starting setup for the case with a background colour. setData switches to FIT_XY with no
        // padding when the colour is absent.
        image?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }

        imageDummyWrapper = findViewById(R.id.imageDummyWrapper)
        imageDummy = findViewById(R.id.imageDummy)
        titleDummy = findViewById(R.id.titleDummy)
        subtitleDummy = findViewById(R.id.subtitleDummy)
        optionalDummy = findViewById(R.id.optionalDummy)
        subtitleImageDummy = findViewById(R.id.subtitle_image_dummy)
        // The dummy gets the same geometry as the real image, so the space it reserves matches.
        imageDummy?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    /**
     * Null data returns early and leaves the previous bindings and the data field untouched.
     */
    override fun setData(data: ImageTextSnippetDataType3?) {
        data ?: return

        image.loadZImage(ZImageData.create(data.imageData), true)

        // With no background hex, the image fills its wrapper with FIT_XY, zero padding and no
        // wrapper background. With a hex, it is centred and padded inside a circle filled with
        // that colour and stroked in grey.
        if (data.imageData?.backgroundColorHex == null) {
            image?.scaleType = ImageView.ScaleType.FIT_XY
            image?.setPadding(0, 0, 0, 0)
            image?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            imageWrapper?.background = null
        } else {
            image?.scaleType = ImageView.ScaleType.FIT_CENTER
            image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            // Transparent is passed as the fallback colour for a hex that can't be parsed.
            val imageBackgroundColor =
                parseColorOrDefault(
                    ContextCompat.getColor(
                        context,
                        R.color.color_transparent,
                    ),
                    data.imageData?.backgroundColorHex,
                )
            image?.setBackgroundColor(imageBackgroundColor)
            // Stroke colour and width are computed through the image's context, so both arguments
            // are null when image is null.
            imageWrapper?.setCircleStrokeBackground(
                fillColor = imageBackgroundColor,
                strokeColor = image?.context?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.sushi_grey_200,
                    )
                },
                strokeWidth = image?.context?.let {
                    getDimenPixels(R.dimen.sushi_spacing_pico, it)
                },
            )
        }

        // Only an explicit true selects the femto elevation; false and null both get nano.
        image?.elevation = if (data.shouldHideShadow == true) {
            resources.getDimension(R.dimen.sushi_spacing_femto)
        } else {
            resources.getDimension(R.dimen.sushi_spacing_nano)
        }

        // The title is shown only when its text is non-null and non-empty, styled as type 23 with
        // the primary text colour as the default.
        val shouldShowTitle = data.titleData?.text.isNullOrEmpty().not()
        if (shouldShowTitle) {
            title?.visibility = View.VISIBLE
            title.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    data = data.titleData,
                    defaultTextColorAttr = android.R.attr.textColorPrimary,
                ),
            )
        } else {
            title?.visibility = View.GONE
        }

        // With no subtitle text, the container, prefix image and subtitle are all hidden here,
        // though the dummy branch below may make the container visible again.
        val shouldShowSubtitle = data.subtitleData?.text.isNullOrEmpty().not()
        if (shouldShowSubtitle) {
            dummySubtitleContainer.visibility = View.VISIBLE
            // A null aspect ratio is passed, unlike the top image load, which passes
            // topImageAspectRatio.
            subtitleImage?.loadZImageAndToggleVisibility(ZImageData.create(data.subtitleData?.prefixImage), null)
            subtitle?.visibility = View.VISIBLE
            subtitle.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 12,
                    data = data.subtitleData,
                    defaultTextColorAttr = android.R.attr.textColorSecondary,
                ),
            )
        } else {
            dummySubtitleContainer.visibility = View.GONE
            subtitleImage?.visibility = View.GONE
            subtitle?.visibility = View.GONE
        }

        // The optional line follows the same non-empty rule, styled as type 13.
        val shouldShowOptional = data.optionalTextData?.text.isNullOrEmpty().not()
        if (shouldShowOptional) {
            optional?.visibility = View.VISIBLE
            optional.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 13,
                    data = data.optionalTextData,
                    defaultTextColorAttr = android.R.attr.textColorPrimary,
                ),
            )
        } else {
            optional?.visibility = View.GONE
        }

        // Posting delays updateTagLayout until after the current layout pass. By then
        // imageWrapper.height is measured and this.data has been set.
        bottomTag.post {
            updateTagLayout()
        }
        // Uses the text style built from the tag's font when there is one, otherwise type 23.
        bottomTag.textViewType = data.tagData?.tagText?.font?.buildTextStyle() ?: 23
        bottomTag.bindTagData(data.tagData, 0)

        // Transparency is subtracted from full opacity: 0.3 gives alpha 0.7, and a missing value
        // gives 1.
        bottomTag.alpha = 1f - (data.tagData?.transparency?.toFloat() ?: 0f)

        loadImageIntoView(imageDummy, data.imageData, 5)
        imageDummy?.visibility = View.INVISIBLE
        // The dummy image and its wrapper are INVISIBLE, so they keep their size without drawing.
        imageDummyWrapper?.visibility = View.INVISIBLE

        // titleMinLines of Int.MIN_VALUE means unset and keeps the view's current minLines. Other
        // values are capped at 2: 1 stays 1, 0 stays 0, 5 becomes 2.
        val shouldShowDummyTitle = data.titleData?.text.isNullOrEmpty().not()
        if (shouldShowDummyTitle) {
            if (data.titleMinLines != Int.MIN_VALUE) {
                if (data.titleMinLines < 2) {
                    titleDummy?.minLines = data.titleMinLines
                } else {
                    titleDummy?.minLines = 2
                }
            }
            titleDummy.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    data = data.titleData,
                    defaultTextColorAttr = android.R.attr.textColorPrimary,
                ),
            )
            titleDummy?.visibility = View.INVISIBLE
        } else {
            titleDummy?.visibility = View.GONE
        }

        val shouldShowDummySubtitle = data.subtitleData?.text.isNullOrEmpty().not()
        // The dummy subtitle is removed only when there is no text and minLines is unset or 0.
        // Example: empty text with subtitleMinLines 2 makes the container VISIBLE and reserves two
        // invisible lines.
        if (!shouldShowDummySubtitle &&
            (data.subtitleMinLines == Int.MIN_VALUE || data.subtitleMinLines == DEFAULT_VALUE)
        ) {
            dummySubtitleContainer.visibility = View.GONE
            subtitleDummy?.visibility = View.GONE
            subtitleImageDummy?.visibility = View.GONE
        } else {
            subtitleImageDummy?.loadZImageAndToggleVisibility(ZImageData.create(data.subtitleData?.prefixImage), null)
            if (data.subtitleMinLines != Int.MIN_VALUE) {
                // Unlike the title, this value is not capped.
                subtitleDummy?.minLines = data.subtitleMinLines
            }
            subtitleDummy.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 12,
                    data = data.subtitleData,
                    defaultTextColorAttr = android.R.attr.textColorSecondary,
                ),
            )
            // This overrides whatever the real-subtitle branch set on the shared container.
            dummySubtitleContainer.visibility = View.VISIBLE
            subtitleDummy?.visibility = View.INVISIBLE
            // Only a non-null empty url removes the dummy prefix image. A null url or a null
            // prefixImage makes the comparison false, so the image stays INVISIBLE and still takes
            // space.
            if (data.subtitleData?.prefixImage?.url?.isEmpty() == true) {
                subtitleImageDummy?.visibility = View.GONE
            } else {
                subtitleImageDummy?.visibility = View.INVISIBLE
            }
        }

        val shouldShowDummyOptional = data.optionalTextData?.text.isNullOrEmpty().not()
        if (shouldShowDummyOptional) {
            optionalDummy.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 13,
                    data = data.optionalTextData,
                    defaultTextColorAttr = android.R.attr.textColorPrimary,
                ),
            )
            optionalDummy?.visibility = View.INVISIBLE
        } else {
            optionalDummy?.visibility = View.GONE
        }

        // The listener captures this call's data. setOnClickListener also marks the view
        // clickable.
        if (data.clickAction != null) {
            setOnClickListener {
                interaction?.onImageTextType3Click(data)
            }
        } else {
            isClickable = false
        }

        // Must be assigned before the posted updateTagLayout runs, because that method reads data
        // rather than a parameter.
        this.data = data
        if (data.topImageData != null) {
            // The height is set from the aspect ratio before the image load starts.
            setImageHeightByAspect(topImage, data.topImageData, topImageAspectRatio, R.dimen.dimen_12)
            topImage.loadZImageAndToggleVisibility(ZImageData.create(data.topImageData), topImageAspectRatio)
        } else {
            topImage?.visibility = View.GONE
        }
    }

    /**
     * Picks the tag background in priority order: gradient, then a solid tag colour, then none. It
     * then moves the tag vertically relative to the image wrapper. It is meant to run after
     * layout; before that, the wrapper height is 0.
     */
    internal fun updateTagLayout() {
        val tagBackgroundDrawable =
            data?.tagData?.gradientColorData?.apply {
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            }?.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)

        when {
            data?.tagData?.gradientColorData != null -> bottomTag.background = tagBackgroundDrawable
            data?.tagData?.tagColorData != null -> {
                // An unresolved colour falls back to white for both the fill and the stroke, and
                // the stroke width comes from dimen_0.
                val bgColor = bottomTag.context?.resolveColorData(data?.tagData?.tagColorData)
                bottomTag.setRectBackgroundWithDefaults(
                    bgColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                    bottomTag.context?.let { getDimenPixels(R.dimen.corner_radius_base, it).toFloat() } ?: 0f,
                    bgColor ?: ContextCompat.getColor(bottomTag.context, R.color.sushi_white),
                    bottomTag.context?.let { getDimenPixels(R.dimen.dimen_0, it) } ?: 0,
                )
            }
            else -> bottomTag.background = null
        }

        // Example: wrapper height 200 and tagPadding 16 give a top margin of 184. A null wrapper
        // gives 0 - tagPadding, a negative margin.
        val position = (imageWrapper?.height ?: DEFAULT_VALUE) - tagPadding
        // Parameters that are not margin params leave the tag's position unchanged.
        val layoutParams = bottomTag.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.setMargins(
                layoutParams.marginStart,
                position,
                layoutParams.marginEnd,
                layoutParams.bottomMargin,
            )
            // Reassigning the layout params makes the tag request a new layout with the new
            // margin.
            bottomTag.layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * Serves as the default style attribute and resource, as the fallback wrapper height, and
         * as the subtitleMinLines value treated the same as unset.
         */
        private const val DEFAULT_VALUE = 0
    }
}
