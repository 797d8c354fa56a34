/*
 * Turns server snippet responses into one flat list of UniversalRvData rows for a recycler view
 * feed. curateData sends each SnippetResponseData through getRvDataListFromSnippet. That method
 * brackets the converted rows with optional separators and recurses into the items of a
 * FeedPostData after copying the post's identifiers onto them. It hands a SnippetItemListResponse
 * to handleItemListResponseFlow, which first pushes span settings and background colour into every
 * item, then emits an optional title bar, the items as grid rows or as one horizontal carousel,
 * and an optional bottom button. Single snippets go through castToRvData, and curateCommentData
 * builds a standalone comment row from stored user details.
 */
package com.library.zomato.ordering.feed.data.curator

import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType13Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import com.zomato.android.zcommons.nocontentview.NoContentViewState

/**
 * screenType is fixed for the life of the instance and is forwarded to the type 3, truncated text
 * and horizontal tags converters. A value of 1 also enables the empty-review overlay and the "view
 * more comments" button.
 */
internal class FeedDataCuratorImpl(private val screenType: Int) : FeedDataCurator {

    /**
     * Maps one snippet model to a row through a type-checked when, which takes the first branch
     * that matches. Any listed type that is also a UniversalRvData is therefore converted, not
     * passed through by the catch-all branch. Banner results are narrowed with as?, so a result of
     * another type becomes null. Null input and unknown types also give null, and every caller
     * skips nulls. Only the banner converters receive layoutData, and TextSnippetType1Data is
     * converted from its titleData alone.
     */
    private fun castToRvData(
        snippetObject: Any?,
        layoutData: LayoutData? = null
    ): UniversalRvData? =
        when (snippetObject) {
            is ViewPagerSnippetType3Data -> FeedCurationUtil.createBannerOrNull(snippetObject, layoutData) as? ViewPagerSnippetType3Data
            is ViewPagerSnippetType4Data -> FeedCurationUtil.createBannerOrNull(snippetObject, layoutData) as? ViewPagerSnippetType4Data
            is FeedSnippetType3Data -> FeedCurationUtil.createFeedType3Data(snippetObject, screenType)
            is FeedSnippetType4Data -> FeedCurationUtil.createFeedType4Data(snippetObject)
            is FeedSnippetType9Data -> FeedCurationUtil.createFeedType9Data(snippetObject)
            is FeedSnippetType11Data -> FeedCurationUtil.createFeedType11Data(snippetObject)
            is FeedSnippetType12Data -> FeedCurationUtil.createFeedType12Data(snippetObject)
            is FeedSnippetType13Data -> FeedCurationUtil.createFeedType13Data(snippetObject)
            is HorizontalButtonsSnippetData -> FeedCurationUtil.createHorizontalButtonsSnippetData(snippetObject)
            is SectionHeaderData -> FeedCurationUtil.createSectionHeaderData(snippetObject)
            is TruncatedTextSnippetData -> FeedCurationUtil.createTruncatedTextSnippetData(snippetObject, screenType)
            is TextSnippetType1Data -> FeedCurationUtil.createZTextViewItemRendererData(snippetObject.titleData)
            is HorizontalTagsSnippetData -> FeedCurationUtil.createHorizontalTagsSnippetData(snippetObject, screenType)
            is ImageCollageSnippetData -> FeedCurationUtil.createImageCollageSnippetData(snippetObject)
            is SnippetConfigSeparator -> FeedCurationUtil.createSnippetConfigSeparatorData(snippetObject)
            is V2ImageTextSnippetDataType37 -> FeedCurationUtil.createV2Type37Data(snippetObject)
            is UniversalRvData -> snippetObject
            else -> null
        }

    /**
     * A title row is built when either the title text or the title image URL is non-empty. For
     * example, empty text with a non-empty image URL still yields a row. When both are null or
     * empty, the result is null and the caller adds nothing.
     */
    private fun checkAndAddGetTitleBar(
        listResponseData: SnippetItemListResponse<*>,
        bgColor: ColorData?,
        visibleLD: MutableLiveData<Boolean>?
    ) = if (listResponseData.titleData?.text.isNullOrEmpty() && listResponseData.titleImage?.url.isNullOrEmpty()) {
        null
    } else {
        TitleRvData(
            titleData = listResponseData.titleData,
            subtitleData = listResponseData.subtitleData,
            bgColor = bgColor,
            buttonData = listResponseData.rightButton,
            titleImage = listResponseData.titleImage,
            // The list action sets this LiveData true while it is shown, which hides the title's
            // right button.
            hideRightButtonLD = visibleLD,
            verticalSubtitles = listResponseData.verticalSubtitles
        )
    }

