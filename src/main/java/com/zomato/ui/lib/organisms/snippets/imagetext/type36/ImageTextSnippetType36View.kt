/*
 * Renders one food-item card: an image area with tags, badges and a rating on top, and a text area
 * with title, subtitles, description, tags and a quantity stepper below. Everything is driven by
 * setData, which fills each subview from the top and bottom containers of an
 * ImageTextSnippetDataType36 and sets every optional view to either shown or hidden, so a reused
 * view carries nothing over from its previous item. Clicks and stepper events go to
 * ImageTextSnippetType36Interaction, and impressions are tracked once per data object. Hidden
 * "mock" copies of the text views get the same content and stay INVISIBLE, so they still take up
 * layout space. The companion helpers scan a whole list to work out values shared across the row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView

class ImageTextSnippetType36View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextSnippetType36Interaction? = null
) : FrameLayout(ctx, attributeSet, defStyle), DataSetter<ImageTextSnippetDataType36> {

    val bgImage: ZRoundedImageView
    val dishCustomisation: ZTextView
    val dishDesc: ZTruncatedTextView
    /**
     * Never receives text in this class; setData only sets its visibility, from
     * data.subTitle4Visibility, falling back to GONE.
     */
    val dishDescMock: ZTruncatedTextView
    val ratingAverage: ZMenuRating
    val ratingCount: ZTextView
    val stepper: ZStepper
    val dishTitle: ZTextView
    val dishTitleMock: ZTextView
    val imageBottomLeftContainer: LinearLayout
    val prevRatingLayout: LinearLayout
    val ratingContainer: LinearLayout
    val subtitle1: ZTextView
    val subtitle1Mock: ZTextView
    val subtitle2: ZTextView
    val subtitle2Mock: ZTextView
    val subtitle3: ZTextView
    val subtitle3Mock: ZTextView
    val subtitle6: ZTextView
    val subtitle6Mock: ZTextView
    val textTagsContainer: FlexboxLayout
    val textLayoutContainer: RelativeLayout
    val topContainer: FrameLayout
    val vegNonVegIcon: ZImageTagView

    /**
     * Set to the latest non-null item on every setData call and never cleared, so after a null
     * bind it still holds the previous item.
     */
    var snippetData: ImageTextSnippetDataType36? = null
    /**
     * Passed to loadZImage as the aspect ratio of the top image.
     */
    val aspectRatio: Float = 1.33f
    /**
     * Assigned only in init, so later size changes do not update it. Example: a 1080px screen with
     * an items-per-screen value of 2.5 gives 432, and if sushi_spacing_base were 16px the result
     * is 432 - 32 = 400.
     */
    var itemWidth: Int

    init {
        // Inflates the layout into this FrameLayout; all the findViewById calls after it depend on
        // that having happened first.
        View.inflate(context, R.layout.layout_image_text_snippet_type_36_item, this)
        this.bgImage = findViewById(R.id.bg_image)
        this.dishCustomisation = findViewById(R.id.dish_customisation)
        this.dishDesc = findViewById(R.id.dish_desc)
        this.dishDescMock = findViewById(R.id.dish_desc_mock)
        this.ratingAverage = findViewById(R.id.dish_rating_average)
        this.ratingCount = findViewById(R.id.dish_rating_count)
        this.stepper = findViewById(R.id.dish_stepper)
        this.dishTitle = findViewById(R.id.dish_title)
        this.dishTitleMock = findViewById(R.id.dish_title_mock)
        val heroRailContainer: LinearLayout = findViewById(R.id.hero_rail_snippet_container)
        this.imageBottomLeftContainer = findViewById(R.id.image_bottom_left_item_container)
        this.prevRatingLayout = findViewById(R.id.prevRatingLayout)
        this.ratingContainer = findViewById(R.id.rating_container)
        this.subtitle1 = findViewById(R.id.subtitle1)
        this.subtitle1Mock = findViewById(R.id.subtitle1_mock)
        this.subtitle2 = findViewById(R.id.subtitle2)
        this.subtitle2Mock = findViewById(R.id.subtitle2_mock)
        this.subtitle3 = findViewById(R.id.subtitle3)
        this.subtitle3Mock = findViewById(R.id.subtitle3_mock)
        this.subtitle6 = findViewById(R.id.subtitle6)
        this.subtitle6Mock = findViewById(R.id.subtitle6_mock)
        this.textTagsContainer = findViewById(R.id.textTagsContainer)
        this.textLayoutContainer = findViewById(R.id.text_layout_container)
        this.topContainer = findViewById(R.id.top_container)
        this.vegNonVegIcon = findViewById(R.id.veg_non_veg_icon)
        val contextRef = context
        val screenWidth = contextRef.getScreenWidthPx()
        val divisions = getFloatResource(R.dimen.items_per_screen_image_text_type_36, getContext())
        // toInt() truncates the per-item share before the two base spacings are subtracted.
        itemWidth = (screenWidth / divisions).toInt() - getContext().resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
    }

    /**
     * Called on every active bind. It enables the stepper and installs a new listener that
     * captures this snippetData, replacing the one left from the last bound item.
     */
    private fun setStepperInteractions(snippetData: ImageTextSnippetDataType36) {
        stepper.enable()
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {
                interaction?.onType36ItemDecremented(snippetData)
            }

            override fun onIncrementFail() {
                interaction?.onType36ItemIncrementFailed(snippetData)
            }

            override fun onIncrement() {
                interaction?.onType36ItemIncremented(snippetData)
                // Runs after the interaction callback, so only increments log a click through the
                // tracking provider; decrements and failed increments do not.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData)
            }
        })
    }

    /**
     * Sets the click listener for the top container using the appropriate action data.
     */
    private fun setTopContainerClickListener(data: ImageTextSnippetDataType36) {
        // The container's own clickAction wins, and the snippet-level clickAction is used when the
        // container or its action is null.
        val actionData = data.topContainer?.clickAction ?: data.clickAction
        // Tracking moves to topContainer only when its trackingDataList has at least one entry; an
        // empty or null list makes the whole snippet the tracking source.
        val sourceData = if (data.topContainer?.trackingDataList?.isNotEmpty() == true) {
            data.topContainer
        } else {
            data
        }
        // The listener receives this view, not the external interaction, as its interaction
        // argument, along with the full snippet data.
        topContainer.setOnClickListener(
            ImageTextSnippetDataType36ClickListener(
                trackingData = sourceData,
                interaction = this@ImageTextSnippetType36View,
                actionItem = actionData,
                snippetData = data
            )
        )
    }

    /**
     * Sets the click listener for the bottom (text layout) container using the appropriate action data.
     */
    private fun setBottomContainerClickListener(data: ImageTextSnippetDataType36) {
        // Works the same way as the top container, but uses bottomContainer's action and tracking
        // list and sets the listener on textLayoutContainer.
        val actionData = data.bottomContainer?.clickAction ?: data.clickAction
        val sourceData = if ((data.bottomContainer?.trackingDataList)?.isNotEmpty() == true) {
            data.bottomContainer
        } else {
            data
        }
        textLayoutContainer.setOnClickListener(
            ImageTextSnippetDataType36ClickListener(
                trackingData = sourceData,
                interaction = this@ImageTextSnippetType36View,
                actionItem = actionData,
                snippetData = data
            )
        )
    }

    /**
     * A null item returns at once and leaves the previous binding on screen. Otherwise each
     * section below resets its views, so the order matters only for the mock views and tracking at
     * the end.
     */
    override fun setData(data: ImageTextSnippetDataType36?) {
        if (data == null) return
        snippetData = data

        val imageData = data.topContainer?.imageData
        bgImage.loadZImage(
            zImageData = ZImageData.create(imageData),
            aspectRatio = aspectRatio
        )
        // Applied on every bind, with the sushi_spacing_macro dimension passed as the outline
        // size.
        setBottomRoundOutline(bgImage, context.resources.getDimension(R.dimen.sushi_spacing_macro))

        val bottomLeftItems = data.topContainer?.imageTagBottomContainer?.items
        if (!bottomLeftItems.isNullOrEmpty()) {
            imageBottomLeftContainer.layoutParams?.width = itemWidth
            // Assigning layoutParams back to itself makes the view request a new layout; changing
            // width on the existing params object alone does not. If layoutParams is null, the
            // width assignment above does nothing.
            imageBottomLeftContainer.layoutParams =
                imageBottomLeftContainer.layoutParams
            ImageBottomContainerView.populate(
                imageBottomLeftContainer,
                data.topContainer?.imageTagBottomContainer,
                itemWidth
            )
        } else {
            // An empty or null items list hides the container and skips populate.
            imageBottomLeftContainer.visibility = View.GONE
        }

        setTopContainerClickListener(data)

        val bottomContainerData = data.bottomContainer

        // Veg/Non-veg icon
        val tagData = TagData().apply { image = data.topContainer?.leftImageData }
        // The veg/non-veg tag image comes from topContainer.leftImageData; a null value still
        // builds an empty TagData that is passed to bindTag.
        dishDescMock.visibility = data.subTitle4Visibility ?: View.GONE
        vegNonVegIcon.bindTag(tagData)

        dishTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                34,
                bottomContainerData?.titleData,
                textColor = R.color.sushi_black,
                maxLines = 3
            )
        )
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                bottomContainerData?.subtitle2Data,
                textColor = R.color.sushi_black
            )
        )
        subtitle3.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                bottomContainerData?.subtitle3Data,
                textColor = R.color.sushi_grey_500
            )
        )
        subtitle6.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                bottomContainerData?.subtitle6Data,
                textColor = R.color.sushi_grey_600,
                maxLines = 1
            )
        )

        // Strikethrough subtitle (subtitle1)
        subtitle1.visibility = View.GONE
        val subtitleData = bottomContainerData?.subtitleData
        val trimmedText = subtitleData?.text
        // A null, empty or whitespace-only subtitle leaves subtitle1 GONE from the line above, so
        // a reused view never shows stale struck-through text.
        if (trimmedText?.isNotBlank() == true) {
            val spannable = SpannableString(trimmedText).apply {
                // The span covers the whole string. Example: "250" gets a strikethrough from 0 to
                // 3.
                setSpan(StrikethroughSpan(), 0, trimmedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            subtitle1.setTextColor(ContextCompat.getColor(subtitle1.context, R.color.sushi_grey_500))
            subtitle1.setTextViewType(23)
            subtitle1.setText(spannable)
            subtitle1.visibility = View.VISIBLE
        }

        // Description with optional expand-on-click
        val shouldExpandDescription = bottomContainerData?.shouldExpandDescription == true
        // In expand mode the view's own tap-to-expand is turned off, and taps are reported to
        // onMenuItemDescriptionExpanded with the whole item instead.
        if (shouldExpandDescription) {
            dishDesc.showFullTextOnClick = false
            dishDesc.setOnClickListener {
                this@ImageTextSnippetType36View.interaction?.onMenuItemDescriptionExpanded(
                    data
                )
            }
            // A missing description becomes "", which leaves dishDesc empty, so the visibility
            // check below hides it.
            val descText = bottomContainerData?.subtitle4Data?.text ?: ""
            dishDesc.applyTruncation(descText)
        } else {
            // Clearing the listener stops a recycled view from still reporting expansions from an
            // earlier expand-mode item.
            dishDesc.setOnClickListener(null)
            dishDesc.showFullTextOnClick = true
            dishDesc.setTextData(
                ZTextData.create(
                    23,
                    bottomContainerData?.subtitle4Data
                )
            )
        }
        // Checked after either branch has set the text, so visibility reflects what actually ended
        // up in the view.
        dishDesc.visibility =
            if (TextUtils.isEmpty(dishDesc.text)) View.GONE else View.VISIBLE

        // Rating
        ratingAverage.visibility = View.GONE
        val topContainerData = data.topContainer
        // Reads rating from topContainer. The safe cast drops data that is not RatingData, and
        // takeIf drops ratings with no value, so both cases hide the rating container.
        val ratingData = (topContainerData?.ratingData?.ratingData as? RatingData)?.takeIf { it.value != null }
        if (ratingData != null) {
            ratingAverage.visibility = View.VISIBLE
            // The count label is passed to setTextOrHide with the tag text, which may be null.
            setTextOrHide(ratingCount, ratingData.tagText?.text)
            ratingAverage.setRating(ratingData.value ?: 0.0)
            ratingContainer.visibility = View.VISIBLE
            ratingContainer.setRectBackgroundWithDefaults(
                bgColor = ContextCompat.getColor(context, R.color.sushi_yellow_100),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    .toFloat(),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_yellow_300),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            ratingContainer.visibility = View.GONE
        }

        // Hide previous rating layout
        prevRatingLayout.visibility = View.GONE

        // Customisation text
        dishCustomisation.setTextDataWithDefaults(
            bottomContainerData?.stepperData?.bottomText
        )

        // Active vs inactive item
        if (bottomContainerData?.isInActive == true) {
            (parent as? ViewGroup).setAlphaExcept(0.3f)
            // An inactive item gets a disabled stepper and no click listener, and the parent is
            // dimmed to 0.3 alpha through setAlphaExcept.
            stepper.disable()
            stepper.setOnClickListener(null)
        } else {
            (parent as? ViewGroup).setAlphaExcept(1.0f)
            // An active item restores the parent's alpha to 1.0 and re-enables the stepper with
            // fresh callbacks for this data.
            setStepperInteractions(data)
        }

        // Removes the background of the stepper's add button on every bind; findViewById returns
        // null if the stepper has no button_add, and the ?. then skips the call.
        stepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)

        // Text tags
        if (bottomContainerData?.tags.isNullOrEmpty()) {
            textTagsContainer.visibility = View.GONE
        } else {
            textTagsContainer.visibility = View.VISIBLE
            // The !! holds because this branch is reached only when tags is neither null nor
            // empty.
            ImageTextType39Snippet.addTags(textTagsContainer, bottomContainerData?.tags!!)
        }

        // Card styling with background and border colors
        findViewById<LinearLayout>(R.id.hero_rail_snippet_container)?.let { container ->
            container.setRectBackgroundWithDefaults(
                bgColor = resolveColorData(container.context, bottomContainerData?.bgColor)
                    ?: ContextCompat.getColor(container.context, R.color.sushi_white),
                cornerRadius = container.context.resources.getDimension(R.dimen.sushi_spacing_macro),
                strokeColor = resolveColorData(container.context, bottomContainerData?.borderColor)
                    ?: ContextCompat.getColor(container.context, R.color.sushi_grey_200),
                strokeWidth = container.context.resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
            )
        }

        // Set after the card background styling, using the bottom container's action and tracking,
        // or the snippet's when those are missing.
        setBottomContainerClickListener(data)

        // Mock views bound with the same data
        dishTitleMock.setTextData(
            ZTextData.create(
                34,
                text = data.longestTitleText,
                colorRes = R.color.sushi_black
            )
        )
        // Each mock subtitle gets exactly the same ZTextData as its visible twin, while the title
        // mock uses longestTitleText. The mocks therefore measure like real content but are never
        // drawn.
        subtitle2Mock.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                bottomContainerData?.subtitle2Data,
                textColor = R.color.sushi_black
            )
        )
        subtitle3Mock.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                bottomContainerData?.subtitle3Data,
                textColor = R.color.sushi_grey_500
            )
        )
        subtitle6Mock.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                bottomContainerData?.subtitle6Data,
                textColor = R.color.sushi_grey_600,
                maxLines = 1
            )
        )

        // Mock strikethrough subtitle
        subtitle1Mock.visibility = View.GONE
        val mockSubtitleText = bottomContainerData?.subtitleData?.text
        if (mockSubtitleText?.isNotBlank() == true) {
            // Reads the same text again; mockSubtitleText was already checked not blank, so the ""
            // fallback does not apply and the span length matches.
            val mockSpannable = SpannableString(
                bottomContainerData.subtitleData?.text ?: ""
            ).apply {
                setSpan(
                    StrikethroughSpan(),
                    0,
                    mockSubtitleText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            subtitle1Mock.setTextColor(ContextCompat.getColor(subtitle1.context, R.color.sushi_grey_500))
            subtitle1Mock.setTextViewType(23)
            subtitle1Mock.setText(mockSpannable)
            subtitle1Mock.visibility = View.VISIBLE
        }

        // Mock views stay invisible
        dishTitleMock.visibility = View.INVISIBLE
        // Overrides the GONE or VISIBLE set just above, so subtitle1Mock always ends INVISIBLE and
        // still takes up space.
        subtitle1Mock.visibility = View.INVISIBLE
        subtitle2Mock.visibility = View.INVISIBLE
        subtitle3Mock.visibility = View.INVISIBLE
        subtitle6Mock.visibility = View.INVISIBLE

        // The flag is stored on the data object, so binding the same object again does not log a
        // second impression, while a new object for the same item does.
        if (!data.isTracked) {
            data.isTracked = true
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
        }
    }

    /**
     * Callbacks from this card: increment, decrement and failed increment come from the stepper,
     * and description expansion comes from the description view in expand mode. All of them take
     * the bound item.
     */
    interface ImageTextSnippetType36Interaction : RestaurantInteraction {
        fun onType36ItemClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType36?, bool: Boolean)
        fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)
        fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)
        fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36)
    }

    companion object {
        /**
         * Returns INVISIBLE if any type 36 item has a description text, else GONE.
         */
        fun getSubtitle4Visibility(list: List<UniversalRvData>?): Int {
            // Returns on the first ImageTextSnippetDataType36 whose bottomContainer.subtitle4Data
            // text is non-empty. Example: [other item, type-36 item with "" text] gives GONE, and
            // adding one with "Spicy" gives INVISIBLE. A null list also gives GONE.
            list?.forEach { item ->
                val itemData = item as? ImageTextSnippetDataType36
                if (itemData != null) {
                    if (!itemData.bottomContainer?.subtitle4Data?.text.isNullOrEmpty()) {
                        return View.INVISIBLE
                    }
                }
            }
            return View.GONE
        }

        /**
         * Returns true if any type 36 item carries rating data in its bottom container.
         */
        fun hasRatingData(list: List<UniversalRvData>?): Boolean {
            // Checks bottomContainer.ratingData.ratingData, not the topContainer rating that
            // setData displays. It returns true on the first match and false for a null list or a
            // list with no match.
            list?.forEach { item ->
                val itemData = item as? ImageTextSnippetDataType36
                if (itemData != null) {
                    if (itemData.bottomContainer?.ratingData?.ratingData != null) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
