/*
 * Turns a menu item's modifier groups, linked dishes, tabs, add-on recommendations and media into
 * ordered lists of recycler-view row data for the customisation screen. addSectionOptionData
 * drives the main path. It splits an item's groups into categories, uses each group's template
 * type to decide which rows to emit (a section header, template rows, plain choice rows, or a
 * mix), and then recurses into selected child items so nested groups follow their parent.
 * curateDataForMenuGroup builds the choice rows, picking single-select, stepper or multi-select
 * data from each group's min and max. Several helpers change the shared ZMenuGroup and ZMenuItem
 * objects in place (item order, expansion, dietary tag URLs, customisation tags, subtitle text),
 * so later rows see those changes.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationChooseSelectionType
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ModifierGroupMetadata
import com.library.zomato.ordering.data.ModifierGroupingState
import com.library.zomato.ordering.data.ModifierGroupsGroupingMetadata
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithAccordianData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.TemplateConfigUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zimageloader.ZImageLoader
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Implements CustomizationDataCurator. The constructor repo is nullable, so every read of it falls
 * back, for example resId to -1 and carousel flags to false. Methods that take a
 * CustomisationRepoDelegate named repo use that parameter, which shadows this field inside them.
 * The private template and item-config helpers read the field instead.
 */
open class MenuCustomizationDataCuratorImpl(private val repo: MenuCartRepository?) : CustomizationDataCurator {

    /**
     * Placement of a group's rows relative to its template. BEFORE emits the template and then, if
     * allowed, the header and choice rows. OVER emits a section header and then the template in
     * place of choice rows. NO_HEADER emits only the template. NO_TEMPLATE emits the header and
     * choice rows with no template.
     */
    enum class TemplatePosition {
        BEFORE, NO_TEMPLATE, OVER, NO_HEADER
    }

    /**
     * Template types that stand in for the group's choice rows. addGroupDataAfterTemplates maps
     * them to OVER, so a section header is built here and the template shows the options. Any type
     * listed here that has no branch in addGroupTemplates ends up as a header alone.
     */
    private val groupTemplatesWithGroupUIConfig: HashSet<String> = hashSetOf(
        "group_template_type_hl_with_image_1",
        "group_template_type_hl_1",
        "group_template_modifier_group_colors",
        "group_template_nutritional_info",
        "group_template_type_cake_with_image"
    )

    /**
     * Template types that carry their own section data. They map to BEFORE: the template comes
     * first, and the group's own header and rows follow only when the template config marks the
     * group as not hidden.
     */
    private val groupTemplatesWithGroupDataConfig: HashSet<String> = hashSetOf(
        "group_template_type_cake_message_pills"
    )

    /**
     * Template types shown with no section header at all; they map to NO_HEADER.
     */
    private val groupTemplatesWithoutHeaderDataConfig: HashSet<String> = hashSetOf(
        "group_template_accordian"
    )

    /**
     * Builds the choice rows for one group from its min and max. Min 1 and max 1 gives a
     * single-select row. Min 0 and max 0 gives one stepper row per item when any item is in stock,
     * and a single-select row otherwise. Any other range gives a multi-select row, followed by an
     * expand/collapse row when the group has more items than its collapse count. index becomes the
     * group position on every row, and rootItem is used only by the collapse row.
     */
    override fun curateDataForMenuGroup(
        group: ZMenuGroup,
        repo: CustomisationRepoDelegate,
        index: Int,
        zMenuItem: ZMenuItem,
        rootItem: ZMenuItem
    ): List<UniversalRvData> {

        val rvItems = ArrayList<UniversalRvData>()

        val shouldShowAsSingleSelected =
            group.min == 1 && group.max == 1

        if (shouldShowAsSingleSelected) {
            rvItems.add(
                chooseOneCustomisationTypeData(
                    group,
                    repo,
                    index,
                    zMenuItem
                )
            )
        } else if (group.min == 0 && group.max == 0) {
            // Steppers are used as soon as one item is not out of stock. Every item then gets its
            // own stepper row, out-of-stock ones included.
            group.items?.find { it.itemState != "out_of_stock" }
                ?.let {
                    for (item in group.items) {
                        rvItems.add(
                            StepperCustomisationData(
                                zMenuItem = item,
                                zMenuGroup = group,
                                currency = repo.currency,
                                isCurrencySuffix = repo.currencySuffix
                            )
                        )
                    }
                }
                ?: run {
                    // Reached when every item is out of stock or the group has no items; a
                    // single-select row is used instead.
                    rvItems.add(
                        chooseOneCustomisationTypeData(
                            group,
                            repo,
                            index,
                            zMenuItem
                        )
                    )
                }
        } else {
            // One past the index of the last selected item, or 0 when nothing is selected.
            // Example: collapseCount 3 with the last selected item at index 4 gives 5 > 3, so
            // isExpanded is set to true. This line only ever sets the flag to true, never back to
            // false.
            val firstSelectedForCollapsing = (group.items?.indexOfLast { it.isSelected } ?: -1) + 1

            if (firstSelectedForCollapsing > (group.collapseData?.collapseCount ?: 0))
                group.isExpanded = true

            // True when the items outnumber the collapse count. With no collapse data the count is
            // taken as 0, so any non-empty group passes here, but the collapse row below also
            // needs collapseData.
            val isCollapsible =
                (group.items?.size ?: 0) - (group.collapseData?.collapseCount
                    ?: 0) > 0

            // With a choose selection type configured, a group whose max is 1 but whose min is not
            // 1 (for example min 0, max 1) is shown as single-select. Without that config, such a
            // group gets the multi-select row.
            rvItems.add(
                if (repo.customizationHelperData.customisationConfig?.chooseSelectionType != null && group.max == 1)
                    chooseOneCustomisationTypeData(
                        group,
                        repo,
                        index,
                        zMenuItem
                    )
                else
                    getChooseManyCustomisationTypeData(
                        group,
                        repo,
                        index,
                        zMenuItem
                    )
            )

            // Number of items beyond the collapse count. Example: 8 items with collapseCount 5
            // gives remainingItemsCount 3.
            val collapsibleCount =
                (group.items?.size ?: 0) - (group.collapseData?.collapseCount ?: 0)
            // The collapse row comes after the choice row and carries the root item rather than
            // the item that owns the group.
            if (group.collapseData != null && isCollapsible) {
                rvItems.add(
                    AddOnsCollapsibleData(
                        groupId = group.id,
                        isExpanded = group.isExpanded,
                        collapseData = group.collapseData,
                        remainingItemsCount = collapsibleCount,
                        zMenuItem = rootItem,
                        index = index
                    )
                )
            }

        }

        return rvItems
    }

    /**
     * Sets each item's resultantDietaryTagUrl to the image URL of the first primary tag found for
     * it, or to null when no tag matches. Food tags come from the curator model's menu info, with
     * the constructor repo's own list as fallback. Both are null when the repo is null, and the
     * lookup then gets null tags.
     */
    private fun addDietaryTagToGroupItems(group: ZMenuGroup) {
        group.items.let { items ->
            for (item: ZMenuItem in items) {
                val foodTags: List<FoodTag>? = repo?.curatorModel?.menuInfo?.foodTags ?: repo?.foodTags
                val tags = MenuCartUIHelper.findPrimaryTagForItem(item, foodTags, null)
                item.resultantDietaryTagUrl = tags?.firstOrNull()?.image?.url
            }
        }
    }

