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
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.restaurantkit.newRestaurant.data.Dish
import com.zomato.restaurantkit.newRestaurant.data.TextMenu
import com.zomato.restaurantkit.newRestaurant.data.TextMenuCategory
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

class RestaurantAdapterInteractionImpl(
    val interactions: RestaurantActions?,
    interactionSource: AdapterInteractionSource
) : RestaurantInteractionHub, CarouselGalleryView.CarouselInteraction {

    enum class AdapterInteractionSource { MAIN, RES_BOTTOM_SHEET }

    private val tooltipHelper: ResBrunchTooltipHelper? by lazy { ResBrunchTooltipHelper() }

    companion object {
        // Returns the first path segment of a deeplink action's url, or an empty string
        @JvmStatic
        fun getFirstPathSegment(actionItemData: ActionItemData?): String {
            val url = (actionItemData?.actionData as? DeeplinkActionData)?.url ?: return ""
            val link = url.takeIf { !it.isBlank() } ?: return ""
            val segments = Uri.parse(link).pathSegments
            return if (!segments.isNullOrEmpty()) segments[0] else ""
        }
    }

    /**
     * Handles a click on a section by its type. Returns false only for types it does not know.
     * Types with an empty branch fall through to build that section's items below. Every other
     * known type returns true, even when nothing could be done.
     */
    fun handleInteraction(sectionType: String, url: String): Boolean {
        when (sectionType) {
            "RES_POSTS" -> {}
            "RES_EVENTS" -> {}
            "RES_CONTACT" -> {
                // Without contact next-page data the click is still consumed, so nothing falls
                // through to the generic section view.
                val nextPageData = getRestaurant()?.findSection("RES_CONTACT")?.header?.disclosure?.clickAction?.actionData as? RestaurantContactNextPageData ?: return true
                onContactNextPage(nextPageData)
                return true
            }
            "RES_BUFFET" -> {}
            "RES_BRUNCH" -> {}
            "RES_DAILY_MENU" -> {}
            "RES_TEXT_MENU" -> {
                getRestaurant()?.findSection("RES_TEXT_MENU")?.sectionItems?.forEach { item ->
                    val textMenus = (item as? RestaurantSectionMultipleItemData<*>)?.data?.let { textMenuList ->
                        val menus = ArrayList<TextMenu>()
                        for (element in textMenuList) {
                            // Every element of the list must be a TextMenuItem, because this cast
                            // throws on any other type.
                            val textMenuData = element as TextMenuItem
                            val textMenuId = textMenuData.textMenuId
                            val name = textMenuData.name
                            val menuCategories = ArrayList<TextMenuCategory.Container>()
                            textMenuData.menuCategories?.forEach { category ->
                                val categoryId = category.categoryId?.toInt()
                                val categoryName = category.name
                                val dishes = ArrayList<Dish.Container>()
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
                    val resId = getResId()
                    if (textMenus != null) {
                        // updateList runs once for each section item that holds a list, so a
                        // section with several such items pushes several updates.
                        getRestaurantPresenter()?.updateList(resId, textMenus)
                    }
                }
                return true
            }
            "RES_SNEAKPEEK" -> {
                TrackingHelper.sendJumboEventWithDefaults("share_sneakpeak", "shopfront")
                getTimingsPresenter()?.showToast()
                return true
            }
            "RES_PHOTOS_V2" -> {
                scheduleDomainTask()
                return true
            }
            "RES_OTHER_INFO" -> {
                val viewModel = getViewModel() ?: return true
                // This is the first button tagged RES_OTHER_INFO in the list. If there is none,
                // the click is consumed with no change.
                val position = viewModel.itemList.indexOfFirst { data ->
                    data is ZButtonItemRendererData && data.zButtonItemData.sectionType == "RES_OTHER_INFO"
                }.takeIf { it >= 0 } ?: return true
                var index = position
                val clickedVR = viewModel.itemList[position] as? ZButtonItemRendererData
                val headerVRCheck = clickedVR != null && getItemAt(index - 1, viewModel.itemList) is IconLabelData
                // If the item just above the button is an icon-label row, index stays on the
                // button. Otherwise it moves up by one.
                index = if (headerVRCheck) index else index - 1

                // This takes the first icon-label-list item across all sections, not only the one
                // that owns the clicked button.
                val model = viewModel.restaurantRepository.restaurant?.sections?.firstNotNullOfOrNull {
                    it.sectionItems?.firstOrNull { it1 ->
                        it1?.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ICON_LABEL_LIST.type
                    } as? RestaurantIconLabelListModel
                }
                val infoBtnText = model?.expandedModeText ?: model?.expandedModeButton?.text
                val infoBtnData = model?.expandedModeButton
                val backBtnData = model?.button

                // isRefreshing is true while the list is expanded, so this branch collapses it.
                // The flag is flipped after either branch.
                if (viewModel.isRefreshing) {
                    // Collapse
                    val updatedRenderer = clickedVR?.copy(
                        zButtonItemData = clickedVR.zButtonItemData.copy(
                            text = clickedVR.zButtonItemData.text?.apply { text = backBtnData?.text ?: viewModel.pageSource },
                            prefixIcon = backBtnData?.prefixIcon,
                            suffixIcon = backBtnData?.suffixIcon
                        )
                    )
                    updatedRenderer?.let {
                        // The item is swapped in the backing list and the adapter is told at the
                        // same position, which keeps the two in step.
                        viewModel.itemList.removeAt(position)
                        viewModel.itemList.add(position, updatedRenderer)
                        viewModel.viewModelInteraction.l0(position, updatedRenderer)
                    }

                    val infoBtnClickedVR = viewModel.itemList

                    model?.data?.let { backButtonsData ->
                        val columnCount = if (backButtonsData.size <= 1) 1 else 2
                        // Row counts are rounded up. With 7 items in 2 columns, totalInfoRows is
                        // (7+1)/2 = 4. With collapsedCount 3, avgBackBtnDataSize is (3+1)/2 = 2,
                        // so diff is 2 rows to drop.
                        val totalInfoRows: Int = (backButtonsData.size + 1) / columnCount
                        val collapsedCount = model?.collapsedCount ?: backButtonsData.size
                        val avgBackBtnDataSize: Int = (collapsedCount + 1) / columnCount

                        val diff = totalInfoRows - avgBackBtnDataSize
                        // Rows are removed bottom-up from the row just above index. After the
                        // loop, size points at the last row that is kept.
                        var size = index - 1

                        for (i in 1..diff) {
                            infoBtnClickedVR.removeAt(size)
                            // Each removal from the backing list is mirrored on the adapter at the
                            // same index.
                            viewModel.viewModelInteraction.removeItem(size)
                            size--
                        }

                        // When the collapsed count does not fill its last row, for example 2 rows
                        // × 2 columns = 4 > 3, that row is dropped. Rows are then rebuilt starting
                        // at item (2-1)×2 = 2.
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
                            viewModel.viewModelInteraction.V(size, updatedData)
                        }
                    }
                } else {
                    // The current label is saved so that collapsing can fall back to it.
                    viewModel.pageSource = clickedVR?.zButtonItemData?.text?.text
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
                        viewModel.viewModelInteraction.l0(position, vrData)
                    }

                    model?.data?.let { iconLabelDataList ->
                        val columnCount: Int = if (iconLabelDataList.size <= 1) 1 else 2
                        val endIndex = model?.collapsedCount ?: iconLabelDataList.size
                        // This rounds the collapsed count down to whole rows. For example, 3 items
                        // in 2 columns gives 2, while 4 gives 4. A single column always keeps the
                        // count as is.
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
                            // The size is nullable, so a row without a model leaves the count null
                            // and no row is removed.
                            iconLabelListCount = it.iconLabelListData?.iconLabelModel?.size
                        }
                        var headerIndex = index
                        if (iconLabelListCount == 1) {
                            viewModel.itemList.removeAt(index - 1)
                            viewModel.viewModelInteraction.removeItem(index - 1)

                            // The new rows take the slot of the single-item row that was just
                            // removed.
                            headerIndex = index - 1
                        }

                        viewModel.itemList.addAll(headerIndex, newIconLabelList)
                        viewModel.viewModelInteraction.V(headerIndex, newIconLabelList)
                    }
                }
                // The flag is flipped only after the list and the adapter have both been updated
                // for the current state.
                viewModel.isRefreshing = !viewModel.isRefreshing
                return true
            }
            "RES_IMAGE_MENU" -> {
                onImageMenuClicked()
                return true
            }
            "RES_PHOTOS" -> {
                val repo = getRestaurantRepository() ?: return true
                val resId = repo.resId
                val restaurant = repo.restaurant
                val rdpContract = interactions?.getRestaurantDetails()
                // A missing name or locality is sent as an empty string.
                rdpContract?.callIcWithDefaults(resId, restaurant?.metaData?.name.orEmpty(), restaurant?.metaData?.location?.locality.orEmpty())
                return true
            }
            "RES_UPCOMING_BOOKING" -> {
                getRestaurantPresenter()?.refreshPage()
                return true
            }
            "RES_RATING_META" -> {
                onResIdMessage("see_all_action_button")
                return true
            }
            else -> return false
        }

        // Builds the items of the section and hands them over to be shown on their own
        val viewModel = getViewModel()
        // sectionData is null when there is no view model. A known section type with no matching
        // section gives an empty list instead.
        val sectionData: ArrayList<UniversalRvData>? = if (viewModel != null) {
            if (sectionType.isEmpty()) {
                null
            } else {
                val rvDataList = ArrayList<UniversalRvData>()
                val model = viewModel.restaurantRepository?.restaurant?.findSection(sectionType)
                if (model != null) {
                    when (model.sectionType) {
                        "RES_TEXT_MENU" -> model.sectionItems?.forEach { item ->
                            rvDataList.addAll(
                                RestaurantSectionItemsCurator.getTextMenuItems(item as? RestaurantSectionMultipleItemData<*>, false)
                            )
                        }
                        "RES_DAILY_MENU" -> model.sectionItems?.forEach { item ->
                            val dailyMenuItem = (item as? RestaurantSectionSingleItemData<*>)?.data as DailyMenuItem?
                            rvDataList.addAll(RestaurantSectionItemsCurator.getDailyMenuItems(dailyMenuItem, false))
                        }
                        "RES_BRUNCH" -> {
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
                            // The brunch disclosure description is added after all paragraph
                            // items, as one text row.
                            val brunchActionData = model.header?.disclosure?.clickAction?.actionData as? BrunchActionData
                            brunchActionData?.description?.let { description ->
                                val textData = TextData(description.text, description.color, TextSizeData("regular", "300"))
                                val layoutConfigData = LayoutConfigData(
                                    R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side
                                )
                                val textViewItemData = ZTextViewItemData(
                                    null, textData, android.R.attr.textColorPrimary, 0, null, null, null, null, null,
                                    null, layoutConfigData
                                )
                                rvDataList.add(ZTextViewItemRendererData(textViewItemData))
                            }
                        }
                        "RES_BUFFET" -> model.sectionItems?.forEachIndexed { index, item ->
                            RestaurantSectionItemsCurator.addBuffetItems(item as? RestaurantSectionBuffetData, rvDataList, true)
                            val sectionItems = model.sectionItems
                            // A separator goes between buffet items but never after the last one.
                            if (!(sectionItems != null && index == sectionItems.lastIndex)) {
                                RestaurantSectionItemsCurator.addSeparator(rvDataList, false, null, R.dimen.sushi_spacing_macro)
                            }
                        }
                        "RES_EVENTS" -> model.sectionItems?.forEach { item ->
                            val wrapper = (item as? RestaurantSectionSingleItemData<*>)?.data as RestaurantSnippetResponseDataWrapper?
                            val response = wrapper?.snippetData as? SnippetItemListResponse<*>
                            response?.itemList?.forEach { element ->
                                var rvData = element as UniversalRvData
                                if (rvData is V2ImageTextSnippetDataType27) {
                                    // Type27 image-text data is wrapped through fromData before it
                                    // is shown. Other snippet types are added as they are.
                                    rvData = ZV2ImageTextSnippetDataType27.fromData(rvData)
                                }
                                rvDataList.add(rvData)
                            }
                        }
                        "RES_POSTS" -> model.sectionItems?.forEach { item ->
                            val type = item?.type
                            // Only title-tags-date and paragraph items are kept. Items of any
                            // other type are skipped.
                            if (type == BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_DATE.type) {
                                val postItemData = (item as? RestaurantSectionSingleItemData<*>)?.data as RestaurantPostItemData?
                                rvDataList.add(RestaurantPostItemRendererData(postItemData))
                            } else if (type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PARAGRAPH.type) {
                                // An item typed as a paragraph must be a ParagraphData, because
                                // this cast throws otherwise.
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
        // This is called even when sectionData is null.
        showSectionItems(sectionType, url, sectionData, false)
        return true
    }
}
