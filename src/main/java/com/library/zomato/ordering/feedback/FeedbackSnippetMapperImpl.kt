/*
 * Turns feedback-screen FeedbackItem models into a flat list of recycler-view snippet data, and
 * produces positional updates for rows already on screen. buildItems maps every item through the
 * recursive buildSnippets, then makes one pass that adjusts margins from each snippet's previous
 * and next neighbour. mergeItems finds an existing rating, PO-section or review-tags snippet by
 * postId, rebuilds that item and returns (position, snippet) pairs starting at the old position.
 * The shared bgColor, set through setBgColor, is read at build time for some separators, so it has
 * to be set before building for the colour to apply.
 */
package com.library.zomato.ordering.feedback

import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.feedback.data.FeedbackItem
import com.library.zomato.ordering.feedback.data.FeedbackMediaItem
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOReviewTags
import com.library.zomato.ordering.feedback.data.FeedbackPOSection
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackRatingItem
import com.library.zomato.ordering.feedback.data.FeedbackReviewInputItem
import com.library.zomato.ordering.feedback.data.FeedbackReviewInputV2Item
import com.library.zomato.ordering.feedback.data.ReviewSectionEmptyData
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.snippets.FeedbackSnippetsUtil
import com.library.zomato.ordering.feedback.snippets.data.FeedbackCheckboxSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewTag
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewTagsSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackSectionButtonSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackSectionSeparatorData
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.commons.helpers.ResourceHelper

/**
 * Implements FeedbackRowBuilder and keeps one piece of mutable state, bgColor, so a single
 * instance carries its background colour across every build and merge call.
 */
class FeedbackSnippetMapperImpl : FeedbackRowBuilder {
    /**
     * Colour given to the separator under a rating card that has no bottom container, and to every
     * SEPARATOR_SECTION separator. When it is null, this class sets no colour on those separators.
     * It can be written directly as a field or through setBgColor.
     */
    @JvmField
    var bgColor: ColorData? = null

    @JvmField
    val snippetHelper: FeedbackSnippetsUtil = FeedbackSnippetsUtil()

    /**
     * Builds snippets for each item in input order, so nested children appear right after their
     * parent's header. An empty list yields an empty ArrayList.
     */
    override fun buildItems(list: List<FeedbackItem>): ArrayList<UniversalRvData> {
        val items = arrayListOf<UniversalRvData>()

        list.forEach { item ->
            items.addAll(buildSnippets(item))
        }

        // Adjust the margins of a snippet depending on its neighbours
        var lastItem: UniversalRvData? = null
        // Single pass over the flattened list, where lastItem is the snippet before i and nextItem
        // is looked up for index i+1. The `is` checks fail when a neighbour is missing. Only the
        // first matching branch runs, so the media-between-section-and-review-input case must stay
        // above the plainer media-after-section case or it could never be reached.
        items.forEachIndexed { i, universalRvData ->
            val item = universalRvData
            val nextItem = getItemAt(i.plus(1), items)
            when {
                // A rate row right after a media snippet gets a larger top gap. Margins are
                // written into the snippet's own layoutConfigData, so the change persists in the
                // returned objects.
                item is FeedbackItemRateSnippetData && lastItem is FeedbackMediaSnippetData -> {
                    item.layoutConfigData.marginTop = R.dimen.size_40
                }
                // Media snippet between a PO section header and a review input: start, top and end
                // margins are set, and the bottom margin is left as it was.
                item is FeedbackMediaSnippetData
                        && lastItem is FeedbackPOSectionSnippetData
                        && nextItem is FeedbackReviewInputSnippetData -> {
                    item.layoutConfigData.marginStart = R.dimen.sushi_spacing_mini
                    item.layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                    item.layoutConfigData.marginEnd = R.dimen.sushi_spacing_macro
                }
                // Media right after a PO section header with no review input following: only the
                // top and bottom margins are set, and start and end keep their existing values.
                item is FeedbackMediaSnippetData && lastItem is FeedbackPOSectionSnippetData -> {
                    item.layoutConfigData.apply {
                        marginTop = R.dimen.sushi_spacing_extra
                        marginBottom = R.dimen.sushi_spacing_extra
                    }
                }
                // A review input that directly follows a media snippet gets small top, start and
                // end margins.
                item is FeedbackReviewInputSnippetData && lastItem is FeedbackMediaSnippetData -> {
                    item.apply {
                        layoutConfigData.apply {
                            marginTop = R.dimen.sushi_spacing_mini
                            marginStart = R.dimen.sushi_spacing_mini
                            marginEnd = R.dimen.sushi_spacing_femto
                        }
                    }
                }
            }
            // lastItem is updated after every snippet, including those no branch matched, so each
            // check only looks at the immediate predecessor.
            lastItem = item
        }
        return items
    }