    /**
     * Turns the response's bottom button into a full-width, wrap-height button row.
     */
    private fun checkAndGetBottomButton(
        listResponseData: SnippetItemListResponse<*>, bgColor: ColorData?
    ): ZButtonItemRendererData? {
        val bottomButton = listResponseData.bottomButton
        // No row is made when the button is missing or its text is null or empty. Otherwise a
        // missing type falls back to "solid" and a missing size to "large". The colour comes from
        // the fixed staticColor resource, because buttonColor is null.
        return if (bottomButton == null || listResponseData.bottomButton?.text.isNullOrEmpty()) null else
            ZButtonItemRendererData(
                ZButtonItemData(
                    widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                    heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                    buttonType = listResponseData.bottomButton?.type ?: "solid",
                    buttonDimension = listResponseData.bottomButton?.size ?: "large",
                    text = TextData(listResponseData.bottomButton?.text ?: ""),
                    clickAction = listResponseData.bottomButton?.clickAction,
                    buttonColor = null,
                    staticColor = ResourceHelper.getColor(R.color.sushi_red_400),
                    prefixIcon = listResponseData.bottomButton?.prefixIcon,
                    suffixIcon = listResponseData.bottomButton?.suffixIcon
                ),
                bgColor
            )
    }

    /**
     * Always returns a single-element list holding one horizontal row that wraps every item.
     */
    private fun getCarouselLayoutItems(
        dataList: List<UniversalRvData>,
        listResponseData: SnippetItemListResponse<*>,
        visibleLD: MutableLiveData<Boolean>?,
        bgColor: ColorData?
    ): List<UniversalRvData> {
        val childList = mutableListOf<UniversalRvData>()

        val listActionData: ZHorizontalListActionData?
        val horizontalChildList = dataList.mapNotNull { castToRvData(it) }.toMutableList()
        listActionData = listResponseData.listAction
        if (listActionData != null) {
            // The list action gets the same LiveData instance that handleItemListResponseFlow
            // passes to the title bar, which links the two. The action is then appended as the
            // last carousel item.
            listResponseData.listAction?.visibleLD = visibleLD
            horizontalChildList.add(listActionData)
        }
        val bgLayout = listResponseData.bgLayout
        // A background layout in the response selects the overlay variant of the horizontal row.
        // Without one, a plain HorizontalRvData is used, and both receive the same items and
        // colour.
        if (bgLayout != null) {
            childList.add(
                HorizontalOverlayRvData(
                    horizontalListItems = horizontalChildList,
                    bgColor = bgColor,
                    bgLayoutModel = bgLayout
                )
            )
        } else {
            childList.add(
                HorizontalRvData(
                    horizontalListItems = horizontalChildList,
                    bgColor = bgColor
                )
            )
        }

        return childList
    }

    /**
     * Empty-state overlay with the empty review drawable and message. It is appended after a post
     * only when getRvDataListFromSnippet's review conditions hold.
     */
    private fun getOverlayData() =
        UniversalOverlayData().apply {
            sizeType = 2
            overlayType = 1
            ncvType = 2
            noContentViewData = NoContentViewState().apply {
                drawableRes = R.drawable.empty_review_state
                setMessageResource(R.string.review_detail_empty_state_text)
            }
        }

