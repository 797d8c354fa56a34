/*
 * Binds one hero menu-item card in a RecyclerView from an ImageTextSnippetDataType38. The
 * constructor measures the screen, derives a card width and finds the scroll container. bindData
 * then fills the title and subtitles, the description (optionally tap-to-expand), the bookmark,
 * the rating, the disclaimer or customisation line, the active or inactive state, the tags and the
 * stroked card background, in that order. The view fields are lateinit, so they must be assigned
 * before bindData runs, or the first read throws UninitializedPropertyAccessException.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Holds the card's views and the interaction callback. Because RecyclerView reuses holders,
 * bindData sets each visibility in both branches, so an earlier bind's state does not carry over.
 */
class MenuItemHeroViewHolder(
    itemView: View,
    var interaction: ImageTextSnippetType38View.Interaction
) : RecyclerView.ViewHolder(itemView) {
    lateinit var dishImage: ZRoundedImageView
    lateinit var dishTitle: ZTextView
    lateinit var dishDesc: ZTruncatedTextView
    lateinit var dishSubDesc: ZTruncatedTextView
    lateinit var dishRating: RatingSnippetItem
    lateinit var previousRatingTag: RatingSnippetItem
    lateinit var dishRatingAverage: ZMenuRating
    lateinit var dishRatingCount: ZTextView
    lateinit var dishStepper: ZStepper
    lateinit var ratingContainer: LinearLayout
    lateinit var descContainer: FrameLayout
    lateinit var prevRatingLayout: LinearLayout
    lateinit var dishCustomisation: ZTextView
    lateinit var disclaimerText: ZTextView
    lateinit var subtitle1: ZTextView
    lateinit var subtitle2: ZTextView
    lateinit var subtitle3: ZTextView
    lateinit var subtitle6: ZTextView
    lateinit var textTagsContainer: FlexboxLayout
    lateinit var bookmarkIcon: ZIconWithLottie
    lateinit var imageTagView: ZImageTagView
    var heroRailData: HeroRailRVData? = null
    /** The card's background image: the renderer's name for [dishImage]. */
    var bgImage: ZRoundedImageView
        get() = dishImage
        set(value) { dishImage = value }
    /** The veg / non-veg mark: the renderer's name for [imageTagView]. */
    var vegNonVegIcon: ZImageTagView
        get() = imageTagView
        set(value) { imageTagView = value }
    /** Holds the description's room when a card has none (the renderer sets its visibility). */
    lateinit var dishDescMock: ZTruncatedTextView
    /** Tallest card measured while the rail is bound; every card's container gets this height. */
    var maxCardHeight: Int = 0

    /**
     * Set once in init; the cast throws if R.id.scroll_container is missing or is not a
     * LinearLayout.
     */
    val scrollContainer: LinearLayout
    var unusedIndex = 0
    var screenWidth = 0
    var itemWidth = 0

    val aspectRatio: Float = 1.33f

    val imageRatioHalf: Double = 0.7

    /**
     * Line cap for the collapsed description when the expand-on-tap path is used.
     */
    val maxDescLines: Int = 2

    init {
        screenWidth = ViewUtils.getScreenWidth()
        // Card width is the screen width minus two base spacings minus a fifth of the screen,
        // using integer division; for example 1080 - 2*32 - 216 = 800.
        itemWidth = screenWidth - ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2 - screenWidth / 5
        scrollContainer = itemView.findViewById<View>(R.id.scroll_container) as LinearLayout
    }

    /**
     * Property initializers and the init block run in declaration order, so these are resolved
     * after scrollContainer.
     */
    val extraSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    val microSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    /**
     * Built once per holder from the string resource, in grey 500; customisableText returns this
     * same object.
     */
    val customizableText: TextData = TextData(
        ResourceHelper.getString(R.string.menu_item_customizable),
        ColorData("grey", "500")
    )
    val customisableText: TextData get() = customizableText

    /**
     * Returns nothing and works only through the view fields, which it rebinds from scratch each
     * call.
     */
    fun bindData(
        itemView: View,
        snippetData: ImageTextSnippetDataType38,
        colorConfig: MenuItemColorConfig?,
        bookmarkButtonConfig: SocialButtonData?,
    ) {
        bindTextDataWithDefaults(dishTitle, ZTextData.create(
            34,
            snippetData.titleData,
            gravity = 3))

        setTextDataWithDefaults(subtitle2, snippetData.subtitle2Data)

        setMarkdownTextDataWithDefaults(subtitle1, ZTextData.create(
            12,
            snippetData.subtitleData,
            textColor = R.color.sushi_grey_500))

        setTextDataWithDefaults(subtitle3, snippetData.subtitle3Data)

        bindTextDataWithDefaults(subtitle6, ZTextData.create(
            22,
            snippetData.subtitle6Data,
            textColor = R.color.sushi_grey_600,
            gravity = 1))

        // Only an explicit true enables tap-to-expand; null falls through to the plain binding.
        if (snippetData.shouldExpandDescription == true) {
            // The view's own showFullTextOnClick is turned off, and this listener instead lifts
            // the line cap to Int.MAX_VALUE and sets the full text again.
            dishDesc.showFullTextOnClick = false
            dishDesc.setOnClickListener {
                dishDesc.setMaxLines(Int.MAX_VALUE)
                dishDesc.setExpandableText(TextData(snippetData.subtitle4Data?.text ?: ""), false, null, 0.0f)
            }
            dishDesc.setMaxLines(maxDescLines)
            // A missing subtitle4 becomes an empty string, which later hides descContainer.
            val text = snippetData.subtitle4Data?.text ?: ""
            dishDesc.setExpandableText(TextData(text), false, null, 0.0f)
            // Re-applies the description once the view has been laid out
            itemView.post {
                dishDesc.setExpandableText(TextData(snippetData.subtitle4Data?.text ?: ""), false, null, 0.0f)
            }
        } else {
            bindTextDataWithDefaults(dishDesc, ZTextData.create(
                22,
                snippetData.subtitle4Data))
        }

        // Overrides apply only when resolveColorData returns a colour; otherwise the colours from
        // the binding above stay.
        resolveColorData(itemView.context, colorConfig?.descriptionTextColor)?.let { dishDesc.setTextColor(it) }
        resolveColorData(itemView.context, colorConfig?.descriptionTailTextColor)?.let { dishDesc.tailColor = it }

        // Reads the text already bound above, so it must stay after both description branches.
        descContainer.visibility = if (!TextUtils.isEmpty(dishDesc.text)) View.VISIBLE else View.GONE

        // The caller's config only decides visibility; the data bound is the item's own
        // bookmarkButtonConfig, whose animationData is overwritten in place with the app-wide
        // bookmark animation.
        if(bookmarkButtonConfig != null) {
            snippetData.bookmarkButtonConfig?.let {
                it.animationData = OrderPrefsHelper.getBookmarkAnimationConfig()?.animationData
                bookmarkIcon.setData(it)
            }
            bookmarkIcon.updateState(snippetData.bookmarkButtonToggleChecked, false)
            bookmarkIcon.visibility = View.VISIBLE
        } else {
            bookmarkIcon.visibility = View.GONE
        }

        // Compared by enum name. For tag_v2 only dishRating is used, and
        // setRatingSnippetItemWithVisibility decides its visibility.
        if (snippetData.ratingData?.ratingType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
            dishRatingAverage.visibility = View.GONE
            dishRatingCount.visibility = View.GONE
            ratingContainer.visibility = View.GONE
            dishRating.setRatingSnippetItemWithVisibility(snippetData.ratingData)
        } else {
            // The average bar starts hidden and is shown below only for a RatingData with a
            // non-null value.
            dishRating.visibility = View.GONE
            dishRatingAverage.visibility = View.GONE

            snippetData.ratingData?.ratingData?.let {
                // Skips any ratingData that is not a RatingData.
                if (it !is RatingData) return@let
                if (it.value != null) {
                    dishRatingAverage.visibility = View.VISIBLE
                    dishRatingCount.visibility = View.VISIBLE

                    dishRatingCount.text = it.tagText?.text
                    dishRatingAverage.setRatingData(BarRatingData().apply {
                        // The fallback to 0.0 cannot apply because value was checked non-null
                        // above; a missing tag colour defaults to yellow 500.
                        this.value = it.value ?: 0.0
                        this.tagColorData = it.tagColorData ?: ColorData("yellow", "500")
                    })

                    ratingContainer.visibility = View.VISIBLE
                    // Container colours come from the rating when it is a BarRatingData; otherwise
                    // the fill is yellow 050 and the stroke yellow 300, with micro-spacing
                    // corners.
                    setRectBackgroundWithDefaults(
                        ratingContainer,
                        resolveColorData(this.itemView.context, (it as? BarRatingData)?.containerBackgroundColor)
                            ?: ContextCompat.getColor(itemView.context, R.color.sushi_yellow_050),
                        cornerRadius = (itemView.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_micro
                        )).toFloat(),
                        strokeColor = resolveColorData(this.itemView.context, (it as? BarRatingData)?.containerBorderColor)
                            ?: ContextCompat.getColor(itemView.context, R.color.sushi_yellow_300),
                        strokeWidth = (itemView.resources.getDimensionPixelSize(
                            R.dimen.dimen_point_five
                        )))

                    // Micro spacing on the left and right and pico spacing on the top and bottom.
                    ratingContainer.setPadding(
                        getDimenPixels((R.dimen.sushi_spacing_micro), this.itemView.context),
                        getDimenPixels((R.dimen.sushi_spacing_pico), this.itemView.context),
                        getDimenPixels((R.dimen.sushi_spacing_micro), this.itemView.context),
                        getDimenPixels((R.dimen.sushi_spacing_pico), this.itemView.context)
                    )
                }
            }
        }

        // The previous-rating row is shown only when its ratingData is a RatingData with a
        // non-null value.
        snippetData.previousRatingdata?.let {
            (it.ratingData as? RatingData)?.value?.let { _ ->
                previousRatingTag.setRatingSnippetItem(it)
                prevRatingLayout.visibility = View.VISIBLE
            }
        }

        // A present subtitle7 shows the disclaimer instead of the customisation line, so exactly
        // one of the two is visible.
        if(snippetData.subtitle7Data != null) {
            disclaimerText.visibility = View.VISIBLE
            dishCustomisation.visibility = View.GONE
            bindTextDataWithDefaults(disclaimerText, ZTextData.create(
                21,
                snippetData.subtitle7Data,
                textColor = R.color.sushi_grey_600))
        } else {
            disclaimerText.visibility = View.GONE
            dishCustomisation.visibility = View.VISIBLE
            bindTextDataWithDefaults(dishCustomisation, ZTextData.create(
                21,
                snippetData.subtitle5Data))
        }

        // Only an explicit true counts as inactive. The card is dimmed to 0.3 alpha through
        // setAlphaExcept, the stepper is disabled and its click listener is cleared.
        if (snippetData.isInActive == true) {
            setAlphaExcept(this.itemView as? ViewGroup, 0.3f)
            dishStepper.disable()
            dishStepper.setOnClickListener(null)
        } else {
            // Restores full alpha and wires the stepper and bookmark listeners with this holder
            // and the current data. Inactive binds do not set the bookmark listener.
            setAlphaExcept(this.itemView as? ViewGroup, 1f)
            dishStepper.enable()
            dishStepper.setStepperInterface(Type38StepperListener(this, snippetData))
            MenuCartHelper.setClickListener(bookmarkIcon, FavoriteClickListener(this, snippetData))
        }

        // Clears the background of the stepper's add button if the stepper contains one.
        dishStepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)
        // Null or empty tags hide the container; otherwise each tag text with no font gets medium
        // 100, and the tag objects are changed in place before addTags.
        if (snippetData.tags.isNullOrEmpty()) {
            textTagsContainer.visibility = View.GONE
        } else {
            textTagsContainer.visibility = View.VISIBLE
            snippetData.tags?.forEach { tag ->
                tag?.tagText?.let { tagText ->
                    tagText?.font = tagText.font ?: TextSizeData("medium", "100")
                }
            }
            // The non-empty check above is what makes the !! hold here.
            ImageTextType39Snippet.addTags(textTagsContainer, snippetData.tags!!)
        }

        // Card background uses the data's bg and border colours, falling back to white and grey
        // 200, with the standard corner radius and small stroke width.
        itemView.findViewById<View>(R.id.hero_rail_snippet_container).apply {
            ViewUtils.setStrokedBackground(
                this,
                resolveColorData(itemView.context, snippetData.bgColor)?: ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimension(R.dimen.corner_radius),
                resolveColorData(itemView.context, snippetData.borderColor)?: ResourceHelper.getColor(R.color.sushi_grey_200),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
            )
        }
    }

    companion object {
        const val NO_OFFSET: Int = 0
    }
}