    /**
     * Maps the flag to a separator colour: true gives null, which the sub-section caller treats as
     * keeping the current colour, and false gives white. That caller passes true while fewer rate
     * rows than the default visible count have been seen.
     */
    override fun getColor(isLastItem: Boolean): ColorData? {
        return if (isLastItem) null else ColorData("white")
    }

    /**
     * Chooses spacing for a rate row by its rating kind. Star-rated rows and rows with neither
     * rating get the same result. The two leading values are sushi_spacing_extra, and the last two
     * are sushi_spacing_extra only when isLastItem is true, otherwise dimen_0.
     */
    override fun createRateItemSpacing(
        item: FeedbackItemRateSnippetData,
        isLastItem: Boolean,
        isSecondLast: Boolean,
    ) = when {
        item.starRatingData != null -> {
            val bottomPadding =
                if (isLastItem) R.dimen.sushi_spacing_extra else R.dimen.dimen_0
            DineUtils.getSpacingConfiguration(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra,
                bottomPadding,
                bottomPadding
            )
        }
        // Checked after starRatingData, so a row carrying both kinds takes the star branch. The
        // fourth value here is sushi_spacing_extra only when isLastItem and isSecondLast are both
        // true. For example, isLastItem=true with isSecondLast=false gives extra padding and
        // dimen_0 for the fourth value.
        item.voteRatingData != null -> {
            val bottomPadding =
                if (isLastItem) R.dimen.sushi_spacing_extra else R.dimen.dimen_0
            val bottomMargin =
                if (isSecondLast && isLastItem) R.dimen.sushi_spacing_extra else R.dimen.dimen_0
            DineUtils.getSpacingConfiguration(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra,
                bottomPadding,
                bottomMargin
            )
        }
        else -> {
            val bottomPadding =
                if (isLastItem) R.dimen.sushi_spacing_extra else R.dimen.dimen_0
            DineUtils.getSpacingConfiguration(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra,
                bottomPadding,
                bottomPadding
            )
        }
    }

    /**
     * Produces updates in place rather than a new list. For each new rating, PO section or
     * review-tags item, it locates the existing snippet whose extraData has the same postId,
     * rebuilds the item and pairs each rebuilt snippet with oldIndex plus its offset. Other item
     * types, unmatched postIds and a null existing list add nothing. Positions assume the rebuilt
     * snippets occupy the same consecutive slots as before, and the neighbour margin pass of
     * buildItems is not applied to them.
     */
    override fun mergeItems(
        existingFeedbackData: List<UniversalRvData>?,
        newFeedbackData: List<FeedbackItem>,
    ): ArrayList<Pair<Int, UniversalRvData>> {
        val updatesItems: ArrayList<Pair<Int, UniversalRvData>> = arrayListOf()
        newFeedbackData.forEach { parentItem ->
            when (parentItem.data) {
                is FeedbackRatingItem -> {
                    // indexOfFirst gives -1 when no rating snippet matches, and the elvis turns a
                    // null existing list into -1 as well. If two snippets share a postId, the
                    // first one wins.
                    val oldIndex = existingFeedbackData?.let {
                        it.indexOfFirst { item ->
                            item is FeedbackRatingSnippetData
                                    && (item.extraData as? FeedbackRatingItem)?.postId == (parentItem.data as FeedbackRatingItem).postId
                        }
                    } ?: -1
                    // indexOfFirst only returns indices inside the list, so finding a match is
                    // what actually decides this branch.
                    if (oldIndex != -1 && oldIndex < existingFeedbackData!!.size) {
                        val newItems = buildSnippets(parentItem)
                        // A rating item builds into exactly three snippets: the rating card, its
                        // separator and the checkbox row. For a match at oldIndex 4, the pairs
                        // land at 4, 5 and 6.
                        newItems.forEachIndexed { newIndex, newData ->
                            when (newData) {
                                is FeedbackRatingSnippetData -> {
                                    // The existing card object is passed the new data through
                                    // modify, and that existing object is what gets reported. It
                                    // always reads oldIndex, which lines up because the rating
                                    // card is the first snippet built for a rating item (newIndex
                                    // 0).
                                    val existingItem =
                                        getItemAt(oldIndex, existingFeedbackData)
                                    (existingItem as? FeedbackRatingSnippetData)?.modify(newData)
                                    if (existingItem != null) {
                                        updatesItems.add(Pair(oldIndex + newIndex, existingItem))
                                    }
                                }
                                is FeedbackCheckboxSnippetData -> {
                                    // Checkbox rows, and the separator via the else branch, are
                                    // reported as the freshly built objects for their slots.
                                    updatesItems.add(Pair(oldIndex + newIndex, newData))
                                }
                                else -> {
                                    updatesItems.add(Pair(oldIndex + newIndex, newData))
                                }
                            }
                        }
                    }
                }
                is FeedbackPOSection -> {
                    // Matched on the section header. The rebuild includes the header and every
                    // nested child snippet, so the update range spans the whole section.
                    val oldIndex = existingFeedbackData?.let {
                        it.indexOfFirst { item ->
                            item is FeedbackPOSectionSnippetData
                                    && (item.extraData as? FeedbackPOSection)?.postId == (parentItem.data as FeedbackPOSection).postId
                        }
                    } ?: -1
                    if (oldIndex != -1 && oldIndex < existingFeedbackData!!.size) {
                        val newItems = buildSnippets(parentItem)
                        newItems.forEachIndexed { newIndex, newData ->
                            updatesItems.add(Pair(oldIndex + newIndex, newData))
                        }
                    }
                }
                is FeedbackPOReviewTags -> {
                    // Review tags build to a single snippet, so a match adds exactly one pair at
                    // oldIndex.
                    val oldIndex = existingFeedbackData?.let {
                        it.indexOfFirst { item ->
                            item is FeedbackReviewTagsSnippetData
                                    && (item.extraData as? FeedbackPOReviewTags)?.postId == (parentItem.data as FeedbackPOReviewTags).postId
                        }
                    } ?: -1
                    if (oldIndex != -1 && oldIndex < existingFeedbackData!!.size) {
                        val newItems = buildSnippets(parentItem)
                        newItems.forEachIndexed { newIndex, newData ->
                            updatesItems.add(Pair(oldIndex + newIndex, newData))
                        }
                    }
                }
            }
        }
        return updatesItems
    }