    /**
     * Maps a template type to a TemplatePosition by membership in the three sets. Null and unknown
     * types give NO_TEMPLATE. The checks run in the order BEFORE, OVER, NO_HEADER, so a type
     * placed in two sets takes the first match.
     */
    private fun addGroupDataAfterTemplates(groupTemplateType: String?): TemplatePosition {
        return when {
            groupTemplatesWithGroupDataConfig.contains(groupTemplateType) -> TemplatePosition.BEFORE
            groupTemplatesWithGroupUIConfig.contains(groupTemplateType) -> TemplatePosition.OVER
            groupTemplatesWithoutHeaderDataConfig.contains(groupTemplateType) -> TemplatePosition.NO_HEADER
            else -> TemplatePosition.NO_TEMPLATE
        }
    }

    override fun getNutritionalData(
        repo: CustomisationRepoDelegate, item: ZMenuItem
    ): NutritionalInfoViewData? = repo.getNutritionalInfoData(item)

    /**
     * Header tags come from the original menu item's secondary info list, built in the
     * customisation context. They use the curator model's food tags when present and the
     * delegate's menu food tags otherwise.
     */
    override fun getCustomizationHeaderData(
        repo: CustomisationRepoDelegate,
        customizationType: CustomizationType
    ): MenuCustomisationHeaderData {
        val secondaryInfoDataList = repo.menuItemOriginal?.itemSecondaryInfoDataList
        val foodTags = repo.curatorModel?.menuInfo?.foodTags ?: repo.getMenuFoodTags()
        val tags = MenuCartUIHelper.getSecondaryInfoTags("customisation", secondaryInfoDataList, foodTags)
        return MenuCustomisationHeaderData(repo, customizationType, tags)
    }

    /**
     * Returns carousel row data only when the item has non-empty media, and null otherwise. Before
     * returning, it updates the given RestaurantCarouselView with the built data and, when it can
     * be computed, the height taken from the first media's image aspect ratio.
     */
    override fun getMenuCustomisationsCarouselData(
        item: ZMenuItem,
        resId: Int,
        carouselModel: RestaurantCarouselView
    ): MenuCustomisationsCarouselData? {
        item.media?.let { media ->
            media
                .takeIf { !CommonExtensions.isNullOrEmpty(it) }
                ?.let {
                    val carouselHeightInPx = getHeightFromItem(item)
                    val carouselData =
                        getCarouselData(it, resId, carouselHeightInPx)
                    // With no aspect ratio the view keeps its current height, while
                    // getCarouselData falls back to 40% of the screen height for photo sizing.
                    carouselHeightInPx?.let { height -> carouselModel.setCarouselHeight(height) }
                    carouselModel.setItem(carouselData)

                    // Image recycling and auto scroll follow the constructor repo's flags and are
                    // off when it is null. When auto scroll is on, it runs every 5 seconds.
                    return MenuCustomisationsCarouselData(
                        carouselData,
                        shouldRecycleImageLoader = repo?.menuItemCarouselEnabled == true,
                        isAutoScrollRequired = repo?.menuItemCarouselAutoScrollEnabled == true,
                        showPageIndicator = true,
                        autoScrollIntervalInSeconds = 5
                    )
                }
        }
        return null
    }

    /**
     * Null slugs are dropped before the lookup. A missing repo or curator model yields an empty
     * mutable list, so this implementation returns an empty list rather than null.
     */
    override fun getTags(slugs: List<String?>): MutableList<FoodTag>? =
        (repo?.curatorModel?.getFoodTagsForSlugs(slugs.filterNotNull(), null) ?: emptyList()).toMutableList()

    /**
     * Appends a titled, required linked-dish chooser to rvItems. Three conditions must hold:
     * linked dishes may be shown for this sheet, at least one linked dish exists in the menu and
     * is available, and a linked-dish customisation config matches the root item's config id. When
     * any of them fails, rvItems is left unchanged.
     */
    override fun addLinkedDishData(
        selectedItem: ZMenuItem,
        rvItems: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate
    ) {
        // Linked dishes hang off the original item, so nothing is added without it.
        val rootItem = repo.menuItemOriginal ?: return
        if (!canProceedWithLinkedDishItemAddition(rootItem, repo))
            return
        val linkedDishItemDataList =
            with(repo.linkedDishHelper) {
                val selectedItemId = selectedItem.id

                // No list is built when the root item has no linked dishes or the menu's
                // linked-dish config has no item card display config.
                if (rootItem.linkedDishesInfo?.linkedDishItems.isNullOrEmpty() ||
                    sharedModel.menuInfo?.menuConfig?.linkedDishConfig?.itemCardDisplayConfigData.isNullOrEmpty()
                ) null
                else rootItem.linkedDishesInfo?.linkedDishItems
                    ?.mapNotNull { linkedDishItem ->
                        sharedModel.menuMap[linkedDishItem.itemId]
                            ?.takeIf { isLinkedDishItemAvailable(it) }
                            ?.let {
                                getLinkedMenuItemData(
                                    it,
                                    selectedItemId,
                                    repo,
                                    false,
                                    linkedDishItem.displayPriceEntitiesData
                                )
                            }
                    }.orEmpty().toMutableList().apply {
                        // The root item is put at the front, flagged true, only when at least one
                        // linked dish survived. So a non-empty list always starts with the root
                        // item, followed by its linked dishes.
                        if (isNotEmpty()) {
                            add(
                                0,
                                getLinkedMenuItemData(
                                    rootItem,
                                    selectedItemId,
                                    repo,
                                    true,
                                    null
                                )
                            )
                        }
                    }
            }

        val dishCustomisationConfigData =
            with(repo.linkedDishHelper) {
                val linkedDishCustomisationConfigId =
                    rootItem.linkedDishesInfo?.customisationConfigId

                sharedModel.menuInfo
                    ?.menuConfig
                    ?.linkedDishConfig
                    ?.linkedDishCustomisationConfigData
                    ?.find {
                        // Kotlin's nullable String.equals with ignoreCase treats two nulls as
                        // equal, so a config with no id matches a root item that has no config id.
                        it.configId.equals(linkedDishCustomisationConfigId, ignoreCase = true)
                    }
            }

        // Both the item list and the matching config are required. The title comes from the config
        // and falls back to an empty string.
        if (!CommonExtensions.isNullOrEmpty(linkedDishItemDataList) && dishCustomisationConfigData != null)
        // add a title section
            with(rvItems) {
                val title = dishCustomisationConfigData.title ?: ""
                // The required tag text is read from resources; its text, fill and border colors
                // are fixed here.
                val requiredTagData = TagData(
                    TextData(ResourceHelper.getString(R.string.required), ColorData("orange", "400")),
                    tagColorData = ColorData("orange", "050"),
                    borderColor = ColorData("orange", "200")
                )
                add(
                    MenuCustomisationSectionData(
                        title,
                        TextData(dishCustomisationConfigData.subtitle),
                        requiredTagData
                    )
                )

                // Image settings come from the delegate's menu config. Images stay hidden unless
                // shouldShowItemImages is true.
                val imageVisibilityFactor =
                    repo.menuConfig?.linkedDishConfig?.linkedItemImageConfig?.imageVisibilityFactor
                val aspectRatio =
                    repo.menuConfig?.linkedDishConfig?.linkedItemImageConfig?.aspectRatio
                val shouldShowItemImages =
                    repo.menuConfig?.linkedDishConfig?.linkedItemImageConfig?.shouldShowItemImages ?: false
                add(
                    ChooseLinkedDishCustomisationData(
                        isCurrencySuffix = repo.currencySuffix,
                        currency = repo.currency,
                        items = linkedDishItemDataList,
                        tooltipData = dishCustomisationConfigData.infoToolTipData,
                        imageAspectRatio = aspectRatio,
                        visibilityFactor = imageVisibilityFactor,
                        shouldShowImages = shouldShowItemImages
                    )
                )
            }
    }

