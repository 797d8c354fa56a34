/*
 * Turns a menu response built from nested container objects into the flat lists that the menu and
 * cart read: menus with categories and items, tabs, cart categories, top-level items and charges.
 * parseMenuInfo works on one ZMenuInfo in a fixed order. It spreads offer data down from menu to
 * category to item to modifier group, collects the item containers under the menus depth-first,
 * and attaches modifier groups and customization snippets by id. It then maps food tags, replaces
 * each container list with a flat list and clears the containers. The private helpers change the
 * passed objects in place, and the parse time is sent as a tracking event at the end.
 */
package com.library.zomato.ordering.menucart.helpers

import android.text.TextUtils
import com.library.zomato.jumbo2.tables.CustomEvent
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CartCategory
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.HeroRailData
import com.library.zomato.ordering.data.MenuCustomizationSnippetsData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuCharge
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.CartExecutorManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

/**
 * Holds no state of its own; all work is done by the companion's functions on the ZMenuInfo passed
 * in.
 */
class MenuInfoParser {

    companion object {
        /** The parser itself, under the name the menu repository calls it by. */
        val helper: Companion get() = this

        /**
         * Changes menuInfo in place and consumes its container lists. A second run on the same
         * object would find menuContainers, cartCategoriesContainers, itemContainers and
         * chargeContainers already cleared, so it would set empty menus, cart categories, items
         * and charges.
         */
        fun parseMenuInfo(menuInfo: ZMenuInfo) {
            // Start time for the parsing duration reported in the tracking event at the end.
            val t1 = System.currentTimeMillis()

            // The restaurant's delivery info is run through the same parse before the outer menu.
            menuInfo.restaurant?.deliveryInfo?.let { parseMenuInfo(it) }

            // collected items, used when attaching modifier groups and snippets
            val items = arrayListOf<ZMenuItem.Container>()

            val menuConfig = menuInfo.menuConfig
            // Null when there is no menu config or dish-like config, and then no menu is matched
            // for the dish-liked flow.
            val dishLikedCategoryId: String? = menuConfig?.dishLikeConfigData?.categoryId

            // Only offers whose offerData is a BaseOfferData with a non-null id are kept, keyed by
            // that id. If two offers share an id, associate keeps the later one.
            val offersData = menuInfo.offers?.filter { (it.offerData as? BaseOfferData)?.id != null }?.associate { Pair((it.offerData as BaseOfferData).id!!, it.offerData as BaseOfferData) }

            // Menus are marked for the dish-liked flow only on this path, when the response has an
            // offers list.
            if (offersData != null) {
                // Top-level offer first, with no parent, so that each lower level can fall back to
                // the merged offer of the level above it.
                menuInfo.offerData = mergeOfferData(menuInfo.offerData, null, offersData)

                menuInfo.menuContainers?.forEach { menuContainer ->
                    val menu = menuContainer.menu

                    // marking the menu whose id matches the dish liked category id
                    menu.menuForDishLikedFlow = menu.id.equals(dishLikedCategoryId, ignoreCase = true)

                    // A menu without its own offer inherits a stripped clone of the top-level
                    // merged offer, as long as that offer has an id.
                    menu.offerData = mergeOfferData(menu.offerData, menuInfo.offerData, offersData)

                    menu.categoryContainers?.forEach { categoryContainer ->
                        val category = categoryContainer.menuCategory

                        category.offerData = mergeOfferData(category.offerData, menu.offerData, offersData)

                        category.itemContainers?.let {
                            // Runs before modifier groups are attached from modifierGroupIds
                            // further down, so it walks only the group containers each item
                            // already has at this point.
                            propagateOffers(it, category.offerData, offersData)
                        }
                    }
                }
            }

            // adding parent menu name
            val menusMap = menuInfo.menuContainers?.toMutableList()?.map { Pair(it.menu.id, it.menu.name) }?.toMap()
            // Every item container under every category is collected here, nested modifier items
            // included, for the group, snippet and food-tag steps that follow.
            menuInfo.menuContainers.forEach { menuContainer ->
                menuContainer.menu.categoryContainers.forEach { categoryContainer ->
                    val itemContainers = categoryContainer.menuCategory.itemContainers
                    itemContainers.forEach {
                        // Items with a null or blank parentMenuId keep their parentMenuName
                        // unchanged. An id with no matching menu sets the name to null.
                        if (it.menuItem?.parentMenuId?.isNullOrBlank() == false) {
                            it.menuItem?.parentMenuName = menusMap?.get(it.menuItem?.parentMenuId)
                        }
                        collectItems(it, items)
                    }
                }
            }

            // createReferences
            if (menuInfo.isFlattenModifierGroups) {
                val menuGroups = menuInfo.modifierGroups
                if (menuGroups != null) {
                    // Keyed by group id; a later group with the same id replaces an earlier one.
                    val groupMap = hashMapOf<String, ZMenuGroup.Container>()
                    for (g in menuGroups) {
                        groupMap[g.menuGroup.id] = g
                    }

                    // The collected items are split into chunks, and each chunk becomes one task.
                    // Every task reads the shared groupMap and writes only to the items in its own
                    // chunk.
                    val chunks = ViewStyleUtils.chunkList(CartExecutorManager.maxThreads, items)
                    val tasks = arrayListOf<Callable<Any>>()

                    for (item in chunks) {
                        item?.let { it1 ->
                            tasks.add(Callable<Any> { attachFromMap(it1, groupMap) })
                        }
                    }
                    try {
                        val executor = CartExecutorManager.getInstance().executor
                        // With no executor the tasks are never run, and the same attachment is
                        // done for all items in one pass.
                        if (executor == null) { // no executor: attach modifier groups on the calling thread
                            attachModifierGroups(items, menuGroups)
                        } else { // attach modifier groups on the executor's threads
                            // invokeAll waits for every task, and get() rethrows a task's failure
                            // so that it reaches the catch below.
                            executor.invokeAll(tasks).forEach { it.get() }
                        }
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        // On any failure all items are attached again serially. This repeats
                        // cleanly because attachFromMap replaces each item's groupContainers list
                        // rather than adding to it.
                        attachModifierGroups(items, menuGroups)
                    }


                }

                // adding data for  menuCustomizationSnippets
                val snippetsData = menuInfo.customizationSnippets
                if (snippetsData != null) {
                    for (item in items) {
                        val menuItem = item.menuItem
                        // Items with neither top nor bottom snippet ids keep their current
                        // customizationSnippets.
                        if (!ListUtils.isNullOrEmpty(menuItem.menuCustomizationSnippetsIds?.topSnippets) || !ListUtils.isNullOrEmpty(menuItem.menuCustomizationSnippetsIds?.bottomSnippets)) { // check for snippet ids in itemData
                            menuItem.menuCustomizationSnippetsIds?.let { snippetId ->
                                val topSnippetsData = arrayListOf<SnippetResponseData>()
                                val bottomSnippetsData = arrayListOf<SnippetResponseData>()
                                snippetId.topSnippets?.forEach { id ->
                                    // finding respective snippet
                                    val snippet = snippetsData.firstOrNull { it.id.equals(id) }
                                    if (snippet != null) {
                                        topSnippetsData.add(snippet)
                                    }
                                }

                                snippetId.bottomSnippets?.forEach { id ->
                                    // finding respective snippet
                                    val snippet = snippetsData.firstOrNull { it.id.equals(id) }
                                    if (snippet != null) {
                                        bottomSnippetsData.add(snippet)
                                    }
                                }
                                // set menuCustomizationSnippetsData in menuItem
                                menuItem.customizationSnippets = MenuCustomizationSnippetsData(
                                        topSnippets = topSnippetsData,
                                        bottomSnippets = bottomSnippetsData
                                )
                            }
                        }
                    }
                }
            }
            // end creating references

            var foodTagsMenuInfo = menuInfo.foodTags
            // An empty tag list is treated the same as no tag list, so the food-tag step is
            // skipped.
            if (foodTagsMenuInfo != null && ListUtils.isNullOrEmpty(foodTagsMenuInfo)) {
                foodTagsMenuInfo = null
            }
            if (foodTagsMenuInfo != null) {
                // mapping food tags by slug
                val tagsMap = hashMapOf<String, FoodTag>()
                for (tag in foodTagsMenuInfo) {
                    // Tags without a slug cannot be referenced and are left out. A later tag with
                    // the same slug replaces an earlier one.
                    tag.slug?.let { slug ->
                        tagsMap[slug] = tag
                    }
                }
                // adding FoodTag Data in menuItem from tagsMap
                val menuItems = items.filter {
                    val legendTags = it.menuItem.foodLegends?.legendTags
                    legendTags != null && !ListUtils.isNullOrEmpty(legendTags)
                }
                for (item in menuItems) {
                    val menuItem = item.menuItem
                    val foodLegends = menuItem.foodLegends ?: continue
                    // Keeps the order of legendTags and drops slugs that have no tag. For example,
                    // legend tags [veg, spicy, x] with only veg and spicy known become the two
                    // FoodTag objects in that order.
                    foodLegends.foodTags = menuItem.foodLegends?.legendTags?.filter { tagsMap.contains(it) }?.map { tagsMap[it]!! }?.toMutableList()
                }
            }

            // Flattening cart categories
            val cartCategories = arrayListOf<CartCategory>()
            // Null containers and containers without a cart category are dropped.
            menuInfo.cartCategoriesContainers?.forEach { cartCategoryContainer ->
                cartCategoryContainer?.cartCategory?.let { cartCategory ->
                    cartCategories.add(cartCategory)
                }
            }
            menuInfo.cartCategories = cartCategories
            menuInfo.cartCategoriesContainers.clear()

            // Flattening categories and items
            val menuContainers = menuInfo.menuContainers
            val menus = arrayListOf<ZMenu>()
            menuContainers.forEach { menuContainer ->
                val menu = menuContainer.menu

                val categories = arrayListOf<ZMenuCategory>()
                menu.categoryContainers?.forEach { categoryContainer ->
                    categoryContainer?.menuCategory?.let { category ->
                        val categoryItems = arrayListOf<ZMenuItem>()
                        // Items are resolved and priced in container order. totalPrice starts
                        // equal to price.
                        category.itemContainers.forEach { itemContainer ->
                            itemContainer.menuItem?.let {
                                item ->
                                resolveGroups(menuInfo, item)
                                item.totalPrice = item.price
                                ensurePriceDisplayText(menuInfo, item)
                                categoryItems.add(item)
                            }
                        }
                        // The containers are cleared once their items have been copied into
                        // categoryItems, so after parsing only category.items holds the items.
                        category.itemContainers.clear()
                        // Reference items are appended after the category's own items. The object
                        // found in the reference menus is added itself, without resolveGroups
                        // being called on it.
                        category.referenceMenuItems?.forEach { referenceMenuItem ->
                            referenceMenuItem.referenceMenuItemId?.let {
                                val item = findReferenceMenuItem(menuInfo, it)
                                if (item != null) {
                                    //referenceMenu as the final menuItem
                                    item.totalPrice = item.price
                                    //add reference item
                                    ensurePriceDisplayText(menuInfo, item)
                                    categoryItems.add(item)
                                }
                            }
                        }
                        category.items = categoryItems
                        // Each category records the id of the menu it was flattened under.
                        category.menuId = menu.id
                        categories.add(category)
                    }
                }
                menu.categories = categories
                menu.categoryContainers.clear()
                menus.add(menu)
            }
            menuInfo.menus = menus
            menuContainers.clear()

            // Tabs in the response list menus, categories and items only by id. Each is rebuilt
            // from clones of the flattened menus, holding just the categories and items that the
            // tab lists.
            if (!ListUtils.isNullOrEmpty(menuInfo.menuTabContainers)) {
                val heroRailData = menuInfo.heroRailData
                val menus = menuInfo.menus
                val allTabs = menuInfo.menuTabContainers.map { it.menuTab }
                menuInfo.menuTabs = ArrayList(allTabs)
                // Iterates over a copy of the list, but the tab objects themselves are the ones
                // stored in menuInfo.menuTabs.
                for (tab in menuInfo.menuTabs.toMutableList()) {
                    heroRailData?.let {
                        // Each tab gets its own HeroRailData with the shared menu and category
                        // ids. The item ids below are filled only with those found in this tab.
                        tab.heroRailData = HeroRailData(it.menuId, it.categoryId, trackingDishType = it.trackingDishType)
                    }
                    val newMenus = arrayListOf<ZMenu>()
                    tab.menuContainers.forEach { menuContainer ->
                        val menu = menus.firstOrNull { it.id == menuContainer.menu.id }
                        val newCategories = arrayListOf<ZMenuCategory>()
                        // A tab menu whose id matches no flattened menu is skipped, with none of
                        // its categories.
                        menuContainer.menu.categoryContainers?.takeIf { menu != null }?.forEach { categoryContainer ->
                            val category = menu!!.categories.firstOrNull {
                                it.id == categoryContainer.menuCategory.id
                            }
                            val newItems = arrayListOf<ZMenuItem>()
                            // Item ids with no match in the flattened category are skipped. For
                            // example, a tab listing items 1 and 3 of a category holding 1, 2 and
                            // 3 gets a category clone with items 1 and 3.
                            categoryContainer.menuCategory.itemContainers?.takeIf { category != null }?.forEach { itemContainer ->
                                val item = category!!.items.firstOrNull {
                                    it.id == itemContainer.menuItem.id
                                }
                                item?.let {
                                    newItems.add(it)
                                    if (heroRailData != null && heroRailData.itemIds?.contains(it.id) == true) {
                                        // Adds each matching id at most once to this tab's list.
                                        if (tab.heroRailData?.itemIds?.contains(it.id) == false) {
                                            tab.heroRailData?.itemIds?.add(it.id)
                                        }
                                    }
                                }
                            }
                            (category?.clone() as? ZMenuCategory)?.apply {
                                this.items = newItems
                                newCategories.add(this)
                            }
                        }
                        (menu?.clone() as? ZMenu)?.apply {
                            this.categories = newCategories
                            newMenus.add(this)
                        }
                    }
                    tab.menus = newMenus
                }
            } else {
                // With no tabs in the response, one tab holds every flattened menu and the
                // response's own heroRailData object.
                val tab = ZMenuTab().apply {
                    this.id = "menu_tab_o2_id"
                    this.name = "menu_tab_o2_name"
                    this.menus = menuInfo.menus
                    menuInfo.restaurant?.footNote?.let {
                        this.disclaimers = listOf(it)
                    }
                    this.heroRailData = menuInfo.heroRailData
                }
                menuInfo.menuTabs = arrayListOf(tab)
            }

            // Flattening items
            val menuItems = arrayListOf<ZMenuItem>()
            // Top-level items get their groups resolved and price text filled, but unlike category
            // items their totalPrice is not set here.
            menuInfo.itemContainers?.forEach { itemContainer ->
                itemContainer?.menuItem?.let { item ->
                    resolveGroups(menuInfo, item)
                    ensurePriceDisplayText(menuInfo, item)
                    menuItems.add(item)
                }
            }
            menuInfo.itemContainers.clear()
            menuInfo.items = menuItems

            // Flattening charges; a positive "extra" charge sets the extra charge min order
            val charges = arrayListOf<ZMenuCharge>()
            menuInfo.chargeContainers?.forEach { chargeContainer ->
                chargeContainer?.charge?.let { charge ->
                    if ("extra" == charge.type && charge.getValue() > 0) {
                        menuInfo.extraChargeMinOrder = charge.getValue()
                    }

                    // Every charge is kept, whatever its type or value.
                    charges.add(charge)
                }
            }
            menuInfo.charges = charges
            menuInfo.chargeContainers?.clear()


            val t2 = System.currentTimeMillis()
            // The event reports the debug flag as category, the restaurant id (0 when there is no
            // restaurant) as action, and the parse time in milliseconds as label.
            val debug = CartExecutorManager.debugEnabled.toString()
            val value = (t2 - t1).toString()
            val resId = (menuInfo.restaurant?.id ?: 0).toString()
            CustomEvent.TrackingEvent().apply {
                this.eventName = "track_menu_parsing"
                this.category = debug
                this.action = resId
                this.label = value
            }.track()
        }

        /**
         * Returns a clone of the offer in offersData with the same id, overlaid with this level's
         * displayOnlyTitle, clickAction and buttonMessage and with offerTag and successData
         * cleared. If the id is not in offersData, offerData is returned unchanged. With no own
         * offer, a parent offer with an id is cloned with title, click action, tag and success
         * data cleared, but its buttonMessage is kept. Otherwise the result is null.
         */
        private fun mergeOfferData(offerData: BaseOfferData?, parentOfferData: BaseOfferData?, offersData: Map<String, BaseOfferData>): BaseOfferData? {
            return if (offerData != null) {
                (offersData[offerData.id]?.clone() as? BaseOfferData)?.apply {
                    this.displayOnlyTitle = offerData.displayOnlyTitle
                    this.clickAction = offerData.clickAction
                    this.buttonMessage = offerData.buttonMessage
                    this.offerTag = null
                    this.successData = null
                } ?: offerData
            } else {
                if (parentOfferData?.id != null) {
                    (parentOfferData.clone() as? BaseOfferData)?.apply {
                        this.displayOnlyTitle = null
                        this.clickAction = null
                        this.offerTag = null
                        this.successData = null
                    }
                } else {
                    null
                }
            }
        }

        /**
         * Walks items and, recursively, the items inside their modifier groups, passing each
         * level's merged offer down as the parent of the next level.
         */
        private fun propagateOffers(items: ArrayList<ZMenuItem.Container>, parentOfferData: BaseOfferData?, offersData: Map<String, BaseOfferData>) {
            for (itemContainer in items) {
                val item = itemContainer.menuItem

                // The item's config reference is the entry whose offerId equals the parent offer's
                // id. Its configId then picks the parent offer's config with that offerId.
                val offerConfig = if (item.offerConfigs != null) {
                    val offerConfigReference = item.offerConfigs?.firstOrNull { it.offerId == parentOfferData?.id }
                    if (offerConfigReference != null && parentOfferData != null) {
                        parentOfferData.configs?.firstOrNull { it.offerId == offerConfigReference.configId }
                    } else {
                        null
                    }
                } else {
                    null
                }

                // An item whose matching config has itemDisabledForOffer set to true is skipped
                // entirely. Its offerData and its modifier groups and their items are left
                // untouched.
                if (offerConfig == null || offerConfig.itemDisabledForOffer != true) {
                    item.offerData = mergeOfferData(item.offerData, parentOfferData, offersData)

                    item.groupContainers.forEach { modifierContainer ->
                        val modifier = modifierContainer.menuGroup

                        modifier.offerData = mergeOfferData(modifier.offerData, item.offerData, offersData)

                        modifier.itemContainers?.let {
                            propagateOffers(it, modifier.offerData, offersData)
                        }
                    }
                }
            }
        }

        /**
         * Searches the reference menus in order and returns the first item whose id matches, or
         * null when none matches or there are no reference menus.
         */
        private fun findReferenceMenuItem(menuInfo: ZMenuInfo, refMenuId: String): ZMenuItem? {
            val list = menuInfo.referenceMenuContainers
            if (list == null) {
                return null
            }
            for (ref in list) {
                // Null reference entries and entries without a menu are skipped, as are menus
                // without category containers.
                val menu = ref?.menu ?: continue
                // only the first category of a reference menu is searched
                for (categoryContainer in menu.categoryContainers ?: continue) {
                    val category = categoryContainer?.menuCategory ?: break
                    val found = category.itemContainers?.firstOrNull { it?.menuItem?.id == refMenuId }?.menuItem
                    if (found != null) return found
                    break
                }
            }
            return null
        }

        /**
         * Replaces the item's group containers with a list of groups. Groups whose items are still
         * empty get them from their item containers, followed by their reference items. Null
         * containers and groups are dropped, and every item leaves with groupContainers cleared.
         */
        private fun resolveGroups(menuInfo: ZMenuInfo, item: ZMenuItem) {
            val groups = arrayListOf<ZMenuGroup>()
            item.groupContainers?.let {
                for (container in it) {
                    val group = container?.menuGroup
                    if (group != null) {
                        // A group whose items are already set is added as it stands, and its
                        // containers are not cleared.
                        if (ListUtils.isNullOrEmpty(group.items)) { // only groups whose items are not set yet are resolved
                            val items = arrayListOf<ZMenuItem>()
                            group.itemContainers?.forEach { c ->
                                val subItem = c?.menuItem
                                if (subItem != null) {
                                    // Sub-items without group containers are added without being
                                    // resolved, so their groups stay as they were.
                                    if (!ListUtils.isNullOrEmpty(subItem.groupContainers)) { // nested groups are resolved recursively
                                        resolveGroups(menuInfo, subItem)
                                    }
                                    items.add(subItem)
                                }
                            }
                            group.itemContainers?.clear()
                            group.referenceMenuItems?.forEach { referenceMenuItem ->
                                referenceMenuItem?.referenceMenuItemId?.let {
                                    // Reference items missing from the reference menus are
                                    // dropped.
                                    val subItem = findReferenceMenuItem(menuInfo, it)
                                    if (subItem != null) {
                                        items.add(subItem)
                                    }
                                }
                            }
                            group.referenceMenuItems?.clear()
                            group.items = items
                        }
                        groups.add(group)
                    }
                }
            }
            item.groups = groups
            item.groupContainers.clear()
        }

        /**
         * Pre-order walk: the container itself, then each item in its modifier groups, nested to
         * any depth. For example, item A with a group holding B and C adds A, B, C.
         */
        private fun collectItems(menuItemContainer: ZMenuItem.Container, itemsList: MutableList<ZMenuItem.Container>) {
            itemsList.add(menuItemContainer)
            if (!ListUtils.isNullOrEmpty(menuItemContainer.menuItem.groupContainers)) {
                for (menuGroupContainer in menuItemContainer.menuItem.groupContainers) {
                    val menuGroup: ZMenuGroup = menuGroupContainer.menuGroup
                    for (item in menuGroup.itemContainers) {
                        collectItems(item, itemsList)
                    }
                }
            }
        }

        /**
         * Serial path: builds the id map for the given groups and attaches them to all items in
         * one pass.
         */
        private fun attachModifierGroups(items: ArrayList<ZMenuItem.Container>, groups: ArrayList<ZMenuGroup.Container>) {
            // first put all group in map to access it by groupId
            val groupMap = hashMapOf<String, ZMenuGroup.Container>()
            for (g in groups) {
                groupMap[g.menuGroup.id] = g
            }
            attachFromMap(items, groupMap)
        }

        /** Attaches to each of [items] the groups of [groupMap] its modifierGroupIds name. */
        private fun attachFromMap(items: List<ZMenuItem.Container>, groupMap: Map<String, ZMenuGroup.Container>) {
            //attach modifier group
            for (item in items) {
                val menuItem = item.menuItem
                // Items with null or empty modifierGroupIds keep the group containers they already
                // have.
                if (!ListUtils.isNullOrEmpty(menuItem.modifierGroupIds)) {
                    menuItem.groupContainers = ArrayList<ZMenuGroup.Container>()
                    // One stream is shared by all the group containers created for this item.
                    val ref = ByteArrayOutputStream()
                    for (id in menuItem.modifierGroupIds) {
                        // Ids with no group in the map are skipped. The rest are added in the
                        // order of modifierGroupIds, and a repeated id adds its group twice.
                        if (groupMap.containsKey(id)) {
                            menuItem.groupContainers.add(ZMenuGroup.Container.getInstance(groupMap[id]!!, ref))
                        }
                    }
                }
            }
        }

        /**
         * Leaves existing text alone and fills only null or empty text, from the item, the menu's
         * currency and whether that currency is written after the amount.
         */
        private fun ensurePriceDisplayText(menuInfo: ZMenuInfo, item: ZMenuItem) {
            if (TextUtils.isEmpty(item.priceDisplayText)) {
                val currency = menuInfo.currency
                item.priceDisplayText = MenuCartUIHelper.getPriceText(item, currency, menuInfo.isCurrencySuffix)
            }
        }
    }
}
