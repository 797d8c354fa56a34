/*
 * Turns a menu item plus the shared MenuCartState (menu info, cart quantities, applied filters,
 * menu config) into recycler-view data, and also builds the filter rows shown above the menu. The
 * companion object holds stateless helpers: the filter search bar, the filter pill rail with its
 * ordering rules, the pure-veg pill, dietary-slug matching, social button lookup and the
 * disabled-stepper lookup. Instance methods use the injected menuFilterChecker for exclusion and
 * visibility. A usual path is buildMenuItemData producing a MenuItemData, then
 * buildMenuItemDataRecommended or buildSnippetByType re-rendering it as one of several image-text
 * snippet types chosen by a server type string, or returning the MenuItemData itself when the type
 * is not recognised. Most builders write to the ZMenuItem they receive (bookmark id, menu name,
 * category rank, recommended flag) before reading it, so callers see those changes on the item
 * afterwards.
 */
package com.library.zomato.ordering.menucart.helpers

import android.text.TextUtils
import android.widget.ImageView
import com.application.zomato.R
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.PureVegConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.filter.MenuFilterApplier
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.media.HorizontalHybridData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.TopContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3Type32TopContainerData
import com.zomato.zimageloader.ZImageLoader

/**
 * Abstract base for the menu item builders. The default for menuCustomisationFilterChecker is
 * evaluated from the constructor argument, so the MenuFilterApplier wraps the checker that was
 * passed in, even if a subclass overrides the open menuFilterChecker property.
 */
