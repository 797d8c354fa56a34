/*
 * Turns taps, views and playback events from the restaurant page's list items into tracking
 * events, navigation requests on the host's RestaurantActions and the page presenter, or in-place
 * edits of the curated view model's item list. Most snippet callbacks funnel into
 * handleActionItemData, which branches first on the numeric action identifier and then on the
 * runtime type of the action data, and finally falls back to the host's onDeeplinkClicked.
 * Section-level taps go through handleInteraction, which either acts at once or builds the
 * section's items into renderer data and opens them in a list sheet through showSnippetItemsSheet.
 * The restaurant, repository, view model and view contracts are fetched through interactions on
 * every call rather than cached, so their calls are skipped by safe calls when the host or a part
 * of it is absent. The id used in tracking and bundles is resId, and presenter-bound handlers only
 * take effect once the host has set restaurantPresenter.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.net.Uri
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSectionBuffetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.application.zomato.newRestaurant.models.data.v14.TextMenuItem
import com.application.zomato.newRestaurant.models.data.v14.action.BrunchActionData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TextDataExtended
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.restaurantkit.newRestaurant.data.Dish
import com.zomato.restaurantkit.newRestaurant.data.TextMenu
import com.zomato.restaurantkit.newRestaurant.data.TextMenuCategory
import com.library.zomato.ordering.data.ScrollToReviewsData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import android.os.Bundle
import com.application.zomato.newRestaurant.curators.SectionFooterActionItemData
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.models.data.v14.action.FireSafetyActionData
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooterItem
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.application.zomato.app.AppNavigator
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMenuSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.mediakit.reviews.display.repository.ReviewsRepository
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuTypes
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.zdatakit.restaurantModals.BaseReview
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.UserCompact
import unnamed.ComposeUtils
import android.view.View
import com.application.zomato.app.AppConfig2
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.models.ResEditorialReviewVideoData
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.application.zomato.upload.UploadManager
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselInteraction
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType5ExtraData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreUiConstants
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.zdatakit.restaurantModals.RestaurantMenu as ZRestaurantMenu
import android.app.Activity
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType10ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType8ExtraData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.library.zomato.ordering.data.BaseUserActionButtonData
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import android.text.TextUtils
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.data.ZAdsObject
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.GoldAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayAdditionalActionCardData
import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.android.book.models.BookingDetails
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.zdatakit.restaurantModals.MerchantPost

/**
 * Serves both the restaurant interaction hub and the carousel gallery callbacks from one object.
 * interactions is the host that every lookup goes through and may be null: the no-argument
 * constructor passes null, and host-dependent calls then do nothing. interactionSource defaults to
 * MAIN and is kept in lazySource.
 */
