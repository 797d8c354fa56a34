/*
 * Builds a horizontal rail of hero dish cards inside a recycler row and keeps them updated. For
 * each dish in HeroRailRVData, bindView inflates a card, fills its image, tags, texts, rating,
 * stepper and bookmark through MenuItemHeroViewHolder, and adds it to the holder's scroll
 * container. While adding cards it records the tallest card. A second pass then gives every card's
 * container that height so the rail lines up. A full bind runs once per data item because
 * shouldBind is cleared at the end; later changes reach rebindView as payloads, which find a card
 * by its dish id view tag and update only its stepper count or bookmark state.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.application.zomato.R
import com.application.zomato.location.DimensionUtils
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemHeroViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ScrollTrackingListener
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener
import com.zomato.ui.lib.utils.ViewStyleUtils

import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * The interaction passed in here is handed to every view holder that createViewHolder makes.
 */
class HeroRailSnippetRenderer(
    @JvmField var interaction: ImageTextSnippetType38View.Interaction
) : ScalableViewRenderer<HeroRailRVData, MenuItemHeroViewHolder>(HeroRailRVData::class.java) {
    /**
     * Rebuilds every card of the rail from scratch, then sets up the impression log and scroll
     * tracking for the whole rail.
     */
    override fun bindView(
        item: HeroRailRVData,
        holder: MenuItemHeroViewHolder?
    ) {
        super.bindView(item, holder)
        // A null holder or a cleared shouldBind flag skips the whole rebuild, so repeated bind
        // calls for the same item leave the existing cards untouched.
        if (holder == null || !item.shouldBind) {
            return
        }
        // Turns true once any dish has a non-empty description; after the loop it decides whether
        // extra height is added for missing description lines.
        var hasDish = false
        holder.heroRailData = item
        // Clearing old cards first stops a recycled holder from keeping cards from its previous
        // item next to the new ones.
        holder.scrollContainer.removeAllViews()
        // Collects dish ids appended with no separator, in rail order; the same builder feeds the
        // impression event and the scroll listener.
        val snippetIdLog = StringBuilder()
        // Starts at extraSpacing and is replaced by the description line height of each card whose
        // dishDesc reports a positive value, so the last such card wins.
        var maxLineHeight = holder.extraSpacing
        holder.maxCardHeight = 0

        for ((index, dish) in item.heroRailItems.withIndex()) {
            // Once set to true it is never reset within the loop.
            if (!hasDish) {
                hasDish = dish.desc.isNotEmpty()
            }
            // The result is the same for every dish. INVISIBLE keeps the mock description's space
            // when at least one dish has a description, so cards align; GONE collapses it when
            // none has.
            val hideDesc = if (item.heroRailItems.any { it.desc.isNotEmpty() }) View.INVISIBLE else View.GONE
            val maxInputTitle = item.heroRailItems.map { it.name }
            val maxTitleTextView: Int = max(
                0, ViewStyleUtils.measureMaxTextWidthSimple(
                    ResourceHelper.getContext(),
                    maxInputTitle,
                    0.75f,
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_macro) + ResourceHelper.getDimension(R.dimen.sushi_spacing_alone),
                    ThemeUtils.resolveThemeFont(R.attr.fontFamilyMedium, ResourceHelper.getContext())!!,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_400)
                ))

            // The card is inflated without a parent, so its root layout_ attributes are not
            // applied; it gets its layout params when added to the scroll container.
            val dishItemView: View = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.layout_menu_hero_rail_snippet_item, null)
            val pillTag = dishItemView.findViewById<ZImageTagView>(R.id.tertiary_pill_tag)
            val additionalTagsContainer = dishItemView.findViewById<FlexboxLayout>(R.id.additionalTagsContainer)
            // These holder fields are overwritten for every dish, so after the loop they point at
            // the last card's views; per-dish updates in rebindView go through view tags instead.
            holder.bgImage = dishItemView.findViewById(R.id.bg_image)
            holder.bookmarkIcon = dishItemView.findViewById(R.id.bookmark_icon)
            holder.descContainer = dishItemView.findViewById(R.id.desc_container)
            holder.disclaimerText = dishItemView.findViewById(R.id.disclaimer_text)
            holder.dishCustomisation = dishItemView.findViewById(R.id.dish_customisation)
            holder.dishDesc = dishItemView.findViewById(R.id.dish_desc)
            holder.dishDescMock = dishItemView.findViewById(R.id.dish_desc_mock)
            holder.dishRating = dishItemView.findViewById(R.id.dish_rating)
            holder.dishRatingAverage = dishItemView.findViewById(R.id.dish_rating_average)
            holder.dishRatingCount = dishItemView.findViewById(R.id.dish_rating_count)
            holder.dishStepper = dishItemView.findViewById(R.id.dish_stepper)
            holder.dishTitle = dishItemView.findViewById(R.id.dish_title)
            holder.prevRatingLayout = dishItemView.findViewById(R.id.prevRatingLayout)
            holder.previousRatingTag = dishItemView.findViewById(R.id.previous_rating_tag)
            holder.ratingContainer = dishItemView.findViewById(R.id.rating_container)
            holder.subtitle1 = dishItemView.findViewById(R.id.subtitle1)
            holder.subtitle2 = dishItemView.findViewById(R.id.subtitle2)
            holder.subtitle3 = dishItemView.findViewById(R.id.subtitle3)
            holder.subtitle6 = dishItemView.findViewById(R.id.subtitle6)
            holder.textTagsContainer = dishItemView.findViewById(R.id.textTagsContainer)
            holder.vegNonVegIcon = dishItemView.findViewById(R.id.veg_non_veg_icon)

            // Every card image uses the holder's itemWidth, so all cards in the rail share one
            // width.
            holder.bgImage.layoutParams.width = holder.itemWidth
            holder.dishDescMock.visibility = hideDesc
            holder.bgImage.apply {
                loadImage(this, ImageData(dish.imageUrl, aspectRatio = holder.aspectRatio))
                setOutlineWithRadius(ResourceHelper.getDimension(R.dimen.corner_radius), 0, this)
            }
            // One size is used for both the width and the height of the veg/non-veg icon.
            val iconImageSize = DimensionUtils.getDimensionFromView(holder.itemView, "itemView.context", R.dimen.dimen_16)
            holder.vegNonVegIcon.bindTag(
                TagData(
                    image = dish.primarySlugTagData?.imageData
                ),
                iconImageSize,
                iconImageSize
            )
            // The pill tag is looked up as nullable, and the safe call skips binding when the
            // layout has no such view.
            pillTag?.bindImageTagData(dish.primarySlugTagData)

            // The additional tags row shows only when the list is non-null and non-empty;
            // otherwise the container is hidden.
            dish.additionalTags?.takeIf { it.isNotEmpty() }?.apply {
                additionalTagsContainer.visibility = View.VISIBLE
                forEach { tagData ->
                    tagData?.run {
                        // Tags without a font get medium 100, and an existing font is kept; this
                        // writes into the dish's own tag data.
                        tagText?.font = tagText?.font ?: TextSizeData("medium", "100")
                    }
                }
                SnippetTagHelper.populateTags(
                    additionalTagsContainer,
                    this,
                    2,
                    includeEmoji = false,
                    singleRowLimit = true
                )
            } ?: run {
                additionalTagsContainer.visibility = View.GONE
            }

            dishItemView.apply {
                val menuItemColors = dish.menuItemColorConfig
                val nameData = TextData(
                    text = dish.name,
                    color = menuItemColors?.nameTextColor
                )

                val priceData = MenuCartUIHelper.getUnitPriceText(dish)

                // Each colour below falls back to a fixed default when the dish has no colour
                // config, for example black 100 for the final price.
                val finalPriceTextColor: ColorData = menuItemColors?.priceColorConfig?.textColor
                    ?: ColorData(
                        "black",
                        "100"
                    )
                val finalPriceData = TextData(
                    dish.discountPrice,
                    finalPriceTextColor,
                    TextSizeData("medium", "200")
                )
                val discountData = TextData(
                    dish.discountTag?.text,
                    ColorData("blue", "400"),
                    TextSizeData("medium", "200")
                )

                val descriptionTextColor: ColorData =
                    menuItemColors?.descriptionTextColor
                        ?: ColorData(
                            "grey",
                            "600"
                        )
                val descriptionData = TextData(
                    dish.desc,
                    descriptionTextColor,
                    TextSizeData("regular", "100")
                )
                // Picks the first footer tag title when footer tags exist, else the holder's
                // customisable text for customizable dishes, else empty text.
                val subtext = when {
                    dish.footerTags.isNullOrEmpty().not() -> dish.footerTags?.firstOrNull()?.title
                    dish.customizable -> holder.customisableText
                    else -> TextData("")
                }
                val menuNameData = TextData(
                    dish.displayMenuName ?: dish.header,
                    ColorData("grey", "500"),
                    TextSizeData("medium", "200")
                )
                // This reads the same first footer tag title as subtext, so one title can reach
                // the snippet in both places.
                val footerTitle = dish.footerTags?.firstOrNull()?.title

                val dishRatingData = dish.dishRatingData
                // A rating is built only when dishRatingData exists and its value is above zero; a
                // null value counts as 0.0 and gives no rating. The tag_v2 type uses
                // createRatingSnippet with dish.rating; any other type gets a bar rating showing
                // ratingCount, filled yellow 500 unless a fill colour is set.
                val ratingData = when {
                    dishRatingData != null && (dishRatingData.value ?: 0.0) > 0 -> {
                        if (dish.ratingType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                            MenuCartUIHelper.createRatingSnippet(dish.rating, null, null, null, null)
                        } else {
                            RatingSnippetItemData(
                                RATING_SNIPPET_ITEM_TYPE.bar.name,
                                BarRatingData().apply {
                                    value = dishRatingData.value
                                    tagText = TextData(
                                        dish.ratingCount,
                                        menuItemColors?.ratingColorConfig?.textColor
                                    )
                                    shouldShowRatingText = true
                                    tagColorData = dishRatingData.ratingFillColor ?: ColorData("yellow", "500")
                                    containerBackgroundColor = dishRatingData.containerBgColor
                                    containerBorderColor = dishRatingData.containerBorderColor
                                }
                            )
                        }
                    }
                    else -> null
                }

                val discountTagData = TagData(dish.discountTag)
                val containerBgColor = menuItemColors?.bgColor ?: ColorData("white", "100")
                val containerBorderColor = menuItemColors?.borderColor ?: ColorData("grey", "200")

                // toMutableList makes a new list, so putting the primary slug tag at index 0
                // leaves dish.textTags unchanged while the slug tag shows first.
                val textTags = dish.textTags.toMutableList()
                dish.primarySlugTagData?.let {
                    textTags.add(
                        0,
                        TagData(
                            tagText = it.textData,
                            tagColorData = it.tagObjectData?.tagColorData,
                            borderColor = it.tagObjectData?.borderColor,
                            tagColor = it.tagObjectData?.tagColor,
                            tagSize = it.tagObjectData?.tagSize
                        )
                    )
                }
                val bookmarkId = dish.bookmarkId
                val isBookmarked = dish.bookmarkButtonToggleState == ToggleState.STATE_MARKED

                // The holder binds this card's view from the snippet data, the dish colour config
                // and the like button data in one call.
                holder.bindData(this, ImageTextSnippetDataType38(
                    null,
                    nameData,
                    priceData,
                    finalPriceData,
                    discountData,
                    descriptionData,
                    subtext,
                    menuNameData,
                    null,
                    discountTagData,
                    null,
                    ratingData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    containerBgColor,
                    containerBorderColor,
                    dish,
                    textTags,
                    true,
                    bookmarkId,
                    isBookmarked,
                    null,
                    footerTitle
                ), menuItemColors, dish.likeSocialButtonData)

                // Colours and count type are applied before the enabled state. The count is set
                // only on an enabled stepper, and the max quantity is set in both cases.
                holder.dishStepper.apply {
                    MenuCartUIHelper.applyStepperColors(
                        holder.itemView.context,
                        this,
                        dish.menuItemColorConfig?.stepperColorConfig
                    )
                    this.setCountType(dish.stepperType)
                    if (dish.stepperEnabled) {
                        this.enable()
                        this.setCount(dish.count, false)
                    } else {
                        this.disable()
                    }
                    this.setMaxCount(dish.maxQuantity)
                }

                // rebindView finds this card again by this tag through findViewWithTag, so the tag
                // must equal the id carried by payloads.
                tag = dish.id

                // The dummy bookmark frame is shown only when the dish has like button data.
                findViewById<FrameLayout>(R.id.bookmark_button_dummy).visibility =
                    if (dish.likeSocialButtonData != null) View.VISIBLE else View.GONE

                // The card is attached before its height is measured.
                holder.scrollContainer.addView(this)
                snippetIdLog.append(dish.id)
                // Stores the dish's index in the rail on the dish data itself.
                dish.positionInRail = index

                // The card height is the measured rating layout height when rating data exists,
                // plus the measured container height, plus micro spacing; the holder's
                // microSpacing is added on top when the maximum is taken.
                var maxHeight = 0

                if (dish.dishRatingData != null) {
                    val ratingLayout = findViewById<View>(R.id.rating_layout)
                    maxHeight = ratingLayout.measuredHeight
                }

                val containerView = findViewById<View>(R.id.containerView)
                maxHeight += ViewStyleUtils.measureViewHeight(
                    context, containerView, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

                maxHeight += ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                // holder.maxCardHeight is reset to 0 before the loop and keeps the tallest card
                // plus microSpacing. Cards of 200, 180 and 200 with microSpacing 8 give 208.
                holder.maxCardHeight = max(maxHeight + holder.microSpacing, holder.maxCardHeight)

                if (holder.dishDesc.lineHeight > 0) {
                    maxLineHeight = holder.dishDesc.lineHeight
                }
            }
        }

        // Without any description, reserve space for the missing description lines
        if (!hasDish) {
            // For example, a line height of 40 with imageRatioHalf 0.5 adds 20 to the tallest
            // card.
            holder.maxCardHeight += (maxLineHeight * holder.imageRatioHalf).toInt()
        }
        // This pass must follow the loop because the shared height is known only after every card
        // has been measured; each card's containerView is then set to that height.
        val scrollContainerChildCount = holder.scrollContainer.childCount
        for (i in 0 until scrollContainerChildCount) {
            holder.scrollContainer.getChildAt(i).findViewById<View>(R.id.containerView).let {
                LoaderUtils.setHeight(
                    holder.maxCardHeight,
                    it
                )
            }
        }
        // Asks for a new layout pass so the changed card heights take effect.
        holder.scrollContainer.requestLayout()
        // One impression event is sent per full bind, carrying the joined ids of all cards.
        LocationAnalytics.trackJumboMenuHeroImpression(
            "O2MenuHeroItemImpression",
            snippetIdLog.toString()
        )
        val hsv =
            holder.itemView.findViewById<HorizontalScrollViewWithScrollListener>(R.id.hsv)
        // New flag holders are made on each bind, so the listener starts with fresh scrolling
        // state that it alone changes.
        val isUserScrolling = Ref.BooleanRef()
        val isUserLeftScroll = Ref.BooleanRef()

        hsv.setOnScrollChangedListener(
            ScrollTrackingListener(
                isUserScrolling,
                snippetIdLog,
                hsv,
                isUserLeftScroll
            )
        )

        // Clearing the flag makes later bind calls for this item return early until something sets
        // it again.
        item.shouldBind = false
    }

    /**
     * Inflating with the parent and attachToRoot false keeps the row's layout attributes without
     * adding it to the parent yet.
     */
    override fun createViewHolder(parent: ViewGroup): MenuItemHeroViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_menu_hero_rail_snippet,
            parent,
            false
        )
        return MenuItemHeroViewHolder(view, interaction)
    }

    /**
     * Applies partial updates to cards already built by bindView, without rebuilding the rail.
     */
    override fun rebindView(
        item: HeroRailRVData,
        holder: MenuItemHeroViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        payloads.forEach {
            when (it) {
                is MenuItemPayload -> {
                    holder?.heroRailData?.let { heroRailData ->
                        for (dish1 in heroRailData.heroRailItems) {
                            if (dish1.id == it.id) {
                                // The payload id is matched against the dish id set as the card
                                // tag in bindView.
                                val dishView = holder.itemView.findViewWithTag<View>(it.id)
                                if (dishView?.findViewById<ZStepper?>(R.id.dish_stepper) != null) {
                                    dish1.count = it.qty

                                    // Here setCount gets true, while bindView passes false for the
                                    // first count.
                                    dishView?.findViewById<ZStepper?>(R.id.dish_stepper)?.setCount(it.qty, true)
                                    break
                                }
                            }
                        }
                    }
                }
                is MenuItemFavPayload -> {
                    // return@forEach skips only this payload and goes on to the next one.
                    if (holder == null) return@forEach
                    // Only an explicit false skips the update; a null shouldUpdateUI still updates
                    // the UI.
                    if (it.shouldUpdateUI == false) return@forEach
                    holder.heroRailData?.let { heroRailData ->
                        for (dish1 in heroRailData.heroRailItems) {
                            if (dish1.id == it.itemId) {
                                val dishView = holder.itemView.findViewWithTag<View>(it.itemId)
                                if (dishView != null) {
                                    val bookmarkIcon = dishView.findViewById<ZIconWithLottie?>(R.id.bookmark_icon)
                                    if (bookmarkIcon != null) {
                                        // The new state is saved on the dish before the icon
                                        // changes, so a later full bind shows the same bookmark
                                        // state.
                                        dish1.bookmarkButtonToggleState = it.state

                                        bookmarkIcon.setMarkedState(
                                            dish1.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
                                            true)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