abstract class MenuCartSnippetBuilder(
    open val menuFilterChecker: MenuFilterChecker,
    val menuCustomisationFilterChecker: MenuFilterApplier = MenuFilterApplier(menuFilterChecker)
) {

    companion object {
        @JvmStatic
        fun addPureVegPill(dataList: ArrayList<UniversalRvData>, pureVegConfig: PureVegConfig?, isForAll: Boolean) {
            // A null config adds nothing. The early return is taken only when isForAll is false
            // and showOnMenu is not exactly true (false or null). For example, isForAll = false
            // with showOnMenu = null returns without adding a pill, while isForAll = true adds the
            // pill whatever showOnMenu holds.
            pureVegConfig?.run {
                // This is equivalent to isForAll || showOnMenu == true. Despite its name, a true
                // value means the pill is added.
                val hideOnFilterClickable =
                    (showOnMenu == true && !isForAll) || isForAll
                if (!hideOnFilterClickable) {
                    return
                }
                // The pill is inserted at index 0 so it leads the rail. buildFilterPillRvData
                // calls this after its own sorting, so the sort cannot move the pill. The fixed id
                // "pure_veg" identifies the pill among the rail items.
                dataList.add(
                    0,
                    PillRenderer.PillData(
                        FilterObject.FilterItem(
                            textData = pureVegConfig.title,
                            prefixImage = pureVegConfig.iconData
                        ),
                        R.dimen.sushi_spacing_femto,
                        true,
                        id = "pure_veg"
                    )
                )
            }
        }

        @JvmStatic
        fun createTransparentOverlay() = UniversalOverlayData().apply {
            backgroundColor = ResourceHelper.getColor(R.color.color_transparent)
        }

        /**
         * Returns the first primary tag slug of [item] contained in [appliedDietarySlugs], or null if none match.
         *
         * When [appliedDietarySlugs] is empty, returns [item].dietarySlugOnNoFilterApplied.
         */
        @JvmStatic
        fun findMatchingDietarySlug(item: ZMenuItem, appliedDietarySlugs: ArrayList<String>): String? {
            // An empty list means no dietary filter is applied, so the item's own fallback slug is
            // returned, and it may be null.
            if (appliedDietarySlugs.isEmpty()) {
                return item.dietarySlugOnNoFilterApplied
            }
            // The item's primaryTagSlugs order decides the match, not the order of the applied
            // list. With primaryTagSlugs [veg, egg] and applied [egg, veg], the result is "veg".
            // When primaryTagSlugs is null the result is null.
            return item.primaryTagSlugs?.firstOrNull { slug ->
                appliedDietarySlugs.contains(slug)
            }
        }

        @JvmStatic
        fun getSocialButtonData(curatorModel: MenuCartState, buttonId: String): SocialButtonData? {
            // Callers in this class pass "like" and "share". A button is returned only when its
            // visibilityConfig.showOnItemCard is exactly true; a null map, a missing entry or a
            // null config all give null.
            curatorModel.socialButtonMap?.get(buttonId)?.let {
                if (it.visibilityConfig?.showOnItemCard == true) {
                    return it
                }
            }
            return null
        }

        @JvmStatic
        fun isItemStateVisible(itemState: String): Boolean =
            !itemState.equals("hidden", true)

        @JvmStatic
        fun preloadImage(imageData: ImageData) {
            // This only starts loading the image and returns nothing to the caller. Every caller
            // in this file first checks that the url is not empty.
            ZImageLoader.loadWithScale(
                imageData.url,
                7,
                ImageView.ScaleType.FIT_CENTER,
                null
            )
        }

        @JvmStatic
        fun buildFilterSearchData(
            curatorModel: MenuCartState, isForAll: Boolean, isCategoriesViewCurateArgs: Boolean
        ): MenuFilterSearchData? {

            // The filter counts as enabled whenever filterItems is non-null, even if the list is
            // empty.
            val itemsFilterEnabled = curatorModel.menuFilter?.filterItems != null
            val pureVeg = MenuCartUIHelper.isPureVeg(curatorModel.menuInfo)
            val showItemsFilter = curatorModel.menuInfo.showItemsFilter

            val filterItems = curatorModel.menuFilter?.filterItems
            // This is true when any applied filter DTO holds a "veg" key in its
            // codeAndRecommendedFiltersMap. A null menuFilter or a null filterDTOs gives false.
            val eggLessPresentOnMenu: Boolean = curatorModel.menuFilter?.filterDTOs?.any {
                it.codeAndRecommendedFiltersMap.containsKey("veg")
            } ?: false

            // This finds the index of the first filter item whose parsed dish type equals "egg",
            // ignoring case. A parse exception is logged and that item counts as no match, so one
            // bad item does not stop the scan. The result is -1 when nothing matches or when
            // filterItems is null.
            val eggLessItem = if (filterItems != null) {
                com.google.gson.JsonParser()
                filterItems.indexOfFirst {
                    try {
                        return@indexOfFirst "egg".equals(MenuCartHelper.parseFilterItemDishType(it), true)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    return@indexOfFirst false
                }
            } else -1

            // The egg item is the one kept in curatorModel's menu filter, so this flag stays on
            // the shared object and is recomputed on each call. The item is hidden when no DTO
            // carries "veg", and shown again once one does. getOrNull guards the index read.
            if (eggLessItem != -1) {
                filterItems?.let { CommonExtensions.getOrNull(eggLessItem, it) }?.temporalHidden = !eggLessPresentOnMenu
            }

            // A search or filter row is returned only when showItemsFilter is true and either
            // filter items exist or the restaurant is pure veg. For example, a pure-veg menu with
            // a null filter and showItemsFilter = true still gets the row, but showItemsFilter =
            // false gives null whatever else holds. The background is white for an instant cart
            // and indigo 050 otherwise, and isTracked is set when either caller flag is true.
            if ((itemsFilterEnabled || pureVeg) && showItemsFilter) {
                return MenuFilterSearchData(
                    pureVeg,
                    filterItems,
                    curatorModel.menuInfo.menuColorConfig?.filterSearchColorConfig,
                    false,
                    defaultBgColorInt = if (curatorModel.menuInfo.savedCartIdentifier == SavedCartIdentifier.INSTANT_CART)
                        R.color.sushi_white else R.color.sushi_indigo_050,
                    vegFilterTooltipText = curatorModel.menuInfo.filterTooltip?.title?.text,
                    isTracked = isForAll || isCategoriesViewCurateArgs
                )
            }
            // Null tells the caller to add no filter search row.
            return null
        }

        /**
         * Builds the horizontal rail of filter pills.
         */
        @JvmStatic
        fun buildFilterPillRvData(
            curatorModel: MenuCartState,
            isForAll: Boolean,
            isCategoriesViewCurateArgs: Boolean
        ): HorizontalPillRvData? {
            // Pills are collected in railFilters order first and reordered after the loop.
            val pills = ArrayList<UniversalRvData>()

            val pureVegConfig = curatorModel.menuInfo.restaurant.pureVegConfig
            val menuFilterDTOS = curatorModel.menuFilter?.filterDTOs
            // filterInfo is non-null only when the header filter button's action data is a
            // FilterActionData. Without it no rail pills are built, and the rail can hold at most
            // the pure-veg pill.
            val filterInfo =
                (curatorModel.menuInfo.headerData?.filterButton?.clickAction?.actionData as? FilterActionData)?.filterInfo
            // dimen_0 is the margin on every side of each pill's text except the start, which
            // depends on the prefix image.
            val defaultSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
            if (filterInfo != null) {
                // A null or empty rail is skipped. index counts every rail entry, including
                // invisible ones that are skipped, and is stored as originalSuggestedPosition.
                filterInfo.railFilters?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, railItem ->
                    if (!SearchResultCurator.isVisible(railItem)) return@forEachIndexed
                    // Rail items are objects held in filterInfo and reused across builds, so their
                    // applied state is cleared here and recomputed from the current
                    // menuFilterDTOS.
                    railItem.isApplied = false
                    var matchedFilter: FilterObject.FilterItem? = null
                    // A rail item with a parentModelID stands for a group in the filter dialog.
                    // Its pill takes the look of the group's first child option that is currently
                    // applied.
                    if (!railItem.parentModelID.isNullOrEmpty()) {
                        // The group is the first dialog container whose modelID equals the
                        // parentModelID, ignoring case.
                        val filterItemList = filterInfo.filterDialogObject?.filterContainerList?.firstOrNull {
                            !railItem.parentModelID.isNullOrEmpty() && it.modelID.equals(railItem.parentModelID, true)
                        }?.filterItemList
                        // The null check after isNullOrEmpty lets Kotlin treat filterItemList as
                        // non-null inside the block.
                        if (!CommonExtensions.isNullOrEmpty(filterItemList) && filterItemList != null) {
                            for (innerFilterItem in filterItemList) {
                                // An option counts as applied when the first DTO whose options
                                // equal the option's resolved options has the option's dish type
                                // as a key. Only that first DTO is checked, even if a later DTO
                                // has the same options.
                                val dishType = MenuCartHelper.parseFilterItemDishType(innerFilterItem)
                                val isPresent = menuFilterDTOS?.firstOrNull { dto ->
                                    dto.options == MenuFilterCheckerImpl.resolveFilterOptions(innerFilterItem)
                                }?.codeAndRecommendedFiltersMap?.containsKey(dishType) == true
                                if (isPresent) {
                                    // A copy is made so the shared rail item keeps its own image
                                    // and text. The copy uses the child's prefix image (or the
                                    // rail's when the child has none) and the child's appended
                                    // title (or its plain text), and is marked applied with modal
                                    // content.
                                    matchedFilter = railItem.copy(
                                        prefixImage = innerFilterItem.prefixImage ?: railItem.prefixImage,
                                        textData = innerFilterItem.filterTitleAppendConfig?.title
                                            ?: innerFilterItem.textData,
                                        isApplied = true
                                    ).apply {
                                        hasModalContent = true
                                    }
                                    // Only the first applied child shapes the pill, so any later
                                    // applied children in the group are not checked.
                                    break
                                }
                            }
                        }
                    } else {
                        // A plain rail item uses the same DTO test on itself. Here the shared rail
                        // item is marked applied directly, not through a copy.
                        val dishType = MenuCartHelper.parseFilterItemDishType(railItem)
                        val isPresent = menuFilterDTOS?.firstOrNull { dto ->
                            dto.options == MenuFilterCheckerImpl.resolveFilterOptions(railItem)
                        }?.codeAndRecommendedFiltersMap?.containsKey(dishType) == true
                        if (isPresent) {
                            railItem.isApplied = true
                        }
                    }
                    // This is the copy when a child matched, otherwise the rail item itself.
                    val pillItem = matchedFilter ?: railItem
                    pillItem.shouldHideCross = filterInfo.railFilterColorConfig?.shouldHideCross
                    pillItem.originalSuggestedPosition = index
                    // Every pill in the rail receives the same rail colour config and
                    // shouldHideCross setting.
                    pillItem.colorConfig = filterInfo.railFilterColorConfig
                    // Pills with a prefix image are pulled closer to the start
                    val startSpacing = if (pillItem.prefixImage != null) {
                        -ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                    } else defaultSpacing
                    // The pill reuses the filter item's id, so it can be matched back to its
                    // filter.
                    pills.add(
                        PillRenderer.PillData(
                            pillItem,
                            R.dimen.sushi_spacing_pico,
                            textExtraLayoutConfig = LayoutConfigData(
                                marginTop = defaultSpacing,
                                marginBottom = defaultSpacing,
                                marginStart = startSpacing,
                                marginEnd = defaultSpacing
                            ),
                            id = pillItem.id
                        )
                    )
                }
            }
            // MutableList sorting in Kotlin is stable, so pills with equal priority keep their
            // rail order. Higher priority comes first.
            pills.sortByDescending {
                ((it as PillRenderer.PillData).data as FilterObject.FilterItem).priority
            }

            // This finds the start of the priority-0 block. If no pill has priority 0, none of the
            // applied-first reordering below runs.
            val firstNonPriorityIndex = pills.indexOfFirst {
                ((it as PillRenderer.PillData).data as FilterObject.FilterItem).priority == 0
            }
            if (firstNonPriorityIndex != -1) {
                // This gives the offset, within the priority-0 block, of its first pill that is
                // not applied.
                val firstUnappliedOffset = pills.subList(firstNonPriorityIndex, pills.size).indexOfFirst {
                    !((it as PillRenderer.PillData).data as FilterObject.FilterItem).isApplied
                }

                if (firstUnappliedOffset != -1) {
                    // From that pill to the end of the list, applied pills move ahead of unapplied
                    // ones while keeping their relative order. The subList view writes through to
                    // pills. Example: a tail of [A applied, B, C applied, D] gives offset 1, and
                    // sorting [B, C, D] leaves [A, C, B, D].
                    pills.subList(firstNonPriorityIndex + firstUnappliedOffset, pills.size).sortByDescending {
                        ((it as PillRenderer.PillData).data as FilterObject.FilterItem).isApplied
                    }
                }

                // This is recomputed on the reordered list. Every pill before this index is
                // applied.
                val firstNonApplied = pills.indexOfFirst {
                    !((it as PillRenderer.PillData).data as FilterObject.FilterItem).isApplied
                }

                if (firstNonApplied != -1) {
                    // Within that applied prefix, pills that came from a filter group (non-null
                    // parentModelID) move first, and the sort is stable. If the first pill is
                    // unapplied the prefix is empty and nothing moves. Example: [X applied, Y
                    // applied with parent, Z] becomes [Y, X, Z].
                    pills.subList(0, firstNonApplied).sortByDescending {
                        ((it as PillRenderer.PillData).data as FilterObject.FilterItem).parentModelID != null
                    }
                }
            }
            // The pure-veg pill is added after sorting so it stays at index 0.
            addPureVegPill(pills, pureVegConfig, isForAll)

            // The all-items view uses white. Otherwise the page background from the menu colour
            // config is used, or the default menu filter colour when that config is missing or
            // cannot be resolved.
            val pillBgColor = if (isForAll)
                ResourceHelper.getColor(R.color.sushi_white)
            else resolveColorData(
                ResourceHelper.getContext(),
                curatorModel.menuInfo.menuColorConfig?.pageBgColor
            )
                ?: MenuCartUIHelper.getMenuFilterColor()
            // This is checked after the pure-veg insert, so a lone pure-veg pill still produces a
            // rail.
            if (CommonExtensions.isNullOrEmpty(pills)) {
                return null
            }
            val leadingButtonState = filterInfo?.filterDialogObject?.leadingFilterButtonState
            // apply changes the dialog's shared trailing button state. count is the total number
            // of applied codes across all DTOs: for example maps of sizes 2 and 1 give 3, and the
            // background turns red 100. A count of 0 gives white 500.
            val trailingButtonState = filterInfo?.filterDialogObject?.trailingFilterButtonState?.apply {
                count = menuFilterDTOS?.sumOf { it.codeAndRecommendedFiltersMap.values.size } ?: 0
                bgColor = if (this.count > 0) ColorData("red", "100")
                else ColorData("white", "500")
            }

            // The rail gets base top padding when the menu has top snippets, and the smaller femto
            // padding otherwise.
            val topSpacing: Int =
                if (!CommonExtensions.isNullOrEmpty(curatorModel.menuInfo.topSnippets)) R.dimen.sushi_spacing_base
                else R.dimen.sushi_spacing_femto

            return HorizontalPillRvData(
                pills,
                leadingButtonState,
                trailingButtonState,
                "MIXED_PILLS",
                layoutConfigData = LayoutConfigData(
                    paddingTop = topSpacing,
                    paddingBottom = R.dimen.dimen_14
                ),
                backgroundColor = pillBgColor
            ).apply {
                addElevation = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
                isTracked = isForAll || isCategoriesViewCurateArgs
                // The scroll-to-start payload is attached only when the rail holds more than two
                // pills. With two or fewer it stays null.
                scrollToPosition = if (pills.size > 2) {
                    AdapterChange.Payload.ScrollToPosition(0, true)
                } else null
            }
        }

        @JvmStatic
        fun buildV2Type78Snippet(
            data: MenuItemData,
            item: ZMenuItem,
            type: V2ImageTextSnippetDataType78?,
            curatorModel: MenuCartState,
            quantity: Int,
            limitConfigData: BaseLimitConfigData?,
            ratio: Float?
        ): V2ImageTextSnippetDataType78 {
            // The image url comes from the item. The aspect ratio comes from the template image,
            // or from the caller's ratio when the template gives none.
            val imageData = ImageData(
                item.imageUrl,
                aspectRatio = type?.imageData?.aspectRatio ?: ratio
            )

            if (!imageData.url.isNullOrEmpty()) {
                preloadImage(imageData)
            }

            // A maxQuantity of 0 is treated as no limit. For example, 0 becomes Int.MAX_VALUE,
            // while 5 stays 5.
            val maxQuantity = if (item.maxQuantity == 0) Int.MAX_VALUE else item.maxQuantity
            // The text content comes from the item and from MenuItemData. Only colours and fonts
            // come from the template, so a null template gives unstyled texts. The stepper is
            // disabled whenever data.stepperEnabled is false.
            return V2ImageTextSnippetDataType78(
                titleData = TextData(
                    text = item.name,
                    color = type?.titleData?.color,
                    font = type?.titleData?.font
                ),
                subtitleData = TextData(
                    text = data.unitPrice.text,
                    color = type?.subtitleData?.color,
                    font = type?.subtitleData?.font,
                    isMarkdown = 1
                ),
                imageData = imageData,
                subtitle2Data = TextData(
                    text = data.discountPrice.orEmptyString(),
                    color = type?.subtitle2Data?.color,
                    font = type?.subtitle2Data?.font
                ),
                subtitle4Data = TextData(
                    text = item.desc,
                    color = type?.subtitle4Data?.color,
                    font = type?.subtitle4Data?.font
                ),
                subtitle5Data = TextData(
                    text = item.displayQuantity,
                    color = type?.subtitle5Data?.color,
                    font = type?.subtitle5Data?.font
                ),
                stepperData = StepperData(
                    size = "normal",
                    count = quantity,
                    activeState = if (data.stepperEnabled) StepperState.EnabledState else StepperState.DisabledState(),
                    limitConfigData = BaseLimitConfigData(
                        maxQuantity,
                        limitConfigData?.clickAction
                    )
                ),
                id = data.id,
                overallData = data,
                quantity = quantity
            )
        }

        /**
         * Returns whether the stepper of [menuItem] is disabled by its menu, its menu tab or its own stepper,
         * together with the disabled stepper text of the menu or the menu tab.
         */
        fun getDisabledStateInfo(
            menuItem: ZMenuItem,
            menus: ArrayList<ZMenu>?,
            menuTabs: ArrayList<ZMenuTab>?
        ): Pair<Boolean, String?> {
            // The item's menu is matched on parentMenuId, and the tab is then found through that
            // menu's menuTabId.
            val menu = menus?.firstOrNull { menuItem.parentMenuId == it.id }
            val menuTab = menuTabs?.firstOrNull { it.id == menu?.menuTabId }
            // A flag counts as disabling only when it is exactly false. Null menus, tabs or
            // stepper flags leave the item enabled.
            val isDisabled = menu?.isActive == false ||
                menuTab?.active == false ||
                menuItem.stepper?.isActive == false
            // The menu's text is preferred over the tab's. The text is returned even when
            // isDisabled is false, so callers should read the Boolean first.
            val disabledStepperText = menu?.disabledStepperText ?: menuTab?.disabledStepperText
            return Pair(isDisabled, disabledStepperText?.text)
        }
    }

    fun buildV2Type69Snippet(
        curatorModel: MenuCartState,
        item: ZMenuItem,
        data: MenuItemData,
        dishCategoryRank: Int = -1,
        type: V2ImageTextSnippetDataType69? = null
    ): V2ImageTextSnippetDataType69 {
        // The quantity combines the cart map keyed by slug with the pro cart model.
        val itemQuantityMap = curatorModel.cartItemsBySlug
        val quantity =
            MenuCartHelper.getItemQuantityInCart(item, itemQuantityMap, curatorModel.proCartModel)

        // These writes mark the shared item as a recommended item with no menu name and the given
        // rank, and they stay on the item after this call returns.
        item.setMenuName(null)
        item.dishCategoryRank = dishCategoryRank
        item.setRecommendedItem(true)

        // Template slot [0][0] styles the sub-restaurant line. Slots [1][0] and [1][1] style the
        // unit price and discount price read below, each with grey defaults when the template is
        // missing.
        val type69SnippetTextData1T1 =
            type?.verticalSubtitles?.getOrNull(0)?.horizontalSubtitles?.getOrNull(0)
        val type69SnippetTextDataV1T1 = TextData(
            text = item.subRes,
            color = type69SnippetTextData1T1?.color,
            font = type69SnippetTextData1T1?.font,
            maxLines = type69SnippetTextData1T1?.maxLines ?: 1
        )

        val type69SnippetTextData1T2 =
            type?.verticalSubtitles?.getOrNull(1)?.horizontalSubtitles?.getOrNull(0)
        // When the template is missing, the unit price is markdown with grey 300 medium 300
        // styling.
        val type69SnippetTextDataV1T2 = TextData(
            text = data.unitPrice.text,
            color = type69SnippetTextData1T2?.color ?: ColorData("grey", "300"),
            font = type69SnippetTextData1T2?.font ?: TextSizeData("medium", "300"),
            isMarkdown = type69SnippetTextData1T2?.isMarkdown ?: 1
        )

        val type69SnippetTextData1T3 =
            type?.verticalSubtitles?.getOrNull(1)?.horizontalSubtitles?.getOrNull(1)
        val type69SnippetTextDataV1T3 = TextData(
            text = data.discountPrice.orEmptyString(),
            color = type69SnippetTextData1T3?.color ?: ColorData("grey", "900"),
            font = type69SnippetTextData1T3?.font ?: TextSizeData("semibold", "300")
        )

        // This takes the first "item" limit config holding BaseLimitConfigData. Its clickAction is
        // handed to the stepper's limit config.
        val limitConfigData = curatorModel.menuConfig?.limitConfigs
            ?.firstOrNull { it.type == "item" && it.data is BaseLimitConfigData }
            ?.data as? BaseLimitConfigData
        // The thumbnail is preferred over the full image, and the aspect ratio defaults to 1.3
        // when the template gives none.
        val imageData = ImageData(
            item.imageUrlThumb ?: item.imageUrl,
            aspectRatio = type?.imageData?.aspectRatio ?: 1.3F
        )

        // Unlike the other builders, this check uses isNullOrBlank, so a whitespace-only url is
        // not preloaded either.
        if (!imageData.url.isNullOrBlank()) {
            preloadImage(imageData)
        }

        // The corner radius defaults to 20. The item's maxQuantity is passed through unchanged, so
        // 0 is not mapped to Int.MAX_VALUE as it is in buildV2Type78Snippet.
        return V2ImageTextSnippetDataType69(
            TextData(
                text = item.name,
                color = type?.titleData?.color,
                font = type?.titleData?.font,
                maxLines = 2
            ),
            data.id,
            verticalSubtitles = arrayListOf(
                VerticalSubtitleListingData(
                    horizontalSubtitles = arrayListOf(
                        type69SnippetTextDataV1T1
                    )
                ),
                VerticalSubtitleListingData(
                    horizontalSubtitles = arrayListOf(
                        type69SnippetTextDataV1T2,
                        type69SnippetTextDataV1T3
                    )
                )
            ),
            imageData = imageData,
            cornerRadius = type?.cornerRadius ?: 20,
            metadata = data,
            stepperData = StepperData(
                size = "medium",
                count = quantity,
                limitConfigData = BaseLimitConfigData(
                    item.maxQuantity,
                    limitConfigData?.clickAction
                )
            )
        )
    }

    fun buildMenuItemData(
        curatorModel: MenuCartState,
        item: ZMenuItem,
        header: String = "",
        dishCategoryRank: Int = 0,
        menuName: String = "",
        cartSectionId: String = "",
        categoryTitle: String? = null,
        categoryId: String? = null,
        isSearchView: Boolean = false,
        uniqueIdPrefix: String = "",
        sectionSinglePrice: Boolean = false,
        detailPageShown: Boolean = false,
        footerPillAtRhs: Boolean = true,
        categoryFavorite: Boolean = false,
        isForAll: Boolean = false,
        type: String? = "menu",
        tracked: Boolean? = false,
        layoutTemplateId: String? = null,
        customizeViewImageV2Installed: Boolean? = true,
        setCartStateAcrossMenus: Boolean? = false,
        // The pair from getDisabledStateInfo: a disabled menu/tab/stepper and the text to show for it.
        isDisabledState: Boolean = false,
        disabledTitle: String? = null,
        menuId: String? = null,
        hasAnyItemWithImage: Boolean = true,
        sourceForDishModification: String = "menu",
        isLinkedDishHidden: Boolean = false,
        showShareButton: Boolean? = null,
        // Passed by the search builders; MenuItemData has no field for these, so they are not used.
        subtitle1Font: Int? = null,
        stepperButtonSize: Int? = null,
        showHorizontalSeparator: Boolean = false,
        showSeparator: Boolean = false,
        eligibleForHideSeparator: Boolean = false
    ): MenuItemData {
        // Items stored in the state are keyed by item id. Copying bookmarkId and sharePostBody
        // from the stored copy keeps them on a freshly built item, and both become null when no
        // stored copy exists.
        val menuItems = curatorModel.menuItems

        // Retain bookmark status of the stored item
        item.bookmarkId = menuItems?.get(item.id)?.bookmarkId

        item.sharePostBody = curatorModel.menuItems?.get(item.id)?.sharePostBody

        val linkedDishHelper = curatorModel.linkedDishHelper
        // This counts linked dishes found in the linked-dish menu map that isHiddenUnavailable
        // reports as hidden. Ids missing from the map are dropped by mapNotNull and are not
        // counted.
        val linkedItemCount = (item.linkedDishesInfo?.linkedDishItems?.mapNotNull { itemDetail ->
            linkedDishHelper.sharedModel.menuMap[itemDetail.itemId]?.takeIf {
                MenuItemListProvider.isHiddenUnavailable(it, curatorModel)
            }
        }?.count() ?: 0)
        // Outside the all-items view, a single hidden linked dish marks the item as excluded and
        // sets pendingPillFail.
        val hideList = !isForAll && linkedItemCount > 0
        val isExcluded =
            menuFilterChecker.isExcludedByFilter(
                item,
                curatorModel.menuFilter
            ) || hideList

        // Missing calorie texts become empty strings, which makes hasDetailPage false.
        val caloriesTitle = item.nutrition?.calorie?.title?.text ?: ""
        val caloriesSubtitle = item.nutrition?.calorie?.subtitle?.text ?: ""
        // The raw isHasDetailPage flag is passed on separately, so the data carries both the flag
        // and whether calorie texts back it.
        val hasDetailPage =
            item.isHasDetailPage && !TextUtils.isEmpty(caloriesTitle) && !TextUtils.isEmpty(
                caloriesSubtitle
            )

        val itemQuantityMap = curatorModel.cartItemsBySlug
        val quantity: Int =
            MenuCartHelper.getItemQuantityInCart(item, itemQuantityMap, curatorModel.proCartModel)

        val menuInfo = curatorModel.menuInfo
        val isGoldUnlocked = curatorModel.isGoldUnlocked()

        // The menu name is menuName when non-empty, otherwise categoryTitle, otherwise "". For
        // example, menuName "" with categoryTitle "Starters" gives "Starters".
        item.setMenuName((if (menuName.isNotEmpty()) menuName else categoryTitle).orEmptyString())
        item.dishCategoryRank = dishCategoryRank
        item.setRecommendedItem(false)

        // The primary tag is chosen through the dietary slug that matches the currently applied
        // filters, or the item's fallback slug when none are applied.
        val primaryTag = MenuCartUIHelper.getPrimaryTagData(
            item,
            curatorModel.menuInfo.foodTags,
            findMatchingDietarySlug(item, curatorModel.appliedFilterSlugs)
        )
        val tertiaryPillTag = MenuCartUIHelper.getTertiaryPillTag(item, curatorModel.menuInfo.foodTags)
        // The footer tags are the food tags whose slugs are listed in the item's footerSlugs.
        val footerTags = MenuCartUIHelper.filterFoodTagsBySlugs(
            item.footerSlugs,
            curatorModel.menuInfo.foodTags
        )
        val priceCurrency = menuInfo.currency
        val isCurrencySuffix = menuInfo.isCurrencySuffix
        val isItemImageExpandable = menuInfo.isItemImageExpandable

        // Only show filter if not searching and filter is enabled.
        val isFilterEnabled = curatorModel.isFilterEnabled && !isSearchView

        val itemDisplaySubtitleConfigData = curatorModel.menuConfig?.itemDisplaySubtitleConfigData
        // The comparison ignores case. A null dish-like category id never matches, because a
        // non-null String compared with null gives false.
        val isDishLikeCategory = cartSectionId.equals(
            curatorModel.menuInfo.menuConfig?.dishLikeConfigData?.categoryId,
            true
        )
        // The item gets no subtitle when it has neither its own subtitle text nor a subtitle
        // config id.
        var displaySubtitle: ZTextData? = run {
            if (item.displaySubtitleData?.text.isNullOrEmpty() &&
                item.displaySubtitleInfoData?.configId.isNullOrEmpty()
            ) {
                return@run null
            }
            // The subtitle config is picked by configId, ignoring case.
            val subtitleConfig = itemDisplaySubtitleConfigData?.firstOrNull {
                it.configId.equals(item.displaySubtitleInfoData?.configId, true)
            }
            // A config id with no matching config, and no own text, also gives no subtitle.
            if (item.displaySubtitleData?.text.isNullOrEmpty() &&
                !item.displaySubtitleInfoData?.configId.isNullOrEmpty() && subtitleConfig == null
            ) {
                return@run null
            }
            // The item's own subtitle is used when no config matched or the matched config has no
            // subtitle text. Otherwise the config's template text and suffix icon are used.
            if (subtitleConfig?.subtitle?.text.isNullOrEmpty()) {
                ZTextData.create(
                    13,
                    item.displaySubtitleData,
                    defaultTextColor = R.color.sushi_grey_700
                )
            } else {
                // Only the template text and suffix icon are taken from the config. A missing key
                // or value in the item's info data becomes an empty string in the one-entry
                // placeholder map.
                val subtitleTextData = TextData(
                    text = subtitleConfig?.subtitle?.text,
                    suffixIcon = subtitleConfig?.subtitle?.suffixIcon
                )
                // Fill the config's subtitle template with the item's key and value
                subtitleTextData.text = replacePlaceholders(subtitleTextData.text, 
                    mapOf(
                        (item.displaySubtitleInfoData?.key ?: "") to (item.displaySubtitleInfoData?.value ?: "")
                    )
                )
                ZTextData.create(
                    13,
                    subtitleTextData,
                    defaultTextColor = R.color.sushi_grey_700
                )
            }
        }
        // The dish-like subtitle is a fallback and is used only when no other subtitle resolved
        // and the section is the dish-like category.
        if (displaySubtitle == null && isDishLikeCategory) {
            displaySubtitle = MenuCartUIHelper.getDishLikeSubtitleData(itemDisplaySubtitleConfigData)
        }

        // Card type 5 uses the card placeholder whether or not the item has an image. Otherwise
        // the image placeholder is used only for items without an image, and only when
        // customizeViewImageV2Installed is true. A null flag gives no placeholder.
        val imageCardPlaceHolderUrl = if (layoutTemplateId != null &&
            layoutTemplateId.equals("menu_item_card_type_5", true)
        ) {
            curatorModel.menuInfo.menuConfig?.imageCardPlaceHolderUrl
        } else if (customizeViewImageV2Installed == true) {
            if (item.imageUrl.isNullOrEmpty()) curatorModel.menuInfo.menuConfig?.imagePlaceHolderUrl else null
        } else {
            null
        }

        // The arguments are positional up to sharePostBody, so their order must match
        // getMenuItemData's parameters. categoryId falls back to the item's own category id. The
        // sourceForDishModification given here is replaced by the parameter of the same name
        // inside the apply block below.
        val menuItemData = MenuItemData.getMenuItemData(
            item,
            primaryTag,
            tertiaryPillTag,
            footerTags,
            priceCurrency,
            isCurrencySuffix,
            quantity,
            isItemImageExpandable,
            isFilterEnabled,
            isGoldUnlocked,
            curatorModel.goldState != null,
            curatorModel.isSearchActive,
            item.dishCategoryRank,
            menuName.orEmptyString(),
            cartSectionId,
            categoryTitle,
            categoryId ?: item.categoryId,
            item.previousRatingData,
            item.isHasDetailPage,
            hasDetailPage,
            caloriesTitle,
            caloriesSubtitle,
            uniqueIdPrefix,
            curatorModel.getFoodTagsForSlugs(item.tags, item.pillTagLabels).mapNotNull { it.tagData },
            curatorModel.colorConfig?.menuItemColorConfig,
            false,
            curatorModel.getFoodTagsForSlugs(item.secondaryPillTags, null).mapNotNull { it.tagData },
            item.bottomButton,
            curatorModel.menuInfo.itemAssetsData,
            item.shouldDisableThumbnail(),
            detailPageShown,
            footerPillAtRhs,
            curatorModel.buildAdditionalTagData(item.additionalTags),
            isExcluded,
            curatorModel.menuInfo.isMenuItemCarouselEnabled,
            curatorModel.menuInfo.isMenuItemCarouselAutoScrollEnabled,
            item.sharePostBody,
            pendingPillFail = hideList,
            multiImageIdentifier = curatorModel.menuInfo.multiMediaIdentifier,
            sourceForDishModification = type ?: "menu",
            isTracked = tracked,
            secondaryInfoDataTagList = MenuCartUIHelper.getSecondaryInfoTags(
                "menu",
                item.itemSecondaryInfoDataList,
                curatorModel.menuInfo.foodTags
            ),
            cardType = layoutTemplateId,
            extraTextData = displaySubtitle,
            imageCardPlaceHolderUrl = imageCardPlaceHolderUrl,
            likeSocialButtonData = getSocialButtonData(curatorModel, "like"),
            shareSocialButtonData = getSocialButtonData(curatorModel, "share"),
            setCartStateAcrossMenus = setCartStateAcrossMenus
        ).apply {
            // The sub-restaurant info is looked up only when the state has no restaurant id. Its
            // key is the restaurant id derived from the item's vendorEntityId.
            val subRestaurantInfo = if (!curatorModel.hasRestaurantId()) {
                curatorModel.subRestaurantInfoMap?.get(item.fetchResIdFromVendorId(item.vendorEntityId))
            } else {
                null
            }

            val imageData: ImageData? = subRestaurantInfo?.imageData
            val logoUrl = imageData?.url
            // The logo is drawn as a circle with a white border of width 3.0 on white. A null
            // image, a null url or a blank url leaves it null.
            subResLogo = if (imageData != null && logoUrl != null) {
                if (logoUrl.isBlank()) null else ImageData(
                    imageData.url,
                    type = ImageType.CIRCLE,
                    border = Border(3.0F, arrayListOf(ColorData("white", "500"))),
                    bgColor = ColorData("white", "500")
                )
            } else {
                null
            }

            // The cook description comes from the item's first chef id, and again only when the
            // state has no restaurant id.
            val description =
                if (!curatorModel.hasRestaurantId()) curatorModel.cookInfoMap
                    ?.get(item.chefInfo?.firstOrNull())?.description
                else null

            cookNameData = description
            menuSearchTrackingData = item.menuSearchTrackingData
            this.categoryFavorite = categoryFavorite

            // A non-empty header replaces the one set by getMenuItemData. An empty header keeps
            // it.
            if (TextUtils.isEmpty(header).not()) {
                this.header = header
            }
            this.allowedGroupIds = item.allowedItemsId
            // A disabled menu, tab or stepper turns the stepper off; its popup shows the disabled text.
            if (isDisabledState) {
                stepperEnabled = false
                // A null disabledTitle keeps whatever popup message getMenuItemData already set.
                disablePopupMessage = disabledTitle ?: disablePopupMessage
            }
            // A null menuId keeps the existing value.
            menuId?.let { this.menuId = it }
            this.hasAnyItemWithImage = hasAnyItemWithImage
            this.sourceForDishModification = sourceForDishModification
            // GUESS: linked dishes hidden by config are not flagged; a share button turned off is dropped.
            if (isLinkedDishHidden) hasLinkedDishesPresent = false
            // Only an explicit false removes the share button. Null keeps it.
            if (showShareButton == false) shareSocialButtonData = null
        }
        return menuItemData
    }

    fun isItemVisibleInMenu(menuItem: ZMenuItem, menu: ZMenu?, curatorModel: MenuCartState): Boolean {
        // Eligibility is computed against the current menu filter and the menu's
        // customisation-filtering setting. It is then combined with availability in the given
        // menu, which may be null.
        val isEligible = menuFilterChecker.isItemEligible(
            menuItem,
            curatorModel.menuFilter,
            false,
            curatorModel.menuInfo,
            curatorModel.menuInfo.shouldFilterCustomisations(),
            null,
            false
        )
        // An item is visible only if all three checks pass: available in the menu, its state is
        // not "hidden", and its vendor is valid for the restaurant.
        if (menuFilterChecker.isAvailableInMenu(menu, menuItem, isEligible, curatorModel.menuFilter)) {
            // attached condition to check for valid restaurant
            if (isItemStateVisible(menuItem.itemState) &&
                curatorModel.isValidForRestaurant(menuItem.vendorEntityId)
            ) {
                return true
            }
        }
        return false
    }

    fun buildSnippetByType(
        data: MenuItemData, item: ZMenuItem, type: HorizontalHybridData?, curatorModel: MenuCartState, quantity: Int, limitConfigData: BaseLimitConfigData?, ratio: Float?
    ): UniversalRvData? {
        // The snippet layout is chosen by the server type string. A null or unknown type falls
        // through to return the MenuItemData itself.
        when (type?.type) {
            "v3_image_text_snippet_type_12" -> {
                // A template of the wrong class casts to null, which leaves every template-derived
                // colour, font and text null.
                val snippet = type?.data as? V3ImageTextSnippetDataType12
                // Do not show disable message for any snippet
                data.disablePopupMessage = ""

                // The image is grayed out when the stepper is disabled or the item state is
                // exactly "out_of_stock".
                val imageData = ImageData(
                    item.imageUrl,
                    aspectRatio = snippet?.image1Data?.aspectRatio ?: ratio,
                    imageFilter = if (data.stepperEnabled && item.itemState != "out_of_stock") null
                    else ImageFilter("grayscale", null)
                )

                if (!imageData.url.isNullOrEmpty()) {
                    preloadImage(imageData)
                }

                // The image of the first matching primary food tag becomes image2 on the snippet.
                val primaryFoodTagData = MenuCartUIHelper.findPrimaryTagForItem(
                    item,
                    curatorModel.menuInfo.foodTags,
                    findMatchingDietarySlug(item, curatorModel.appliedFilterSlugs)
                ).firstOrNull()
                // subtitle3 appears only when subText is non-blank and subtitle6 only when it is
                // blank, so exactly one of them is set. subtitle5 is set only for customizable
                // items. The right image is shown only for an out-of-stock item whose template has
                // a url. A rating is attached only when the item's ratingType is tag_v2.
                val snippetData = V3ImageTextSnippetDataType12(
                    id = data.id,
                    title1Data = TextData(
                        text = item.name,
                        color = snippet?.title1Data?.color,
                        font = snippet?.title1Data?.font
                    ),
                    subtitle1Data = TextData(
                        text = item.subText,
                        color = snippet?.subtitle1Data?.color,
                        font = snippet?.subtitle1Data?.font
                    ),
                    subtitle2Data = TextData(
                        text = data.discountPrice.orEmptyString(),
                        color = snippet?.subtitle2Data?.color,
                        font = snippet?.subtitle2Data?.font
                    ),
                    subtitle3Data = if (!item.subText.isNullOrBlank()) {
                        TextData(
                            text = snippet?.subtitle3Data?.text,
                            color = snippet?.subtitle3Data?.color,
                            font = snippet?.subtitle3Data?.font,
                            isMarkdown = 1
                        )
                    } else null,
                    subtitle4Data = TextData(
                        text = item.desc,
                        color = snippet?.subtitle4Data?.color,
                        font = snippet?.subtitle4Data?.font,
                        maxTruncationLineLimit = snippet?.subtitle4Data?.maxTruncationLineLimit
                    ),
                    subtitle5Data = if (data.customizable) TextData(
                        text = snippet?.subtitle5Data?.text,
                        color = snippet?.subtitle5Data?.color,
                        font = snippet?.subtitle5Data?.font
                    ) else null,
                    subtitle6Data = if (item.subText.isNullOrBlank()) {
                        TextData(
                            text = snippet?.subtitle6Data?.text,
                            color = snippet?.subtitle6Data?.color,
                            font = snippet?.subtitle6Data?.font,
                            isMarkdown = 1
                        )
                    } else null,
                    image1Data = imageData,
                    image2Data = primaryFoodTagData?.tagData?.image,
                    rightImageData = if (item.itemState == "out_of_stock" &&
                        !snippet?.rightImageData?.url.isNullOrBlank()
                    ) {
                        ImageData(
                            snippet?.rightImageData?.url ?: "",
                            height = snippet?.rightImageData?.height,
                            width = snippet?.rightImageData?.width,
                            aspectRatio = snippet?.rightImageData?.aspectRatio
                        )
                    } else null,
                    bottomText = data.cookNameData,
                    stepperData = StepperData(
                        size = "medium",
                        count = quantity,
                        activeState = if (data.stepperEnabled && item.itemState != "out_of_stock") StepperState.EnabledState
                        else StepperState.DisabledState(),
                        limitConfigData = BaseLimitConfigData(
                            item.maxQuantity,
                            limitConfigData?.clickAction
                        ),
                        colorConfig = snippet?.stepperData?.colorConfig
                    ),
                    metadata = data,
                    clickAction = snippet?.clickAction,
                    showImageGradient = true,
                    imageTopLeftTag = CommonExtensions.getOrNull(0, data.textTags),
                    ratingSnippetItemData = if (RATING_SNIPPET_ITEM_TYPE.tag_v2.name == data.ratingType) listOf(
                        MenuCartUIHelper.createRatingSnippet(
                            data.rating,
                            data.dishRatingData?.ratingTextColor,
                            data.dishRatingData?.containerBgColor,
                            data.dishRatingData?.containerBorderColor,
                            data.dishRatingData?.ratingFillColor
                        )
                    ) else null
                )
                // quantity is set after construction because it is not one of the constructor
                // arguments used above.
                snippetData.quantity = quantity

                // Each text is turned into ZTextData with its own style code and default colour.
                // subtitle4 takes its maxLines from the template's truncation limit, or
                // Int.MIN_VALUE when the template has none.
                return ZV3ImageTextSnippetDataType12(
                    snippetData.id,
                    ZTextData.create(36, snippetData.title1Data, defaultTextColor = R.color.sushi_black),
                    ZTextData.create(36, snippetData.subtitle1Data, defaultTextColor = R.color.sushi_red_500),
                    ZTextData.create(23, snippetData.subtitle2Data, defaultTextColor = R.color.sushi_white),
                    ZTextData.create(23, snippetData.subtitle3Data, defaultTextColor = R.color.sushi_white),
                    ZTextData.create(
                        23,
                        snippetData.subtitle4Data,
                        defaultTextColor = R.color.sushi_white,
                        maxLines = snippetData.subtitle4Data?.maxTruncationLineLimit ?: Int.MIN_VALUE
                    ),
                    ZTextData.create(23, snippetData.subtitle5Data, defaultTextColor = R.color.sushi_white),
                    ZTextData.create(23, snippetData.subtitle6Data, defaultTextColor = R.color.sushi_white),
                    snippetData.image1Data,
                    snippetData.image2Data,
                    snippetData.rightImageData,
                    ZTextData.create(13, TextData(snippetData.bottomText), defaultTextColor = R.color.sushi_white),
                    snippetData.bgColor,
                    snippetData.stepperData,
                    snippetData.metadata,
                    snippetData.clickAction,
                    snippetData.secondaryClickActions,
                    snippetData.cornerRadius,
                    snippetData.showImageGradient,
                    snippetData.quantity,
                    snippetData.imageTopLeftTag,
                    snippetData.ratingSnippetItemData
                ).apply {
                    // The tracking data from the network snippet is carried over to the converted
                    // snippet.
                    extractAndSaveBaseTrackingData(snippetData)
                }
            }
            "v3_image_text_snippet_type_32" -> {
                // The same template-cast rule applies here: a template of the wrong class gives
                // null styling.
                val snippet = type?.data as? V3ImageTextSnippetDataType32
                val image1Data = ImageData(
                    item.imageUrl,
                    aspectRatio = snippet?.image?.aspectRatio ?: ratio
                )

                if (!image1Data.url.isNullOrEmpty()) {
                    preloadImage(image1Data)
                }
                val type32SnippetTextData1 = TextData(
                    text = item.name,
                    color = snippet?.titleData?.color,
                    font = snippet?.titleData?.font,
                    isMarkdown = 1
                )
                // A maxQuantity of 0 again means no limit (Int.MAX_VALUE).
                val maxQuantity = if (item.maxQuantity == 0) Int.MAX_VALUE else item.maxQuantity
                // Primary tags with null tagData are dropped, and the remaining ones are listed
                // after the item's own tags in the snippet.
                val primaryTags = MenuCartUIHelper.findPrimaryTagForItem(
                    item,
                    curatorModel.menuInfo.foodTags,
                    findMatchingDietarySlug(item, curatorModel.appliedFilterSlugs)
                ).filter { it.tagData != null }.map { it.tagData!! }
                val itemTags = curatorModel.getFoodTagsForSlugs(item.tags, item.pillTagLabels)
                    .filter { it.tagData != null }.map { it.tagData!! }
                // The unit price, discount price and offer title are all rendered as markdown. The
                // stepper size comes from the template, or "normal" when it gives none.
                val type32SnippetData = V3ImageTextSnippetDataType32(
                    data.id,
                    image1Data,
                    type32SnippetTextData1,
                    subtitleData = TextData(
                        text = item.subDesc,
                        color = snippet?.subtitleData?.color,
                        font = snippet?.subtitleData?.font,
                        isMarkdown = 1
                    ),
                    subtitle2Data = TextData(
                        text = data.discountPrice.orEmptyString(),
                        color = snippet?.subtitle2Data?.color,
                        font = snippet?.subtitle2Data?.font,
                        isMarkdown = 1
                    ),
                    subtitle3Data = TextData(
                        text = data.unitPrice.text,
                        color = snippet?.subtitle3Data?.color,
                        font = snippet?.subtitle3Data?.font,
                        isMarkdown = 1
                    ),
                    subtitle4Data = TextData(
                        text = item.offerData?.displayOnlyTitle?.text.orEmptyString(),
                        color = snippet?.subtitle4Data?.color,
                        font = snippet?.subtitle4Data?.font,
                        isMarkdown = 1
                    ),
                    tags = itemTags + primaryTags,
                    additionalTags = curatorModel.buildAdditionalTagData(item.additionalTags),
                    stepperData = StepperData(
                        title = snippet?.stepperData?.title,
                        size = snippet?.stepperData?.size ?: "normal",
                        count = quantity,
                        activeState = if (data.stepperEnabled) StepperState.EnabledState else StepperState.DisabledState(),
                        limitConfigData = BaseLimitConfigData(
                            maxQuantity,
                            limitConfigData?.clickAction
                        )
                    ),
                    overallData = data,
                    quantity = quantity
                )

                val zSnippetData = ZV3ImageTextSnippetDataType32.fromNetworkData(type32SnippetData)
                // The comparison is case-sensitive. Only the exact "dining_dotd" item type gets
                // the top container.
                if (item.itemType.equals("dining_dotd")) {
                    // A missing template url becomes "", which skips the preload. The aspect ratio
                    // defaults to 1.0.
                    val topImageData = ImageData(
                        snippet?.topContainer?.image?.url ?: "",
                        aspectRatio = snippet?.topContainer?.image?.aspectRatio ?: 1.0f
                    )
                    if (!topImageData.url.isNullOrEmpty()) {
                        preloadImage(topImageData)
                    }
                    val topContainerData = TopContainerData(
                        topImageData,
                        TextData(
                            text = snippet?.topContainer?.stickyTitleData?.text,
                            color = snippet?.topContainer?.stickyTitleData?.color,
                            font = snippet?.topContainer?.stickyTitleData?.font,
                            isMarkdown = 1
                        ),
                        snippet?.topContainer?.gradientColorData
                    )
                    zSnippetData.topContainerData =
                        ZV3Type32TopContainerData.fromTopContainerData(topContainerData)
                }
                return zSnippetData
            }
            "v2_image_text_snippet_type_70" -> {
                // quantity, limitConfigData and ratio are not forwarded, because
                // buildV2Type70ZSnippet computes its own quantity and limit config.
                return buildV2Type70ZSnippet(
                    data,
                    item,
                    type?.data as? V2ImageTextSnippetType70Data,
                    curatorModel
                )
            }
            "v2_image_text_snippet_type_78" -> {
                return buildV2Type78Snippet(
                    data,
                    item,
                    (type?.data as? V2ImageTextSnippetDataType78),
                    curatorModel,
                    quantity,
                    limitConfigData,
                    ratio
                )
            }
        }
        // Any type without a case here is shown with the plain MenuItemData renderer.
        return data
    }

    fun buildMenuItemDataRecommended(
        curatorModel: MenuCartState,
        item: ZMenuItem,
        dishCategoryRank: Int,
        categoryId: String?,
        type: HorizontalHybridData?,
        data: MenuItemData,
        ratio: Float?
    ): UniversalRvData? {
        val menuItems = curatorModel.menuItems

        // Retain bookmark status of the stored item
        item.bookmarkId = menuItems?.get(item.id)?.bookmarkId

        menuFilterChecker.isExcludedByFilter(
            item,
            curatorModel.menuFilter
        )

        val itemQuantityMap = curatorModel.cartItemsBySlug
        val quantity =
            MenuCartHelper.getItemQuantityInCart(item, itemQuantityMap, curatorModel.proCartModel)
        curatorModel.isGoldUnlocked()

        // Here the category id is stored as the menu name, and a null id stores null.
        item.setMenuName(categoryId?.orEmptyString())
        item.dishCategoryRank = dishCategoryRank
        item.setRecommendedItem(false)

        // This can only switch customizable on. It never sets it to false, and it changes the
        // MenuItemData the caller passed in.
        if (item.forceOpenCustomizationBottomSheet) data.customizable = item.forceOpenCustomizationBottomSheet

        // The cast to BaseLimitConfigData is done at the call below.
        val limitConfigData = curatorModel.menuConfig?.limitConfigs
            ?.firstOrNull { it.type == "item" && it.data is BaseLimitConfigData }
            ?.data

        return buildSnippetByType(
            data,
            item,
            type,
            curatorModel,
            quantity,
            limitConfigData as? BaseLimitConfigData,
            ratio
        )
    }

    fun buildV2Type70Snippet(
        curatorModel: MenuCartState,
        item: ZMenuItem,
        dishCategoryRank: Int,
        categoryId: String?,
        type: V2ImageTextSnippetType70Data?,
        data: MenuItemData
    ): ZV2ImageTextSnippetType70Data {
        val menuItems = curatorModel.menuItems

        // Retain bookmark status of the stored item
        item.bookmarkId = menuItems?.get(item.id)?.bookmarkId

        menuFilterChecker.isExcludedByFilter(
            item,
            curatorModel.menuFilter
        )

        val itemQuantityMap = curatorModel.cartItemsBySlug
        val quantity =
            MenuCartHelper.getItemQuantityInCart(item, itemQuantityMap, curatorModel.proCartModel)
        curatorModel.isGoldUnlocked()

        item.setMenuName(categoryId?.orEmptyString())
        item.dishCategoryRank = dishCategoryRank
        item.setRecommendedItem(false)
        val limitConfigData = curatorModel.menuConfig?.limitConfigs
            ?.firstOrNull { it.type == "item" && it.data is BaseLimitConfigData }
            ?.data as? BaseLimitConfigData
        // The aspect ratio defaults to 0.9 for this card.
        val imageData = ImageData(
            item.imageUrl,
            aspectRatio = type?.imageData?.aspectRatio ?: 0.9f
        )

        if (!imageData.url.isNullOrEmpty()) {
            preloadImage(imageData)
        }

        // The tracking placeholders hold the restaurant id, the category rank and the item id.
        // They are merged into the template's tracking list below.
        val map = HashMap<String, Any>()
        map["var1"] = curatorModel.menuInfo.restaurant.id.toString()
        map["var2"] = dishCategoryRank.toString()
        map["var3"] = item.id

        // The image of the first matching primary food tag becomes the right image on the card.
        val topData = MenuCartUIHelper.findPrimaryTagForItem(
            item,
            curatorModel.menuInfo.foodTags,
            findMatchingDietarySlug(item, curatorModel.appliedFilterSlugs)
        ).firstOrNull()
        val snippetData = V2ImageTextSnippetType70Data(
            data.id,
            TextData(
                text = item.name,
                color = type?.titleData?.color,
                font = type?.titleData?.font
            ),
            subtitleData = TextData(
                text = item.subRes,
                color = type?.subtitleData?.color,
                font = type?.subtitleData?.font
            ),
            subtitle2Data = TextData(
                text = data.unitPrice.text,
                color = type?.subtitle2Data?.color,
                font = type?.subtitle2Data?.font,
                isMarkdown = 1
            ),
            subtitle5Data = TextData(
                text = data.discountPrice.orEmptyString(),
                color = type?.subtitle5Data?.color,
                font = type?.subtitle5Data?.font
            ),
            imageData = imageData,
            rightImageData = topData?.tagData?.image,
            topTagData = type?.topTagData,
            stepperData = StepperData(
                size = "medium",
                count = quantity,
                activeState = if (data.stepperEnabled) StepperState.EnabledState else StepperState.DisabledState(),
                limitConfigData = BaseLimitConfigData(
                    item.maxQuantity,
                    limitConfigData?.clickAction
                ),
                colorConfig = type?.stepperData?.colorConfig
            ),
            overallData = data,
            shouldAutoApplyGradient = type?.shouldAutoApplyGradient,
            clickAction = type?.clickAction,
            singleTapAction = type?.singleTapAction,
            customGradient = type?.customGradient,
            subResLogo = data.subResLogo,
            quantity = quantity
        )
        // The common payload is applied to the template's trackingDataList, which may be null.
        snippetData.trackingDataList = TrackingPayloads.applyCommonPayload(map, type?.trackingDataList)
        return ZV2ImageTextSnippetType70Data.fromNetworkData(snippetData)
    }

    fun buildV2Type70ZSnippet(
        data: MenuItemData,
        item: ZMenuItem,
        type: V2ImageTextSnippetType70Data?,
        curatorModel: MenuCartState
    ): ZV2ImageTextSnippetType70Data {
        // This repeats the bookmark carry-over and the quantity lookup from the other builders,
        // but sets no menu name or rank on the item.
        val menuItems = curatorModel.menuItems

        // Retain bookmark status of the stored item
        item.bookmarkId = menuItems?.get(item.id)?.bookmarkId

        menuFilterChecker.isExcludedByFilter(
            item,
            curatorModel.menuFilter
        )

        val itemQuantityMap = curatorModel.cartItemsBySlug
        val quantity =
            MenuCartHelper.getItemQuantityInCart(item, itemQuantityMap, curatorModel.proCartModel)
        curatorModel.isGoldUnlocked()

        item.setRecommendedItem(false)
        val limitConfigData = curatorModel.menuConfig?.limitConfigs
            ?.firstOrNull { it.type == "item" && it.data is BaseLimitConfigData }
            ?.data as? BaseLimitConfigData
        val imageData = ImageData(
            item.imageUrl,
            aspectRatio = type?.imageData?.aspectRatio ?: 0.9f
        )

        if (!imageData.url.isNullOrEmpty()) {
            preloadImage(imageData)
        }

        val topData = MenuCartUIHelper.findPrimaryTagForItem(
            item,
            curatorModel.menuInfo.foodTags,
            findMatchingDietarySlug(item, curatorModel.appliedFilterSlugs)
        ).firstOrNull()
        // The bar rating uses the item's dish rating value and total ratings. When the rating
        // gives no colours, it uses yellow defaults for fill (500), background (050) and border
        // (300).
        val ratingData = BarRatingData().apply {
            value = item.getzMenuDishRating()?.value
            tagColorData = item.getzMenuDishRating()?.ratingFillColor ?: ColorData("yellow", "500")
            containerBackgroundColor = item.getzMenuDishRating()?.containerBgColor
                ?: ColorData("yellow", "050")
            containerBorderColor = item.getzMenuDishRating()?.containerBorderColor
                ?: ColorData("yellow", "300")
            tagText = TextData(item.getzMenuDishRating()?.totalRatings)
        }
        // Compared with buildV2Type70Snippet, the texts shift by one slot: description,
        // sub-restaurant, unit price, discount price. The tag image goes on the left, text tags
        // are passed, and gradient and sub-restaurant logo are left null.
        val snippetData = V2ImageTextSnippetType70Data(
            data.id,
            TextData(
                text = item.name,
                color = type?.titleData?.color,
                font = type?.titleData?.font
            ),
            subtitleData = TextData(
                text = item.desc,
                color = type?.subtitleData?.color,
                font = type?.subtitleData?.font
            ),
            subtitle2Data = TextData(
                text = item.subRes,
                color = type?.subtitle2Data?.color,
                font = type?.subtitle2Data?.font
            ),
            subtitle3Data = TextData(
                text = data.unitPrice.text,
                color = type?.subtitle3Data?.color,
                font = type?.subtitle3Data?.font,
                isMarkdown = 1
            ),
            subtitle4Data = TextData(
                text = data.discountPrice.orEmptyString(),
                color = type?.subtitle4Data?.color,
                font = type?.subtitle4Data?.font
            ),
            imageData = imageData,
            leftImageData = topData?.tagData?.image,
            ratingSnippetItemData = RatingSnippetItemData(
                RATING_SNIPPET_ITEM_TYPE.bar.name,
                ratingData
            ),
            stepperData = StepperData(
                size = "medium",
                count = quantity,
                activeState = if (data.stepperEnabled) StepperState.EnabledState else StepperState.DisabledState(),
                limitConfigData = BaseLimitConfigData(
                    item.maxQuantity,
                    limitConfigData?.clickAction
                ),
                colorConfig = type?.stepperData?.colorConfig
            ),
            overallData = data,
            textTags = data.textTags,
            clickAction = type?.clickAction,
            singleTapAction = type?.singleTapAction,
            customGradient = null,
            subResLogo = null,
            quantity = quantity
        )
        return ZV2ImageTextSnippetType70Data.fromNetworkData(snippetData)
    }
}