    /**
     * Appends the rows for every modifier group of item, then recurses into the selected child
     * items of those groups so nested choices follow their parent. Groups are visited category by
     * category in category order. Each category may start with a configured header. Each group
     * that is allowed on this screen and in the selected tab gets rows shaped by its template
     * position. groupingPosition is the group index handed to those rows.
     */
    override fun addSectionOptionData(
        rootItem: ZMenuItem,
        item: ZMenuItem,
        customizationType: CustomizationType,
        rvItems: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate,
        isOrderScreen: Boolean?,
        groupingPosition: Int
    ) {
        // Items with an empty id or no groups add nothing, which is also where the recursion
        // stops.
        if (TextUtils.isEmpty(item.id) || item.groups == null)
            return

        // groupingState is filled by getMenuGroupsWithGroupingOrder for single-selection
        // categories and read per group below. groupsMap indexes groups by id; groups without an
        // id cannot be reached through it.
        val groupingState = HashMap<String, ModifierGroupingState>()
        val groupsMap = HashMap<String, ZMenuGroup>()

        item.groups?.forEach {
            it.id?.run {
                groupsMap[this] = it
            }
        }

        // Without category metadata, one default category holding the item's group ids is used.
        val groupCategories = item.modifierGroupsMetaDataInfo?.groupCategories
            ?: fetchDefaultGroupCategory(item)

        for (modifierGrouping in groupCategories) {

            // Group ids of the tab whose id equals the selected tab id. The value is null when
            // there are no tabs or no tab matches, and isEligibleForTab then lets every group
            // through.
            val groupIds = rootItem.customisationTabsConfig?.tabs
                ?.find { it.id == rootItem.customisationTabsConfig?.selectedTabId }?.groupIds
            // Groups come in the category's id order. Ids with no matching group give null
            // entries, which filterNotNull skips.
            getMenuGroupsWithGroupingOrder(item, groupingState, modifierGrouping, groupsMap)?.let { groups ->
                var gPosition = groupingPosition
                var showGroupHeader = false
                for (group in groups.filterNotNull()) {

                    // To add group header above group or collapsible groups
                    if (!showGroupHeader) {
                        // The header needs a non-blank title and a template config of the
                        // category's header template type whose data is a
                        // SnippetHeaderType4DataV2. The copy keeps the config's color, font and
                        // letter spacing but uses the category's title text. It is added at most
                        // once per category, on the first group where it resolves, before that
                        // group's own screen and tab checks.
                        if (!modifierGrouping.uiConfig?.headerTitle.isNullOrBlank()) {
                            val groupTemplateConfigs = repo.getTemplateConfigs()
                            val customisationGroupHeaderType =
                                modifierGrouping.uiConfig?.headerTemplateType?.let { templateType ->
                                    groupTemplateConfigs?.find {
                                        it.groupTemplateType == templateType
                                    }?.groupTemplateData as? SnippetHeaderResponseData
                                }?.data as? SnippetHeaderType4DataV2

                            // If the group data config is available, fetch and add the config header data to rvItems
                            customisationGroupHeaderType?.let { headerData ->
                                rvItems.add(
                                    headerData.copy(
                                        title = TextData(
                                            modifierGrouping.uiConfig?.headerTitle,
                                            headerData.title?.color,
                                            headerData.title?.font,
                                            letterSpacing = headerData.title?.letterSpacing
                                        )
                                    )
                                )
                                showGroupHeader = true
                            }
                        }
                    }

                    // This group's listing metadata; addGroupsDataToRv reads its collapsed flag.
                    val itemConfigDataList = item.modifierGroupsMetaDataInfo?.groupItemListingConfig?.find {
                        it.modifierGroupId == group.id
                    }
                    // Dietary tag URLs are set on the items of every group visited, whether or not
                    // the group is shown.
                    addDietaryTagToGroupItems(group)
                    val state = groupingState[group.id]
                    // -1 when nothing is selected. The clear-selection button appears only when
                    // something is selected and min is 0 or less.
                    val firstSelectedIndex = group.items.indexOfFirst { it.isSelected }
                    // On the order screen only groups flagged isShowOnCart are shown. Elsewhere
                    // every group is shown, subject to the tab filter.
                    if ((isOrderScreen != true || group.isShowOnCart) && isEligibleForTab(
                            group,
                            groupIds
                        )
                    ) {
                        // To add group template if is it available and the template is not served from group data config
                        when (addGroupDataAfterTemplates(group.groupTemplateType)) {
                            // Template rows go first. The group's header and choice rows follow
                            // only when a message-pills config exists for this type and its
                            // isGroupHidden is false, so a missing config or a null flag leaves
                            // them out.
                            TemplatePosition.BEFORE -> {
                                // To add group template
                                addGroupTemplates(
                                    rootItem,
                                    item,
                                    group,
                                    rvItems, isOrderScreen, customizationType, repo.getTemplateConfigs(), gPosition
                                )
                                // To add group header for template serve from group data config
                                val groupTemplateMessagePills =
                                    repo.getTemplateConfigs()?.find { it.groupTemplateType == group.groupTemplateType }
                                        ?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills
                                if (groupTemplateMessagePills?.isGroupHidden == false)
                                    addGroupsDataToRv(
                                        rootItem, item,
                                        group, repo,
                                        rvItems,
                                        gPosition,
                                        groupMetadata = itemConfigDataList
                                    )
                            }
                            // The header carries the grouping state, the group and the
                            // clear-selection button. The template rows that follow show the
                            // options instead of choice rows.
                            TemplatePosition.OVER -> {
                                // To add group header before group template
                                val menuCustomisationSectionData = getMenuCustomisationSectionData(group, item).apply {
                                    this.groupingState = state
                                    id = group.id
                                    menuGroup = group
                                    buttonData =
                                        if (firstSelectedIndex != -1 && group.min <= 0) {
                                            repo.menuInfo?.customisationConfig?.clearSelectionButton
                                        } else null
                                }
                                rvItems.add(menuCustomisationSectionData)
                                // To add group template
                                addGroupTemplates(
                                    rootItem,
                                    item,
                                    group,
                                    rvItems, isOrderScreen, customizationType, repo.getTemplateConfigs(), gPosition
                                )
                            }
                            // Plain groups get a section header plus choice rows; grouping state
                            // and listing metadata are passed through.
                            TemplatePosition.NO_TEMPLATE -> {
                                // To add group header for without template
                                addGroupsDataToRv(
                                    rootItem, item,
                                    group, repo,
                                    rvItems, gPosition, state,
                                    itemConfigDataList
                                )
                            }
                            TemplatePosition.NO_HEADER -> {
                                // To add group template serve from group data config without group data
                                addGroupTemplates(
                                    rootItem,
                                    item,
                                    group,
                                    rvItems, isOrderScreen, customizationType, repo.getTemplateConfigs(), gPosition
                                )
                            }
                        }
                        // Only groups that were shown advance the position.
                        gPosition++
                    }

                    // Children are visited only when the item owning these groups is selected and
                    // the group has items. This runs even for groups filtered out above.
                    val selectedGroup = group.takeIf { item.getIsSelected() && it.items != null }

                    selectedGroup?.items?.let { list ->
                        for (childItem in list) {
                            // Every child of the group gets the first food tag found for its
                            // customisationTagSlug, or null, whether or not it is selected.
                            childItem.customisationTag =
                                CommonExtensions.getOrNull(0, getTags(listOf(childItem.customisationTagSlug)))
                            if (childItem.getIsSelected()) {
                                // The recursion starts from the current position, and positions
                                // used inside the nested call do not flow back into this loop.
                                addSectionOptionData(
                                    rootItem,
                                    childItem,
                                    customizationType,
                                    rvItems,
                                    repo,
                                    isOrderScreen,
                                    gPosition
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null id list lets every group through; otherwise the group's id must be in the list.
     */
    private fun isEligibleForTab(group: ZMenuGroup, groupIds: List<String>?): Boolean {
        return groupIds?.contains(group.id) ?: true
    }

    /**
     * Adds one horizontal row of tab pills when the root item has at least one tab with a
     * non-empty id. The selected tab uses white text with red fill and stroke. The others use grey
     * text with white fill and an indigo stroke. The row scrolls to the selected tab.
     */
    override fun addCustomisationTabs(
        rootItem: ZMenuItem,
        rvItems: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate
    ) {
        val selectedTabId = rootItem.customisationTabsConfig?.selectedTabId

        // Index into the filtered tab list, which matches the row's item order. It stays 0 when no
        // tab id equals selectedTabId.
        var selectedIdIndex = 0
        val tabsItems = ArrayList<MenuCustomisationTabRvData>()
        rootItem.customisationTabsConfig?.tabs?.filter { it.id.isNullOrEmpty().not() }?.forEachIndexed { index, tabItem ->
            val isSelected = tabItem.id == selectedTabId
            val tabItemData = MenuCustomisationTabRvData(
                tabItem.id!!,
                ZTextData.create(
                    textSize = 13,
                    textData = tabItem.title,
                    textColorId = if (isSelected) R.color.sushi_white else R.color.sushi_grey_700
                ),
                null,
                if (isSelected) ColorData("red", "500") else ColorData("white", "100"),
                if (isSelected) ColorData("red", "500") else ColorData("indigo", "100"),
                false,
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_6),
                ResourceHelper.getDimensionPixelOffset(
                    if (isSelected) R.dimen.sushi_spacing_pico
                    else R.dimen.dimen_point_five
                ),
                LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_micro,
                    paddingEnd = R.dimen.sushi_spacing_micro,
                    paddingTop = R.dimen.sushi_spacing_macro,
                    paddingBottom = R.dimen.sushi_spacing_macro
                )
            )
            tabsItems.add(tabItemData)
            if (isSelected) selectedIdIndex = index
        }

        if (tabsItems.isNotEmpty())
            rvItems.add(
                HorizontalRvData(
                    tabsItems,
                    ColorData("indigo", "050"),
                    scrollData = RecyclerViewScrollData(selectedIdIndex)
                )
            )
    }

    /**
     * Appends a separator, a bold title and the recommendation items, which the add-on
     * recommendation curator builds. This happens only when the selected item has at least one
     * group, the sheet was not opened from the cart, and the recommendation list is non-empty.
     */
    override fun addAddOnRecommendations(
        showDivider: Boolean,
        rvItems: MutableList<UniversalRvData>,
        repo: CustomisationRepoDelegate
    ) {
        val customisationItem = repo.selectedItemLive.value
        // Elvis binds tighter than !=, so this reads as (group count, or 0) != 0. A null selected
        // item counts as having no groups.
        if (customisationItem?.groups?.size ?: 0 != 0 && repo.openedFrom != MenuCustomisationOpenedFrom.CART) {
            val addOnRecommendationList = repo.customizationHelperData.addOnRecommendations.takeIf {
                it.isNullOrEmpty().not()
            }
            addOnRecommendationList?.let {
                val separatorData = SeparatorItemData(R.color.sushi_grey_200)
                separatorData.setSeparatorType(5)
                // The separator gets no side padding.
                separatorData.setSidePadding(0)
                rvItems.add(separatorData)

                val addOnRecommendationTitle = repo.customizationHelperData.addOnRecommendationTitle

                val textSizeData = TextSizeData("bold", "500")
                val textData = TextData(
                    addOnRecommendationTitle,
                    ColorData("black", "500"),
                    textSizeData
                )

                val layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_micro
                )

                rvItems.add(
                    TitleRvData(textData, null, layoutConfigData = layoutConfigData)
                )

                repo.addOnRecommendationCurator.addAddOnRecommendationItems(
                    addOnRecommendationList,
                    rvItems,
                    false
                )
            }
        }
    }

    /**
     * Emits the template rows for a group based on its template type; types without a branch add
     * nothing. The group is sorted first so template rows follow the configured item order. The
     * dietary preference icon is hidden for the whole group unless at least one item has visible
     * tags in its item config.
     */
    private fun addGroupTemplates(
        rootItem: ZMenuItem,
        addOn: ZMenuItem,
        group: ZMenuGroup,
        rvItems: MutableList<UniversalRvData>,
        isOrderScreen: Boolean?,
        customizationType: CustomizationType,
        groupTemplateConfig: ArrayList<TemplateConfig>?,
        gPosition: Int
    ) {
        sortGroupIfRequired(group, addOn)
        val itemsConfigData = getGroupItemsConfig(group, addOn)
        // Example: a config map whose entries all have empty visibleTags still hides the icon,
        // while one item with visible tags shows it on every card of the group.
        val shouldHideDietaryTag = itemsConfigData.isNullOrEmpty() || group.items.all {
            CommonExtensions.isNullOrEmpty(itemsConfigData[it.id]?.visibleTags)
        }
        val showDietaryPreference = if (shouldHideDietaryTag) View.GONE else View.VISIBLE
        when (group.groupTemplateType) {
            "group_template_accordian" -> {
                // The accordion row uses the constructor repo's resId, falling back to -1, and is
                // followed by a spacer with a fixed color.
                rvItems.add(
                    MenuCustomizationGroupTemplateWithAccordianData(
                        rootItem,
                        group,
                        gPosition,
                        repo?.resId ?: -1
                    )
                )
                rvItems.add(
                    EmptySnippetData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_6),
                        ColorData("indigo", "050")
                    )
                )
            }
            "group_template_type_hl_with_image_1" -> {
                // Tallest template image height among the group's items
                var tvDrawableHeight = 0
                // Only the template config metadata's images count toward this height; per-item
                // overrides in templateItemConfig do not. Example: items whose configs have
                // heights 40 and 56 give 56 to every card. With no config found, the height stays
                // 0.
                group.items.forEach { itemData ->
                    val result = TemplateConfigUtils.getTemplateMetaDataConfig(
                        group.groupTemplateType,
                        itemData.templateItemConfig?.templateItemId ?: "",
                        groupTemplateConfig
                    )
                    if (tvDrawableHeight < (result?.unselectedImage?.height ?: 0)) {
                        tvDrawableHeight = result?.unselectedImage?.height ?: 0
                    }
                    if (tvDrawableHeight < (result?.selectedImage?.height ?: 0)) {
                        tvDrawableHeight = result?.selectedImage?.height ?: 0
                    }
                }

                // Index of the first selected item, used as the row's scroll target; null when
                // nothing is selected.
                var selectedItem: Int? = null
                val templateItems = group.items.map {
                    val config = TemplateConfigUtils.getTemplateMetaDataConfig(
                        group.groupTemplateType,
                        it.templateItemConfig?.templateItemId ?: "",
                        groupTemplateConfig
                    )

                    if (selectedItem == null) {
                        selectedItem = findSelectedItemInGroup(it, group)
                    }

                    // Per-item image overrides win over the template config. Both image URLs are
                    // handed to ZImageLoader here, before the rows are built.
                    val selectedTemplateImageUrl =
                        it.templateItemConfig?.selectedImage?.url ?: config?.selectedImage?.url
                    ZImageLoader.loadWithScale(selectedTemplateImageUrl, 7, ImageView.ScaleType.FIT_CENTER, null)

                    val unselectedTemplateImageUrl =
                        it.templateItemConfig?.unselectedImage?.url ?: config?.unselectedImage?.url
                    ZImageLoader.loadWithScale(unselectedTemplateImageUrl, 7, ImageView.ScaleType.FIT_CENTER, null)

                    val subtitle1 = it.templateItemConfig?.subtitle1 ?: config?.subtitle1

                    val selectedImage = it.templateItemConfig?.selectedImage ?: config?.selectedImage
                    val unselectedImage = it.templateItemConfig?.unselectedImage ?: config?.unselectedImage

                    // Colors come from this template type's color config, so they are the same for
                    // every item even though they are looked up once per item.
                    val selectedColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_hl_with_image_1",
                        groupTemplateConfig
                    )?.colorConfig?.selected
                    val unselectedColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_hl_with_image_1",
                        groupTemplateConfig
                    )?.colorConfig?.available
                    val disabledColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_hl_with_image_1",
                        groupTemplateConfig
                    )?.colorConfig?.unavailable

                    MenuCustomisationGroupTemplateWithImage1Data(
                        it,
                        rootItem,
                        selectedColor,
                        unselectedColor,
                        disabledColor,
                        group,
                        gPosition,
                        repo?.resId ?: -1,
                        subtitle1,
                        selectedImage,
                        unselectedImage,
                        tvDrawableHeight,
                        showDietaryPreference,
                        itemsConfigData?.get(it.id)
                    )
                }

                // The horizontal row scrolls to the selected card and is preceded by a spacer row.
                val rvData = HorizontalRvData(
                    templateItems.toMutableList(),
                    scrollData = RecyclerViewScrollData(selectedItem, true)
                )
                val offsetData = EmptySnippetData(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
                rvItems.add(offsetData)
                rvItems.add(rvData)
            }
            "group_template_type_cake_with_image" -> {
                // Uses the same image fallback as the highlighted image template. There is no
                // shared drawable height, item config or dietary visibility here, and the row has
                // no scroll target. The dietary image is that of the first food tag found for the
                // item's primary tag slugs.
                var selectedItem: Int? = null
                val templateItems = group.items.map { item ->
                    val config = TemplateConfigUtils.getTemplateMetaDataConfig(
                        group.groupTemplateType,
                        item.templateItemConfig?.templateItemId ?: "",
                        groupTemplateConfig
                    )

                    selectedItem = selectedItem ?: findSelectedItemInGroup(item, group)

                    val selectedTemplateImageUrl =
                        item.templateItemConfig?.selectedImage?.url ?: config?.selectedImage?.url
                    ZImageLoader.loadWithScale(selectedTemplateImageUrl, 7, ImageView.ScaleType.FIT_CENTER, null)

                    val unselectedTemplateImageUrl =
                        item.templateItemConfig?.unselectedImage?.url ?: config?.unselectedImage?.url
                    ZImageLoader.loadWithScale(unselectedTemplateImageUrl, 7, ImageView.ScaleType.FIT_CENTER, null)

                    val subtitle1 = item.templateItemConfig?.subtitle1 ?: config?.subtitle1

                    val selectedImage = item.templateItemConfig?.selectedImage ?: config?.selectedImage
                    val unselectedImage = item.templateItemConfig?.unselectedImage ?: config?.unselectedImage

                    val selectedColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_cake_with_image",
                        groupTemplateConfig
                    )?.colorConfig?.selected
                    val unselectedColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_cake_with_image",
                        groupTemplateConfig
                    )?.colorConfig?.available
                    val disabledColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_cake_with_image",
                        groupTemplateConfig
                    )?.colorConfig?.unavailable

                    val resId = repo?.resId ?: -1
                    val dietaryNonVegEggImage = repo?.curatorModel?.getFoodTagsForSlugs(item.primaryTagSlugs, null)
                        ?.firstOrNull()?.image

                    MenuCustomizationGroupTemplateWithImageV2Data(
                        item,
                        rootItem,
                        selectedColor,
                        unselectedColor,
                        disabledColor,
                        group,
                        gPosition,
                        resId,
                        subtitle1,
                        selectedImage,
                        unselectedImage,
                        dietaryNonVegEggImage
                    )
                }

                val rvData = HorizontalRvData(
                    templateItems.toMutableList()
                )
                val offsetData = EmptySnippetData(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
                rvItems.add(offsetData)
                rvItems.add(rvData)
            }
            "group_template_type_hl_1" -> {
                // One card width is computed from all item names, using the theme's medium font
                // and the 400 text size, and passed to every card. resolveThemeFont must return a
                // font, or the !! throws.
                val itemWidth = ViewStyleUtils.getMaxItemWidth(
                    ResourceHelper.getContext(),
                    group.items.map { it.name },
                    0.45F,
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_loose) * 2,
                    ThemeUtils.resolveThemeFont(
                        R.attr.fontFamilyMedium,
                        ResourceHelper.getContext()
                    )!!,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_400)
                )