    /**
     * Recursive: each FeedPostData item is itself a SnippetResponseData and goes back through this
     * method with the same isReviewCuration flag.
     */
    private fun getRvDataListFromSnippet(
        response: SnippetResponseData,
        isReviewCuration: Boolean = false
    ): List<UniversalRvData> {

        val rvDataList = mutableListOf<UniversalRvData>()

        val snippetObject = response.snippetData
        val layoutData = response.layoutData

        // The separator types are added as rows themselves, before the content here and after it
        // below. Each snippet, even a nested post item, is therefore bracketed by its own
        // separators.
        response.snippetConfig?.apply {
            topSeparator?.snippetConfigSeparatorType?.apply { rvDataList.add(this) }
        }

        when (snippetObject) {
            is SnippetItemListResponse<*> ->
                rvDataList.addAll(handleItemListResponseFlow(response, snippetObject))

            is FeedPostData -> {
                // A null item list adds nothing. Items whose snippet is a BaseSnippetData2 receive
                // the parent post's post, review, res and experience ids and its tracking list
                // before conversion, so the rows built from them carry the post's context.
                snippetObject.items?.forEach { itemData ->
                    if (itemData.snippetData is BaseSnippetData2) {
                        (itemData.snippetData as? BaseSnippetData2)?.apply {
                            postId = snippetObject.postId
                            reviewId = snippetObject.reviewId
                            feedPostTrackingDataList = snippetObject.trackingDataList
                            resId = snippetObject.resId
                            experienceId = snippetObject.experienceId
                        }
                    }
                    // Tracking-aware items pull their tracking data from the parent post. This
                    // step also runs before the item is converted.
                    if (itemData.snippetData is BaseTrackingData) {
                        (itemData.snippetData as? BaseTrackingData)?.extractAndSaveBaseTrackingData(
                            snippetObject
                        )
                    }
                    rvDataList.addAll(getRvDataListFromSnippet(itemData, isReviewCuration))
                }
                // The overlay is added only for review curation on screen type 1, and only when
                // the comment count is exactly 0.
                if (isReviewCuration && screenType == 1 && snippetObject.commentCount == 0) {
                    rvDataList.add(getOverlayData())
                }
            }

            else -> castToRvData(snippetObject, layoutData)?.let { rvDataList.add(it) }
        }

        response.snippetConfig?.apply {
            bottomSeparator?.snippetConfigSeparatorType?.apply { rvDataList.add(this) }
        }

        return rvDataList
    }

    /**
     * Concatenates the rows of each response in input order; an empty list yields an empty result.
     */
    private fun getRvDataListFromSnippetList(
        snippetList: List<SnippetResponseData>,
        isReviewCuration: Boolean
    ): List<UniversalRvData> {
        val snippetDataList = ArrayList<UniversalRvData>()
        for (response in snippetList) {
            val childList = getRvDataListFromSnippet(response, isReviewCuration)
            snippetDataList.addAll(childList)
        }
        return snippetDataList
    }

    private fun handleItemListResponseFlow(
        response: SnippetResponseData,
        listResponseData: SnippetItemListResponse<*>
    ): List<UniversalRvData> {

        val rvDataList = mutableListOf<UniversalRvData>()

        // Runs first so every item already holds its span config and background colour when it is
        // converted below. It uses the raw bgColor, not the white-filtered one computed further
        // down.
        setSpanAndBgColor(response, listResponseData)

        // A null itemList makes this method return an empty list, so no title or bottom button
        // appears even if the response defines them.
        listResponseData.itemList?.apply {
            // The LiveData is created only when a list action exists; otherwise the title bar gets
            // null and carousel items get no visibility link.
            val visibleLD =
                if (listResponseData.listAction != null) MutableLiveData<Boolean>() else null
            // A colour of type "white", in any letter case, is replaced by null for the title,
            // carousel and button. Other types, or a null colour, pass through unchanged.
            val bgColor = if ("white".equals(listResponseData.bgColor?.type, true)) {
                null
            } else {
                listResponseData.bgColor
            }

            checkAndAddGetTitleBar(
                listResponseData = listResponseData,
                bgColor = bgColor,
                visibleLD = visibleLD
            )?.apply { rvDataList.add(this) }

            // Only the exact string "grid" selects grid mode. Each item then becomes its own row
            // flagged as a grid item, and no list action is added. Any other or null layout type
            // builds the carousel.
            if (response.layoutData?.layoutType == "grid") {
                this.forEach { data ->
                    if (data is GridItemAware) {
                        data.isGridItem = true
                    }
                    castToRvData(data)?.apply { rvDataList.add(this) }
                }
            } else {
                // The item list is treated as UniversalRvData only by an unchecked cast.
                // castToRvData still checks each element's real type at runtime.
                @Suppress("UNCHECKED_CAST")
                rvDataList.addAll(getCarouselLayoutItems(this as List<UniversalRvData>, listResponseData, visibleLD, bgColor))
            }

            // The bottom button is added last, after the grid rows or the carousel.
            checkAndGetBottomButton(listResponseData, bgColor)
                ?.apply { rvDataList.add(this) }
        }

        return rvDataList
    }