    /**
     * Converts one FeedbackItem into zero or more snippets, chosen by the runtime type of its
     * data. PO sections and sub-sections recurse into their children. When data is null, no
     * content snippets are added, but a SEPARATOR_SECTION type still appends its separator.
     */
    private fun buildSnippets(parentItem: FeedbackItem): ArrayList<UniversalRvData> {
        val snippets: ArrayList<UniversalRvData> = arrayListOf()

        parentItem.data?.let { item ->
            when (item) {
                is FeedbackRatingItem -> {
                    // Without a bottom container the rating card closes the block on its own. It
                    // then gets rounded bottom corners and sushi_spacing_extra instead of dimen_13
                    // as its fourth spacing value. Otherwise the checkbox row below it closes the
                    // block.
                    val relocateLeft =
                        item.bottomContainer == null
                    // The server colour is resolved against the app context, and the card falls
                    // back to sushi_black when that yields null.
                    val bgValue =
                        resolveColorData(ResourceHelper.getContext(), item.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_black)
                    val topPadding =
                        if (relocateLeft) R.dimen.sushi_spacing_extra else R.dimen.dimen_13
                    // The item fills two constructor slots, and mergeItems later reads it back
                    // through extraData to match postId. A missing originalRating becomes 0.
                    val snippet = FeedbackRatingSnippetData(
                        ZImageData.create(item.rightImage),
                        ZTextData.create(25, item.headerTitle),
                        bgValue,
                        item.originalRating?.toInt() ?: 0,
                        item,
                        item,
                        DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                            topPadding,
                        ),
                        topRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            .toFloat(),
                        bottomRadius = if (relocateLeft)
                            (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat())
                        else
                            null
                    )
                    snippets.add(snippet)

                    // Always added after the rating card. It takes the shared bgColor only when
                    // there is no bottom container; otherwise no colour is set here.
                    val separator = SnippetConfigSeparatorType(
                        type = "line_end_to_end",
                        colorData = if (item.bottomContainer == null) bgColor else null
                    )
                    snippets.add(separator)

                    // Copies the title, subtitle, checked state and tracking list from the bottom
                    // container, or stays null when there is none.
                    val data = item.bottomContainer?.let {
                        CheckBoxData(
                            text = it.title,
                            subtitle = it.subTitle,
                            isChecked = it.checkBoxData?.isChecked
                        ).apply {
                            this.trackingDataList = it.checkBoxData?.trackingDataList
                        }
                    }

                    // dimen_0 when there is no checkbox, so the checkbox row added below collapses
                    // to zero spacing and zero bottom radius. With a checkbox, both use
                    // sushi_spacing_extra.
                    val bottomPadding =
                        if (data == null)
                            R.dimen.dimen_0
                        else
                            R.dimen.sushi_spacing_extra

                    // Added even when data is null, which keeps every rating item at three
                    // snippets, the count that mergeItems' offsets line up with.
                    snippets.add(
                        FeedbackCheckboxSnippetData(
                            data,
                            data?.text?.suffixIcon,
                            spacingConfiguration = DineUtils.getSpacingConfiguration(
                                bottomPadding,
                                spacingRight = bottomPadding,
                                spacingBottom = bottomPadding,
                            ),
                            bottomRadius = ResourceHelper.getDimensionPixelOffset(bottomPadding)
                                .toFloat()
                        )
                    )
                }
                is FeedbackPOSection -> {
                    // A null isExpanded means collapsed, and a null shouldHide means the header is
                    // visible.
                    val isExpanded = item.isExpanded
                    val shouldHide = item.shouldHide

                    val snippet = FeedbackPOSectionSnippetData(
                        ZTextData.create(25, item.title),
                        ZTextData.create(11, item.subtitle),
                        isExpanded = isExpanded ?: false,
                        isVisible = shouldHide?.not() ?: true,
                        layoutConfigData = LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        ),
                        extraData = item
                    )
                    snippets.add(snippet)

                    // Children are built recursively and appended after the header. Only the first
                    // snippet of each child, and only if it implements VisibilityHolder, has its
                    // visibility tied to isExpanded. So a collapsed section hides each child's
                    // first row, while that child's later snippets keep their own visibility.
                    item.items?.forEach { parentSnippet ->
                        buildSnippets(parentSnippet).forEachIndexed { index, snippet ->
                            if (index == 0) {
                                (snippet as? VisibilityHolder)?.isVisible =
                                    item.isExpanded ?: false
                            }

                            snippets.add(snippet)
                        }
                    }
                }
                is FeedbackPOSubSection -> {
                    val title = ZTextData.create(14, item.title)
                    val description = ZTextData.create(
                        12,
                        item.subtitle,
                        defaultTextColor = R.color.sushi_grey_700
                    )
                    val categoryTitle = ZTextData.create(
                        12,
                        item.topRightText,
                        defaultTextColor = R.color.sushi_grey_500
                    )
                    // Sub-section header row typed HEADER. It is expandable only when it has at
                    // least one child item, and tapping stays enabled unless shouldDisableTap is
                    // true.
                    val snippet = FeedbackItemRateSnippetData(
                        title = title,
                        subtitle = description,
                        topRightInfo = categoryTitle,
                        leftConfigIcon = item.leftIcon,
                        journeyConfig = item.journeyConfig,
                        rateItems = item.rateItems,
                        rateItemsPosition = item.rateItemsPosition,
                        isExpanded = item.isExpanded ?: false,
                        isExpandable = item.items.isNullOrEmpty().not(),
                        type = FeedbackItemRateSnippetData.ItemType.HEADER,
                        extraData = item,
                        clickAction = item.clickAction,
                        shouldDisableTap = (item.shouldDisableTap ?: false),
                        starRatingData = item.starRatingData,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                        ),
                        topRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            .toFloat()
                    )
                    snippets.add(snippet)

                    // The view-more button needs all three of a default visible count, an expand
                    // button and a collapse button. Without all three no button is added, although
                    // defaultVisibleItemCount still limits row visibility below.
                    val hasViewMore =
                        item.defaultVisibleItemCount != null
                                && item.expandButtonData != null
                                && item.collapseButtonData != null

                    // Running count of rate rows across all child sections rather than per
                    // section, so the visible limit applies to the sub-section as a whole. It also
                    // decides separator colours.
                    var itemCount = 0

                    item.items?.forEachIndexed { sectionIndex, parentSnippet ->
                        val sectionSnippets = buildSnippets(parentSnippet)
                        sectionSnippets.forEachIndexed { snippetIndex, snippet ->
                            if (snippet is FeedbackItemRateSnippetData) {
                                itemCount++

                                val isLastSection = sectionIndex == item.items?.lastIndex
                                // True only for a rate snippet that is the final snippet of the
                                // final child. If that child ends with a separator or another
                                // snippet, no rate row is marked last.
                                val isLastFeedbackSnippet = snippetIndex ==
                                        sectionSnippets.size - 1 && isLastSection

                                snippet.apply {
                                    // Rows up to defaultVisibleItemCount are visible and later
                                    // ones hidden. With a count of 2, the first and second rate
                                    // rows show and the third is hidden. A null count shows all
                                    // rows.
                                    isVisible = item.defaultVisibleItemCount?.let { itemCount <= it }
                                        ?: true
                                    // Passes the row's visibility as isLastItem and the last-row
                                    // flag as isSecondLast. Visible rows therefore get
                                    // sushi_spacing_extra bottom values and hidden rows dimen_0,
                                    // and a vote-rated row's fourth value is extra only when it is
                                    // both visible and the final row.
                                    spacingConfiguration =
                                        createRateItemSpacing(
                                            this,
                                            isVisible,
                                            isLastFeedbackSnippet
                                        )

                                    // Only the final rate row rounds its bottom corners, and only
                                    // when no view-more button follows to close the card.
                                    bottomRadius = if (isLastFeedbackSnippet && !hasViewMore) {
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                            .toFloat()
                                    } else {
                                        null
                                    }
                                }
                            }
                            (snippet as? SnippetConfigSeparatorType)?.let { separator ->
                                getColor(
                                    itemCount <= (item.defaultVisibleItemCount?.minus(1)
                                        ?: Integer.MAX_VALUE)
                                )?.let {
                                    // For a separator, itemCount is the number of rate rows seen
                                    // so far in this sub-section. With defaultVisibleItemCount 3,
                                    // a separator after the first or second row gets null and
                                    // keeps its colour, while one after the third row or later
                                    // becomes white. A null count keeps every separator's colour.
                                    separator.colorData = it
                                }
                            }
                        }

                        // Appended after the edits above, so the returned snippets already carry
                        // the new visibility, spacing, radius and colours.
                        snippets.addAll(sectionSnippets)
                    }

                    // View More
                    if (hasViewMore) {
                        // Placed after all child rows so that it closes the card with its rounded
                        // bottom. It starts with showExpandSection true. Its collapsed-state count
                        // is defaultVisibleItemCount, which hasViewMore already requires to be
                        // non-null.
                        snippets.add(
                            FeedbackSectionButtonSnippetData(
                                item.expandButtonData,
                                item.collapseButtonData,
                                showExpandSection = true,
                                itemVisibleCountInCollapsedState = item.defaultVisibleItemCount
                                    ?: Integer.MAX_VALUE,
                                spacingConfiguration = DineUtils.getSpacingConfiguration(
                                    R.dimen.sushi_spacing_extra,
                                    spacingRight = R.dimen.sushi_spacing_extra,
                                    spacingBottom = R.dimen.sushi_spacing_extra
                                ),
                                bottomRadius = ResourceHelper.getDimensionPixelOffset(
                                    R.dimen.sushi_spacing_extra
                                ).toFloat()
                            )
                        )
                    }
                }
                is FeedbackPOItem -> {
                    val titleData = ZTextData.create(14, item.title)

                    val subtitleData = ZTextData.create(
                        14,
                        item.subtitle,
                        defaultTextColor = R.color.sushi_grey_700
                    )

                    val categoryTitleData =
                        ZTextData.create(
                            12,
                            item.topRightText,
                            defaultTextColor = R.color.sushi_grey_500
                        )

                    // Leaf rate row typed RATE_ITEM, with no spacing or radius set here. When it
                    // is built under a sub-section, the parent assigns its visibility, spacing and
                    // bottom radius afterwards.
                    val snippet = FeedbackItemRateSnippetData(
                        title = titleData,
                        subtitle = subtitleData,
                        topRightInfo = categoryTitleData,
                        journeyConfig = item.journeyConfig,
                        leftConfigIcon = item.leftIcon,
                        rateItems = item.rateItems,
                        rateItemsPosition = item.rateItemsPosition,
                        type = FeedbackItemRateSnippetData.ItemType.RATE_ITEM,
                        extraData = item,
                        starRatingData = item.starRatingData,
                        voteRatingData = item.voteRatingData,
                        trackingDataProvider = item
                    )
                    snippets.add(snippet)
                }
                is FeedbackPOReviewTags -> {
                    val title = ZTextData.create(35, item.title)

                    // Each tag pairs its server colours with default resources for active
                    // background, text and border. A tag is unselected unless isSelected is true.
                    // A null item list gives no tags, but the snippet is still added.
                    val tagsList =
                        item.items?.map {
                            FeedbackReviewTag(
                                activeBgColor = ZColorData.create(colorRes = R.color.sushi_red_050, colorData = it.activeBgColor),
                                activeTextColor = ZColorData.create(colorRes = R.color.sushi_grey_900, colorData = it.activeTextColor),
                                activeBorderColor = ZColorData.create(colorRes = R.color.sushi_red_500, colorData = it.activeBorderColor),
                                title = ZTextData.create(14, it.title),
                                isSelected = it.isSelected ?: false,
                                extraData = it,
                                trackingDataProvider = it
                            )
                        } ?: listOf()

                    snippets.add(
                        FeedbackReviewTagsSnippetData(
                            title,
                            tagsList,
                            item,
                            DineUtils.getSpacingConfiguration(
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra
                            ),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                .toFloat(),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                .toFloat()
                        )
                    )
                }
                is FeedbackReviewInputItem -> {
                    // A missing minCharLimit becomes Int.MIN_VALUE rather than null. Only the
                    // bottom corners are given a radius.
                    val snippet = FeedbackReviewInputSnippetData(
                        heading = ZTextData.create(35, item.title),
                        placeHolder = ZTextData.create(12, item.placeholder),
                        journeyConfig = item.journeyConfig,
                        extraData = item,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra
                        ),
                        text = item.text,
                        minCharLimit = item.minCharLimit ?: Int.MIN_VALUE,
                        trackingDataProvider = item,
                        bottomRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            .toFloat()
                    )
                    snippets.add(snippet)
                }
                is FeedbackReviewInputV2Item -> {
                    // maxLines defaults to 1 when the item carries none.
                    val snippet = FeedbackReviewInputV2SnippetData(
                        placeHolder = ZTextData.create(14, item.placeholder),
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        ),
                        journeyConfig = item.journeyConfig,
                        extraData = item,
                        layoutConfigData = LayoutConfigData(
                            0,
                            0,
                            R.dimen.sushi_spacing_page_side
                        ),
                        maxLines = item.maxLines ?: 1
                    )
                    snippets.add(snippet)
                }
                is FeedbackMediaItem -> {
                    // Each photo entry becomes a Photo built from its url, so a null entry gives a
                    // Photo with a null url. A null photo list becomes an empty ArrayList, so the
                    // snippet always receives a mutable list.
                    val snippet = FeedbackMediaSnippetData(
                        heading = ZTextData.create(
                            12,
                            item.title,
                            item.heading,
                            defaultTextColor = R.color.sushi_grey_400
                        ),
                        journeyConfig = item.journeyConfig,
                        extraData = item,
                        selectedPhotoList = item.photos?.map { Photo(it?.url) }?.toCollection(ArrayList())
                            ?: ArrayList(),
                        addPhotosBtnData = item.addPhotosBtnData,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_extra,
                            spacingRight = R.dimen.sushi_spacing_extra,
                            spacingBottom = R.dimen.sushi_spacing_extra
                        ),
                        bottomRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            .toFloat()
                    )
                    snippets.add(snippet)
                }
                is ReviewSectionEmptyData -> {
                    // Empty-state overlay with a fixed blank-rating drawable. A null title gives
                    // an empty message.
                    val data = NoContentViewState().apply {
                        drawableRes = R.drawable.image_blank_rating_prompt
                        message = item.title?.text ?: ""
                    }
                    snippets.add(
                        UniversalOverlayData().apply {
                            sizeType = 2
                            overlayType = 1
                            ncvType = 2
                            noContentViewData = data
                        }
                    )
                }
                is SnippetConfigSeparator -> {
                    // The item's separator type is passed through unchanged, and a null one adds
                    // nothing.
                    item.snippetConfigSeparatorType?.let { snippets.add(it) }
                }
            }
        }

        // Checked on the wrapper's type rather than its data, and after the data branch. So the
        // section separator always comes last, and it is added even when data is null or of an
        // unhandled type.
        if (parentItem.type == "SEPARATOR_SECTION") {
            snippets.add(
                FeedbackSectionSeparatorData(
                    spacingConfiguration = DineUtils.getSpacingConfiguration(spacingTop = R.dimen.sushi_spacing_base),
                    bgColor = bgColor
                )
            )
        }

        return snippets
    }

    /**
     * Has to run before buildItems or mergeItems for the colour to reach newly built separators.
     * Snippets built earlier keep the colour they were given.
     */
    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }
}
