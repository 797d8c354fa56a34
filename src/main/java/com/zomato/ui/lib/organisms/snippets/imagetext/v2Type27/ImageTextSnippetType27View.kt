/*
 * Renders one image-and-text card inside this MaterialCardView. init inflates a fixed layout,
 * caches its child views and wires the card, stepper and toggle styling once. setData then binds a
 * ZV2ImageTextSnippetDataType27 onto those views and shows or hides each optional section. The
 * bound data is kept in snippetData, which the card click handler and StepperListener read only
 * when an event fires. Before the first non-null bind, stepper events pass null data and card
 * clicks are dropped. A null setData clears snippetData but leaves the views showing their
 * previous content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.bindStepper

/**
 * The interaction parameter is optional, so layout inflation through the generated two- and
 * three-argument constructors yields a card with no callbacks.
 */
class ImageTextSnippetType27View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    interaction: ImageTextSnippetType27Interaction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataSetter<ZV2ImageTextSnippetDataType27> {

    /**
     * Child views are looked up once in init from the inflated layout; setData only rebinds them
     * and toggles their visibility, and never creates or removes them, except for tag views.
     */
    val bottomSeparator: ZSeparator
    val bottomSubtitle: ZTextView
    val bottomTitle: ZTextView
    val ratingSnippet: RatingSnippetItem
    val image: ZRoundedImageView
    val imageBackground: FrameLayout
    val stepper: ZStepper
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val subtitle2Icon: ZIconFontTextView
    val subtitle2Layout: LinearLayout
    val subtitle3: ZTextView
    val subtitle3Icon: ZIconFontTextView
    val subtitle3Layout: LinearLayout
    val subtitle4: ZTextView
    val subtitle5: ZTextView
    val subtitle5Icon: ZIconFontTextView
    val subtitleIcon: ZIconFontTextView
    val subtitleLayout: LinearLayout
    val tagText: ZTextView
    val tagsFlexBox: FlexboxLayout
    val title: ZTextView
    val toggleButton: ZButton
    val toggleButtonContainer: FrameLayout
    val cardContainer: ConstraintLayout

    /**
     * Holds the last data passed to setData, including null. Click and stepper handlers read it at
     * event time rather than capturing it, so they always see the most recent bind.
     */
    var snippetData: ZV2ImageTextSnippetDataType27? = null

    val topLeftTag: ZTag
    /**
     * Receives card clicks and stepper changes. setData also hands it to the toggle button helper.
     */
    val interaction: ImageTextSnippetType27Interaction? = interaction

    val topTag: FrameLayout