                var selectedItem: Int? = null
                val templateItems = group.items.map {
                    if (selectedItem == null) {
                        selectedItem = findSelectedItemInGroup(it, group)
                    }

                    val selectedColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_hl_1",
                        groupTemplateConfig
                    )?.colorConfig?.selected
                    val unselectedColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_hl_1",
                        groupTemplateConfig
                    )?.colorConfig?.available
                    val disabledColor = TemplateConfigUtils.getTemplateType(
                        "group_template_type_hl_1",
                        groupTemplateConfig
                    )?.colorConfig?.unavailable

                    MenuCustomisationGroupTemplate1Data(
                        it,
                        rootItem,
                        selectedColor,
                        unselectedColor,
                        disabledColor,
                        group,
                        gPosition,
                        repo?.resId ?: -1,
                        itemWidth,
                        showDietaryPreference,
                        itemsConfigData?.get(it.id)
                    )
                }

                val rvData = HorizontalRvData(
                    templateItems.toMutableList(),
                    scrollData = RecyclerViewScrollData(selectedItem, true)
                )
                val offsetData = EmptySnippetData(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
                rvItems.add(offsetData)
                rvItems.add(rvData)
            }
            "group_template_type_cake_message_pills" -> {
                // Emits, in this order, a section header, a pill row when pills are configured,
                // and the special instruction text field. Nothing is emitted when no config of
                // this template type exists.
                val groupTemplateMessagePills =
                    groupTemplateConfig?.find { it.groupTemplateType == group.groupTemplateType }
                        ?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills

                groupTemplateMessagePills?.let { templatePills ->
                    var specialInstructionTextData: TextFieldData? = null
                    // The text field is built only when the config has textFieldData. Blank config
                    // text falls back to the message the root item saved under its current
                    // customisationMessageIdentifier.
                    templatePills.textFieldData?.apply {
                        val specialInstructionText: TextData? =
                            if (this.text?.text.isNullOrBlank())
                            // If we're not sending it, see if we have an instruction message set up by user previously
                                rootItem.customisationMessageInfoList?.find { data ->
                                    data.instructionIdentifier == rootItem.customisationMessageIdentifier
                                }?.message?.let { message ->
                                    TextData(message)
                                }
                            else
                            // If we're sending instruction text from api, use that text.
                                this.text


                        // The field is always optional and always shows a counter, whatever the
                        // config says; the other properties are copied from the config.
                        val messagePillsTextField = TextFieldData(
                            title = title,
                            id = id,
                            text = specialInstructionText,
                            format = format,
                            shouldBeFocusedAtStart = shouldBeFocusedAtStart,
                            isOptional = true,
                            shouldShowCounter = true,
                            isInactive = isInactive,
                            placeholder = placeholder,
                            maxTextLength = maxTextLength,
                        )
                        specialInstructionTextData = messagePillsTextField
                        // A null text is replaced with an empty TextData after the field is built,
                        // so the field never carries null text.
                        if (messagePillsTextField.text == null) {
                            messagePillsTextField.text = TextData("")
                        }
                    }

                    // To add Group Title and Group Subtitle
                    val groupTitle =
                        getCakeMessageSectionTitle(
                            rootItem,
                            templatePills,
                            isOrderScreen,
                            customizationType
                        )
                    val groupSubTitle = TextData(templatePills.subtitle?.text)
                    rvItems.add(
                        MenuCustomisationSectionData(groupTitle, groupSubTitle, null, null)
                    )

                    // To add Pills template
                    templatePills.messagePills
                        ?.takeIf { !CommonExtensions.isNullOrEmpty(it) }
                        ?.run {
                            // Each pill is copied field by field into a filter item; a missing key
                            // becomes the id "key".
                            map {
                                PillRenderer.PillData(
                                    FilterObject.FilterItem(
                                        textData = it.textData,
                                        selectedtextData = it.selectedtextData,
                                        subtitleData = it.subtitleData,
                                        prefixImage = it.prefixImage,
                                        id = it.key ?: "key",
                                        alignment = it.alignment,
                                        isApplied = it.isApplied,
                                        isHidden = it.isHidden,
                                        isDefaultApplied = it.isDefaultApplied,
                                        parentModelID = it.parentModelID,
                                        parentModalMapKey = it.parentModalMapKey,
                                        activeColorData = it.activeColorData,
                                        bottomSheet = it.bottomSheet,
                                        colorData = it.colorData,
                                        colorConfig = it.colorConfig,
                                        clickAction = it.clickAction,
                                        guidedTourData = it.guidedTourData,
                                        infoTexts = it.infoTexts,
                                        trackingDataList = it.trackingDataList,
                                        isTracked = it.isTracked
                                    )
                                )
                            }
                        }?.let { pills ->
                            rvItems.add(HorizontalPillRvData(pills.toMutableList(), null, null))
                        }
                    // To add TextField for special instruction text
                    specialInstructionTextData?.run(rvItems::add)
                }
            }
            else -> {
                // nothing to show
            }
        }
    }

    /**
     * Adds a group's section header and then, unless the group's listing metadata marks it
     * collapsed and it is not expanded, its choice rows from curateDataForMenuGroup. index is
     * stored as the header's groupingIndex and also becomes the choice rows' group position.
     */
    private fun addGroupsDataToRv(
        rootItem: ZMenuItem,
        addOn: ZMenuItem,
        group: ZMenuGroup,
        repo: CustomisationRepoDelegate,
        rvItems: MutableList<UniversalRvData>,
        index: Int,
        state: ModifierGroupingState? = null,
        groupMetadata: ModifierGroupMetadata? = null
    ) {
        // Index of the first selected item; -1 means no clear-selection button.
        val position = group.items.indexOfFirst { it.isSelected }

        val collapsed = groupMetadata?.isCollapsed
        val menuCustomisationSectionData =
            getMenuCustomisationSectionData(group)
                .apply {
                    this.groupingState = state
                    id = group.id
                    menuGroup = group
                    buttonData =
                        if (position != -1 && group.min <= 0) {
                            repo.menuInfo?.customisationConfig?.clearSelectionButton
                        } else null
                    isCollapsed = collapsed
                    parentItemId = addOn.id
                    groupingIndex = index
                }

        rvItems.add(
            menuCustomisationSectionData
        )

        // Sorting happens after the header is built, which reads only the item count, and before
        // the choice rows, which follow the sorted order.
        sortGroupIfRequired(group, addOn)

        // A collapsed group contributes only its header until its isExpanded flag is true.
        if (collapsed == true && !group.isExpanded)
            return

        curateDataForMenuGroup(group, repo, index, addOn, rootItem)
            .run(rvItems::addAll)
    }

    /**
     * Converts media into carousel entries. Images become clickable photos with sized full and
     * thumbnail URLs, videos become media entries, and any other type is dropped. When no height
     * is given, photos are sized to 40% of the screen height and scrollToPosition is set.
     */
    override fun getCarouselData(
        media: ArrayList<Media>,
        resId: Int,
        height: Int?,
    ): CarouselData2 {
        // Integer math. Example: a 2000 px tall screen with no height gives 800 px.
        val carouselHeightInPx: Int? = height ?: (ViewUtils.getScreenHeight() * 40 / 100)
        // Full screen width minus the page side spacing on both sides.
        val maxWidthInPx: Int? =
            (ViewUtils.getScreenWidth() -
                    (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2))
        val shouldUseGridSize = height == null

        val items = ArrayList<CarouselViewEntity>()
        val gridPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        var gridHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_grid_item_image_height_new)
        val gridWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_grid_item_image_width_new)
        val photoHeight = carouselHeightInPx
            ?: ResourceHelper.getDimensionPixelSize(R.dimen.expanded_image_menu_item)
        val photoWidth = maxWidthInPx ?: (ViewUtils.getScreenWidth() - gridPadding * 2)

        // Indexes count over media with a non-null type, so an unsupported type still uses up an
        // index and shifts later photo ids.
        media.filter { it.type != null }.forEachIndexed { index, mediaItem ->
            when (mediaItem.type) {
                "image" -> {
                    val scaleType = (mediaItem.mediaData as? ImageData)?.scaleType

                    val photo = ZPhotoDetails()

                    photo.id = index.toString()

                    // Center-inside images keep their raw URL. Other images get photoHeight by
                    // photoWidth size parameters appended.
                    photo.url = if (scaleType == ScaleType.CENTER_INSIDE) {
                        (mediaItem.mediaData as? ImageData)?.url
                    } else {
                        OrderUtils.appendImageParams(
                            photoHeight,
                            photoWidth,
                            (mediaItem.mediaData as? ImageData)?.url
                        )
                    }
                    (mediaItem.mediaData as? ImageData)?.aspectRatio?.let {
                        // Thumbnail height follows the aspect ratio: a 300 px grid width at ratio
                        // 1.5 gives 200 px. gridHeight lives outside the loop, so a later image
                        // without a ratio reuses the last computed height.
                        gridHeight = (gridWidth / it.toFloat()).toInt()
                    }
                    photo.thumbUrl = OrderUtils.appendImageParams(
                        gridHeight,
                        gridWidth,
                        (mediaItem.mediaData as? ImageData)?.url
                    )
                    photo.photoHeight = photoHeight
                    photo.photoWidth = photoWidth
                    photo.scaleType = scaleType

                    items.add(CarouselViewEntity("clickable_photo", null, photo))
                }
                "video" -> items.add(
                    CarouselViewEntity(
                        "media",
                        (mediaItem.mediaData as? NetworkVideoData),
                        null
                    )
                )
            }
        }

        // Arguments follow CarouselData2's positional order. The item count is passed directly and
        // also as the items.size > 1 flag. scrollToPosition is true only when no height was given.
        return CarouselData2(
            resId,
            "",
            items.size,
            "",
            items,
            "",
            ResourceHelper.getDimension(R.dimen.height170).toInt(),
            items.size > 1,
            0,
            true,
            false,
            0,
            true,
            "",
            false,
            null,
            false,
            null,
            overlayData = null,
            badgeData = null,
            enableSnapHelper = true,
            scrollToPosition = shouldUseGridSize,
            isFullWidth = true
        )
    }

    /**
     * Picks the V2 multi-select row when the configured chooseSelectionType equals
     * CustomizationChooseSelectionType.V2's value, and adds the out-of-stock config to it. Any
     * other or missing value gives the older row. Both carry the per-item config from
     * getGroupItemsConfig.
     */
    private fun getChooseManyCustomisationTypeData(
        menuGroup: ZMenuGroup,
        repo: CustomisationRepoDelegate,
        groupPosition: Int,
        item: ZMenuItem,
    ): UniversalRvData {
        return if (repo.customizationHelperData.customisationConfig?.chooseSelectionType == CustomizationChooseSelectionType.V2.value)
            ChooseManyCustomisationV2Data(
                zMenuGroup = menuGroup,
                currency = repo.currency,
                isCurrencySuffix = repo.currencySuffix,
                index = groupPosition,
                groupItemConfig = getGroupItemsConfig(menuGroup, item),
                outOfStockConfig = repo.customizationHelperData.customisationConfig?.outOfStockConfig,
            )
        else ChooseManyCustomisationData(
            zMenuGroup = menuGroup,
            currency = repo.currency,
            isCurrencySuffix = repo.currencySuffix,
            index = groupPosition,
            groupItemConfig = getGroupItemsConfig(menuGroup, item)
        )
    }

    /**
     * Uses the same V2 switch as the multi-select builder. Both variants enable delta pricing
     * whenever the delegate reports that customisations exist.
     */
    private fun chooseOneCustomisationTypeData(
        menuGroup: ZMenuGroup,
        repo: CustomisationRepoDelegate,
        groupPosition: Int,
        item: ZMenuItem,
    ): UniversalRvData {
        return if (repo.customizationHelperData.customisationConfig?.chooseSelectionType == CustomizationChooseSelectionType.V2.value)
            ChooseOneCustomisationV2Data(
                zMenuGroup = menuGroup,
                currency = repo.currency,
                isCurrencySuffix = repo.currencySuffix,
                enableDeltaPriceCustomisation = repo.hasCustomisations(),
                index = groupPosition,
                groupItemConfig = getGroupItemsConfig(menuGroup, item),
                outOfStockConfig = repo.customizationHelperData.customisationConfig?.outOfStockConfig,
            )
        else ChooseOneCustomisationData(
            zMenuGroup = menuGroup,
            currency = repo.currency,
            isCurrencySuffix = repo.currencySuffix,
            enableDeltaPriceCustomisation = repo.hasCustomisations(),
            index = groupPosition,
            groupItemConfig = getGroupItemsConfig(menuGroup, item)
        )
    }

    /**
     * Builds a single default category. Its ids come from the item's listing config entries that
     * have a group id, or from all group ids when there is no listing config. A listing config
     * that exists but is empty gives a category with no ids, not the fallback.
     */
    private fun fetchDefaultGroupCategory(item: ZMenuItem): List<ModifierGroupsGroupingMetadata> {
        val groupItemsIds = item.modifierGroupsMetaDataInfo?.groupItemListingConfig
            ?.filter { it.modifierGroupId != null }
            ?.mapNotNull { it.modifierGroupId }

        val groupIds = groupItemsIds ?: item.groups.mapNotNull { group -> group.id }

        return listOf(ModifierGroupsGroupingMetadata(modifierGroupsIds = groupIds))
    }

    /**
     * Position of item in the group when it is selected, else null. The lookup uses the list's
     * equals-based indexOf.
     */
    private fun findSelectedItemInGroup(item: ZMenuItem, group: ZMenuGroup): Int? {
        if (!item.isSelected) return null
        val index = group.items.indexOf(item)
        return if (index != -1) index else null
    }

    /**
     * On the order screen in Cart mode, editTitle is used when the root item already has a message
     * under the template's instructionIdentifier, and title otherwise. Everywhere else title is
     * used. Missing text becomes an empty string.
     */
    private fun getCakeMessageSectionTitle(
        rootItem: ZMenuItem,
        templatePills: MenuCustomisationGroupTemplateMessagePills,
        isOrderScreen: Boolean?,
        customizationType: CustomizationType
    ): String {
        return if (isOrderScreen == true && customizationType == CustomizationType.Cart) {
            val previousMessage = rootItem.customisationMessageInfoList?.find {
                it.instructionIdentifier == templatePills.instructionIdentifier
            }?.message
            if (previousMessage == null) templatePills.title?.text ?: ""
            else templatePills.editTitle?.text ?: ""
        } else {
            templatePills.title?.text ?: ""
        }
    }

    /**
     * Height that keeps the first media's image aspect ratio at full screen width; for example,
     * 1080 px at ratio 1.5 gives 720. Null when the first media is not an image or has no ratio.
     */
    private fun getHeightFromItem(item: ZMenuItem): Int? {
        val mediaData = item.media?.let { CommonExtensions.getOrNull(0, it) }?.mediaData
        return (mediaData as? ImageData)?.aspectRatio?.let {
            (ViewUtils.getScreenWidth() / it.toFloat()).toInt()
        }
    }

    /**
     * Builds the section header for a group. A subtitle1 text, with the item count filled in,
     * takes priority. Otherwise a selection hint is chosen from min, max and the item count,
     * unless isHideSelectionHint is set. The selection tag shows only when the group's subtitle is
     * blank, except in the min 0, max 0 case, where it always shows.
     */
    private fun getMenuCustomisationSectionData(
        group: ZMenuGroup,
        item: ZMenuItem? = null
    ): MenuCustomisationSectionData {
        val size = group.items.size
        val subtitleString = getSubtitleString(group.subtitle1?.text, size)
        if (!subtitleString.isNullOrEmpty()) {
            return MenuCustomisationSectionData(
                group.label,
                group.subtitle1?.apply { text = subtitleString },
                if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                group.offerData?.displayOnlyTitle
            )
        }
        // Checked first, so min 1, max 1 with a single item takes this branch rather than the
        // at-least branch.
        return if (group.min == 1 && group.max == 1) {
            val hint = if (!group.isHideSelectionHint)
                ResourceHelper.getFormattedString(R.string.select_one_out_of_x_options, size) else null
            MenuCustomisationSectionData(
                group.label,
                TextData(hint),
                if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                group.offerData?.displayOnlyTitle
            )
        } else if (group.min == 0 && group.max > 0) {
            val hint = if (!group.isHideSelectionHint) {
                // Example: min 0, max 3 with 3 items uses the up-to text with 3. With 5 items it
                // uses the up-to-of text with 3 and 5.
                if (group.max == size) {
                    String.format(ResourceHelper.getString(R.string.select_up_to_x_options), group.max)
                } else {
                    String.format(
                        ResourceHelper.getString(R.string.select_up_to_y_out_of_x_options),
                        group.max,
                        size
                    )
                }
            } else null
            MenuCustomisationSectionData(
                group.label,
                TextData(hint),
                if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                group.offerData?.displayOnlyTitle
            )
        } else if (group.min > 0 && group.max == size) {
            // Example: min 2, max 4 with 4 items formats the at-least text with 2 and 4.
            val hint = if (!group.isHideSelectionHint) {
                String.format(
                    ResourceHelper.getString(R.string.select_at_least_y_out_of_x_options),
                    group.min,
                    size
                )
            } else null
            MenuCustomisationSectionData(
                group.label,
                TextData(hint),
                if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                group.offerData?.displayOnlyTitle
            )
        } else if (group.min == 0 && group.max == 0) {
            // No hint here: group.subtitle, or an empty string, is shown instead.
            MenuCustomisationSectionData(
                group.label,
                TextData(group.subtitle ?: ""),
                group.selectionTagData,
                group.offerData?.displayOnlyTitle
            )
        } else {
            // Example: min 2, max 3 with 5 items reaches this branch and formats 2, 3 and 5.
            val hint = if (!group.isHideSelectionHint) {
                String.format(
                    ResourceHelper.getString(R.string.select_y_to_z_out_of_x_options),
                    group.min,
                    group.max,
                    size
                )
            } else null
            MenuCustomisationSectionData(
                group.label,
                TextData(hint),
                if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                group.offerData?.displayOnlyTitle
            )
        }
    }

    /**
     * Returns the category's groups in its id order, with null for ids not in groupsMap. For
     * single-selection categories it also writes each id's place in groupingState: first TOP, last
     * BOTTOM, others MIDDLE. Three ids give TOP, MIDDLE, BOTTOM, and a single id gives TOP because
     * index 0 is matched first.
     */
    private fun getMenuGroupsWithGroupingOrder(
        item: ZMenuItem,
        groupingState: HashMap<String, ModifierGroupingState>,
        modifierGrouping: ModifierGroupsGroupingMetadata,
        groupsMap: HashMap<String, ZMenuGroup>
    ): List<ZMenuGroup?>? {

        if (modifierGrouping.uiConfig?.shouldShowAsSingleSelection == true) {
            // Last index, or -1 when there are no ids.
            val size = modifierGrouping.modifierGroupsIds?.size?.minus(1) ?: -1
            modifierGrouping.modifierGroupsIds?.forEachIndexed { index, modifierGroupId ->
                groupingState[modifierGroupId] = when (index) {
                    0 -> ModifierGroupingState.TOP
                    size -> ModifierGroupingState.BOTTOM
                    else -> ModifierGroupingState.MIDDLE
                }
            }
        }
        return modifierGrouping.modifierGroupsIds?.map {
            groupsMap[it]
        }
    }

    /**
     * Fills the total placeholder when a total is given. A null subtitle gives null, and a null
     * total returns the subtitle untouched.
     */
    private fun getSubtitleString(subtitle: String?, total: Int? = null): String? {
        if (subtitle == null) return null
        val placeholders: MutableMap<String, String> = LinkedHashMap()
        if (total != null) {
            placeholders["total"] = total.toString()
        }
        if (placeholders.isEmpty()) return subtitle
        return replacePlaceholders(subtitle, placeholders)
    }

    /**
     * Uses the listing config entry whose group id matches this group. Nothing changes when there
     * is no such entry or its ordering is empty.
     */
    private fun sortGroupIfRequired(group: ZMenuGroup, item: ZMenuItem) {
        val groupMetadata = item.modifierGroupsMetaDataInfo?.groupItemListingConfig?.find {
            it.modifierGroupId != null && it.modifierGroupId == group.id
        } ?: return

        // Maps item id to rank; a repeated id keeps its last index. Items missing from the
        // ordering rank Int.MAX_VALUE and sink to the end, keeping their relative order because
        // the sort is stable. Example: ordering [b, a] on items [a, c, b] gives [b, a, c].
        val itemsOrder = HashMap<String, Int>()
        groupMetadata.itemsOrdering?.forEachIndexed { index, itemId ->
            itemsOrder[itemId] = index
        }
        if (itemsOrder.isEmpty()) return

        // Reorders the group's items as listed in itemsOrdering
        group.items?.sortWith(Comparator { first, second ->
            (itemsOrder[first.id] ?: Int.MAX_VALUE).compareTo(itemsOrder[second.id] ?: Int.MAX_VALUE)
        })
    }

    /**
     * Linked dishes are allowed only when the root item has linked dish items, the sheet was not
     * opened from the cart, and the helper data does not ask to ignore them.
     */
    private fun canProceedWithLinkedDishItemAddition(
        rootItem: ZMenuItem,
        repo: CustomisationRepoDelegate
    ) = (!CommonExtensions.isNullOrEmpty(rootItem.linkedDishesInfo?.linkedDishItems)
            && MenuCustomisationOpenedFrom.CART != repo.customizationHelperData.openedFrom
            && repo.customizationHelperData.shouldIgnoreLinkedDishes.not())

    /**
     * Maps each group item id to the config the constructor repo builds from that item's modifiers
     * in the group's listing config. Returns null when the group has no items. Otherwise it
     * returns a map, which is empty when the repo is null or yields nothing for every item.
     */
    private fun getGroupItemsConfig(
        group: ZMenuGroup,
        item: ZMenuItem,
    ): HashMap<String, ModifierItemConfigData>? {
        val groupItemListingConfig =
            item.modifierGroupsMetaDataInfo?.groupItemListingConfig?.find { config ->
                config?.modifierGroupId == group.id
            }

        var itemsConfig: HashMap<String, ModifierItemConfigData>? = null
        group.items?.let { items ->
            for (groupItem in items) {
                // The repo is asked for every item, with null modifiers when the listing config or
                // the item's entry is missing.
                val itemModifiers = groupItemListingConfig?.itemModifiers?.find { modifiers ->
                    modifiers.itemId == groupItem.id
                }
                val configMap = itemsConfig ?: HashMap<String, ModifierItemConfigData>().also { itemsConfig = it }
                repo?.getModifierItemConfigData(groupItem, itemModifiers)?.let {
                    configMap[groupItem.id] = it
                }
            }
        }
        return itemsConfig
    }
}
