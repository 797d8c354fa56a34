/*
 * Prepares the rows and header data for a sheet listing the items of a freebie offer, and hands
 * them to observers through LiveData. loadItems is the entry point. It first calls
 * buildSheetModel, which compares the freebie recorded in MenuCartRepo with the one held in a
 * FreebieHelper. From that it picks a state type and an ordered list of fallback config keys,
 * resolves header, subtitle and footer pieces from the menu's first item-select sheet config, and
 * sets the header and remove/update flags. loadItems then lays out a subtitle row, an optional
 * separator and one card per filtered freebie item, serializes the item rows with buildItemsJson,
 * and publishes the list and the loaded flag. buildSheetModel must run first because it writes the
 * FreebieHelper's selection flags, and sometimes its chosen item, which the card loops then read.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageBottomSheet
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageExpandedBottomSheet
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import org.json.JSONException

/**
 * sheetModel is only read for its itemCardType in loadItems, which picks the card layout.
 */
class FreebieItemSelectViewModel(var sharedModel: MenuCartRepo,
                                 var sheetModel: OfferItemSelectionSheetModel?,
                                 var source : String?): ViewModel() {
    /**
     * Replaced as a whole on each loadItems call: a subtitle text row, possibly a separator, then
     * one card per freebie item.
     */
    val itemsData = MutableLiveData<List<UniversalRvData>>()
    /**
     * Set to true at the end of every loadItems call; nothing here sets it back to false.
     */
    val isLoaded = MutableLiveData<Boolean>()
    /**
     * Set by loadItems just before itemsData is posted. It is null until the first load, and an
     * empty string if serialization hit a JSONException.
     */
    var itemsJson: String? = null
    /**
     * Working freebie state that is compared against the repo's own record: chosen item, filtered
     * item list and the selected/added/removed/availed flags.
     */
    val state = FreebieHelper(sharedModel)
    val tracker = OfferTracker(sharedModel)
    /**
     * These three mirror state.isFreebieAdded, isFreebieRemoved and isFreebieAvailed, and are
     * assigned at the end of every buildSheetModel call, even when no freebie offer is found.
     */
    val headerVisible = MutableLiveData<Boolean>()
    val removeEnabled = MutableLiveData<Boolean>()
    val updateEnabled = MutableLiveData<Boolean>()


    /**
     * Only MenuItemData entries are serialized; rows of other types are skipped. is_veg comes from
     * the repo's menuMap, and an id missing from the map counts as "0". is_added is "1" only when
     * the non-null id equals the id of the item chosen in state. Example: rows with ids 7 and 9
     * while state holds item 9 give is_added "0" then "1".
     */
    fun buildItemsJson(list: List<UniversalRvData>): String {
        return try {
            val root = JsonObject()
            val itemList = JsonArray()
            for (item in list) {
                if (item is MenuItemData) {
                    val itemJson = JsonObject()
                    itemJson.addProperty("catalogue_id", item.id)
                    itemJson.addProperty("name", item.name)
                    itemJson.addProperty("price", item.price)
                    val isVeg = sharedModel.menuMap[item.id]?.isVeg ?: false
                    itemJson.addProperty("is_veg", if (isVeg) "1" else "0")
                    val isAdded = if (item.id != null && item.id == state.freebieAvailedByUser?.id) "1" else "0"
                    itemJson.addProperty("is_added", isAdded)
                    itemList.add(itemJson)
                }
            }
            root.add("items", itemList)
            root.toString()
        } catch (e: JSONException) {
            CrashReporter.logException(e)
            ""
        }
    }

    /**
     * Passes its three constructor values straight into a new FreebieItemSelectViewModel, whatever
     * class is requested.
     */
    class Factory(val sharedModel: MenuCartRepo, var sheetModel: OfferItemSelectionSheetModel?, var source : String?): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FreebieItemSelectViewModel(sharedModel, sheetModel, source) as T
        }
    }

    /**
     * Returns null when no dish offer carries a FreebieOffer. Otherwise it returns a model whose
     * pieces stay null wherever no config matches. Writes to state happen before the config
     * lookup, and the LiveData flags are written on both paths.
     */
    fun buildSheetModel(): OfferItemSelectionSheetModel? {
        val repo = state.repository
        val menuInfo = repo.menuInfo

        val config = menuInfo?.itemSelectSheetConfigs?.firstOrNull()
        var model: OfferItemSelectionSheetModel? = null

        var headerTitle: TextData? = null
        var headerImage: ImageData? = null
        var headerBgColor: ColorData? = null
        var bottomButton: ButtonData? = null
        var subtitle: TextData? = null
        var subtitleData: TextData? = null
        var buttonState : String? = null
        // Only the first dish offer whose offerData is a FreebieOffer is considered.
        val freebieOffer = repo.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData
        if (freebieOffer is FreebieOffer) {
            // A null answer from the repo counts as false.
            state.isFreebieSelected = repo.checkHasMovReachedFreebie() == true
            // This is the repo's recorded freebie; the branches below compare it with
            // state.freebieAvailedByUser, and the two can differ.
            val freebieAvailedByUser = repo.freebieAvailedByUser

            val items = state.freebieItemsPostFilters
            // Selects which states entry of the config is read. An empty or missing filtered list
            // wins over isFreebieSelected, so with no items the type is offer_item_unavailable
            // even when selected.
            val stateType = when {
                items.isNullOrEmpty() -> "offer_item_unavailable"
                state.isFreebieSelected -> "offer_unlocked"
                else -> "default"
            }
            // Ordered fallback keys, most specific first and always ending in default. The choice
            // depends on how many items survive the filters and how state's item compares with the
            // repo's; some branches also raise a state flag.
            var configTypes = when {
                ((items?.size ?: 0) > 1) -> {
                    when {
                        (freebieAvailedByUser == null) -> {
                            // The repo has no freebie. If state has none, the not-added keys are
                            // used; otherwise the added keys are used, and isFreebieAdded is
                            // raised only when isFreebieSelected is true.
                            if (state.freebieAvailedByUser == null) {
                                listOf("item_not_added_multiple", "item_default_multiple", "default")
                            } else if (state.isFreebieSelected) {
                                state.isFreebieAdded = true
                                listOf("item_added_multiple", "item_default_multiple", "default")
                            } else {
                                listOf("item_added_multiple", "item_default_multiple", "default")
                            }
                        }
                        (freebieAvailedByUser == state.freebieAvailedByUser && state.freebieAvailedByUser != null) -> {
                            // The same non-null item sits in both, so only the default keys apply.
                            listOf("item_default_multiple", "default")
                        }
                        (state.freebieAvailedByUser == null) -> {
                            // The repo has an item but state has none, which marks a removal.
                            state.isFreebieRemoved = true
                            listOf("item_remove_multiple", "item_default_multiple", "default")
                        }
                        (state.freebieAvailedByUser != freebieAvailedByUser && state.freebieAvailedByUser != null) -> {
                            // Both hold an item but different ones, which marks an update.
                            state.isFreebieAvailed = true
                            listOf("item_update_multiple", "item_default_multiple", "default")
                        }
                        else -> {
                            listOf("item_default_multiple", "default")
                        }
                    }
                }
                state.freebieItemsPostFilters?.size == 1 -> {
                    // With a single remaining item, state's choice is forced to that item before
                    // the keys are picked, and loadItems sees this choice afterwards.
                    state.freebieAvailedByUser = state.freebieItemsPostFilters?.firstOrNull()
                    when {
                        // A repo without a freebie gives the not-added keys and, when selected,
                        // raises isFreebieAdded. A repo freebie gives the added keys and, when
                        // selected, raises isFreebieRemoved.
                        freebieAvailedByUser == null -> {
                            if (state.isFreebieSelected) {
                                state.isFreebieAdded = true
                            }
                            listOf("item_not_added_single", "item_default_single", "default")
                        }

                        else -> {
                            if (state.isFreebieSelected) {
                                state.isFreebieRemoved = true
                            }
                            listOf("item_added_single", "item_default_single", "default")
                        }
                    }
                }
                ((state.freebieItems?.size ?: 0) > 1) ->
                    listOf("item_not_added_multiple", "item_default_multiple", "default")
                else -> {
                    // Reached when the filtered list is empty or null and the unfiltered list has
                    // at most one item; with more unfiltered items, the branch above picks the
                    // multiple-item keys instead.
                    listOf("item_not_added_single", "item_default_single", "default")
                }
            }

            // For each section the first config type that has an entry in the current state wins
            config?.let {
                // Example: with keys item_remove_multiple, item_default_multiple, default and a
                // state entry whose titles exist only for default, the default title is used. If
                // no state entry matches stateType, every section stays null.
                for (type in configTypes) {
                    val titleConfig = it.states?.firstOrNull { it?.type == stateType }?.data?.titleConfigs?.firstOrNull { it?.type == type }
                    if (titleConfig != null) {
                        headerTitle = titleConfig.title
                        break
                    }
                }
                for (type in configTypes) {
                    val imageConfig = it.states?.firstOrNull { it?.type == stateType }?.data?.rightImageConfigs?.firstOrNull { it?.type == type }
                    if (imageConfig != null) {
                        headerImage = imageConfig.image
                        break
                    }
                }
                for (type in configTypes) {
                    val bgColorConfig = it.states?.firstOrNull { it?.type == stateType }?.data?.bgColorConfigs?.firstOrNull { it?.type == type }
                    if (bgColorConfig != null) {
                        headerBgColor = bgColorConfig.bgColor
                        break
                    }
                }
                for (type in configTypes) {
                    val buttonConfig = it.states?.firstOrNull { it?.type == stateType }?.data?.footerButtonConfigs?.firstOrNull { it?.type == type }
                    if (buttonConfig != null) {
                        bottomButton = buttonConfig.button
                        break
                    }
                }
                for (type in configTypes) {
                    val subtitleConfig = it.states?.firstOrNull { it?.type == stateType }?.data?.subtitleConfigs?.firstOrNull { it?.type == type }
                    if (subtitleConfig != null) {
                        subtitle = subtitleConfig.title
                        break
                    }
                }
                // Repeats the footer button search only to record which key matched, so
                // buildSheetModel's returned model names the variant, e.g. item_update_multiple.
                for (type in configTypes) {
                    val button = it.states?.firstOrNull { it?.type == stateType }?.data?.footerButtonConfigs?.firstOrNull { it?.type == type }
                    if(button != null){
                        buttonState = type
                        break
                    }
                }
            }
            // A fresh TextData is built, so filling in placeholders writes to the copy and leaves
            // the config subtitle's text unchanged.
            if (subtitle != null) {
                subtitleData = TextData(
                    subtitle?.text,
                    subtitle?.color,
                    subtitle?.font)

                var subtitleTemplate = subtitleData?.text
                val placeholders = HashMap<String, String>()
                // Uses the lone filtered item's name when the repo has no freebie and exactly one
                // item remains; otherwise it uses the repo freebie's name.
                val itemName =
                    if (state.repository.freebieAvailedByUser == null && state.repository.freebieItemsPostFilters.size == 1) state.repository.freebieItemsPostFilters.firstOrNull()?.name.toString() else (state.repository.freebieAvailedByUser?.name.toString())
                placeholders["item_name"] = itemName
                // Joins the non-null selected filter names with ", ". For example, ["Veg", null,
                // "Spicy"] becomes "Veg, Spicy".
                var filterNameStr = state.repository.selectedFilters.fold("") { acc: String, filterName: String? -> if(filterName == null) acc else acc + (if(acc == "") "" else ", ") + filterName }
                placeholders["filter_name"] = filterNameStr
                subtitleData!!.text = replacePlaceholders(subtitleTemplate, placeholders)
            }
            model = OfferItemSelectionSheetModel().apply {
                this.headerTitle = headerTitle
                this.headerImage = headerImage
                this.headerBgColor = headerBgColor
                this.bottomButton = bottomButton
                this.subtitle = if (subtitleData != null) subtitleData else subtitle
                this.buttonState = buttonState
            }
        }

        headerVisible.value = state.isFreebieAdded
        removeEnabled.value = state.isFreebieRemoved
        updateEnabled.value = state.isFreebieAvailed

        return model
    }

    /**
     * Rebuilds the whole list on every call. buildSheetModel runs first because its writes to
     * state feed each card's flags.
     */
    fun loadItems(){
        val list: MutableList<UniversalRvData> = mutableListOf()
        val model = buildSheetModel()
        // The subtitle row is added even when the model or its subtitle is null.
        list.add(ZTextViewItemRendererData(ZTextViewItemData(textData = ZTextData.create(34,
            model?.subtitle,
            textColor = R.color.sushi_grey_800),
            layoutConfigData = LayoutConfigData(paddingStart = R.dimen.dimen_16, paddingEnd = R.dimen.dimen_16))))

        // A separator row follows only when the subtitle is null or has empty text.
        if(model?.subtitle == null || model.subtitle?.text?.isEmpty() == true){
            list.add(SeparatorItemData(R.color.sushi_indigo_050).apply {
                sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                separatorType = 16
                bgColorData = ColorData("indigo", "050")
            })
        }

        val freebieItems = state.freebieItemsPostFilters.orEmpty()
        // Expanded cards are used when exactly one item remains, or when the incoming sheetModel
        // asks for menu_item_full_card; otherwise the compact loop below runs.
        if(freebieItems?.size == 1 || sheetModel?.itemCardType == "menu_item_full_card"){
            for (item in freebieItems) {
                // Marks a card as availed by comparing it with the repo's freebie rather than
                // state's. In the single-item case, buildSheetModel has already set state's choice
                // to this very item.
                val menuItemData =  MenuItemDataWithImageExpandedBottomSheet(
                    menuItem = item,
                    primaryFoodTag = MenuCartUIHelper.getPrimaryTagData(item, sharedModel.menuInfo?.foodTags, null),
                    tertiaryFoodTag = MenuCartUIHelper.getTertiaryPillTag(item, sharedModel.menuInfo?.foodTags),
                    quantity = null,
                    currency = sharedModel.menuInfo?.currency ?: "",
                    isCurrencySuffix = sharedModel.menuInfo?.isCurrencySuffix ?: false,
                    isFreebieAvailed = if (sharedModel.freebieAvailedByUser == item) 1 else 0,
                    false,
                    true,
                    false,
                    false,
                    false,
                    dishCategoryRank = item.dishCategoryRank,
                    parentMenuName = item.parentMenuName ?: "",
                    parentMenuId = item.parentMenuId,
                    "",
                    categoryId = item.categoryId,
                    null,
                    true,
                    false,
                    null,
                    null,
                    menuItemColorConfig = sharedModel.menuInfo?.menuColorConfig?.menuItemColorConfig,
                    showItemAdditionalInfo = false,
                    isFreebieMov = true,
                    source = "o2_menu_interstitial"
                ).apply {
                    // Both card types carry isFreebieSelected as hasFreebieMovReached and the free
                    // string resource as discountPrice.
                    hasFreebieMovReached = state.isFreebieSelected
                    discountPrice = ResourceHelper.getString(R.string.free)
                }
                list.add(menuItemData)
            }
            // itemsJson is assigned before itemsData, so observers of the list read the matching
            // JSON. The return keeps the compact loop from adding a second set of cards.
            val jsonString = buildItemsJson(list)
            itemsJson = jsonString
            itemsData.value = list
            isLoaded.value = true

            return
        }

        for (item in freebieItems) {
            // Compact cards mark availed against state's chosen item, not the repo's.
            val menuItemData =  MenuItemDataWithImageBottomSheet(
                menuItem = item,
                primaryFoodTag = MenuCartUIHelper.getPrimaryTagData(item, sharedModel.menuInfo?.foodTags, null),
                tertiaryFoodTag = MenuCartUIHelper.getTertiaryPillTag(item, sharedModel.menuInfo?.foodTags),
                quantity = null,
                currency = sharedModel.menuInfo?.currency ?: "",
                isCurrencySuffix = sharedModel.menuInfo?.isCurrencySuffix ?: false,
                isFreebieAvailed = if (state.freebieAvailedByUser != null && state.freebieAvailedByUser == item) 1 else 0,
                false,
                true,
                false,
                false,
                false,
                dishCategoryRank = item.dishCategoryRank,
                parentMenuName = item.parentMenuName ?: "",
                parentMenuId = item.parentMenuId,
                "",
                categoryId = item.categoryId,
                null,
                true,
                false,
                null,
                null,
                menuItemColorConfig = sharedModel.menuInfo?.menuColorConfig?.menuItemColorConfig,
                showItemAdditionalInfo = false,
                isFreebieMov = true,
                source = "o2_menu_interstitial"
            ).apply {
                hasFreebieMovReached = state.isFreebieSelected
                // When neither state nor repo holds a freebie, every card is enabled only if
                // isFreebieSelected. Otherwise a card is enabled when state holds none or holds
                // this card's item. Example: state holding A among A and B enables A and disables
                // B; state empty while the repo holds B enables both.
                addItemEnabled = if(state.freebieAvailedByUser == null && sharedModel.freebieAvailedByUser == null)
                    state.isFreebieSelected
                else state.freebieAvailedByUser == null || (state.freebieAvailedByUser == item)
                discountPrice = ResourceHelper.getString(R.string.free)
            }
            list.add(menuItemData)

        }

        // Same finishing order as the expanded path: JSON, then the list, then isLoaded.
        val jsonString = buildItemsJson(list)
        itemsJson = jsonString
        itemsData.value = list
        isLoaded.value = true
    }
}