    init {
        // inflate attaches the layout to this card, so every findViewById below searches that
        // layout.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_27, this)
        bottomSeparator = findViewById(R.id.bottom_container_separator)
        bottomSubtitle = findViewById(R.id.bottom_container_subtitle)
        bottomTitle = findViewById(R.id.bottom_container_title)
        image = findViewById(R.id.image)
        imageBackground = findViewById(R.id.imageBackground)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2Icon = findViewById(R.id.subtitle2Icon)
        subtitle2Layout = findViewById(R.id.subtitle2Layout)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle3Icon = findViewById(R.id.subtitle3Icon)
        subtitle3Layout = findViewById(R.id.subtitle3Layout)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Icon = findViewById(R.id.subtitle5Icon)
        subtitleIcon = findViewById(R.id.subtitleIcon)
        subtitleLayout = findViewById(R.id.subtitleLayout)
        tagText = findViewById(R.id.tag_text)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        title = findViewById(R.id.title)
        toggleButton = findViewById(R.id.toggleButton)
        toggleButtonContainer = findViewById(R.id.toggleButtonContainer)
        topLeftTag = findViewById(R.id.top_left_tag)
        topTag = findViewById(R.id.top_tag)
        cardContainer = findViewById(R.id.cardContainer)
        // These are the default elevation and corner radius. setData later overwrites the view
        // elevation from the data or from the same pico spacing.
        cardElevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Disabled-state colours come from config 2, and a no-op click listener means taps on a
        // disabled stepper do nothing.
        stepper.stepperV2.apply {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            // Clicks on the disabled stepper are ignored
            disabledClickListener = View.OnClickListener { }
        }

        // The listener keeps a reference to this view and reads snippetData and interaction when a
        // stepper event fires.
        stepper.stepperInterface = StepperListener(this)

        setOnClickListener {
            handleContainerClick()
        }

        // Draws a white circle with a white stroke behind the toggle button.
        setCircleStrokeBackground(
            toggleButtonContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

    }

    /**
     * Does nothing until a non-null snippetData is bound. Otherwise it forwards that data's
     * clickAction together with the data itself.
     */
    private fun handleContainerClick() {
        snippetData?.run {
            interaction?.handleZV2ImageTextSnippetType27ViewClick(clickAction, this)
        }
    }

    /**
     * Fills the top tag with the tag's linear gradient and writes its text in white.
     */
    private fun setUpTopTags(tagData: TagData) {

        val gradientDrawable = tagData.gradientColorData?.getLinearGradientColorDrawable(context)
        // cornerRadii takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the bottom-right corner is rounded here.
        gradientDrawable?.cornerRadii = floatArrayOf(
            0f,                           // Top-left
            0f,
            0f,                           // Top-right
            0f,
            resources.getDimension(R.dimen.size_100),  // Bottom-right
            resources.getDimension(R.dimen.size_100),
            0f,                           // Bottom-left
            0f
        )
        // With no gradientColorData the background becomes null, which removes any gradient left
        // over from an earlier bind.
        topTag.background = gradientDrawable
        tagText.setMarkdownTextDataWithDefaults(
            ZTextData.create(21, tagData.tagText, color = R.color.sushi_white)
        )
    }

    companion object {
        /**
         * Alpha applied when the main image is loaded.
         */
        private const val imageAlpha = 0.8f
        /**
         * A defStyleAttr of 0 means no default style attribute is looked up.
         */
        private const val DEFAULT_VALUE = 0

        /** Click handler of the disabled stepper (shared listeners call it): the click is ignored. */
        @JvmStatic
        fun setupStepper(view: View) {
        }
    }

    /**
     * Binds every section in a fixed order. Each optional section is either filled and shown, or
     * hidden, so a view reused for different data keeps nothing visible from the last bind where a
     * branch hides it.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType27?) {
        snippetData = data
        val newData = data ?: return

        // Int.MIN_VALUE acts as the "no limit" marker and maps to WRAP_CONTENT. Any other value is
        // used directly as the pixel height; for example, 300 gives the container a height of 300
        // px.
        val heightPx = if (newData.maxContainerHeight == Int.MIN_VALUE)
            LayoutParams.WRAP_CONTENT
        else
            snippetData?.maxContainerHeight

        val cardContainerLayoutParams: ViewGroup.LayoutParams = cardContainer.layoutParams
        // The layout params are reassigned only when the height actually changes, so rebinding the
        // same height does not request a new layout.
        if (cardContainer.layoutParams.height != heightPx) {
            heightPx?.let { cardContainerLayoutParams.height = it }
            cardContainer.layoutParams = cardContainerLayoutParams
        }
        // Elevation from the data goes through toPixels. Without it, the view falls back to the
        // pico spacing used in init.
        elevation =
            data.elevation?.toPixels()?.toFloat()
                ?: (resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat())

        // With no border data, the stroke width is 0 and the stroke is transparent, so no border
        // shows.
        strokeWidth = newData.borderWidth?.getDensityPixels() ?: 0
        strokeColor = context.resolveColorData(newData.borderColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)

        image.loadImageAndToggleVisibilityDefault(newData.imageData, imageAlpha)
        // The data's scale type wins; when the image data or its scale type is absent, FIT_XY is
        // used.
        setScaleType(image, newData.imageData?.scaleType, ImageView.ScaleType.FIT_XY)

        title.setMarkdownTextDataWithDefaults(newData.titleData)
        subtitle.setMarkdownTextDataWithDefaults(newData.subtitleData)
        subtitle2.setMarkdownTextDataWithDefaults(newData.subtitle2Data)
        subtitle3.setMarkdownTextDataWithDefaults(newData.subtitle3Data)
        subtitle4.setMarkdownTextDataWithDefaults(newData.subtitle4Data)
        subtitle5.setMarkdownTextDataWithDefaults(newData.subtitle5Data)

        stepper.bindStepper(newData.stepper)

        topLeftTag.bindTagData(newData.topLeftTag)

        // The top tag is shown only when tag data exists, and its gradient and text are rebuilt
        // each time.
        newData.topTag?.let {
            topTag.visibility = VISIBLE
            setUpTopTags(it)
        } ?: run {
            topTag.visibility = GONE
        }

        // The subtitle row needs non-empty text. Null data, null text or "" all hide it; " "
        // counts as text and shows it.
        newData.subtitleData?.run {
            if ((text?.length ?: 0) > 0) {
                subtitleLayout.visibility = View.VISIBLE
            } else {
                subtitleLayout.visibility = View.GONE
            }
        } ?: run {
            subtitleLayout.visibility = View.GONE
        }

        // Same rule as the first subtitle row, applied to subtitle2.
        newData.subtitle2Data?.run {
            if ((text?.length ?: 0) > 0) {
                subtitle2Layout.visibility = View.VISIBLE
            } else {
                subtitle2Layout.visibility = View.GONE
            }
        } ?: run {
            subtitle2Layout.visibility = View.GONE
        }

        // The subtitle3 row is shown if either subtitle3 or subtitle4 has text
        newData.subtitle3Data?.takeIf { (it.text?.length ?: 0) > 0 }?.run {
            subtitle3Layout.visibility = View.VISIBLE
        } ?: run {
            // Reached when subtitle3 is null or empty, so subtitle4 alone decides. For example,
            // subtitle3 "" with subtitle4 "abc" still shows the row.
            newData.subtitle4Data?.run {
                if ((text?.length ?: 0) > 0) {
                    subtitle3Layout.visibility = View.VISIBLE
                } else {
                    subtitle3Layout.visibility = View.GONE
                }
            } ?: run {
                subtitle3Layout.visibility = View.GONE
            }
        }


        // A null or empty tag list hides the flexbox. Otherwise the flexbox is cleared first, so
        // repeated binds do not stack tags from earlier data.
        newData.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
            tagsFlexBox.visibility = View.VISIBLE
            tagsFlexBox.removeAllViews()
            tags.forEach {
                // Tags whose image URL is null, empty or blank are built as text tags by the
                // helper. Tags with a URL become image tags with explicit padding.
                if (it.image?.url.isNullOrBlank()) {
                    val inflater = LayoutInflater.from(context)
                    tagsFlexBox.addView(
                        SnippetTagHelper.createTagView(
                            tag = it,
                            tagsLayout = tagsFlexBox,
                            inflater = inflater
                        )
                    )
                } else {
                    val tagView = ZImageTagView(context)
                    tagView.bindTag(it)
                    tagView.setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_femto, context),
                        getDimenPixels(R.dimen.size_4, context),
                        getDimenPixels(R.dimen.sushi_spacing_micro, context),
                        getDimenPixels(R.dimen.sushi_spacing_pico, context)
                    )
                    tagsFlexBox.addView(tagView)
                }
            }
        } ?: run {
            tagsFlexBox.visibility = View.GONE
        }

        // The gradient runs top to bottom behind the image. Without gradient data, the background
        // frame is hidden.
        newData.gradientColorData?.run {
            imageBackground.visibility = View.VISIBLE
            imageBackground.background = getLinearGradientColorDrawable(
                context = context,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } ?: run {
            imageBackground.visibility = View.GONE
        }
        // Because ImageTextSnippetType27Interaction extends ToggleInteraction, the cast yields the
        // interaction whenever it is non-null. The toggle data's uniqueId tags its events.
        newData.rightToggleButton?.run {
            toggleButtonContainer.visibility = View.VISIBLE
            context?.let { getDimenPixels(R.dimen.sushi_textsize_100, it) }
            SnippetToggleHelper.bindToggleButton(
                button = toggleButton,
                data = this,
                actionListener = interaction as? ToggleInteraction,
                sourceId = uniqueId
            )
        } ?: run {
            toggleButtonContainer.visibility = View.GONE
        }

        // Subtitle4 has no icon, while each of the other icons is rebound on every call.
        subtitleIcon.setIconDataWithFallback(newData.subtitleIcon)
        subtitle2Icon.setIconDataWithFallback(newData.subtitle2Icon)
        subtitle3Icon.setIconDataWithFallback(newData.subtitle3Icon)
        subtitle5Icon.setIconDataWithFallback(newData.subtitle5Icon)

        // When a bottom container is present, its title and subtitle are built with fixed styles
        // and colours. The rating is shown only when it has rating data.
        newData.bottomContainer?.let { data ->
            bottomSeparator.visibility = View.VISIBLE
            bottomTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(31, data.titleData, color = R.color.sushi_black)
            )
            bottomSubtitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(21, data.subtitleData, color = R.color.sushi_grey_600)
            )
            data.ratingData?.let { ratingData ->
                ratingSnippet.visibility = View.VISIBLE
                ratingSnippet?.let { ratingSnippetItem ->
                    ratingSnippetItem.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, ratingData)
                } ?: run {
                    ratingSnippet.visibility = View.GONE
                }
            } ?: run {
                ratingSnippet.visibility = View.GONE
            }
        } ?: run {
            // Without a bottom container, all four bottom views are hidden together.
            bottomTitle.visibility = View.GONE
            bottomSubtitle.visibility = View.GONE
            ratingSnippet.visibility = View.GONE
            bottomSeparator.visibility = View.GONE
        }
    }

    /**
     * Callbacks for card taps and stepper changes. Through ToggleInteraction it also covers the
     * right toggle button.
     */
    interface ImageTextSnippetType27Interaction : ToggleInteraction {
        fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?)
        fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)
        fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)
    }
}