    /**
     * Writes the response's layout settings and colour into every item that supports them; items
     * implementing neither interface are untouched.
     */
    private fun setSpanAndBgColor(
        response: SnippetResponseData,
        listResponseData: SnippetItemListResponse<*>
    ) {
        val layoutData = response.layoutData
        val bgColor = listResponseData.bgColor
        listResponseData.itemList?.forEach { data ->
            if (layoutData != null) {
                (data as? SpanLayoutHolder)?.apply {
                    this.spanLayoutConfig = SpanLayoutConfig.createFromData(
                        SpanLayoutConfigData(
                            layoutType = layoutData.layoutType,
                            sectionCount = layoutData.sectionCount
                        )
                    )
                }
            }
            // A null bgColor leaves each item's own colour in place rather than clearing it.
            if (bgColor != null) {
                (data as? BgColorAware)?.apply {
                    this.bgColor = bgColor
                }
            }
        }
    }

    /**
     * A null snippetList returns an empty list, and no comments button is added.
     */
    override fun curateData(
        snippetList: List<SnippetResponseData>?,
        isReviewCuration: Boolean,
        isTopOfTray: Boolean
    ): List<UniversalRvData> {
        val snippetDataList = ArrayList<UniversalRvData>()
        snippetList?.let { list ->
            snippetDataList.addAll(getRvDataListFromSnippetList(list, isTopOfTray))
            // The "view more comments" text button is appended after all snippet rows. It is added
            // only for review curation at the top of the tray on screen type 1. Its
            // "more_comments" action type is what the click handling receives, and its top padding
            // is zero.
            if (isReviewCuration && isTopOfTray && screenType == 1) {
                val commentText =
                    TextData(
                        text = ResourceHelper.getString(R.string.view_more_comments)
                    )
                val clickAction =
                    ActionItemData(actionType = "more_comments")
                val padding = LayoutConfigData(
                    paddingTop = R.dimen.dimen_0
                )

                snippetDataList.add(
                    ZButtonItemRendererData(
                        ZButtonItemData(
                            buttonType = "text",
                            buttonDimension = null,
                            text = commentText,
                            prefixIcon = null,
                            buttonColor = ColorData("red", "400"),
                            layoutConfigData = padding,
                            clickAction = clickAction,
                            heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                            widthType = ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                )
            }
        }
        return snippetDataList
    }

    /**
     * Builds a row for a comment just posted by the current user. The name and thumbnail come from
     * SharedPrefs, which falls back to an empty string for each.
     */
    override fun curateCommentData(comment: String, commentId: String, postId: String): UniversalRvData {
        val title = TextData(text = SharedPrefs.getString("username", ""))
        val subtitle = TextData(text = comment)
        val userImage = ImageData(
            url = SharedPrefs.getString("thumbUrl", "")
        )

        // Two entries, edit and delete, whose action types "edit_comment" and "delete_comment"
        // tell the action sheet's handler what was chosen.
        val actionSheetItemList = mutableListOf<ActionSheetButtonData>()

        actionSheetItemList.add(
            ActionSheetButtonData(
                title = TextData(
                    text = ResourceHelper.getString(R.string.edit_text)
                ),
                icon = IconData(
                    code = "e88b"
                ),
                clickAction = ActionItemData(
                    actionType = "edit_comment"
                )
            )
        )

        actionSheetItemList.add(
            ActionSheetButtonData(
                title = TextData(
                    text = ResourceHelper.getString(R.string.delete_text)
                ),
                icon = IconData(
                    code = "e84c"
                ),
                clickAction = ActionItemData(
                    actionType = "delete_comment"
                )
            )
        )

        val actionSheetData = NextPageActionSheetData()
        actionSheetData.items = actionSheetItemList

        // The action type is null and the sheet travels in actionData. A long press on the row
        // therefore opens the edit/delete sheet.
        val moreButtonClickAction =
            ActionItemData(
                actionType = null,
                actionData = actionSheetData
            )

        // The comment and post ids are stored on the row so that a later edit or delete can
        // identify which comment it targets.
        return FeedCurationUtil.createFeedType11Data(
            FeedSnippetType11Data(
                titleData = title,
                subtitle1Data = subtitle,
                image = userImage,
                longClickAction = moreButtonClickAction,
                commentId = commentId,
                postId = postId
            ),
            1
        )
    }
}