class RestaurantAdapterInteractionImpl(
    val interactions: RestaurantActions?,
    interactionSource: AdapterInteractionSource = AdapterInteractionSource.MAIN
) : RestaurantInteractionHub, CarouselGalleryView.CarouselInteraction {

    /**
     * Tells whether the adapter this instance serves is the main page list or a restaurant bottom
     * sheet.
     */
    enum class AdapterInteractionSource { MAIN, RES_BOTTOM_SHEET }

    /**
     * Tooltip helper created by TooltipHelperFactory on first access; both tooltip paths,
     * onRatingTooltipRequested and onTextClicked, read its value, and a null value means no
     * tooltip is shown.
     */
    private val lazyDelegate: Lazy<NitroTooltipHelper?> = lazy(TooltipHelperFactory)

    /**
     * The page presenter that shows what the adapter's taps ask for; set by the host once the
     * presenter exists, null until then (taps needing it are then dropped).
     */
    var restaurantPresenter: RestaurantViewContract? = null

    /**
     * Static helper used for tracking labels by onRestaurantClick and onImageTextType8Click.
     */
    companion object {
        // Returns the first path segment of a deeplink action's url, or an empty string
        @JvmStatic
        fun getFirstPathSegment(actionItemData: ActionItemData?): String {
            // Only a DeeplinkActionData carries a url here; a null item, another action type or a
            // null url all give the empty string.
            val url = (actionItemData?.actionData as? DeeplinkActionData)?.url ?: return ""
            val link = url.takeIf { !it.isBlank() } ?: return ""
            // For a hierarchical url the host is not a path segment, so a url with host h and path
            // /menu/5 gives the segments [menu, 5] and the result menu; a url with no path gives
            // the empty string.
            val segments = Uri.parse(link).pathSegments
            return if (!segments.isNullOrEmpty()) segments[0] else ""
        }
    }

    /**
     * Handles a tap on a section's header or footer for the given section type and returns whether
     * the type was recognised. Recognised types either act and return true inside the when, or,
     * for posts, events, buffet, brunch and daily menu whose branches are empty, fall through to
     * have the section's items built and shown in a sheet. Unknown types return false so callers
     * such as onSectionHeaderRendered can fall back to the header's own click action.
     */
    fun handleInteraction(sectionType: String, url: String?): Boolean {
        when (sectionType) {
            "RES_POSTS" -> {}
            "RES_EVENTS" -> {}
            "RES_CONTACT" -> {
                // The contact page data is read from the contact section header's disclosure click
                // action; when any part of that chain is missing or of another type, the tap is
                // consumed with no effect.
                val nextPageData = getRestaurant()?.findSection("RES_CONTACT")?.header?.disclosure?.clickAction?.actionData as? RestaurantContactNextPageData ?: return true
                onContactNextPage(nextPageData)
                return true
            }
            "RES_BUFFET" -> {}
            "RES_BRUNCH" -> {}
            "RES_DAILY_MENU" -> {}
            "RES_TEXT_MENU" -> {
                // Each section item of the text-menu section is converted from the network
                // TextMenuItem shape into the TextMenu, TextMenuCategory and Dish containers the
                // presenter takes, and the presenter's list is updated once per section item, not
                // once for the whole section.
                getRestaurant()?.findSection("RES_TEXT_MENU")?.sectionItems?.forEach { item ->
                    val textMenus = (item as? RestaurantSectionMultipleItemData<*>)?.data?.let { textMenuList ->
                        val menus = ArrayList<TextMenu>()
                        for (element in textMenuList) {
                            // The element is cast without a check, so every entry of a multi-item
                            // text-menu section must be a TextMenuItem.
                            val textMenuData = element as TextMenuItem
                            val textMenuId = textMenuData.textMenuId
                            val name = textMenuData.name
                            val menuCategories = ArrayList<TextMenuCategory.Container>()
                            textMenuData.menuCategories?.forEach { category ->
                                val categoryId = category.categoryId?.toInt()
                                val categoryName = category.name
                                val dishes = ArrayList<Dish.Container>()
                                // Category and dish ids are converted with toInt(), a null id
                                // stays null, and every dish is built with its last flag false;
                                // categories or dishes that are null simply add nothing.
                                category.dishes?.forEach { dishItem ->
                                    val dish = Dish(dishItem.dishId?.toInt(), dishItem.name, dishItem.price, dishItem.description, false)
                                    dishes.add(Dish.Container(dish))
                                }
                                menuCategories.add(TextMenuCategory.Container(TextMenuCategory(categoryId, categoryName, dishes)))
                            }
                            menus.add(TextMenu(textMenuId, name, menuCategories))
                        }
                        menus
                    }
                    // resId is read again for each section item, from the host's
                    // getSavedScrollPosition().
                    val resId = this@RestaurantAdapterInteractionImpl.resId
                    // Items that are not RestaurantSectionMultipleItemData, or carry null data,
                    // give null and leave the presenter's list untouched.
                    if (textMenus != null) {
                        restaurantPresenter?.updateList(resId, textMenus)
                    }
                }
                return true
            }
            "RES_SNEAKPEEK" -> {
                // The sneak peek tap only tracks and shows the activity contract's toast; it does
                // not open a sheet.
                TrackingHelper.sendJumboEvent("share_sneakpeak", "shopfront")
                getActivityContract()?.showToast()
                return true
            }
            "RES_PHOTOS_V2" -> {
                // scheduleDomainTask only asks the presenter to refresh the page, so a photos tap
                // is a page refresh here.
                scheduleDomainTask()
                return true
            }
            "RES_OTHER_INFO" -> {
                // Toggles the info icon-label grid between its collapsed and expanded rows in
                // place: every change to viewModel.itemList is mirrored at the same index through
                // viewModelInteraction so the list and the adapter stay aligned. isRefreshing
                // serves as the expanded flag and is flipped at the end. Without a view model, or
                // without a ZButtonItemRendererData whose id is RES_OTHER_INFO in the list, the
                // tap is consumed with no change.
                val viewModel = getCuratedViewModel() ?: return true
                val position = viewModel.itemList.indexOfFirst { data ->
                    data is ZButtonItemRendererData && data.zButtonItemData.id == "RES_OTHER_INFO"
                }.takeIf { it >= 0 } ?: return true
                // index marks the row boundary that the removals and inserts below count from.
                var index = position
                val clickedVR = viewModel.itemList[position] as? ZButtonItemRendererData
                // When the row just above the button is IconLabelData, index stays at the button
                // position; otherwise it steps back one, so index - 1 then points two rows above
                // the button.
                val headerVRCheck = clickedVR != null && getItemAt(index - 1, viewModel.itemList) is IconLabelData
                index = if (headerVRCheck) index else index - 1

                // The model is the first TYPE_ICON_LABEL_LIST item found across all sections of
                // the view model's repository restaurant; its data, collapsedCount and its two
                // buttons drive both the collapse and the expand branch.
                val model = viewModel.restaurantRepository.restaurant?.sections?.firstNotNullOfOrNull {
                    it.sectionItems?.firstOrNull { sectionItem ->
                        sectionItem?.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ICON_LABEL_LIST.type
                    } as? RestaurantIconLabelListModel
                }
                // The expanded label prefers the model's expandedModeText and falls back to the
                // text of the expanded button.
                val infoBtnText = model?.expandedModeText ?: model?.expandedModeButton?.text
                val infoBtnData = model?.expandedModeButton
                val backBtnData = model?.button

                // isRefreshing true means the grid is currently showing its expanded rows, so this
                // branch shrinks it back to collapsedCount items.
                if (viewModel.isRefreshing) {
                    // Collapse
                    val updatedRenderer = clickedVR?.copy(
                        zButtonItemData = clickedVR.zButtonItemData.copy(
                            text = clickedVR.zButtonItemData.text?.apply { text = backBtnData?.text ?: viewModel.pageSource },
                            prefixIcon = backBtnData?.prefixIcon,
                            suffixIcon = backBtnData?.suffixIcon
                        )
                    )
                    // The button renderer is replaced rather than changed, at the same position in
                    // both the list and the adapter. Its label becomes the back button's text or,
                    // without one, the pageSource saved by the expand branch; the text object is
                    // changed in place through apply before the copy, so the old and new renderer
                    // share it.
                    updatedRenderer?.let {
                        viewModel.itemList.removeAt(position)
                        viewModel.itemList.add(position, updatedRenderer)
                        viewModel.viewModelInteraction.updateButton(position, updatedRenderer)
                    }

                    // This is the view model's own list, not a copy, so the removals through it
                    // below change itemList directly.
                    val infoBtnClickedVR = viewModel.itemList

                    // Works out how many rows of the expanded grid are surplus and removes them
                    // from directly above index - 1 upward.
                    model?.data?.let { backButtonsData ->
                        val columnCount = if (backButtonsData.size <= 1) 1 else 2
                        // Rows are counted as (items + 1) / columns: 7 items in two columns give
                        // (7 + 1) / 2 = 4 rows.
                        val totalInfoRows: Int = (backButtonsData.size + 1) / columnCount
                        // With no collapsedCount the full size is used, so the collapsed row count
                        // equals the expanded one, diff is 0 and no rows are removed.
                        val collapsedCount = model?.collapsedCount ?: backButtonsData.size
                        val avgBackBtnDataSize: Int = (collapsedCount + 1) / columnCount

                        // Example: 7 items with collapsedCount 4 in two columns give 4 - (4 + 1) /
                        // 2 = 4 - 2 = 2 rows to remove.
                        val diff = totalInfoRows - avgBackBtnDataSize
                        var size = index - 1

                        // Each removal is at size, which then steps up one row, so rows are taken
                        // bottom-up starting at index - 1 and the adapter is told about each
                        // removal at the same index.
                        for (i in 1..diff) {
                            infoBtnClickedVR.removeAt(size)
                            viewModel.viewModelInteraction.removeItem(size)
                            size--
                        }

                        // When the collapsed rows would hold more slots than items, as with
                        // collapsedCount 3 in two columns where (3 + 1) / 2 = 2 rows give 4 slots,
                        // the last remaining row is removed and rebuilt by addIconLabelRows with
                        // (2 - 1) * 2 = 2 and 1, and the rebuilt rows are inserted at that same
                        // position in the list and the adapter.
                        if (avgBackBtnDataSize * columnCount > collapsedCount) {
                            infoBtnClickedVR.removeAt(size)
                            viewModel.viewModelInteraction.removeItem(size)

                            val updatedData = ArrayList<UniversalRvData>()
                            RestaurantSectionItemsCurator.apply {
                                addIconLabelRows(
                                    backButtonsData,
                                    updatedData,
                                    (avgBackBtnDataSize - 1) * columnCount,
                                    1
                                )
                            }
                            infoBtnClickedVR.addAll(size, updatedData)
                            viewModel.viewModelInteraction.updateSection(size, updatedData)
                        }
                    }
                } else {
                    // The current button label is saved in pageSource so the collapse branch can
                    // restore it when the model has no back button text.
                    viewModel.pageSource = clickedVR?.zButtonItemData?.text?.text
                    // The button switches to the expanded label and icons; as in the collapse
                    // branch, the text object is changed in place through apply and the renderer
                    // is swapped at the same position.
                    val vrData = if (clickedVR != null) {
                        clickedVR.copy(
                            zButtonItemData = clickedVR.zButtonItemData.copy(
                                text = clickedVR.zButtonItemData.text?.apply { this.text = infoBtnText },
                                prefixIcon = infoBtnData?.prefixIcon,
                                suffixIcon = infoBtnData?.suffixIcon
                            )
                        )
                    } else {
                        null
                    }
                    vrData?.let {
                        viewModel.itemList.removeAt(position)
                        viewModel.itemList.add(position, vrData)
                        viewModel.viewModelInteraction.updateButton(position, vrData)
                    }

                    // One item uses a single column, more use two; the new rows are built by
                    // addIconLabelRows from the model data with limitCount and null.
                    model?.data?.let { iconLabelDataList ->
                        val columnCount: Int = if (iconLabelDataList.size <= 1) 1 else 2
                        val endIndex = model?.collapsedCount ?: iconLabelDataList.size
                        // collapsedCount is rounded down to a multiple of the column count: 5 in
                        // two columns gives 5 - 1 = 4, while 4 stays 4.
                        val limitCount = if (endIndex % columnCount != 0) {
                            endIndex - (endIndex % columnCount)
                        } else {
                            endIndex
                        }

                        val newIconLabelList = ArrayList<UniversalRvData>()
                        RestaurantSectionItemsCurator.apply {
                            addIconLabelRows(
                                iconLabelDataList,
                                newIconLabelList,
                                limitCount,
                                null
                            )
                        }
                        // A row above the button holding a single item is replaced by the rebuilt rows
                        var iconLabelListCount: Int? = 0
                        (viewModel.itemList[index - 1] as? IconLabelData)?.let {
                            iconLabelListCount = it.iconLabelListData?.iconLabelModel?.size
                        }
                        // The rebuilt rows go in at index, or one row earlier once the single-item
                        // row above it has been removed.
                        var headerIndex = index
                        if (iconLabelListCount == 1) {
                            viewModel.itemList.removeAt(index - 1)
                            viewModel.viewModelInteraction.removeItem(index - 1)

                            headerIndex = index - 1
                        }

                        // Rows are added to the list and announced to the adapter at the same
                        // index so positions stay in step.
                        viewModel.itemList.addAll(headerIndex, newIconLabelList)
                        viewModel.viewModelInteraction.updateSection(headerIndex, newIconLabelList)
                    }
                }
                // Flipped after either branch, so the next tap on the button takes the other
                // branch.
                viewModel.isRefreshing = !viewModel.isRefreshing
                return true
            }
            "RES_IMAGE_MENU" -> {
                openMenu()
                return true
            }
            "RES_PHOTOS" -> {
                // Without a page repository the tap is consumed with no effect; otherwise the
                // photo dialog opens at position 0 with the name and locality, empty strings
                // standing in for missing values.
                val repo = getPageRepository() ?: return true
                val resId = repo.resId
                val restaurant = repo.restaurant
                val rdpContract = interactions?.getRestaurantDetails()
                rdpContract?.showActionDialog(resId, restaurant?.metaData?.name.orEmpty(), restaurant?.metaData?.location?.locality.orEmpty(), 0, false)
                return true
            }
            "RES_UPCOMING_BOOKING" -> {
                // An upcoming-booking tap only refreshes the page through the presenter.
                restaurantPresenter?.refreshPage()
                return true
            }
            "RES_RATING_META" -> {
                // Goes through the presenter's showPhotoAt with the see-all string, the same route
                // the header item with identifier 1 uses for its own string.
                onResIdMessage("see_all_action_button")
                return true
            }
            else -> return false
        }

        // Builds the items of the section and hands them over to be shown on their own
        val viewModel = getCuratedViewModel()
        // Reached only by the five types whose branches above are empty. Without a view model the
        // list is null and showSnippetItemsSheet returns without opening anything; a section that
        // cannot be found gives an empty list, which still opens a sheet.
        val sectionData: ArrayList<UniversalRvData>? = if (viewModel != null) {
            if (sectionType.isEmpty()) {
                null
            } else {
                val rvDataList = ArrayList<UniversalRvData>()
                // The section is looked up by the same type, so the when below matches the branch
                // for that type.
                val model = viewModel.restaurantRepository?.restaurant?.findSection(sectionType)
                if (model != null) {
                    when (model.sectionType) {
                        "RES_TEXT_MENU" -> model.sectionItems?.forEach { item ->
                            rvDataList.addAll(
                                RestaurantSectionItemsCurator.createTextMenuRenderers(item as? RestaurantSectionMultipleItemData<*>, false)
                            )
                        }
                        "RES_DAILY_MENU" -> model.sectionItems?.forEach { item ->
                            val dailyMenuItem = (item as? RestaurantSectionSingleItemData<*>)?.data as DailyMenuItem?
                            rvDataList.addAll(RestaurantSectionItemsCurator.createDailyMenuRenderers(dailyMenuItem, false))
                        }
                        "RES_BRUNCH" -> {
                            // Every brunch item is treated as ParagraphData; an item of another
                            // type still adds a paragraph row whose texts are all null.
                            model.sectionItems?.forEach { item ->
                                val paragraphData = item as? ParagraphData
                                rvDataList.add(
                                    ParagraphVRData(
                                        TextDataExtended(paragraphData?.title, android.R.attr.textColorPrimary),
                                        TextDataExtended(paragraphData?.subtitle, android.R.attr.textColorSecondary),
                                        TextDataExtended(paragraphData?.description),
                                        paragraphData?.bgColor,
                                        LayoutConfigData()
                                    )
                                )
                            }
                            // When the brunch header's disclosure action is BrunchActionData with
                            // a description, one extra text row is added after all paragraphs,
                            // using regular weight at size 300 and the page-side spacing dimension
                            // in the first and last layout slots.
                            val brunchActionData = model.header?.disclosure?.clickAction?.actionData as? BrunchActionData
                            brunchActionData?.description?.let { description ->
                                val textData = TextData(description.text, description.color, TextSizeData("regular", "300"))
                                val layoutConfigData = LayoutConfigData(
                                    R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side
                                )
                                val textViewItemData = ZTextViewItemData(
                                    text = textData, textColorAttr = android.R.attr.textColorPrimary,
                                    layoutConfigData = layoutConfigData
                                )
                                rvDataList.add(ZTextViewItemRendererData(textViewItemData))
                            }
                        }
                        "RES_BUFFET" -> model.sectionItems?.forEachIndexed { index, item ->
                            RestaurantSectionItemsCurator.addBuffetSection(item as? RestaurantSectionBuffetData, rvDataList, true)
                            // A macro-spaced separator follows every buffet item except the last:
                            // with three items, separators come after items 0 and 1.
                            val sectionItems = model.sectionItems
                            if (!(sectionItems != null && index == sectionItems.lastIndex)) {
                                RestaurantSectionItemsCurator.addSeparator(rvDataList, false, null, R.dimen.sushi_spacing_macro)
                            }
                        }
                        "RES_EVENTS" -> model.sectionItems?.forEach { item ->
                            val wrapper = (item as? RestaurantSectionSingleItemData<*>)?.data as RestaurantSnippetResponseDataWrapper?
                            val response = wrapper?.snippetData as? SnippetItemListResponse<*>
                            // Only V2 type 27 snippets are converted to their Z form with
                            // fromNetworkData; every other item of the snippet response is added
                            // as it is.
                            response?.itemList?.forEach { element ->
                                var rvData = element
                                if (rvData is V2ImageTextSnippetDataType27) {
                                    rvData = ZV2ImageTextSnippetDataType27.fromNetworkData(rvData)
                                }
                                rvDataList.add(rvData)
                            }
                        }
                        "RES_POSTS" -> model.sectionItems?.forEach { item ->
                            val type = item?.type
                            // Post items whose type is neither the title-tags-date type nor the
                            // paragraph type add nothing.
                            if (type == BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_DATE.type) {
                                val postItemData = (item as? RestaurantSectionSingleItemData<*>)?.data as RestaurantPostItemData?
                                rvDataList.add(RestaurantPostItemRendererData(postItemData))
                            } else if (type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PARAGRAPH.type) {
                                // The cast is unchecked, so an item typed as a paragraph must
                                // really be ParagraphData.
                                val paragraphData = item as ParagraphData
                                rvDataList.add(
                                    ParagraphVRData(
                                        TextDataExtended(paragraphData.title, android.R.attr.textColorPrimary),
                                        TextDataExtended(paragraphData.subtitle, android.R.attr.textColorSecondary),
                                        TextDataExtended(paragraphData.description),
                                        paragraphData.bgColor,
                                        LayoutConfigData()
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
                rvDataList
            }
        } else {
            null
        }
        // The caller's url argument is passed on as the sheet title, which showSnippetItemsSheet
        // only uses for the buffet type; the sheet is never opened as an activity modal from here.
        showSnippetItemsSheet(sectionType, url, sectionData, false)
        return true
    }

    /**
     * Central dispatcher for action items from many snippet callbacks: known numeric identifiers
     * are handled first, and any other identifier is routed by the runtime type of actionData,
     * with the host's onDeeplinkClicked as the last fallback. A null item does nothing.
     */
    fun handleActionItemData(data: ActionItemData?) {
        if (data != null) {
            when (data.actionIdentifier) {
                2 -> onDirectionButtonClicked()
                3 -> onReportErrorClicked("")
                5 -> interactions?.openReviewsScreen("see_all_reviews")
                // -2147483648.0 is Int.MIN_VALUE as a double; since it is not above 0,
                // onRatingSelected replaces it with the stored rating whenever one is set.
                6 -> onRatingSelected(
                    "res_page_add_review_button",
                    -2147483648.0,
                    null
                )
                7 -> {
                    // Tracks a sneak peek view tap with resId, the literal 3 and the deeplink url,
                    // an empty string when the action is not a deeplink.
                    SneakPeekTracker.trackViewClick(
                        resId,
                        3,
                        (data.actionData as? DeeplinkActionData)?.url ?: ""
                    )
                }
                // Identifier 9 is a see-all tap on a section: it tracks the section's position,
                // then opens the footer's or the deeplink's own target when there is one, and only
                // otherwise runs handleInteraction for the section type. Nothing at all happens
                // when the item has no snippetIdentifier.
                9 -> {
                    val snippetType = data.snippetIdentifier
                    val snippetTitle = (data as? SectionFooterActionItemData)?.snippetTitle
                    var sectionPos = -1
                    val actionData = data.actionData

                    if (snippetType != null) {
                        val model = getRestaurant()

                        if (model != null) {
                            val sections = model.sections
                            if (sections?.isNotEmpty() == true) {
                                // The first section with a matching type wins; when none matches,
                                // sectionPos stays -1 and -1 is what gets tracked.
                                for (i in sections.indices) {
                                    if (sections[i].sectionType == snippetType) {
                                        sectionPos = i
                                        break
                                    }
                                }
                            }

                            // savedScrollPos holds the resId value and is tracked as the first
                            // argument of the see-all event.
                            val savedScrollPos = resId

                            // Track the see-all tap only for snippets that carry no tracking data of their own
                            if ((actionData as? BaseTrackingData)?.trackingDataList == null) {
                                RestaurantTracker.trackResSeeAll(
                                    savedScrollPos.toString(),
                                    snippetType,
                                    sectionPos.toString()
                                )
                            }
                        }

                        // Both target branches end with return, so handleInteraction runs only
                        // when the action is neither kind, when its target is null, or for footer
                        // actions when there is no host.
                        if (actionData is RestaurantSectionFooterItem) {
                            actionData.clickAction?.let { clickAction ->
                                interactions?.let { listener ->
                                    listener.onDeeplinkClicked(clickAction)
                                    return
                                }
                            }
                        } else if (actionData is DeeplinkActionData) {
                            actionData.url?.let {
                                fireDeeplink(it)
                                return
                            }
                        }

                        handleInteraction(snippetType, snippetTitle)
                    }
                }
                // Identifier 10 is handed straight to the host.
                10 -> interactions?.onActionItemClicked3(data)
                else -> {
                    val actionData = data.actionData
                    when {
                        (actionData is OpenGalleryActionData) -> {
                            // Builds the photo gallery bundle from prefetched image urls: each url
                            // becomes a ZPhotoDetails marked as existing with the id open_gallery,
                            // total_photo_count is the number of images, and the api call data
                            // travels with it for further loading.
                            val bundle = Bundle()
                            val photos: ArrayList<ZPhotoDetails?> = ArrayList()
                            actionData.images?.forEach {
                                val photoDetails = ZPhotoDetails().apply {
                                    url = it.url
                                    exists = 1
                                    id = "open_gallery"
                                }
                                photos.add(photoDetails)
                            }
                            bundle.putSerializable(
                                "api_call_data",
                                actionData.apiCallData
                            )
                            bundle.putSerializable("photos", photos)
                            bundle.putString("source", "open_gallery")
                            bundle.putBoolean(
                                "photos_prefetched",
                                true
                            )
                            bundle.putBoolean("hide_footer", true)
                            bundle.putInt("total_photo_count", photos.size)
                            bundle.putBoolean("showComments", false)
                            // The start position is only put when the action gives an index;
                            // otherwise the bundle has no position key at all.
                            if (actionData.index != null) {
                                bundle.putInt(
                                    "position",
                                    actionData.index?.toInt() ?: 0
                                )
                            }
                            // The finished bundle is handed to the view contract through
                            // onDestroyBundle.
                            getRestaurantView()?.onDestroyBundle(bundle)
                        }
                        (actionData is TabularBottomSheetData) -> getRestaurantView()?.showTabularBottomSheet(actionData)
                        (actionData is FireSafetyActionData) -> {
                            // Fire safety images open as a menu-type photo set titled Fire Safety,
                            // the url array sized to the image list; a null image list opens
                            // nothing.
                            actionData.images?.let {
                                val photoArray = Array(it.size) { i -> it[i].url }
                                val resId = this@RestaurantAdapterInteractionImpl.resId
                                val bundle = Bundle()
                                bundle.putString("type", "menu")
                                bundle.putInt("res_id", resId)
                                bundle.putString("EXTRA_TITLE", "Fire Safety")
                                bundle.putStringArray("photos", photoArray)
                                getRestaurantView()?.onSaveState(bundle)
                            }
                        }
                        (actionData is DeeplinkActionData) -> actionData.url?.let {
                            fireDeeplink(
                                it
                            )
                        }
                        (actionData is RestaurantHeaderTimingsData) ->
                            getActivityContract()?.showTimingsPopup(actionData)
                        (actionData is CallAction) -> {
                            // A call action opens the contact flow with only the phone number
                            // filled in.
                            val phoneData = RestaurantContactNextPageData().apply {
                                phone = actionData.number
                            }
                            onContactNextPage(phoneData)
                        }
                        else -> {
                            // Any other action type is left to the host to resolve.
                            interactions?.onDeeplinkClicked(data)
                        }
                    }
                }
            }
        }
    }

    override fun showBottomSheet(bottomSheetType: BottomSheetType, source: String?) {
        interactions?.showBottomSheet(bottomSheetType, source)
    }

    /**
     * Opens a list sheet of the given items through the host's openFilterSheet, titled by snippet
     * type. A null list or a missing host opens nothing.
     */
    fun showSnippetItemsSheet(
        snippetType: String?,
        snippetTitle: String?,
        list: ArrayList<*>?,
        isActivityModal: Boolean
    ) {
        if (list == null) {
            return
        }

        val listener = interactions
        if (listener == null) return

        // Types other than the five listed keep an empty title; only buffet uses the caller's
        // snippetTitle, falling back to the buffet string resource.
        var sheetTitle = ""
        if (snippetType != null) {
            when (snippetType) {
                "RES_IMAGE_MENU" ->
                    sheetTitle = ResourceHelper.getString(R.string.text_menu)
                "RES_BUFFET" ->
                    sheetTitle = snippetTitle ?: ResourceHelper.getString(R.string.buffet)
                "RES_BRUNCH" ->
                    sheetTitle = ResourceHelper.getString(R.string.brunch)
                "RES_EVENTS" ->
                    sheetTitle = ResourceHelper.getString(R.string.event)
                "RES_POSTS" ->
                    sheetTitle = ResourceHelper.getString(R.string.posts)
            }
        }

        listener.openFilterSheet(snippetType, sheetTitle, list, isActivityModal)
    }

    /**
     * Moves the map to the restaurant's location and tracks the tap, but only when both latitude
     * and longitude are present; otherwise nothing happens.
     */
    override fun onDirectionButtonClicked() {
        getCuratedViewModel()?.restaurantRepository?.let { repository ->
            repository.restaurant?.let { res ->
                val latitude = res.metaData?.location?.latitude
                val longitude = res.metaData?.location?.longitude
                if (latitude != null && longitude != null) {
                    val location = ZLatLng(latitude.toDouble(), longitude.toDouble())
                    RestaurantTracker.sendEvent(
                        "ResMapDirectionTapped",
                        repository.resId.toString()
                    )
                    getRestaurantView()?.moveMapTo(location)
                }
            }
        }
    }

    fun forwardClickAction(data: ActionItemData?) {
        data?.let { interactions?.onDeeplinkClicked(it) }
    }

    /**
     * Tracking and setMetaData need both a repository and its metaDataHolder. The user-action-bar
     * source is tracked on its own, even when the rest is skipped.
     */
    fun onReportErrorClicked(source: String?) {
        getPageRepository()?.let {
            it.metaDataHolder?.let { metaData ->
                TrackingHelper.sendJumboEvent(
                    "start_reporting_error", "shopfront", "restaurant",
                    metaData.resId.toString(), "Report Error Tapped"
                )
                RestaurantTracker.sendEvent(
                    "ResReportNowTapped",
                    metaData.resId.toString()
                )
                getRestaurantView()?.setMetaData(metaData)
            }
        }
        // handleActionItemData passes an empty source, so that route never adds the report
        // tracking.
        when (source) {
            "source_user_action_bar" ->
                RestaurantTracker.trackActions(
                    resId.toString(), "report"
                )
        }
    }

    fun onRecentlyViewedSeeAllClicked() {
        TrackingHelper.sendJumboEvent(
            "view_all_recently_viewed",
            "shopfront"
        )

        //For the recently viewed snippet
        getRestaurantView()?.onResumeBundle(Bundle())
    }

    fun getRestaurantAddress(): String? {
        return getPageRepository()?.restaurant?.metaData?.location?.address
    }

    /**
     * The id used throughout for tracking and bundles is the host's getSavedScrollPosition()
     * result, 0 without a host, read again on every access.
     */
    val resId: Int
        get() = interactions?.getSavedScrollPosition() ?: 0

    /**
     * The phone number comes from the call user-action button only when its click action carries
     * RestaurantContactNextPageData; otherwise the result is null.
     */
    fun getPhoneNumber(): String? {
        val clickAction =
            getPageRepository()?.getUserActionButtonData(UserActionButton.TYPE_CALL)
                ?.let { it as? CallUserActionData }?.clickAction
        val phoneNo: String? =
            (clickAction?.actionData as? RestaurantContactNextPageData)?.phone
        return phoneNo
    }

    fun getRestaurantView(): RestaurantViewContract? {
        return interactions?.getRestaurantDetails()
    }

    /**
     * Finds the first multi-rating item in the RES_RATING_SECTION_V2 section and returns its first
     * entry whose subtitle1 or subtitle2 text equals Dining, case ignored; a null text never
     * matches, and null comes back when any step finds nothing.
     */
    fun getDiningRatingData(): RestaurantMultiRatingData? {
        getRestaurant()?.findSection("RES_RATING_SECTION_V2")?.sectionItems?.firstOrNull {
            (it as? BaseRestaurantSectionItemData)?.type ==
                    BaseRestaurantSectionItemData.SectionItemTypes.TYPE_MULTI_RATING.type
        }
            ?.let { it as? RestaurantSectionMultipleItemData<RestaurantMultiRatingData> }?.data?.firstOrNull {
                it?.subtitle1?.text.equals(
                    "Dining",
                    ignoreCase = true
                )
                        || it?.subtitle2?.text.equals("Dining", ignoreCase = true)
            }
            ?.let { return it }
        return null
    }

    /**
     * Reads the restaurant through the curated view model's repository; getPageRepository is a
     * separate host call used by other handlers.
     */
    fun getRestaurant(): NewRestaurant? {
        getCuratedViewModel()?.restaurantRepository?.restaurant?.let {
            return it
        }
        return null
    }

    fun getActivityContract(): RestaurantActivityContract? {
        return interactions?.getDomainData()
    }

    fun getPageRepository(): RestaurantPageRepository? {
        return interactions?.getRepository()
    }

    fun getCuratedViewModel(): RestaurantCuratedViewModel? {
        return interactions?.getCuratedViewModel()
    }

    /**
     * Despite its name, this only asks the presenter to refresh the page, and does nothing before
     * a presenter is set.
     */
    fun scheduleDomainTask() {
        restaurantPresenter?.let { presenter ->
                presenter.refreshPage()
        }
    }

    /**
     * For every image-menu item in the image menu section, fills a menu bundle and passes it to
     * the presenter. A missing restaurant, section or item list returns at once.
     */
    override fun openMenu() {
        val restaurant = getRestaurant() ?: return
        val imageMenuSection = restaurant.findSection("RES_IMAGE_MENU") ?: return
        for (item in imageMenuSection.sectionItems ?: return) {
            // The cast below is unchecked, so an item typed as an image menu must hold
            // RestaurantMenuSectionModel data.
            if (BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type == item?.type) {
                val menuData = item as RestaurantSectionMultipleItemData<RestaurantMenuSectionModel>
                val bundle = Bundle()
                bundle.putString("trigger_identifier", "shopfront")
                bundle.putString("type", "menu")
                bundle.putInt("RESTAURANT_ID", resId)
                bundle.putString(
                    "RESTAURANT_NAME",
                    getPageRepository()?.restaurant?.metaData?.name
                )
                bundle.putString("RESTAURANT_ADDRESS", getRestaurantAddress())
                // The phone falls back to the metadata's resPhoneNumbers, and an empty number is
                // left out of the bundle instead of being put as an empty string.
                val phoneNumber: String? = getPhoneNumber() ?: getCuratedViewModel()?.restaurantRepository?.restaurant?.metaData?.resPhoneNumbers
                phoneNumber?.takeIf { it.isNotEmpty() }?.let { bundle.putString("RESTAURANT_PHONE", it) }
                // The menu types go into a static field on RestaurantMenuTypes, so with several
                // image-menu items the last one's data is what stays there.
                RestaurantMenuTypes.menuTypes = menuData.data
                restaurantPresenter?.onSaveInstanceBundle(bundle)
            }
        }
    }

    /**
     * Opens the call fragment with the given contact data plus booking data built from the
     * repository: table category flags, defaulting to false, the mezzo provider, the name and the
     * locality.
     */
    fun onContactNextPage(restaurantContactNextPageData: RestaurantContactNextPageData?) {
        val bookingItemModelData = BookingItemModelData()
        // Without a repository, the booking data keeps its defaults but the call fragment still
        // opens. The id passed there comes from resId, not the repository.
        getPageRepository()?.let { repository ->
            val resId = repository.resId
            val restaurant = repository.restaurant
            bookingItemModelData.isMedioSupport =
                restaurant?.metaData?.tableCategoryDetails?.isMedioSupported ?: false
            bookingItemModelData.isMezzoSupport =
                restaurant?.metaData?.tableCategoryDetails?.isMezzoSupported ?: false
            bookingItemModelData.id = resId
            bookingItemModelData.mezzoProvider =
                restaurant?.metaData?.tableCategoryDetails?.mezzoProvider
            bookingItemModelData.name = repository.metaDataHolder.resName
            bookingItemModelData.localityVerbose = repository.metaDataHolder.metaData?.location?.locality
        }

        getActivityContract()?.openCallFragment(resId, restaurantContactNextPageData, bookingItemModelData)
    }

    /**
     * Deeplink actions open directly, API call actions are sent and the restaurant is reloaded
     * through the view model's repository on success, with failures ignored; any other action type
     * does nothing.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        var deeplinkAction: DeeplinkActionData?
        if (data?.clickAction?.actionData is DeeplinkActionData) {
            deeplinkAction = data.clickAction?.actionData as? DeeplinkActionData
            deeplinkAction?.url?.let { fireDeeplink(it) }
        } else if (data?.clickAction?.actionData is ApiCallActionData) {
            val apiData = data.clickAction?.actionData as ApiCallActionData

            // The reload runs inside the success callback, so the page only changes after the API
            // call succeeds.
            ApiCallHelper.callApi(apiData, object : ResponseCallback<Any> {
                override fun onSuccess(responseBody: Any) {
                    getCuratedViewModel()?.restaurantRepository?.loadRestaurant()
                }

                override fun onFailure(error: Throwable?) {
                }

            }, true)
        }

    }

    /**
     * Builds booking data like onContactNextPage, but also takes the name and cuisine text from
     * the RES_INFO header item and the dining rating, then asks the presenter to open the booking
     * page. Nothing happens without a repository.
     */
    fun sendBookingRequest(bundle: Bundle?) {
        getPageRepository()?.run {
            // Inside run, resId and restaurant resolve to the repository's own properties, not
            // this class's resId.
            val id = resId
            val restaurant = restaurant
            val bookingItemModelData = BookingItemModelData()
            bookingItemModelData.isMedioSupport = restaurant?.metaData?.tableCategoryDetails?.isMedioSupported ?: false
            bookingItemModelData.isMezzoSupport = restaurant?.metaData?.tableCategoryDetails?.isMezzoSupported ?: false
            bookingItemModelData.id = id
            bookingItemModelData.mezzoProvider = restaurant?.metaData?.tableCategoryDetails?.mezzoProvider
            bookingItemModelData.localityVerbose = metaDataHolder.metaData?.location?.locality
            var textData: TextData? = null
            val sectionItems = restaurant?.findSection("RES_INFO")?.sectionItems
            // If several header items exist the last one wins; when RES_INFO exists but holds no
            // header item, the name and cuisine stay unset.
            sectionItems?.forEach { item ->
                if (item?.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type) {
                    textData = (item as? RestaurantHeaderData)?.subtitle
                    bookingItemModelData.name = (item as? RestaurantHeaderData)?.title?.text
                }
            }
            // Without an info section, the name comes from the restaurant's metadata.
            if (sectionItems == null) {
                bookingItemModelData.name = restaurant?.metaData?.name
            }
            bookingItemModelData.cuisineType = textData?.text
            // The dining rating is attached only when getDiningRatingData finds one with rating
            // snippet data.
            getDiningRatingData()?.ratingSnippetItemData?.let {
                bookingItemModelData.diningRating = listOf(it)
            }
            restaurantPresenter?.openBookingPage(bookingItemModelData, bundle, null)
        }
    }

    /**
     * Sends three tracking events for the cuisine, then passes the deeplink to the presenter's
     * showMessage.
     */
    fun onCuisineTapped(deeplink: String, cuisineName: String) {
        TrackingHelper.sendJumboEvent(
            "cuisines_viewed", "shopfront", "restaurant",
            resId.toString(),
            "Cuisine Tapped",
            "tapped_cuisines"
        )
        val resId = this@RestaurantAdapterInteractionImpl.resId
        RestaurantTracker.sendEvent(
            "cuisine_tapped",
            "shopfront",
            "",
            "button_tap",
            resId.toString(),
            cuisineName
        )
        RestaurantTracker.sendEvent(
            "ResDetailsCuisineTapped",
            resId.toString(),
            cuisineName
        )

        restaurantPresenter?.showMessage(deeplink)
    }

    /**
     * Chooses between the page for redData and the card's ordinary action.
     */
    fun handleRedAction(
        actionData: ActionItemData?,
        redData: RedData,
        bundle: Bundle?
    ) {
        // Only a user who is enabled and whose membership is not expired goes to the presenter's
        // openRedPage with the bundle; everyone else gets the action item handled as usual.
        if (redData.isUserRedEnabled && !redData.isMembershipExpired) {
            restaurantPresenter?.openRedPage(redData, bundle)
        } else {
            handleActionItemData(actionData)
        }
    }

    override fun setUserFollowed(userCompact: UserCompact?, isFollowing: Boolean) {
        restaurantPresenter?.let { presenter -> presenter.onUserFollowChanged(userCompact, isFollowing) }
    }

    /**
     * Builds the ordering bottom sheet bundle with the view model repository's id and the pickup
     * flag. The caller's extras are copied last, so they overwrite keys of the same name; without
     * a repository nothing opens.
     */
    fun openBottomSheet(isPickup: Boolean, extras: Bundle?) {
        getCuratedViewModel()?.restaurantRepository?.let { repo ->
            val id = repo.resId
            val bundle = Bundle()
            bundle.putInt("res_id", id)
            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
            bundle.putBoolean("is_pickup", isPickup)
            bundle.putString("key_interaction_source", "restaurant_context")
            bundle.putBoolean("restaurant_context", true)
            // putAll runs after the fixed keys, which is why extras take precedence.
            extras?.let { bundle.putAll(it) }
            restaurantPresenter?.onStartBundle(bundle)
        }
    }

    /**
     * The order-active card's offer button opens the ordering sheet, like the order action card.
     */
    fun onOfferClicked(isPickup: Boolean, extras: Bundle?) {
        openBottomSheet(isPickup, extras)
    }

    /**
     * Stores the review by id in the per-restaurant cache, reads it back, sets the stored review's
     * user on each of its photos and then has the presenter show it. Nothing happens when no
     * restaurant is loaded.
     */
    override fun onReview(review: Review) {
        if (getRestaurant() != null) {
            TrackingHelper.sendJumboEvent("review_read_more_tapped", "shopfront", "restaurant", resId.toString(), "button_tap")
            val resId = this@RestaurantAdapterInteractionImpl.resId
            // Reviews are cached per restaurant so the review page can read them back.
            if (!ReviewsRepository.instances.containsKey(resId)) {
                ReviewsRepository.instances.put(resId, ReviewsRepository(resId, null))
            }
            // Safe after the check above, since the entry for resId was just created if it was
            // absent.
            val reviewsReposytory = ReviewsRepository.instances.get(resId)!!
            val reviewId = review.reviewId
            reviewsReposytory.reviewsById.put(reviewId, review)
            val storedReview: BaseReview = reviewsReposytory.reviewsById.get(reviewId) as Review
            val user = storedReview.user
            // Each photo's details get the review's user, so the photo views can show who posted
            // it.
            for (container in storedReview.photoContainers) {
                container.photoDetails.setUser(user)
            }
            restaurantPresenter?.showReview(review)
        }
    }

    /**
     * Opens the write-review flow. With an action item the item runs once the user is logged in
     * and no review submission is built; otherwise a stripped restaurant and a
     * ReviewSubmitRunnable are built and run after login. Nothing happens without a page
     * repository.
     */
    override fun onRatingSelected(source: String?, rating: Double, actionItemData: ActionItemData?) {
        if ("res_page_star" == source) {
            RestaurantTracker.trackActions(resId.toString(), "write review")
        }
        val repository = getPageRepository()
        repository?.let {
            val resId = it.resId
            RestaurantTracker.sendEvent(
                "ResWriteReviewTapped",
                resId.toString(),
                source
            )
            // The write-review event is tracked before this branch, so it is sent on both paths.
            if (actionItemData != null) {
                AppNavigator.runIfLoggedIn(Runnable { handleActionItemData(actionItemData) }, restaurantPresenter)
                return
            }
            val restaurant = it.restaurant
            val strippedRestaurantCompact = StrippedRestaurantCompact(
                RestaurantCompact(
                    resId,
                    restaurant?.metaData?.name,
                    RestaurantLocation(
                        restaurant?.metaData?.location?.locality,
                        restaurant?.metaData?.name,
                        restaurant?.metaData?.location?.latitude,
                        restaurant?.metaData?.location?.longitude,
                        restaurant?.metaData?.location?.address,
                        restaurant?.metaData?.location?.city,
                        restaurant?.metaData?.location?.mapUrl,
                        restaurant?.metaData?.location?.locality
                    )
                )
            )
            // A rating of 0 or less is replaced by the stored rating unless that is Int.MIN_VALUE:
            // rating -2147483648.0 with a stored 4 gives 4.0, while rating 3.5 passes through
            // unchanged.
            val finalRating = if (rating <= 0 && it.metaDataHolder.rating != Int.MIN_VALUE) {
                it.metaDataHolder.rating.toDouble()
            } else rating
            // The user's existing review id is passed as a string, or null when it is null or
            // Int.MIN_VALUE.
            AppNavigator.runIfLoggedIn(
                ReviewSubmitRunnable(
                    this,
                    strippedRestaurantCompact,
                    finalRating,
                    if (it.metaDataHolder.metaData?.userReviewId == null ||
                        it.metaDataHolder.metaData?.userReviewId == Int.MIN_VALUE) null
                    else it.metaDataHolder.metaData?.userReviewId.toString(),
                    source
                ),
                restaurantPresenter
            )
        }
    }

    override fun showCollections(data: CollectionData?) {
        data ?: return
        val resId = this@RestaurantAdapterInteractionImpl.resId
        TrackingHelper.sendJumboEvent(
            "featured_collection_tapped",
            "shopfront",
            "restaurant",
            "$resId",
            "button_tap",
            "collection_tapped"
        )
        restaurantPresenter?.showCollections(data)
    }

    /**
     * Action items with action data go to the host first; the identifier switch runs only for
     * items without action data or when no host gives a non-null result from onDeeplinkClicked.
     */
    override fun onActionClicked(data: ActionItemData?) {
        data ?: return
        if (data.actionData != null && interactions?.onDeeplinkClicked(data) != null) {
            return
        }
        when (data.actionIdentifier) {
            10 -> handleActionItemData(data)
            // Identifier 2 only tracks the add-photo tap and refreshes the page.
            2 -> {
                RestaurantTracker.sendEvent(
                    "AddPhotoClicked",
                    "$resId"
                )
                scheduleDomainTask()
            }
            // Passing Int.MIN_VALUE as the rating and no action item makes onRatingSelected
            // fall back to the stored rating and build a review submission.
            6 -> onRatingSelected("orp", -2147483648.0, null)
        }
    }

    /**
     * Opens the menu photo viewer at the tapped photo, tracking the position first.
     */
    fun onFoodMenuPhotoTapped(position: Int, photos: Array<out String>?, captions: Array<out String>?) {
        RestaurantTracker.sendEvent(
            "FoodMenuPicTapped",
            resId.toString(),
            "",
            position.toString()
        )

        val bundle = ComposeUtils.createBundle(
            "trigger_identifier",
            "shopfront",
            "type",
            "menu"
        )

        // The id, phone and menu type are put under two sets of key names, so readers of either
        // set find them; the captions travel under title.
        bundle.putInt("RESTAURANT_ID", resId)
        bundle.putString("RESTAURANT_NAME", getPageRepository()?.restaurant?.metaData?.name)
        bundle.putString("RESTAURANT_ADDRESS", getRestaurantAddress())
        bundle.putString("RESTAURANT_PHONE", getPhoneNumber())
        bundle.putBoolean("SHOULD_ADD_HEADER", false)

        bundle.putInt("res_id", resId)
        bundle.putString("res_phone", getPhoneNumber())
        bundle.putStringArray("photos", photos)
        bundle.putInt("position", position)
        bundle.putString("type", "menu")
        bundle.putStringArray("title", captions)
        bundle.putString("source", "SOURCE_RESTAURANT_PAGE")

        restaurantPresenter?.onActivityBundle(bundle)
    }

    /**
     * Uses the page repository's id rather than resId, 0 without a repository.
     */
    override fun onReviewTagSelected(tag: ReviewTag) {
        // open reviews screen with this tag applied
        val resId = getPageRepository()?.resId ?: 0
        getActivityContract()?.openReviewDisplay(resId, tag)
    }

    /**
     * Photo uploads are retried through UploadManager; review uploads restart the upload service.
     * Data of the wrong type, or an unknown type, does nothing.
     */
    override fun onRetryClicked(data: Any?, type: String?) {
        when (type) {
            "upload_progress_photo" -> {
                val photo = data as? UploadObjectWrapper
                photo?.let { UploadManager.retryUpload(it) }
            }
            "upload_progress_review" -> {
                val uploadObject = data as? UploadObject
                uploadObject?.let {
                    // UploadManager gets the application context before the service is started
                    // with the upload object.
                    UploadManager.setContext(ZomatoApp.instance.applicationContext)
                    UploadManager.startUploadService(ZomatoApp.instance.applicationContext, it)
                }
            }
        }
    }

    override fun refreshPage() {
        interactions?.refreshPage()
    }

    override fun onRefresh() {
        refreshPage()
    }

    override fun hideProgress() {
        interactions?.hideProgress()
    }

    override fun onDeepLinkClicked(deeplink: String) {
        fireDeeplink(deeplink)
    }

    // A rating column's post key is the key its reviews are filtered by, the same key a
    // ScrollToReviewsData action carries in post_keys, so the tap goes to the host as that action.
    override fun onPostClicked(postKey: String) {
        interactions?.onDeeplinkClicked(ActionItemData(actionData = ScrollToReviewsData(listOf(postKey))))
    }

    // The rating row's action: handled like any other action, with no delivery-menu tracking.
    override fun onActionItemClicked(actionItemData: ActionItemData) {
        onActionItemClicked(actionItemData, false)
    }

    override fun onActionItemClick(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    // UserRecommendationViewModel's listener carries no action, so there is nothing to open.
    override fun onActionSelected() {
    }

    fun onActionSelected(data: ActionItemData?) {
        data ?: return
        interactions?.onDeeplinkClicked(data)
    }

    fun onActionTapped(data: ActionItemData) {
        handleActionItemData(data)
    }

    /**
     * On a finished upload's status tap, shows the photos or the review, then removes that
     * upload's progress snippet from the page even when the data was of another type.
     */
    override fun onStatusClicked(data: Any?, type: String?) {
        when (type) {
            "upload_progress_photo" -> {
                val photos = data as? ArrayList<ZPhotoDetails>
                photos?.let {
                    // The gallery opens on the photos' ids from index 0 with the photo count as
                    // the total.
                    restaurantPresenter?.setImages(ArrayList(it.map { photo -> photo.id }), 0, it.size)
                }
                val viewModel = getCuratedViewModel()
                viewModel?.removeSnippet("upload_progress_photo")
            }
            "upload_progress_review" -> {
                val review = data as? Review
                review?.let {
                    restaurantPresenter?.showReview(it)
                }
                val viewModel = getCuratedViewModel()
                viewModel?.removeSnippet("upload_progress_review")
            }
        }
    }

    /**
     * Only the header item with identifier 1 acts, opening the reviews through onResIdMessage.
     */
    override fun <T : HeaderItemData> onItemClick(headerItem: T) {
        when (headerItem.identifier) {
            1 -> onResIdMessage("see_all_reviews")
        }
    }

    /**
     * Tracks a review tag tap with the tag's text and its post key as the tag type, using the
     * repository's id or 0.
     */
    override fun onTagClicked(tag: ReviewTag) {
        // From here on tag names the tag's text, which shadows the parameter.
        val tagType = tag.postKey
        val tag = tag.text
        val resId = getPageRepository()?.resId ?: 0
        val source = com.application.zomato.tracking.TrackingHelper.defaultSource
        // The media kit is expected to run with the app's own communicator.
        MediaKitInitializer.communicator as AppConfig2
        ReviewPageTrackerImpl.trackEvent(
            "ResPageTagTapped",
            resId.toString(),
            tag.orEmpty(),
            tagType.orEmpty(),
            source
        )
    }

    /**
     * Null or blank deeplinks are dropped; every other link goes to the presenter's showMessage,
     * the single route most deeplink handlers here reach.
     */
    override fun fireDeeplink(deeplink: String?) {
        val link = deeplink?.let { if (it.isBlank()) null else it } ?: return
        restaurantPresenter?.showMessage(link)
    }

    override fun onTagTrackingData(data: AtomicTrackingInteraction) {
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        ad: ActionItemData?,
        zv2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        if (ad != null) {
            handleActionItemData(ad)
        }
    }

    override fun onReviewClicked(review: Review?) {
        review ?: return
        restaurantPresenter?.showTitle(review.externalUrl)
    }

    fun onActionButtonClicked(data: ActionItemData) {
        handleActionItemData(data)
    }

    override fun onDeepLink(deeplink: String?) {
        fireDeeplink(deeplink)
    }

    override fun onFullScreenRequested(data: ResEditorialReviewVideoData?, playbackInfo: PlaybackInfo?) {
        getActivityContract()?.openFullScreenVideo(data?.videoData, playbackInfo)
        TrackingHelper.sendJumboEvent(
            "sneak_peak_fullscreen_view",
            "shopfront"
        )
    }

    /**
     * Tracks the share tap and, when the host's metadata has share data, asks the host to share
     * the restaurant.
     */
    fun onShareClicked() {
        val resId = this@RestaurantAdapterInteractionImpl.resId.toString()
        RestaurantTracker.sendEvent("ResShareTapped", resId)
        // sourceType is fixed, so the share action is always tracked as coming from the user
        // action bar.
        val sourceType: String = "source_user_action_bar"
        if (sourceType == "source_user_action_bar") {
            RestaurantTracker.trackActions(resId, "share")
        }
        // Without host metadata or its share data, only the tracking happens.
        val metaData = interactions?.getMetaData()
        if (metaData?.share != null) {
            interactions?.shareRestaurant(metaData.share)
        }
    }

    fun onActionDataClicked(actionData: ActionItemData) {
        handleActionItemData(actionData)
    }

    override fun onCopyButtonClicked() {
        RestaurantTracker.sendEvent("ResLocationCopied")
        getCuratedViewModel()?.restaurantRepository?.restaurant?.metaData?.location?.address?.let {
            getActivityContract()?.copyLocation(it)
        }
    }

    fun onReviewPhotoClicked(review: Review?, position: Int) {
        review?.let {
            if (!ListUtils.isNullOrEmpty(review.photos) && review.photos.size > position) {
                restaurantPresenter?.setImages(AppNavigator.getPhotoIds(review.photos), position, review.photos.size)
            }
        }
    }

    /**
     * Shows the review score tooltip anchored to the tapped view; nothing shows when the helper
     * factory gave null.
     */
    fun onRatingTooltipRequested(view: View) {
        lazyDelegate.value?.showSimpleTooltip(
            view.context,
            view,
            ResourceHelper.getString(R.string.restaurant_review_score_tooltip_string),
            ResourceHelper.getString(R.string.ok)
        )
    }

    fun onActionMenuClicked(data: ActionItemData) {
        handleActionItemData(data)
    }

    /**
     * Runs the action, then the bookmark or photo handling for actionId as if the tap came from
     * the user action bar.
     */
    override fun onItemActionPerformed(actionId: Int, enabled: Boolean, data: ActionItemData) {
        handleActionItemData(data)
        onBookmarkOrPhotoAction(actionId, "source_user_action_bar", enabled)
    }

    /**
     * A contact number on the contact card was tapped (sent before the dialer opens).
     */
    fun notifyContactClicked() {
        RestaurantTracker.sendEvent("ResCallButtonTapped", resId.toString())
    }

    /**
     * Sends the given event name with resId, the rating as text and the source.
     */
    override fun trackRatingEvent(eventName: String?, rating: Int, source: String?) {
        RestaurantTracker.sendEvent(eventName, resId.toString(), rating.toString(), source)
    }

    override fun onRatingChanged(rating: Int) = onRatingSelected(rating)

    /**
     * Tracks the star tap and then starts the review flow for that rating.
     */
    fun onRatingSelected(rating: Int) {
        // The fourth field is 0 for a rating of 0 and 1 for any other; a rating of 0 is later
        // replaced by the stored rating in onRatingSelected.
        RestaurantTracker.sendEvent(
            "ResRatingTapped",
            resId.toString(),
            rating.toString(),
            if (rating == 0) 0.toString() else 1.toString(),
            "res_page"
        )
        // A star tap opens the review flow at that rating, as the page's star source.
        AppNavigator.runIfLoggedIn(Runnable { onRatingSelected("res_page_star", rating.toDouble(), null) }, restaurantPresenter)
    }

    /**
     * The delivery menu event is sent after the action only when internalDeliveryOrRpOrder is
     * true.
     */
    override fun onActionItemClicked(data: ActionItemData, internalDeliveryOrRpOrder: Boolean) {
        handleActionItemData(data)
        if (internalDeliveryOrRpOrder) {
            RestaurantTracker.sendEvent(
                "DeliveryMenuButtonTapped",
                resId.toString()
            )
        }
    }

    /**
     * Tracks a call tap and opens the contact flow with the call data of the RES_INFO header item.
     */
    override fun onBasicInfoCallTriggered() {
        RestaurantTracker.sendEvent(
            "ResCallButtonTapped",
            resId.toString(),
            interactions?.getResId() ?: ""
        )

        // The header item is the first item of RES_INFO whose type is the restaurant header type.
        val seperator = getRestaurant()
            ?.findSection("RES_INFO")
            ?.sectionItems
            ?.find {
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER
                    .type == it?.type
            } as? RestaurantHeaderData

        var data: RestaurantContactNextPageData? = null

        seperator?.data?.let { headerExtraData ->
            headerExtraData.callData?.clickAction?.actionData?.let {
                data = it as? RestaurantContactNextPageData
            }
        }

        // When the header has no call action, or it is not contact data, only the tracking runs.
        data?.let { onContactNextPage(it) }
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        onButtonClicked(type?.button?.clickAction)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        handleActionItemData(data)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(trackingInteraction)
        onButtonClicked(actionItemData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        item: UniversalRvData?
    ) {
        handleActionItemData(data)
    }

    /**
     * Each known carousel item type keeps its click action in a field named differently, so the
     * action is picked by type. Unknown types or a missing action do nothing, and the click is
     * tracked only when an action was found.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        item ?: return
        // Type 31 keeps its action in actionitemData, the others in clickAction.
        when (item.type) {
            "type_16" -> {
                (item.data as? ImageTextSnippetDataType16)?.clickAction
            }
            "type_19" -> {
                (item.data as? ImageTextSnippetDataType19)?.clickAction
            }
            "type_32" -> {
                (item.data as? ImageTextSnippetDataType32)?.clickAction
            }
            "media_image_1" -> {
                (item.data as? MediaSnippetType1Data)?.clickAction
            }
            "type_31" -> {
                (item.data as? ImageTextSnippetDataType31)?.actionitemData
            }
            else -> {
                null
            }
        }?.let { actionItemData ->
            com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(
                item.data as? AtomicTrackingInteraction)
            onButtonClicked(actionItemData)
        }
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        getActivityContract()?.openFullScreenVideo(data, playbackInfo)
        SneakPeekTracker.trackScreenMode(
            resId, 3, data.url ?: "")
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        onButtonClicked(data.clickAction)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        fireDeeplink((type?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        onButtonClicked(type?.clickAction)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        onButtonClicked(type?.clickAction)
    }

    /**
     * Item type VALUE_TWO opens the images of the tapped menu, VALUE_ONE opens the photo dialog at
     * the item's position filtered by the snippet's identification id, and any other type runs the
     * snippet's click action.
     */
    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        // The cast is unchecked, so every type 4 snippet reaching here must carry
        // ImageTextSnippetType4ExtraData.
        val mExtraData = type?.extraData as ImageTextSnippetType4ExtraData
        when (mExtraData.itemType) {
            RestaurantKnowMoreUiConstants.VALUE_TWO -> {
                val imageArray = ArrayList<String>()

                type?.let { _ ->

                    getPageRepository()?.let { repository ->

                        repository.getSectionItems("RES_IMAGE_MENU")?.let { list ->

                            val sectionData = list
                                .find {
                                    BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU
                                        .type == it?.type
                                } as? RestaurantSectionMultipleItemData<RestaurantMenuSectionModel>


                            // The position defaults to 0 and indexes the menu list directly, so it
                            // must lie inside that list.
                            val position = mExtraData.itemPosition?: 0

                            sectionData?.data?.let {

                                // The first menu whose label equals the label at that position
                                // supplies the containers; a null label gives no containers and so
                                // an empty image array.
                                val zRestaurantMenuContainers: MutableList<ZRestaurantMenu.Container>? =
                                    if (it[position].label!= null) {
                                        // The label at the position is read again here, after the
                                        // null check on the line above.
                                        val label = CommonExtensions.getOrNull(position, it)?.label!!
                                        sectionData.data?.find { it.label?.contentEquals(label) == true }?.menuContainers
                                    }
                                    else {
                                        null
                                    }

                                zRestaurantMenuContainers?.forEach { container ->
                                    container.restaurantMenu?.url?.let { url ->
                                        imageArray.add(url)
                                    }
                                }

                                //calling tracking
                                if(sectionData.data?.get(position)?.bottomButton!=null){
                                    // The boolean tells the tracker whether the menu at that
                                    // position has a bottom button; the position is tracked as
                                    // text.
                                    RestaurantTracker.trackScannedMenus(repository.resId.toString(),type.titleData?.text?:"",(mExtraData.itemPosition ?: 0).toString(),true)
                                }
                                else{
                                    RestaurantTracker.trackScannedMenus(repository.resId.toString(),type.titleData?.text?:"",(mExtraData.itemPosition ?: 0).toString(),false)
                                }

                                // Only containers with a menu url add an image, so the array can
                                // be shorter than the container list.
                                val menuImages = imageArray.toTypedArray()

                                val title = type.titleData?.text ?: ""

                                val bottomButton: ButtonData? = sectionData.data?.get(position)?.bottomButton

                                restaurantPresenter?.showButtons(menuImages, title, bottomButton)
                            }
                        }
                    }
                }
            }
            // Opens the photo dialog at the item's position with the display_photo_category filter
            // built from the snippet's identification id.
            RestaurantKnowMoreUiConstants.VALUE_ONE -> {
                getPageRepository()?.let { repository ->
                    interactions?.getRestaurantDetails()?.showActionDialog(
                        repository.resId,
                        repository.restaurant?.metaData?.name ?: "",
                        repository.restaurant?.metaData?.location?.address ?: "",
                        mExtraData.itemPosition ?: 0,
                        false,
                        "display_photo_category=${type?.identificationData?.id}"
                    )
                }
            }
            else -> onButtonClicked(type?.clickAction)
        }
    }

    /**
     * Tracks the tapped feature with its title and position, both empty when missing, then runs
     * its click action.
     */
    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        type?.let {
            // The position comes from the type 5 extra data, or an empty string when the extra
            // data is absent or of another type.
            val position = (it.extraData as? ImageTextSnippetType5ExtraData)?.itemPosition?.toString()
                ?: ""
            RestaurantTracker.sendEvent("ResFeaturesInTapped",
                resId.toString(), it.titleData?.text ?: "", position)
            onButtonClicked(it.clickAction)
        }
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        onButtonClicked(type?.rightButton?.clickAction)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        // Multiline type 4 button handling.
        handleActionItemData(data?.clickAction)
    }

    /**
     * Opens the custom timings popup from the restaurant info header.
     */
    override fun onTimingDetailsTapped(
        context: View,
        data: RestaurantHeaderExtraData,
    ) {
        // Both tracking events are sent before the lookup, whether or not any timings exist.
        TrackingHelper.sendJumboEvent(
            "opening_hours_viewed",
            "shopfront",
            "restaurant",
            resId.toString(),
            "button_tap",
            "tapped_opening_hours"
        )
        RestaurantTracker.sendEvent(
            "OpeningHoursTapped",
            "shopfront",
            "",
            "button_tap",
            resId.toString()
        )
        // Timings are read from the first item of the restaurant info section.
        val headerData = getPageRepository()?.restaurant?.findSection("RES_INFO")?.sectionItems?.get(0) as? RestaurantHeaderData
        // Nothing opens when that first item is not RestaurantHeaderData or has no custom timings;
        // when RES_INFO exists, it must hold at least one item for get(0).
        headerData?.data?.customTimings?.let { getActivityContract()?.showTimingsPopup(it) }
    }

    override fun onInfoRailType3Clicked(actionClickData: ActionItemData?, uitracking: AtomicTrackingInteraction?) {
        // Info rail type 3 click handling
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(uitracking)
        handleActionItemData(actionClickData)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData?) {
        // Single image handling
        handleActionItemData(actionItemData)
    }

    /**
     * Opens the presenter's photo dialog at position 0 with the restaurant name and address, empty
     * when missing; without a page repository nothing happens.
     */
    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        // Handle multi image click.
        val data = getPageRepository() ?: return
        val resId = data.resId
        val restaurant = data.restaurant
        restaurantPresenter?.showActionDialog(
            resId,
            restaurant?.metaData?.name ?: "",
            restaurant?.metaData?.location?.address ?: "",
            0,
            false,
            null,
        )
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        interactions?.onRatingInfoClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        handleActionItemData(data?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        handleActionItemData(data?.stepperData?.clickAction)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        data?.stepper?.clickAction?.let { handleActionItemData(it) }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        data?.stepper?.clickAction?.let { handleActionItemData(it) }
    }

    override fun onSingleTagItemClicked(actionItemData: ActionItemData) {
        // Single tag item click handling.
        handleActionItemData(actionItemData)
    }

    override fun onRatingTrailingBlockClicked() {
        interactions?.onRatingTrailingBlockClicked()
    }

    /**
     * Shows a tooltip only for texts marked TYPE_CFT_DETAILS whose action is TooltipActionData
     * with a non-empty title.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        data?.textViewItemData ?.let { zTextViewItemData ->
            // Text clicked handling
            val identifier = zTextViewItemData.itemClickIdentifier
            // Other identifiers, or a null identifier, do nothing.
            if (identifier != null && identifier == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type) {
                (zTextViewItemData.action ?.actionData as? TooltipActionData) ?.let {
                    it.title?.text?.takeIf { it.isNotEmpty() }?.let { title ->
                        lazyDelegate.value?.showSimpleTooltip(
                            view.context,
                            view,
                            title,
                            ResourceHelper.getString(R.string.ok)
                        )
                    }
                }
            }
        }
    }

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?,
    ) {
        // Only type 10 cards are tracked, labelled by the first path segment of their deeplink and
        // their position, empty when missing; every non-null card then runs its own clickAction.
        if (data is ImageTextSnippetDataType10) {
            // Restaurant click handling
            val deeplink = getFirstPathSegment(data.clickAction)
            val interactionEventExtra1 = (data.extraData as? ImageTextSnippetType10ExtraData)?.itemPosition?.toString() ?: ""
            RestaurantTracker.sendEvent(
                "ResSimilarRestaurantsTapped",
                resId.toString(),
                deeplink,
                interactionEventExtra1
            )
        }
        data?.let { handleActionItemData(it.clickAction) }
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        // Image text type 9 click handling.
        handleActionItemData(item?.clickAction)
    }

    /**
     * Tracks the sponsor section tap with the first deeplink path segment and the item's position,
     * empty when missing, then runs the item's click action; a null item does nothing.
     */
    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        // Image text type 8 click handling
        item?.let { nonNullItem ->
            val deeplink = getFirstPathSegment(nonNullItem.clickAction)
            val interactionEventExtra1 = (nonNullItem.extraData as? ImageTextSnippetType8ExtraData)?.itemPosition?.toString() ?: ""
            RestaurantTracker.sendEvent(
                "ResSponsorSectionTapped",
                resId.toString(),
                deeplink,
                interactionEventExtra1,
            )

            handleActionItemData(nonNullItem.clickAction)
        }
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        handleActionItemData(item?.rightButton2Data?.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        handleActionItemData(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, shouldTakeFullWidth: Boolean) {
        // Image text snippet type 23
        handleActionItemData(item ?.clickAction)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, shouldTakeFullWidth: Boolean) {
        // Image text snippet type 23
        handleActionItemData(item ?.button?.clickAction)
    }

    override fun onV3ImageTextSnippetType15Click(item: V3ImageTextSnippetDataType15?) {
        // V3 Image text snippet type15
        handleActionItemData(item?.clickAction)
    }

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {
        // TagLayout type 3 right button handling.
        handleActionItemData(item?.rightButton?.clickAction)
    }

    /**
     * Tracks the button click through the shared tracking provider and asks the host to handle its
     * icon user action.
     */
    override fun onUserActionButtonClicked(data: BaseUserActionButtonData) {
        // User action button handling.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
        interactions?.handleUserAction("icon")
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleActionItemData(actionItemData)
    }

    /**
     * Shows the delete dialog for a photo or review upload; it needs the host itself to be an
     * Activity and the tag to be of the matching type, otherwise nothing shows.
     */
    override fun onCancelClicked(tag: Any?, action: String?) {
        when (action) {
            "upload_progress_photo" -> {
                // The dialog's completion block is empty, so nothing more is done here after the
                // dialog.
                if (tag is UploadObjectWrapper) {
                    (interactions as? Activity)?.let { activity ->
                        UploadManager.showDeletePhotoDialog(tag, activity) {
                        }
                    }
                }
            }
            "upload_progress_review" -> {
                if (tag is UploadObject) {
                    (interactions as? Activity)?.let { activity ->
                        UploadManager.showDeleteReviewDialog(tag, activity) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks a see-all on the header's section, then runs handleInteraction; for types that
     * handleInteraction does not recognise, the header disclosure's click action goes to the host.
     */
    override fun onSectionHeaderRendered(data: RestaurantSectionHeaderRendererData) {
        val sectionType = data.sectionType

        if (sectionType != null) {
            // Tracking needs a loaded restaurant, but handleInteraction below runs even without
            // one.
            getRestaurant()?.let { restaurant ->
                val position = restaurant.sections?.let { sections ->
                    if (sections.isNotEmpty()) {
                        sections.indexOfFirst { it.sectionType == sectionType }
                    } else -1
                } ?: -1

                data.restaurantSectionHeaderData?.disclosure?.let { headerData ->
                    UIKitDataTrackerProviderImpl.trackAll(headerData, "tap", null, null, null)
                }

                // The section's index in the restaurant's sections is tracked, -1 when none
                // matches or the list is empty.
                RestaurantTracker.trackResSeeAll(
                    resId.toString(),
                    sectionType,
                    position.toString()
                )
            }

            val headerText = data.restaurantSectionHeaderData?.title?.text
            // The header title is passed as the url argument, which handleInteraction hands on as
            // the sheet title.
            if (!handleInteraction(sectionType, headerText)) {
                if (data.restaurantSectionHeaderData?.disclosure != null) {
                    data.restaurantSectionHeaderData?.disclosure?.clickAction?.let { interactions?.onDeeplinkClicked(it) }
                }
            }
        }
    }

    fun onTagFilterSelected(filterName: String?) {
        // open review screen with the filter applied.
        interactions?.openReviewsScreen(filterName)
    }

    override fun openReviewsScreen(source: String) {
        // open reviews screen
        interactions?.openReviewsScreen(source)
    }

    override fun openCoreFeaturesBottomSheetWrapperOnActivity(url: String) {
        fireDeeplink(url)
    }

    override fun openInfoCoreFeatures(url: String) {
        fireDeeplink(url)
    }

    /**
     * With a legacy session active, the bookmark toggle goes to BookmarkHelper together with the
     * view model; otherwise the bookmark state is reset to Empty.
     */
    override fun onToggleInteracted(bookMarkToggleData: ToggleButtonData?, sourceId: String?) {
        // A null toggle data leaves the let early without calling BookmarkHelper.
        if (SpannableTextUtils.isLegacySessionActive()) {
            getCuratedViewModel()?.let {
                BookmarkHelper.onToggleClicked(
                    bookMarkToggleData ?: return@let,
                    sourceId.orEmpty(),
                    it,
                    it.homeOrderingListener
                )
            }
        } else {
            getCuratedViewModel()?.let {
                it.bookmarkState.value = RestaurantCuratedViewModel.BookmarkState.Empty
            }
        }
    }

    /**
     * Only generic posts open the photo viewer with their photo urls and title; other feed items
     * do nothing.
     */
    override fun onFeedItemClicked(position: Int, data: FeedRecyclerViewData) {
        if(data is GenericPostData) {
            restaurantPresenter?.let { presenter ->
                val photo = data.genericPost.photos
                val title = data.genericPost.title
                presenter.openPhotoViewer(AppNavigator.photoUrls(photo), title, null)
            }
        }
    }

    /**
     * No host and the MAIN source, so every host lookup in this class returns null.
     */
    constructor() : this(null)

    /**
     * Holds the constructor's interaction source in an already-initialised Lazy.
     */
    private val lazySource = lazyOf(interactionSource)

    /**
     * Handles a tap on an action card: tracks it, attaches the presenter subtitle to extraParams,
     * then either runs the given action item or branches on pageTitle as a card type. Card info is
     * shown for the section on every path except a null pageTitle with no action item.
     */
    override fun onCardAction(pageTitle: String?, extraParams: Bundle?, actionCard: BaseAdditionalActionCardData?, sectionType: String?, actionItem: ActionItemData?, baseActionCardData: BaseActionCardData?) {
        var handled = false
        val trackingProvider = com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider
        // The generic ServiceBarTapped event is sent only when the card's own tracking could not
        // be sent.
        if (baseActionCardData != null && trackingProvider != null) {
            trackingProvider.trackClick(baseActionCardData)
            handled = true
        }
        if (!handled) {
            RestaurantTracker.sendEvent("ServiceBarTapped", resId.toString(), pageTitle ?: "")
        }

        // With null extraParams the subtitle is not kept anywhere.
        extraParams?.putString("bundleContext", restaurantPresenter?.getSubtitle())

        // An action item takes priority over pageTitle, and card info is then shown only when
        // sectionType is non-null.
        if (actionItem != null) {
            handleActionItemData(actionItem)

            sectionType?.let { interactions?.showCardInfo(it) }
            return
        }

        // A null pageTitle with no action item returns before any card handling or card info.
        if (pageTitle == null) {
            return
        }

        if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_ABOUT.type) {
            restaurantPresenter?.showDialogWithBundle(resId, extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_ORDER.type) {
            openBottomSheet(false, extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_ZPAY.type) {
            // The pay card tracks the tap, then prefers its click action; without one,
            // shouldUseDeeplink equal to 1 fires its deeplink and any other value passes its
            // extraParams to the presenter's sendAnalytics.
            if (actionCard is ZPayAdditionalActionCardData) {
                ZomatoPayTrackingHelper.trackResPageCardTapEvent(resId.toString(), actionCard.zpayData?.resCityId
                        ?: "", actionCard.zpayData?.subscriptionId ?: "")

                actionCard.zpayData?.clickAction?.let { clickAction: ActionItemData ->
                    handleActionItemData(clickAction)
                } ?: run {
                    val shouldUseDeepLink = actionCard.zpayData?.shouldUseDeeplink
                    val useDeeplink = shouldUseDeepLink == 1
                    if (useDeeplink) {
                        actionCard.zpayData?.deeplink?.let { fireDeeplink(it) }
                    } else {
                        // The extra params are copied into a new HashMap, empty when missing.
                        val zPayParams = HashMap<String, String>(actionCard.zpayData?.extraParams ?: emptyMap())
                        restaurantPresenter?.let { presenter -> presenter.sendAnalytics(resId, null, zPayParams) }
                    }
                }
            }
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_GOLD.type) {
            if (actionCard is GoldAdditionalActionCardData) {
                // The dining rating is put on extraParams itself, or on a new bundle when it is
                // null; without redData nothing opens.
                val bundle = extraParams ?: Bundle()
                bundle.putSerializable("rating_v15", getDiningRatingData()?.ratingSnippetItemData)
                actionCard.redData ?.let { handleRedAction(actionCard.getClickAction(), it, bundle) }
            }
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_DINE.type) {
            // The card's click action is resolved only against an added parent fragment whose
            // activity is neither finishing nor destroyed.
            actionCard ?.getClickAction() ?.let {
                val activeFragment = interactions?.getParentFragment2()?.takeIf { it.isAdded }
                activeFragment ?.activity ?.takeIf { !it.isFinishing && !it.isDestroyed } ?.let { activity ->
                    resolveActionItem(activity, it, null)
                }
            }
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_TAKEAWAY.type) {
            openBottomSheet(true, extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_TR.type) {
            sendBookingRequest(extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_DAILY_MENU.type) {
            // Each element of the action data list is cast to DailyMenuItem without a check and
            // expanded into daily menu renderers; action data that is not a list gives an empty
            // list.
            val list = ArrayList<Any>()
            val menuItems = actionCard ?.getClickAction() ?.actionData
            (menuItems as? List<*>) ?.let { menuItems ->
                for (data in menuItems) {
                    list.addAll(RestaurantSectionItemsCurator.createDailyMenuRenderers((data as DailyMenuItem), false))
                }
            }

            // The sheet opens as an activity modal even when the list is empty, since only a null
            // list is refused.
            showSnippetItemsSheet(sectionType, null, list, true)
        }

        // Reached after every card type branch, including ones that matched nothing.
        interactions?.showCardInfo(sectionType.orEmpty())
    }

    override fun onSuffixButtonClicked(textData: TextData?) {
    }

    override fun onBookingClick(bookingDetails: BookingDetails) {
        restaurantPresenter?.showBookingDetails(bookingDetails)
    }

    /**
     * Passes the user id to the presenter's onPauseBundle under USERID.
     */
    override fun onPosition(userId: Int) {
        val bundle = Bundle()
        bundle.putInt("USERID", userId)
        restaurantPresenter?.onPauseBundle(bundle)
    }

    /**
     * Only the open_review_tab action type acts, by asking the host to hide its progress.
     */
    override fun titleButtonClicked(titleRvData: TitleRvData?) {
        if (titleRvData?.buttonData?.clickAction?.actionType == "open_review_tab") {
            interactions?.hideProgress()
        }
    }

    /**
     * Only a share source is tracked, as the second comparison is always true; the action then
     * goes to the host when present.
     */
    fun onUserActionButtonClicked(actionItem: ActionItemData?, source: String?) {
        if (source == UserActionButton.TYPE_SHARE && "source_user_action_bar" == "source_user_action_bar") {
            RestaurantTracker.trackActions(resId.toString(), "share")
        }
        actionItem?.let { interactions?.onDeeplinkClicked(it) }
    }

    /**
     * Identifier 1 updates the bookmark icon, runs RestaurantTrackTask after login and tracks the
     * tap; identifier 2 refreshes the page. Both add the user-action-bar tracking only for that
     * source, and other identifiers do nothing.
     */
    fun onBookmarkOrPhotoAction(actionId: Int, source: String?, isBookmarked: Boolean) {
        when (actionId) {
            // bookmark
            1 -> {
                interactions?.getRestaurantFragment()?.setBookmarkIcon(isBookmarked)
                // The saved scroll position is the id given to RestaurantTrackTask, and without a
                // host the task is not run.
                interactions?.getSavedScrollPosition()?.let { AppNavigator.runIfLoggedIn(RestaurantTrackTask(isBookmarked, it.toInt()), restaurantPresenter) }
                RestaurantTracker.sendEvent("ResBookmarkButtonTapped", "$resId")
                if (source == "source_user_action_bar") {
                    RestaurantTracker.trackActions(resId.toString(), "bookmark")
                }
            }
            // photo upload
            2 -> {
                scheduleDomainTask()
                if (source == "source_user_action_bar") {
                    RestaurantTracker.trackActions(resId.toString(), "photo upload")
                }
            }
        }
    }

    override fun onImageTextType22Impression(snippet: ImageTextSnippetDataType22?) {
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isAutoScroll: Boolean?) {
    }

    override fun onCarouselTouch() {
        // not being used as of now
    }

    override fun onCarouselGalleryViewed(zCarouselGalleryRvData: ZCarouselGalleryRvData?) {
        // not being used as of now
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, zCarouselGalleryRvData: ZCarouselGalleryRvData?) {
        // not being used as of now
    }

    override fun trackVideoLag(data: BaseVideoData, mediaResolution: Long, resolution: String) {
        SneakPeekTracker.trackLag(resId, 3, mediaResolution, data.url ?: "", resolution)
    }

    override fun trackError(data: BaseVideoData) {
        SneakPeekTracker.trackError(resId, 3, data.url ?: "")
    }

    override fun trackSoundToggle(data: BaseVideoData, isUnmuted: Boolean, startPosition: Long) {
        SneakPeekTracker.trackSound(resId, data.url ?: "", 3, false, isUnmuted, startPosition)
    }

    /**
     * Tracks a play event for the video, with resId, the literal 3 and the url, empty when
     * missing.
     */
    override fun trackPlay(videoData: BaseVideoData, playPause: Long, videoId: Long, isManualIntervention: Boolean, isUnmuted: Boolean) {
        val resourceId = resId
        val videoUrl = videoData.url ?: ""
        // Negative positions become 0 and negative video ids become an empty string: playPause -1
        // and videoId 42 give 0 and 42.
        val startPosition = if (playPause < 0) 0L else playPause
        val resName = if (videoId < 0) "" else "$videoId"
        // A true isManualIntervention goes to trackAutoPlay, a false one to trackManualPlay.
        if (isManualIntervention) {
            SneakPeekTracker.trackAutoPlay(3, resourceId, videoUrl, startPosition, isUnmuted, resName)
        } else {
            SneakPeekTracker.trackManualPlay(3, resourceId, videoUrl, startPosition, isUnmuted, resName, false)
        }
    }

    /**
     * Same normalisation as trackPlay; a true isManualIntervention goes to trackAutoPause, a false
     * one to trackManualPause.
     */
    override fun trackPause(videoData: BaseVideoData, playPause: Long, videoId: Long, isManualIntervention: Boolean, isUnmuted: Boolean) {
        val resourceId = resId
        val videoUrl = videoData.url ?: ""
        val startPosition = if (playPause < 0) 0L else playPause
        val resName = if (videoId < 0) "" else "$videoId"
        if (isManualIntervention) {
            SneakPeekTracker.trackAutoPause(3, resourceId, videoUrl, startPosition, isUnmuted, resName)
        } else {
            SneakPeekTracker.trackManualPause(3, resourceId, videoUrl, startPosition, isUnmuted, resName, false)
        }
    }

    /**
     * Always reports true to the caller.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {
        // not being used as of now
    }

    override fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {
    }

    override fun onShowAllTags(reviewTagsPillData: ReviewTagsPillData) {
        com.zomato.crystal.data.ResourceHelper.logger ?.trackingProvider ?.trackEvent(reviewTagsPillData, "scroll",null)
    }

    override fun onLinkButtonClicked(actionItemData: ActionItemData, linkRendererData: RestaurantBasicInfoRendererData?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(v2ImageTextSnippetDataType23: V2ImageTextSnippetDataType23?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType23Decremented(v2ImageTextSnippetDataType23: V2ImageTextSnippetDataType23?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType70ItemViewed(snippetData: ZV2ImageTextSnippetType70Data?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType70StepperIncrementClicked(snippetData: ZV2ImageTextSnippetType70Data?): Boolean {
        // not being used as of now
        return false
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(snippetData: ZV2ImageTextSnippetType70Data?) {
        // not being used as of now
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        // not being used as of now
    }

    /**
     * Passes resId and the string, empty for null, to the presenter's showPhotoAt.
     */
    fun onResIdMessage(url: String?) {
        restaurantPresenter?.showPhotoAt(resId, url.orEmpty())
    }

    /**
     * Tracks a sponsored ad tap with the restaurant name even when the ad object is null.
     */
    override fun onAdsData(zAdsObject: ZAdsObject?) {
        val event = CustomEventMetric.Builder()
        event.eventName = "SponsoredAdTapped"
        event.screen = "shopfront"
        event.label = ""
        event.action = "button_tap"
        event.resName = getRestaurant()?.metaData?.name
        event.track()
        // The ad's deeplink is passed to the presenter's showErrorMessage only when an ad object
        // exists.
        zAdsObject ?.let { restaurantPresenter?.showErrorMessage(it.deeplink) }
    }

    /**
     * Only empty strings are skipped here; a blank string still reaches the presenter, unlike
     * fireDeeplink.
     */
    override fun openLink(deeplink: String) {
        if (!TextUtils.isEmpty(deeplink)) {
            restaurantPresenter?.showMessage(deeplink)
        }
    }

    override fun dismissSheet() {
        // not being used
    }

    override fun onMaxQuantityAdded(zv2ImageTextSnippetType70Data: ZV2ImageTextSnippetType70Data?) {
        // not being used as of now
    }

    override fun onMagicCellClick(magicCell: MagicCell) {
        magicCell ?: return

        // Tracks the magic cell with resId as the screen, its deeplink as the label and its tag
        // title as the action, then tracks its ads metadata click and passes the deeplink to
        // showMessage.
        val event = CustomEventMetric.createEvent()
        event.eventName = "MagicCellSelected"
        event.screen = "$resId"
        event.label = magicCell.deeplinkUrl
        event.action = magicCell.tagTitle
        event.track()

        com.application.zomato.tracking.TrackingHelper.trackClick(magicCell.adsMetaDeta)
        restaurantPresenter ?.showMessage(magicCell.deeplinkUrl)
    }

    override fun onPostSelected(merchantPost: MerchantPost?) {
        // not being used as of now
    }

    override fun onLoadComplete() {}

    override fun scrollToTop() {}

    override fun clearData() {}

    override fun showLoader() {}

    override fun hideLoader() {}

    override fun showEmptyView() {}

    override fun onRefresh2() {}

    override fun onRetryClicked() {}

    override fun onTabSelected(position: Int) {
        interactions?.setSelectedTab(position)
    }

    /**
     * The message is shown, or the title when the message is null.
     */
    override fun showAlert(title: String?, message: String?) {
        showToast(message ?: title)
    }

    override fun showErrorMessage(message: String?) {
        showToast(message)
    }

    override fun showToast(message: String?) {
        // Blank messages show nothing.
        if (!message.isNullOrBlank()) {
            // A short toast through the context ResourceHelper provides.
            android.widget.Toast.makeText(ResourceHelper.getContext(), message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateItemStatus(position: Int, status: String?, isSelected: Boolean) {
        // The item at the position is redrawn with its changed status.
        val viewModel = getCuratedViewModel() ?: return
        // Out-of-range positions return without change; the same item object is sent back, so any
        // status change must already be on it.
        val item = viewModel.itemList.getOrNull(position) ?: return
        viewModel.viewModelInteraction.updateSection(position, arrayListOf(item))
    }

    override fun onViewClicked(view: View) {
        onRatingTooltipRequested(view)
    }

    override fun onActionDataUpdated(actionItemData: ActionItemData?, actionJournalSource: String?) {
        handleActionItemData(actionItemData)
    }

    /**
     * The like state only causes the review row at reviewSectionPosition to be redrawn.
     */
    override fun onReviewLikeToggled(review: Review?, reviewSectionPosition: Int) {
        updateItemStatus(reviewSectionPosition, null, review?.isLikedByBrowser == true)
    }

    override fun onPhotoClicked(feedPhotoItemRvData: com.application.zomato.user.profile.model.FeedPhotoItemRvData?, selected: Boolean) {
        // Opens the gallery on the post's photos, from the first one.
        val photoIds = ArrayList(feedPhotoItemRvData?.zPhotoDetails?.mapNotNull { it?.id } ?: return)
        // Null photo ids are dropped; a missing item or photo list returns before the presenter is
        // called.
        restaurantPresenter?.setImages(photoIds, 0, photoIds.size)
    }

    /**
     * The selected filter is the value at the position, null when values is null or the position
     * is out of range.
     */
    override fun onFilterChanged(position: Int, keys: Array<String>?, values: Array<String>?) {
        onTagFilterSelected(values?.getOrNull(position))
    }

    override fun onEventClicked(id: String) {
        // The event id is the event's deeplink.
        fireDeeplink(id)
    }

    override fun onTagTracked(postId: String?, snippetType: String?) {
        RestaurantTracker.sendEvent("ResReviewTagTapped", resId.toString(), postId, snippetType)
    }

    override fun onRatingHeaderClicked() {
        interactions?.openReviewsScreen("rating_header")
    }

    override fun onActionClick(actionItem: ActionItemData?) {
        handleActionItemData(actionItem)
    }

    override fun onInfoRailType10TabChanged(data: com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData?) {
        // The page keeps no state for the selected tab.
    }
}
