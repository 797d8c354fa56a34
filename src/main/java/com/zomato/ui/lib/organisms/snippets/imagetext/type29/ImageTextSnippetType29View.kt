/*
 * Binds one ImageTextSnippetDataType29 item to an inflated card layout with an image area, a top
 * title and rating, middle dish texts and an info block, and bottom texts with a button. The init
 * block looks up all child views once and installs the click listeners. setData then fills each
 * area from the matching sub-container of the data and hides any view whose data is null. The
 * bound item is kept in snippetData, which the click listeners and updateAddToCartState read
 * later. For that reason setData stores the item first and calls updateAddToCartState last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCornerRadiusData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMaxLinesAndEllipsize
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Card view for one type-29 snippet; the optional listener gets whole-card clicks and clicks on
 * the end button.
 */
class ImageTextSnippetType29View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    listener: Type29Listener? = null
) : CardView(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataType29>, ItemMarker {

    private val addToCartButton: ZButton
    private val bottomLeftItemContainer: LinearLayout
    private val infoList: LinearLayout
    private val infoHeader: ZTextView
    private val infoHeaderContainer: LinearLayout
    private val bottomSubtitle: ZTextView
    private val dataContainer: LinearLayout
    private val bottomSubtitle1: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomSubtitle3: ZTextView
    private val bottomTitle: ZTextView
    private val ratingBar: RatingSnippetItem
    private val firstBottomContainer: ImageBottomContainerView
    private val secondBottomContainer: ImageBottomContainerView
    private val dishSubtitle: ZTextView
    private val nutrientsContainer: LinearLayout
    private val dishTitle: ZTextView
    private val imageContainer: ZRoundedImageView
    private val imageIcon: ZRoundedImageView
    private val timerTag: ZImageTagView
    private val topEndImageIcon: ZRoundedImageView
    private val topTrailingTag: ZTag
    private val gradientView: View
    private val title: ZTextView

    /**
     * Last item passed to setData, or null before the first bind; both click listeners and
     * updateAddToCartState read it when they run, not when they are set up.
     */
    var snippetData: ImageTextSnippetDataType29? = null

    /**
     * Elevation for an active card; updateAddToCartState drops it to ZERO for inactive cards or
     * cards without both click actions.
     */
    private val elevation = 4f
    /**
     * Amount string passed with the "grayscale" ImageFilter when the item is inactive.
     */
    private val grayscalAmount = "0f"

    init {
        // Inflating into this card must come first, because every findViewById below searches the
        // inflated children.
        View.inflate(context, R.layout.layout_image_text_snippet_type_29, this)
        addToCartButton = findViewById(R.id.addToCart)
        val bottomContainer = findViewById<LinearLayout>(R.id.bottomContainer)
        dataContainer = findViewById(R.id.dataContainer)
        firstBottomContainer = findViewById(R.id.bottomContainer1)
        secondBottomContainer = findViewById(R.id.bottomContainer2)
        nutrientsContainer = findViewById(R.id.dishNutrients)
        dishSubtitle = findViewById(R.id.dishSubtitle)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        dishTitle = findViewById(R.id.dishTitle)
        imageContainer = findViewById(R.id.imageContainer)
        imageIcon = findViewById(R.id.imageIcon)
        ratingBar = findViewById(R.id.ratingBar)
        bottomLeftItemContainer = findViewById(R.id.image_bottom_left_item_container)
        infoList = findViewById(R.id.infoList)
        infoHeader = findViewById(R.id.info_header)
        infoHeaderContainer = findViewById(R.id.info_header_container)
        bottomTitle = findViewById(R.id.subtitle2)
        bottomSubtitle1 = findViewById(R.id.subtitle3)
        bottomSubtitle2 = findViewById(R.id.subtitle4)
        bottomSubtitle3 = findViewById(R.id.bottom_subtitle3)
        timerTag = findViewById(R.id.timerTag)
        title = findViewById(R.id.title)
        topEndImageIcon = findViewById(R.id.topEndImageIcon)
        val topBottomStartContainer = findViewById<LinearLayout>(R.id.bottom_start_container)
        topTrailingTag = findViewById(R.id.top_trailing_tag)
        gradientView = findViewById(R.id.gradient_view)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        radius =
            getDimenPixels(R.dimen.size_20, context).toFloat()
        setElevation(elevation)
        // Clipping is turned off on children, padding and outline so content may draw past the
        // card bounds; the rounded corners come from the radius and corner data set next.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // Rounds all corners with the card radius, and setBottomRoundOutline applies the same
        // radius to the image container.
        setCornerRadiusData(CornerRadiusData(true, true, true, true, true), radius)
        setBottomRoundOutline(imageContainer, radius)

        // The listener is read when a click happens, so it passes whatever item setData bound
        // last, or null if nothing is bound yet.
        setOnClickListener {
            listener?.onType29ItemClicked(snippetData)
        }

        // Logs a click on the bottom container's end button before reporting that button's
        // clickAction; both calls allow null data.
        addToCartButton.setOnClickListener {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                snippetData?.bottomContainer?.endButtonData,
            )
            listener?.onType29ButtonClicked(
                snippetData?.bottomContainer?.endButtonData?.clickAction,
            )
        }
        // The image keeps a fixed aspect ratio of 1.52, so its height follows from the width the
        // layout gives it.
        imageContainer.aspectRatio = 1.52f

        // Gives the nutrients block a transparent fill with a grey border of pico width and macro
        // corner radius; these values are set once and never change.
        nutrientsContainer.setRectBackgroundWithDefaults(
            context.resources.getColor(R.color.color_transparent),
            getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat(),
            context.resources.getColor(R.color.sushi_grey_200),
            getDimenPixels(R.dimen.sushi_spacing_pico, context)
        )
    }

    /**
     * Sets the card's inactive or active look from snippetData alone, so it can run again after
     * snippetData changes; setData calls it as its last step.
     */
    fun updateAddToCartState() {
        // Inactive items lose elevation, get a smaller button text size and a grayscale filter on
        // the image, and the data area gets a grey bordered background; the button data from
        // setData is left as it was.
        if (snippetData?.inActive == true) {
            setElevation(ZERO.toFloat())
            addToCartButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sushi_textsize_050)
            )
            applyImageFilter(imageContainer, ImageFilter("grayscale", grayscalAmount))

            dataContainer.setRectBackgroundWithDefaults(
                context.resources.getColor(R.color.color_transparent),
                getDimenPixels(R.dimen.sushi_large_capsule_tag_corner_radius, context).toFloat(),
                context.resources.getColor(R.color.sushi_grey_200),
                getDimenPixels(R.dimen.sushi_spacing_pico, context)
            )
        } else {
            // The active card keeps its elevation only when both the item and the end button have
            // a click action; in every other case it lies flat. Both branches clear the image
            // filter and the data area background and set the button data again.
            if (snippetData?.clickAction != null && snippetData?.bottomContainer?.endButtonData?.clickAction != null) {
                setElevation(elevation)
                applyImageFilter(imageContainer, null)
                dataContainer.background = null
                ZButton.setButtonData(addToCartButton, snippetData?.bottomContainer?.endButtonData)
            } else {
                setElevation(ZERO.toFloat())
                applyImageFilter(imageContainer, null)
                dataContainer.background = null
                ZButton.setButtonData(addToCartButton, snippetData?.bottomContainer?.endButtonData)
            }
        }
    }

    /**
     * A null item is ignored and leaves the views showing the previous item; otherwise every area
     * is set again, so a recycled view does not show stale visibility.
     */
    override fun setData(v: ImageTextSnippetDataType29?) {
        v ?: return
        this.snippetData = v

        val mediaContainer = v.mediaContainer
        val isGradientHidden = mediaContainer?.shouldHideGradient == true
        gradientView.visibility = if (isGradientHidden) View.GONE else View.VISIBLE

        // Loads the main image from the media container; the helper name says it also toggles the
        // view's visibility, so a missing image hides it.
        imageContainer.loadZImageAndToggleVisibility(
            ZImageData.create(mediaContainer?.imageData),
            null
        )

        // Sizes the bottom-left icon, using page-side spacing for width and height, before the
        // image loads into it.
        ViewStyleUtils.resizeImageView(
            imageIcon,
            mediaContainer?.bottomLeftImage,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side
        )

        imageIcon.loadImageAndToggleVisibilityDefault(mediaContainer?.bottomLeftImage, null)

        ViewStyleUtils.resizeImageView(
            topEndImageIcon,
            mediaContainer?.topTrailingImage,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra
        )

        topEndImageIcon.loadImageAndToggleVisibilityDefault(mediaContainer?.topTrailingImage, null)

        // Fills in missing tag colours on the data objects themselves: grey 100 background, grey
        // 900 text, and a border equal to the background. For example, a tag with only text gets
        // both fill and border set to grey 100.
        var bottomTrailingTag =
            (mediaContainer?.bottomTrailingTag)?.let {
                with(it) {
                    // The background is defaulted before the border, so a missing border picks up
                    // the defaulted background rather than null.
                    tagColorData = tagColorData ?: ColorData("grey", "100")
                    tagText?.color = tagText?.color ?: ColorData("grey", "900")
                    borderColor = borderColor ?: tagColorData

                    this
                }
            }

        val bottomTag =
            (mediaContainer?.bottomTag)?.let {
                with(it) {
                    tagColorData = tagColorData ?: ColorData("grey", "100")
                    tagText?.color = tagText?.color ?: ColorData("grey", "900")
                    borderColor = borderColor ?: tagColorData

                    this
                }
            }

        when {
            // One view shows both tag kinds. The trailing tag wins when both are present and gets
            // text style 32 with a 12 dimen icon; the bottom tag gets style 21 with an 11 dimen
            // icon.
            bottomTrailingTag != null -> {
                timerTag.setTagData(bottomTrailingTag)
                setImageHeightByAspect(timerTag.image, bottomTrailingTag.image, 1f, R.dimen.dimen_12)
                timerTag.applyTextStyle(32)
                timerTag.visibility = View.VISIBLE
            }

            bottomTag != null -> {
                timerTag.setTagData(bottomTag)
                setImageHeightByAspect(timerTag.image, bottomTag.image, 1f, R.dimen.dimen_11)
                timerTag.applyTextStyle(21)
                timerTag.visibility = View.VISIBLE
            }

            else -> {
                timerTag.visibility = View.GONE
            }
        }

        // Only the bottom tag gets the stroked background with rounded start corners
        if (bottomTrailingTag == null) {
            // This styling runs only when there is no trailing tag. A bottom tag gets a stroked
            // background, and with no tag at all the view stays hidden.
            val dimen0 = resources.getDimension(R.dimen.dimen_0)
            val dimen4 = resources.getDimension(R.dimen.dimen_4)
            if (bottomTag != null) {
                // Both colours fall back to grey 500 when unset. If resolveColorData returns null,
                // the tag's background is removed instead of drawn.
                val backgroundColor: Int? =
                    if (bottomTag.tagColorData != null) {
                        resolveColorData(context, bottomTag.tagColorData)
                    } else {
                        ContextCompat.getColor(context, R.color.sushi_grey_500)
                    }
                val strokeColor: Int? =
                    if (bottomTag.borderColor != null) {
                        resolveColorData(context, bottomTag.borderColor)
                    } else {
                        ContextCompat.getColor(context, R.color.sushi_grey_500)
                    }

                timerTag.setMarginsWithDefaults(right = resources.getDimensionPixelOffset(R.dimen.dimen_0))

                if (backgroundColor != null && strokeColor != null) {
                    // Of the eight radius values, the first and last pairs get dimen_4 and the
                    // four values between them get zero. The stroke is dimen_point_five wide.
                    timerTag.setStrokedRoundedBackground(
                        backgroundColor,
                        floatArrayOf(
                            dimen4,
                            dimen4,
                            dimen0,
                            dimen0,
                            dimen0,
                            dimen0,
                            dimen4,
                            dimen4
                        ),
                        strokeColor,
                        resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                    )
                } else {
                    timerTag.background = null
                }
            } else {
                timerTag.visibility = View.GONE
            }
        }

        val imageTagBottomContainer = mediaContainer?.imageTagBottomContainer
        val items = imageTagBottomContainer?.items
        // With one or two items and vertical or unset orientation, the two fixed bottom containers
        // are used. Any other case, such as three items or a horizontal orientation, uses the
        // populated bottom-left container.
        if (!items.isNullOrEmpty()) {
            val isListOfTwoOrLess = items.size <= 2
            // An orientation of null counts as vertical; otherwise the enum name must be exactly
            // "VERTICAL".
            val isVerticalLayout =
                imageTagBottomContainer?.orientation == null || imageTagBottomContainer.orientation?.name == "VERTICAL"

            if (isListOfTwoOrLess && isVerticalLayout) {
                firstBottomContainer.visibility = VISIBLE
                firstBottomContainer.setData(getItemAt(0, items))

                // getItemAt returns null past the end of the list, so a single item hides the
                // second container.
                if (getItemAt(1, items) != null) {
                    secondBottomContainer.visibility = VISIBLE
                    secondBottomContainer.setData(getItemAt(1, items))
                } else {
                    secondBottomContainer.visibility = GONE
                }
            } else {
                secondBottomContainer.visibility = GONE
                firstBottomContainer.visibility = GONE
                // Each item gets half of the screen width left after base spacing on both sides.
                // For example, a 1080 px screen with 16 px spacing gives (1080 - 32) / 2 = 524 px.
                val screenWidth = context.getScreenWidthPx()
                val horizontalMargins =
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
                val remainingWidth: Int = screenWidth - horizontalMargins
                val itemWidth = remainingWidth / 2

                val lp = bottomLeftItemContainer.layoutParams
                lp.width = itemWidth
                bottomLeftItemContainer.layoutParams = lp
                ImageBottomContainerView.populate(
                    bottomLeftItemContainer,
                    imageTagBottomContainer,
                    itemWidth
                )
            }
        } else {
            // With no items, all three bottom item containers are hidden.
            firstBottomContainer.visibility = GONE
            secondBottomContainer.visibility = GONE
            bottomLeftItemContainer.visibility = GONE
        }

        val topContainer = v.topContainer
        val searchedQuery = v.searchedQuery

        // Title defaults to text type 31 and grey 600. It is created even when titleData is null,
        // but it is only shown when titleData is non-null.
        val titleData =
            ZTextData.create(31, topContainer?.titleData, colorRes = R.color.sushi_grey_600)

        // When a search query is set, highlightSubstring builds a spannable that marks the query
        // in black within the title. A null or empty result falls back to plain markdown binding.
        if (topContainer?.titleData != null && searchedQuery != null) {
            val titleText = titleData.text.toString()
            val spannable =
                ViewStyleUtils.highlightSubstring(context.resources.getColor(R.color.sushi_black), titleText, searchedQuery)
            if (spannable?.isNotEmpty() == true) {
                this.title.setTextViewType(21)
                // The type from titleData is applied after the literal 21, so it is the one that
                // takes effect.
                titleData.type.let { this.title.setTextViewType(it) }
                this.title.setText(spannable, TextView.BufferType.SPANNABLE)
                this.title.setTextColor(titleData.getTextColor(context))
                this.title.visibility = View.VISIBLE
            } else {
                title.setMarkdownTextDataWithDefaults(titleData)
            }
        } else if (topContainer?.titleData != null) {
            title.setMarkdownTextDataWithDefaults(titleData)
        } else {
            title.visibility = View.GONE
        }

        // The rating bar is shown only for a non-empty rating list; a null or empty list hides it.
        topContainer?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
            ratingBar.visibility = View.VISIBLE
            ratingBar.bindRatingData(null, it)
        } ?: run {
            ratingBar.visibility = View.GONE
        }


        val middleContainer = v.middleContainer
        // Same query-highlight path as the top title. Here the highlight colour comes from the
        // title's own colour, with black as fallback, and the dish title is capped at maxLines,
        // defaulting to one line with an end ellipsis.
        middleContainer?.titleData?.let {
            val titleData =
                ZTextData.create(44, it, colorRes = R.color.sushi_black)

            if (searchedQuery != null) {
                val titleText = titleData.text.toString()
                val spannable =
                    ViewStyleUtils.highlightSubstring(
                        titleData.getTextColor(context, context.resources.getColor(R.color.sushi_black)),
                        titleText,
                        searchedQuery
                    )
                if (spannable?.isNotEmpty() == true) {
                    dishTitle.setTextViewType(44)
                    titleData.type.let { dishTitle.setTextViewType(it) }
                    dishTitle.setText(spannable, TextView.BufferType.SPANNABLE)
                    dishTitle.visibility = View.VISIBLE
                    setMaxLinesAndEllipsize(dishTitle, it.maxLines ?: 1, TextUtils.TruncateAt.END)
                } else {
                    dishTitle.setMarkdownTextDataWithDefaults(titleData)
                }
            } else {
                dishTitle.setMarkdownTextDataWithDefaults(titleData)
            }
        } ?: run {
            dishTitle.visibility = View.GONE
        }
        // setLines fixes the subtitle height at maxLines, one if unset, even before its text is
        // bound. This keeps the height the same across items with shorter text.
        val lines = middleContainer?.subtitleData?.maxLines ?: 1
        dishSubtitle.setLines(lines)

        middleContainer?.subtitleData?.let {
            // Dish subtitle, limited to the configured number of lines
            val subtitleData =
                ZTextData.create(21, it, colorRes = R.color.sushi_grey_500, maxLines = lines)
            dishSubtitle.setMarkdownTextDataWithDefaults(subtitleData)
        } ?: run {
            // When the data marks a subtitle as existing but gives none, INVISIBLE keeps the
            // view's space in the layout; otherwise GONE removes it.
            dishSubtitle.visibility =
                if (middleContainer?.subtitleExists == true)
                    View.INVISIBLE
                else
                    View.GONE
        }

        // Same fixed-line rule as the dish subtitle, using subtitle2Data's maxLines.
        val linesForSubtitle = middleContainer?.subtitle2Data?.maxLines ?: 1
        bottomSubtitle.setLines(linesForSubtitle)

        middleContainer?.subtitle2Data?.let {
            // Bottom subtitle, limited to the configured number of lines
            val bottomSubtitleData =
                ZTextData.create(21, it, colorRes = R.color.sushi_grey_500, maxLines = linesForSubtitle)
            bottomSubtitle.setMarkdownTextDataWithDefaults(bottomSubtitleData)
            bottomSubtitle.setCompoundDrawablePadding(getDimenPixels(R.dimen.sushi_spacing_micro, context))
        } ?: run {
            bottomSubtitle.visibility = View.GONE
        }

        // The info header uses text type 31. Its container gets a solid background of the tag
        // colour with macro radius, and falls back to transparent when the colour does not
        // resolve.
        middleContainer?.infoContainer?.let { infoContainerData ->
            // Header view
            val headerData =
                ZTextData.create(31, infoContainerData.tagText, colorRes = R.color.sushi_grey_900)
            infoHeader.bindTextDataWithDefaults(headerData)

            val bgColor = resolveColorData(context, infoContainerData.tagColorData)
                ?: context.resources.getColor(R.color.color_transparent)
            setSolidBackgroundWithRadius(
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                bgColor,
                infoHeaderContainer
            )
            infoHeaderContainer.visibility = View.VISIBLE
        } ?: run {
            // Follows the same INVISIBLE-versus-GONE rule, keyed on infoContainerExists.
            infoHeaderContainer.visibility =
                if (middleContainer?.infoContainerExists == true)
                    View.INVISIBLE
                else
                    View.GONE
        }


        // Only the info rows already in the layout are filled. A row with no matching item is
        // hidden, and items beyond the child count are dropped. For example, with three rows and
        // two items, the third row is hidden.
        middleContainer?.infoItems?.let { infoItems ->
            // Setting data to item views
            for (i in 0 until infoList.childCount) {
                val item: View? = infoList.getChildAt(i)
                val data = getItemAt(i, infoItems)
                if (data != null) {
                    val title =
                        ZTextData.create(32, data.titleData, colorRes = R.color.sushi_grey_900)
                    val subtitle =
                        ZTextData.create(21, data.subtitle1Data, colorRes = R.color.sushi_grey_500)
                    item?.findViewById<ZTextView>(R.id.title).setMarkdownTextDataWithDefaults(title)
                    item?.findViewById<ZTextView>(R.id.subtitle)
                        .setMarkdownTextDataWithDefaults(subtitle)
                    item?.visibility = View.VISIBLE

                } else {
                    item?.visibility = View.GONE
                }
            }

            // Setting weight proportionally to number of items
            infoList.setLayoutWeight(infoItems.size.toFloat())

            infoList.visibility = View.VISIBLE
        } ?: run {
            // Follows the same INVISIBLE-versus-GONE rule, keyed on infoItemsExists.
            infoList.visibility =
                if (middleContainer?.infoItemsExists == true)
                    View.INVISIBLE
                else
                    View.GONE
        }

        // The nutrients block shows if either the header or the list is VISIBLE. INVISIBLE counts
        // as not shown, so two INVISIBLE parts hide the whole block.
        if (infoHeaderContainer.visibility != View.VISIBLE && infoList.visibility != View.VISIBLE) {
            nutrientsContainer.visibility = View.GONE
        } else {
            nutrientsContainer.visibility = View.VISIBLE
        }

        val bottomContainer = v.bottomContainer

        // Each bottom text has its own text type and default colour: 34 black, 13 grey, 21 blue,
        // and 20 grey for the optional third subtitle.
        bottomTitle.setMarkdownTextDataWithDefaults(ZTextData.create(34, bottomContainer?.titleData, colorRes = R.color.sushi_black))
        bottomSubtitle1.setMarkdownTextDataWithDefaults(ZTextData.create(13, bottomContainer?.subtitle1Data, colorRes = R.color.sushi_grey_500))
        bottomSubtitle2.setMarkdownTextDataWithDefaults(ZTextData.create(21, bottomContainer?.subtitle2Data, colorRes = R.color.sushi_blue_500))
        bottomContainer?.subtitle3Data?.let {
            bottomSubtitle3.setMarkdownTextDataWithDefaults(ZTextData.create(20, it, colorRes = R.color.sushi_grey_500))
        } ?: run {
            // Follows the same INVISIBLE-versus-GONE rule, keyed on subtitle3Exists.
            bottomSubtitle3.visibility =
                if (bottomContainer?.subtitle3Exists == true)
                    View.INVISIBLE
                else
                    View.GONE
        }

        // The button data is set here for every item, so inactive items, which
        // updateAddToCartState does not touch, still show this item's button.
        ZButton.setButtonData(addToCartButton, bottomContainer?.endButtonData)

        topTrailingTag.setZTagDataWithVisibility(ZTagData.build(mediaContainer?.topTrailingTag))
        // Runs last, after snippetData holds this item and the button is bound, so the inactive or
        // active look overrides the elevation and backgrounds set above.
        updateAddToCartState()
    }

    companion object {
        /**
         * Zero used as the flat elevation value in updateAddToCartState.
         */
        const val ZERO = 0
    }

    /**
     * Callbacks from the card: the button callback gets the end button's clickAction, and the item
     * callback gets the whole bound item. Either may be null.
     */
    interface Type29Listener {
        fun onType29ButtonClicked(actionItemData: ActionItemData?)
        fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    }
}
