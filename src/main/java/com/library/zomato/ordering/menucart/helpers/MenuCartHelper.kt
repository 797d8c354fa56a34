/*
 * Stateless helpers for menu-item customisation and the cart, built around a tree in which each
 * ZMenuItem or OrderItem holds groups of child items. Some walk that tree to select, reset or
 * restore choices in place, and to total price, weight, volume and veg/egg/non-veg counts over
 * selected nodes only. Cart helpers take the cart as a map from item id to a list of OrderItem
 * entries, flatten it, and group, filter or count entries by offer or type. The rest build JSON
 * strings and tracking models with Gson, the shared gson instance or the network helper's
 * serializer, and parse filter keys. The selection methods set selection flags first and compute
 * the totals afterwards, so the totals count only what is selected by then.
 */
package com.library.zomato.ordering.menucart.helpers

import android.text.TextUtils
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderItemGroupInnerItem
import com.library.zomato.ordering.menucart.models.OrderItemGroupMiniModel
import com.library.zomato.ordering.menucart.models.OrderItemMiniModel
import com.library.zomato.ordering.menucart.models.tracking.MenuItemMiniModel
import com.library.zomato.ordering.menucart.models.tracking.SuggestionPillMiniModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class MenuCartHelper {
    /**
     * Every member lives in the companion, so it is called without an instance; the only stored
     * value is the gson instance below.
     */
    companion object {
        /** Read from the name: the item's groups that take special instructions, i.e. whose items carry an instructions field. */
        fun getSpecialInstructionsGroup(menuItem: ZMenuItem?): List<ZMenuGroup> =
            menuItem?.groups.orEmpty().filter { group -> group.items.orEmpty().any { it.instructions != null } }

        /**
         * For a selected item, the food type is the strictest one found among the item and its
         * selected property children: any non-veg gives "non-veg", else any egg gives "egg", else
         * any veg gives "veg". For example, counts [2, 1, 0] give "egg". With all counts at zero,
         * or for an unselected item, the first primary tag slug is used, and a null item gives
         * null.
         */
        fun getFoodType(item: ZMenuItem?): String? =
            when {
                item != null && item.getIsSelected() -> {
                    // The indices follow getVegNonVegCounts: 0 is veg, 1 is egg and 2 is non-veg.
                    val counts = getVegNonVegCounts(item)

                    when {
                        counts[2] > 0 -> "non-veg"
                        counts[1] > 0 -> "egg"
                        counts[0] > 0 -> "veg"
                        else -> item.primaryTagSlugs?.firstOrNull()
                    }
                }

                item != null -> item.primaryTagSlugs?.firstOrNull()

                else -> null
            }

        /**
         * Sums quantity over the selected direct items of the group only, without going into
         * nested groups. For example, selected items with quantities 2 and 1 plus an unselected
         * one of 3 give 3.
         */
        fun getSelectedQuantity(group: ZMenuGroup): Int {
            var quantity = 0
            group.items.forEach { item ->
                if (item.getIsSelected()) {
                    quantity += item.quantity
                }
            }
            return quantity
        }

        /**
         * Appends to the caller's list without clearing it and never adds the item itself. All
         * items of a group are added before any of their descendants, so a group [A, B] in which A
         * has a child a1 yields A, B, a1.
         */
        fun collectNestedZMenuItems(
            item: ZMenuItem,
            list: ArrayList<ZMenuItem>,
        ) {
            val groups = item.groups ?: return

            for (group in groups) {
                var items: ArrayList<ZMenuItem>? = group.items
                if (items != null) {
                    list.addAll(items)
                    items.forEach { collectNestedZMenuItems(it, list) }
                }
            }
        }

        /**
         * The same walk as collectNestedZMenuItems for OrderItem trees, with the list as the first
         * parameter; it appends to the list and leaves out the root item.
         */
        fun collectNestedOrderItems(
            list: ArrayList<OrderItem>,
            item: OrderItem,
        ) {
            for (group in item.groups) {
                val items = group.items
                if (items != null) {
                    list.addAll(items)
                    items.forEach { collectNestedOrderItems(list, it) }
                }
            }
        }

        /**
         * A non-empty list is returned as the same instance rather than a new list.
         */
        fun <T> nullIfEmpty(list: ArrayList<T>): ArrayList<T>? = if (list.isEmpty()) null else list

        /**
         * The dish type a filter item stands for. A key sent as a JSON object gives its first
         * value (e.g. {"dish_type":"egg"} gives "egg"); any other key is the dish type itself.
         */
        fun parseFilterItemDishType(filterItem: FilterObject.FilterItem): String {
            // A filter item with no key gives an empty string instead of going through the parse.
            val key = filterItem.key ?: return ""
            return parseDishTypeFilter(key)
        }

        /** The same parse for a raw filter key. */
        fun parseDishTypeFilter(key: String): String {
            // Any text that does not parse to a JSON object, and any parse error, leaves the key
            // unchanged. An empty object, or a first value that asString cannot read, also falls
            // back to the key, through the null check or the catch.
            return try {
                val element = com.google.gson.JsonParser.parseString(key)
                if (element.isJsonObject) {
                    element.asJsonObject.entrySet().firstOrNull()?.value?.asString ?: key
                } else {
                    key
                }
            } catch (e: Exception) {
                key
            }
        }

        /**
         * A null layout is left without a listener; otherwise the callback is wrapped in a
         * HapticActionClickListener before it is set.
         */
        fun setClickListener(
            layout: FrameLayout?,
            actionCallback: ActionCallback,
        ) {
            if (layout != null) {
                layout.setOnClickListener(HapticActionClickListener(actionCallback))
            }
        }

        /**
         * Returns a new SocialButtonData built from the tutorial, button config and visibility
         * config of data, or with null for each of them when data is null. With a null title
         * nothing else is changed.
         */
        fun updateSocialButtonData(
            data: SocialButtonData?,
            title: String?,
        ): SocialButtonData {
            val newData =
                SocialButtonData(
                    tutorial = data?.tutorial,
                    buttonConfig = data?.buttonConfig,
                    visibilityConfig = data?.visibilityConfig,
                )
            // With a title, the ON-state icon's click action becomes a copy whose
            // APICallMultiActionData is rebuilt with the same url and type and the title as its
            // second argument. Any other kind of action data is kept as it is.
            title?.let {
                newData.buttonConfig?.buttonStateON?.icon?.clickAction =
                    newData.buttonConfig?.buttonStateON?.icon?.clickAction?.copy(
                        actionType = newData.buttonConfig?.buttonStateON?.icon?.clickAction?.actionType,
                        actionData =
                            when (val actionData = newData.buttonConfig?.buttonStateON?.icon?.clickAction?.actionData) {
                                is APICallMultiActionData -> APICallMultiActionData(actionData.url, it, actionData.type)
                                else -> actionData
                            },
                    )

                // The second edit runs only when the tutorial's action data is a
                // GenericBottomSheetData that has a bottom button.
                val bottomButton = (newData.tutorial?.actionData as? GenericBottomSheetData)?.bottomButton
                if (bottomButton != null) {
                    // This stays null only when the button has no click action, and in that case
                    // the assignment below leaves it without one.
                    var updatedClickAction: ActionItemData? = null
                    (newData.tutorial?.actionData as? GenericBottomSheetData)?.bottomButton?.clickAction?.let { clickAction ->
                        val actionType =
                            (newData.tutorial?.actionData as? GenericBottomSheetData)?.bottomButton?.clickAction?.actionType
                        // The bottom button's action wraps another action whose API call is updated with the title
                        val nestedAction =
                            (newData.tutorial?.actionData as? GenericBottomSheetData)
                                ?.bottomButton?.clickAction?.actionData as? ActionItemData
                        // Only an APICallMultiActionData nested inside the bottom button's action
                        // is rebuilt with the title, keeping its url and type; the nested action
                        // type is kept.
                        val updatedNestedAction =
                            nestedAction?.copy(
                                actionType = nestedAction.actionType,
                                actionData =
                                    when (val actionData = nestedAction.actionData) {
                                        is APICallMultiActionData -> APICallMultiActionData(actionData.url, it, actionData.type)
                                        else -> actionData
                                    },
                            )
                        updatedClickAction =
                            clickAction.copy(
                                actionType = actionType,
                                actionData = updatedNestedAction,
                            )
                    }
                    bottomButton.clickAction = updatedClickAction
                }
            }
            return newData
        }

        /**
         * An item counts as customised when it has at least one group or a non-empty instruction
         * text. It is false only when both are missing, for example a plain item with no add-ons
         * and no note.
         */
        fun isCustomised(item: OrderItem): Boolean {
            var isCustomised = true
            if (item.groups.isNullOrEmpty()) {
                if (item.instruction?.instruction.isNullOrEmpty()) {
                    isCustomised = false
                }
            }
            return isCustomised
        }

        /**
         * True only for a non-null item with at least one group.
         */
        fun hasGroups(item: ZMenuItem?): Boolean = !item?.groups.isNullOrEmpty()

        /**
         * Searches depth first and checks each group's template type before going into that
         * group's items, so a matching group higher up wins over one nested below it. The returns
         * inside the forEach lambdas leave the whole function at the first match, and null means
         * there is no match anywhere.
         */
        fun findCakeMessageGroup(item: ZMenuItem?): ZMenuGroup? {
            if (item == null) {
                return null
            }
            item.groups?.forEach { group ->
                if (group.groupTemplateType == "group_template_type_cake_message_pills") {
                    return group
                }
                group.items?.forEach { it ->
                    val nested = findCakeMessageGroup(it)
                    if (nested != null) {
                        return nested
                    }
                }
            }
            return null
        }

        /**
         * True only when every item to add already has an equivalent entry under its id in the
         * cart, as judged by areEquivalentItems, with at least the same quantity. For example,
         * adding 2 of X against an equivalent cart entry of 3 gives true, and against 1 gives
         * false. A null or empty add list, or a null cart, gives false.
         */
        fun matchesCartItems(
            cart: HashMap<String, ArrayList<OrderItem>>?,
            addItems: ArrayList<OrderItem>?,
        ): Boolean {
            val addItemsList = if (!addItems.isNullOrEmpty()) addItems else return false
            return addItemsList.all { addItem -> cart?.get(addItem.item_id).let { if (!it.isNullOrEmpty()) it else null }?.any { cartItem -> areEquivalentItems(cartItem, addItem) && addItem.quantity <= cartItem.quantity } == true }
        }

        /**
         * Calculates the total price of a ZMenuItem, including nested items and quantity.
         * Returns 0 if the item is not selected.
         */
        fun calculateItemPrice(item: ZMenuItem?): Double {
            // Works recursively. Unselected children add nothing because the call returns 0 for
            // them, and each child's price is already multiplied by its own quantity. When
            // boxDetails is set, the groups are ignored and only the item's own price is used.
            // Example: price 100, one selected child priced 20 with quantity 0, and parent
            // quantity 2 give (100 + 20) * 2 = 240.
            if (item == null || !item.getIsSelected()) return 0.0
            var total = item.price
            if (item.boxDetails == null) {
                if (item.groups != null) {
                    item.groups.forEach { group ->
                        group.items?.forEach { nestedItem: ZMenuItem ->
                            total += calculateItemPrice(nestedItem)
                        }
                    }
                }
            }
            // A quantity of zero or less counts as one, so a selected item with no quantity set
            // still adds its price once.
            val quantity = if (item.quantity > 0) item.quantity else 1
            return total * quantity
        }

        /**
         * Calculates the count of (veg, egg, non-veg) for a ZMenuItem and its nested selected items.
         * Returns an array [vegCount, eggCount, nonVegCount].
         */
        fun getVegNonVegCounts(item: ZMenuItem?): Array<Int> {
            // The counts are returned as a fresh array of three zeros when the item is null or not
            // selected.
            val counts = Array(3) { 0 }

            if (item == null || !item.getIsSelected()) return counts

            // An item counts itself only when it has exactly one primary tag slug. With no slugs,
            // or with several, it adds nothing of its own, but its children are still counted.
            if (item.primaryTagSlugs?.size == 1) {
                when (item.primaryTagSlugs?.firstOrNull()) {
                    "non-veg" -> {
                        counts[2] += 1
                    }

                    "egg" -> {
                        counts[1] += 1
                    }

                    "veg" -> {
                        counts[0] += 1
                    }
                }
            }

            // Only groups whose entityType is "property" are walked, and items in other groups are
            // ignored. Example: a pizza tagged veg with a selected egg topping in a property group
            // gives [1, 1, 0], which getFoodType turns into "egg".
            item.groups?.forEach { group ->
                if (group != null && group.entityType == "property") {
                    group.items?.forEach { groupItem ->
                        val nestedCounts = getVegNonVegCounts(groupItem)
                        counts[0] += nestedCounts[0]
                        counts[1] += nestedCounts[1]
                        counts[2] += nestedCounts[2]
                    }
                }
            }

            return counts
        }

        /**
         * Calculates the total volume of a ZMenuItem's volume value, including nested items.
         * Returns 0 if the item is not selected. This volume does not is effected by quantity.
         */
        fun getTotalVolume(item: ZMenuItem?): Double {
            // Adds the item's own volume, or 0 when it has none, to the volumes of all selected
            // descendants in every group, not only property groups. Example: 250 plus a selected
            // child of 100 plus an unselected child of 50 gives 350.
            var totalVolume = 0.0

            if (item == null || !item.getIsSelected()) return totalVolume

            totalVolume = item.volume?.value ?: 0.0
            item.groups?.forEach { group ->
                group.items?.forEach { groupItem ->
                    totalVolume += getTotalVolume(groupItem)
                }
            }
            return totalVolume
        }

        /**
         * Calculates the total weight of a ZMenuItem's weight value, including nested items.
         * Returns 0 if the item is not selected. This weight does not is effected by quantity.
         */
        fun getTotalWeight(item: ZMenuItem?): Double {
            // The same walk as getTotalVolume over weight: the item's own weight, or 0 when
            // missing, plus the weights of all selected descendants.
            var totalWeight = 0.0

            if (item == null || !item.getIsSelected()) return totalWeight

            totalWeight = item.weight?.value ?: 0.0
            item.groups?.forEach { group ->
                group.items?.forEach { groupItem ->
                    totalWeight += getTotalWeight(groupItem)
                }
            }
            return totalWeight
        }

        /**
         * Marks the menu item and its nested items whose ids are in the given set as selected,
         * copying the customisation details of the order item onto them.
         */
        fun selectMatchingItems(
            orderItem: OrderItem,
            zMenuItem: ZMenuItem,
            orderMap: HashSet<String?>,
        ) {
            // The walk stops at the first item whose id is not in the set, so the descendants of
            // an unmatched item are never visited, even when their own ids are in the set.
            if (!orderMap.contains(zMenuItem.id)) return

            zMenuItem.setIsSelected(true)
            zMenuItem.quantity = 1

            // The totals are computed before the children are visited in the loop below, so they
            // count only descendants that were already selected before this call.
            zMenuItem.totalPrice = calculateItemPrice(zMenuItem)

            zMenuItem.secondaryCustomisationMessageTitle = orderItem.secondaryCustomisationMessageTitle
            zMenuItem.customisationMessageIdentifier = orderItem.customisationMessageIdentifier
            zMenuItem.customisationMessageInfoList = orderItem.instructions
            zMenuItem.instruction = orderItem.instruction
            zMenuItem.allowDefaultSelectionOverriding = orderItem.isAllowDefaultSelectionOverriding

            zMenuItem.totalWeight = getTotalWeight(zMenuItem)
            zMenuItem.totalVolume = getTotalVolume(zMenuItem)

            // Each matched child gets the same order item's customisation details copied onto it,
            // and its quantity is also forced to 1.
            zMenuItem.groups.forEach { group ->
                group.items.forEach { subMenu: ZMenuItem ->
                    selectMatchingItems(orderItem, subMenu, orderMap)
                }
            }
        }

        /**
         * Selects the minimum required items based on the group's min/max constraints.
         * Recursively handles nested groups and items.
         */
        fun selectMinRequiredItems(item: ZMenuItem) {
            // A blank id or null groups returns at once, without resetting anything. Otherwise the
            // whole subtree is cleared first, so that only the defaults picked below remain
            // selected.
            if (TextUtils.isEmpty(item.id) || item.groups == null) return

            resetSelection(item)

            item.groups?.forEach { group ->
                val items = group.items

                // Only groups with a minimum of exactly 1 and a maximum of at least 1 get a
                // default, and since the range is 0 until 1 that default is always the first item.
                // Groups with a minimum of 0 or 2 or more get nothing. Example: a group with min
                // 1, max 3 and items [Small, Medium] selects Small.
                if ((group.min == 1) && (group.max >= 1)) {
                    (0 until group.min).forEach {
                        if (it < items.size) {
                            items.getOrNull(it)?.let { selectedItem: ZMenuItem ->
                                if (!selectedItem.getIsSelected()) {
                                    selectedItem.setIsSelected(true)
                                }
                                // The recursive call resets the child's subtree, including the
                                // child, and then marks the child selected again at its own end.
                                // The only exception is a child with a blank id or no groups,
                                // which keeps the selection set just above.
                                selectMinRequiredItems(selectedItem)
                            }
                        }
                    }
                }
            }

            // The totals are set after the children are chosen, so the price, weight and volume
            // include the defaults.
            item.setIsSelected(true)
            item.totalPrice = calculateItemPrice(item)
            item.totalWeight = getTotalWeight(item)
            item.totalVolume = getTotalVolume(item)
        }

        /**
         * Deselects all nested menu items, then selects the ones present in the order item
         * and copies its customisation details onto the menu item.
         */
        fun applyOrderItemSelection(
            orderItem: OrderItem,
            zMenuItem: ZMenuItem,
            selectedNameSlugs: HashSet<String?>?,
        ) {
            // The slug set is cleared first, so afterwards it holds only the slugs selected by
            // this call.
            selectedNameSlugs?.clear()

            val nestedMenuItems = ArrayList<ZMenuItem>()
            collectNestedZMenuItems(zMenuItem, nestedMenuItems)
            val nestedOrderItems = ArrayList<OrderItem>()
            collectNestedOrderItems(nestedOrderItems, orderItem)

            // Every nested item is deselected first, so selections from earlier customisations do
            // not remain. The root item is not in this list.
            for (menuItem in nestedMenuItems) {
                menuItem.setIsSelected(false)
            }
            // Order items are matched to menu items by id. Every menu item with a matching id is
            // selected, even when the same id appears in more than one group, and its quantity is
            // taken from the order item. A later order item with the same id overwrites that
            // quantity.
            for (nestedOrderItem in nestedOrderItems) {
                for (menuItem in nestedMenuItems) {
                    if (nestedOrderItem.item_id == menuItem.id) {
                        menuItem.setSelected(true)
                        selectedNameSlugs?.add(menuItem.nameSlug)
                        menuItem.quantity = nestedOrderItem.quantity
                    }
                }
            }

            // The root is forced to quantity 1, and its totals are computed after the nested
            // selection, so they include the restored add-ons.
            zMenuItem.setIsSelected(true)
            zMenuItem.quantity = 1

            zMenuItem.totalPrice = calculateItemPrice(zMenuItem)

            zMenuItem.secondaryCustomisationMessageTitle = orderItem.secondaryCustomisationMessageTitle
            zMenuItem.customisationMessageIdentifier = orderItem.customisationMessageIdentifier
            zMenuItem.customisationMessageInfoList = orderItem.instructions
            zMenuItem.instruction = orderItem.instruction
            zMenuItem.allowDefaultSelectionOverriding = orderItem.isAllowDefaultSelectionOverriding

            zMenuItem.totalWeight = getTotalWeight(zMenuItem)
            zMenuItem.totalVolume = getTotalVolume(zMenuItem)
        }

        /**
         * Applies a cart entry's selections to a fresh menu item (applyOrderItemSelection), then
         * records, per group id, the ids of the selected items in autoSelectedNameSlugs, as
         * restorePreviousOrderSelections does for a previous order.
         */
        fun restoreSelectionsFromCart(
            orderItem: OrderItem,
            zMenuItem: ZMenuItem,
            autoSelectedNameSlugs: HashMap<String, ArrayList<String>>,
        ) {
            // Passing null for the slug set skips slug collection during the selection.
            applyOrderItemSelection(orderItem, zMenuItem, null)
            // Visits only selected branches. Under each group id it appends the ids of that
            // group's selected items, without removing duplicates and keeping anything already in
            // the map. Example: a Size group with Large selected adds Large's id under the Size
            // group's id.
            fun record(item: ZMenuItem) {
                item.groups?.forEach { group ->
                    group.items?.filter { it.getIsSelected() }?.forEach { selected ->
                        autoSelectedNameSlugs.getOrPut(group.id) { ArrayList() }.add(selected.id)
                        record(selected)
                    }
                }
            }
            record(zMenuItem)
        }

        /**
         * Sorts in place. When both entries have a positive weight, the heavier one comes first,
         * since 150 - 300 gives -150 for o1 = 300 and o2 = 150. The difference is truncated to an
         * Int, so gaps under 1, such as 2.5 against 2.0, fall through to the name order. Names are
         * compared in lower case, and a null name on o1 compares as equal.
         */
        fun sortOrderItems(orderItems: ArrayList<OrderItem>) {
            orderItems.sortWith { o1, o2 ->
                var weightDiff = 0

                if (o1.weight?.value != null && o2.weight?.value != null && o1.weight?.value!! > 0.0 && o2.weight?.value!! > 0.0) {
                    weightDiff = (o2.weight?.value?.minus(o1.weight?.value ?: 0.0))?.toInt() ?: 0
                }

                if (weightDiff != 0) weightDiff else (o1.item_name?.lowercase())?.compareTo(o2.item_name?.lowercase().orEmpty()) ?: 0
            }
        }

        /**
         * Clears the selection flag and sets the quantity to 0 on the item and on every descendant
         * in all groups, recursively.
         */
        fun resetSelection(item: ZMenuItem?) {
            if (item != null) {
                item.setIsSelected(false)
                item.quantity = 0
            }

            if (item!!.groups != null) {
                item.groups?.forEach { group ->
                    if (group.items != null) {
                        group.items?.forEach {
                            resetSelection(it)
                        }
                    }
                }
            }
        }

        /**
         * Only the clone gets the new quantity and type, and the clone is appended to the given
         * group.
         */
        fun addClonedItem(
            group: ArrayList<OrderItem>,
            originalItem: OrderItem,
            type: String?,
            quantity: Int,
        ) {
            val clonedItem = originalItem.clone() as OrderItem
            clonedItem.quantity = quantity
            clonedItem.type = type
            group.add(clonedItem)
        }

        /**
         * Two items are equivalent when they have the same item_id, the same first-level group
         * item ids and the same instruction. The ids are flattened across groups and sorted, so
         * groups [A], [B] match a single group [B, A]. Deeper levels are not compared, and either
         * item being null gives false.
         */
        fun areEquivalentItems(
            item1: OrderItem?,
            item2: OrderItem?,
        ): Boolean {
            return if (item1 == null || item2 == null || item1.item_id != item2.item_id) {
                false
            } else {
                val subItems2 = item2.groups
                val subItems1 = item1.groups
                val groupItems2 = arrayListOf<OrderItem>()
                val groupItems1 = arrayListOf<OrderItem>()

                for (orderItemGroup in subItems2) {
                    groupItems2.addAll(orderItemGroup.items)
                }

                for (orderItemGroup in subItems1) {
                    groupItems1.addAll(orderItemGroup.items)
                }

                // Checking the counts first means the sorted id lists are only compared when they
                // are the same length.
                return if (groupItems2.size != groupItems1.size) {
                    false
                } else {
                    return if (groupItems2.size > 0 && groupItems1.size > 0) {
                        val itemIds2: List<String?> = groupItems2.map { orderItem: OrderItem -> orderItem.item_id }.sorted()
                        val itemIds1: List<String?> = groupItems1.map { orderItem: OrderItem -> orderItem.item_id }.sorted()
                        itemIds2 == itemIds1 && item1.instruction == item2.instruction
                    } else {
                        // With no sub-items on either side, equivalence comes down to the
                        // instruction alone.
                        groupItems2.size == 0 && groupItems1.size == 0 && item1.instruction == item2.instruction
                    }
                }
            }
        }

        /**
         * A null list gives an empty result. One mini model is made per item, in order, and each
         * carries its groups as flattened by getNestedMiniModels.
         */
        fun toOrderItemMiniModels(items: ArrayList<OrderItem>?): ArrayList<OrderItemMiniModel> =
            ArrayList<OrderItemMiniModel>().apply {
                items?.forEach { orderItem ->
                    add(
                        OrderItemMiniModel(
                            itemId = orderItem.item_id,
                            quantity = orderItem.quantity,
                            nameSlug = orderItem.nameSlug,
                            totalCost = orderItem.total_cost,
                        ).apply {
                            groups = getNestedMiniModels(orderItem)
                        },
                    )
                }
            }

        /**
         * Builds one JSON object per item. is_customizable is true when the item has any group,
         * and tag_slugs copies the tag list; an empty input gives "[]".
         */
        fun buildCatalogueJson(items: List<OrderItem>): String {
            val jsonArray = JsonArray()
            items.forEach { orderItem ->
                val itemJson = JsonObject()
                itemJson.addProperty("catalogue_id", orderItem.item_id)
                itemJson.addProperty("item_name", orderItem.item_name)
                itemJson.addProperty("category_name", orderItem.categoryName)
                itemJson.addProperty("item_price", orderItem.total_cost)
                itemJson.addProperty("is_customizable", !orderItem.groups.isNullOrEmpty())
                val tagsArray = JsonArray()
                orderItem.tagSlugs.forEach { tag -> tagsArray.add(tag) }
                itemJson.add("tag_slugs", tagsArray)
                jsonArray.add(itemJson)
            }
            return jsonArray.toString()
        }

        /**
         * Passes to OrderUtils.toOrderItem with its third argument always set to true.
         */
        fun toOrderItem(
            zitem: ZMenuItem,
            addExtraItems: Boolean = true,
            foodTagList: List<FoodTag?>? = null,
        ): OrderItem = OrderUtils.toOrderItem(zitem, addExtraItems, true, foodTagList)

        // Guess (no declaration found): the payload of the cart event DishSearchCartRepository posts
        // for a meals-for-one add is the item as an OrderItem, as CartOrderUpdateHandler posts one
        // for instant carts; the flag is toOrderItem's addExtraItems.
        fun createCartEventPayload(item: ZMenuItem, addExtraItems: Boolean): OrderItem = toOrderItem(item, addExtraItems)

        /**
         * A single Gson instance, made when the companion is first used, with the OrderingHelper
         * adapters registered for OrderItem and OrderGroup. toMiscJson uses it for both of its
         * serialisations.
         */
        val gson: Gson =
            GsonBuilder().apply {
                registerTypeAdapter(OrderItem::class.java, OrderingHelper.stateHolder)
                registerTypeAdapter(OrderGroup::class.java, OrderingHelper.altStateHolder)
            }.create()

        /**
         * Returns a flat list of group models. All of this item's groups come first, then the
         * groups of each child that has its own groups, in the order those children were met. Each
         * model lists only its direct items, so groups G1 [x, which has group H] and G2 give G1,
         * G2, H.
         */
        fun getNestedMiniModels(orderItem: OrderItem): ArrayList<OrderItemGroupMiniModel> {
            val result = ArrayList<OrderItemGroupMiniModel>()
            val nestedParents = ArrayList<OrderItem>()

            orderItem.groups?.forEach { group ->
                result.add(
                    OrderItemGroupMiniModel(
                        itemId = group.id,
                        itemName = group.name,
                        nameSlug = group.nameSlug,
                        items = ArrayList<OrderItemGroupInnerItem>().apply {
                            group?.items?.forEach { item ->
                                add(
                                    OrderItemGroupInnerItem(
                                        itemId = item.item_id,
                                        itemName = item.item_name,
                                        nameSlug = item.nameSlug,
                                    ),
                                )
                                if (!item.groups.isNullOrEmpty()) nestedParents.add(item)
                            }
                        },
                    ),
                )
            }

            nestedParents.forEach { result.addAll(getNestedMiniModels(it)) }
            return result
        }

        /**
         * Joins the dietary filter codes contained in the selected filter DTOs
         * into a comma-separated string.
         */
        fun joinFilterCodes(selectedDietaryFilters: ArrayList<MenuFilter.FilterDTO>?): String {
            // For each selected DTO, adds every dietary code that is a key in its map, in the
            // order of MenuFilter.dietaryCodes. Codes found in more than one DTO are repeated. A
            // null list or null codes give an empty string, and codes veg and egg give "veg,egg".
            val codes = ArrayList<String>()
            selectedDietaryFilters?.forEach { filterDTO ->
                MenuFilter.dietaryCodes?.forEach { id ->
                    if (filterDTO.codeAndRecommendedFiltersMap.containsKey(id)) {
                        codes.add(id)
                    }
                }
            }
            return codes.joinToString(",")
        }

        /**
         * Groups cart items by the id of their BXGY (Buy X Get Y) offer.
         */
        fun groupItemsByBxgyOffer(
            cart: HashMap<String, ArrayList<OrderItem>>,
            offers: List<Offer>?,
        ): HashMap<String, Pair<BaseOfferData?, ArrayList<OrderItem>>> {
            // Each flattened cart item is matched to the first offer whose data id equals the
            // item's offer id. Only a BxgyOffer with a non-null id is recorded, and the pair holds
            // the offer's data from the offers list, not the item's own offer data.
            val result = HashMap<String, Pair<BaseOfferData?, ArrayList<OrderItem>>>()
            flattenCart(cart).forEach { item ->
                val offerData =
                    offers?.find { offer ->
                        (offer.offerData as? BaseOfferData)?.id == item.offerData?.id
                    }
                        ?.offerData as? BaseOfferData
                val bxgyOffer = offerData as? BxgyOffer
                bxgyOffer?.id?.let { offerId ->
                    if (result[offerId] == null) {
                        result[offerId] = Pair(offerData, arrayListOf())
                    }
                    result[offerId]?.second?.add(item)
                }
            }
            return result
        }

        /**
         * Groups cart items by the id of their non-BXGY offer.
         */
        fun groupItemsByNonBxgyOffer(
            cart: HashMap<String, ArrayList<OrderItem>>,
            offers: List<Offer>?,
        ): HashMap<String, Pair<BaseOfferData?, ArrayList<OrderItem>>> {
            // The complement of groupItemsByBxgyOffer: every matched offer that is not a BxgyOffer
            // and has an id gets a bucket of its items.
            val result = HashMap<String, Pair<BaseOfferData?, ArrayList<OrderItem>>>()
            flattenCart(cart).forEach { item ->
                val offerData =
                    offers?.find { offer ->
                        (offer.offerData as? BaseOfferData)?.id == item.offerData?.id
                    }
                        ?.offerData as? BaseOfferData
                if (offerData !is BxgyOffer) {
                    if (offerData != null && offerData.id != null) {
                        if (result[offerData.id!!] == null) {
                            result[offerData.id!!] = Pair(offerData, arrayListOf())
                        }
                        result[offerData.id!!]?.second?.add(item)
                    }
                }
            }
            return result
        }

        /**
         * Flattens all cart items from the HashMap into a single ArrayList.
         */
        fun flattenCart(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<OrderItem> {
            // The entries follow the map's value order and keep each list's order, and the result
            // holds the same OrderItem objects as the cart.
            val list = ArrayList<OrderItem>()
            cart.values.forEach { list.addAll(it) }
            return list
        }

        /**
         * Filters cart items by specific offer data.
         * Returns a list of cart items that match the given offer ID.
         */
        fun filterItemsByOffer(
            cart: java.util.LinkedHashMap<String, ArrayList<OrderItem>>,
            offerData: BaseOfferData?,
        ): ArrayList<OrderItem> {
            // The offer ids are compared with Kotlin's nullable equals, which treats two nulls as
            // equal. So a null offerData selects the items that have no offer data or no offer id.
            val filteredItems = ArrayList<OrderItem>()
            flattenCart(cart).forEach { item ->
                if (offerData?.id.equals(item.offerData?.id, ignoreCase = false)) {
                    filteredItems.add(item)
                }
            }
            return filteredItems
        }

        /**
         * Generates a JSON string containing all selected item IDs from the selection map.
         */
        fun selectedItemIdsJson(selectedItems: HashMap<String, ArrayList<OrderItem>>): String {
            // Every item id in the map goes into the array, with duplicates kept, in the map's
            // iteration order.
            val jsonArray = JsonArray()
            selectedItems.entries.forEach { entry -> entry.value.forEach { jsonArray.add(it.item_id) } }
            return jsonArray.toString()
        }

        /**
         * Generates a formatted text string describing all add-ons and groups for a menu item.
         * Creates a hierarchical list showing group labels and their selected items.
         */
        fun getAddOnsText(item: ZMenuItem): String {
            // A selected sub-item's own add-on text is appended before the line of the group that
            // holds it, so deeper choices appear above their parent. Example: Size with Large
            // selected, where Large has Crust with Thin, gives "Crust: Thin\nSize: Large". Groups
            // with no selection add no line.
            val addOnsBuilder = StringBuilder()

            item.groups?.forEachIndexed { groupIndex, group ->
                val groupItemsDescription = StringBuilder()
                var hasName = 0
                group.items.forEach { subItem ->
                    if (subItem.getIsSelected()) {
                        val nestedDesc = getAddOnsText(subItem)
                        if (nestedDesc.isNotBlank()) {
                            addOnsBuilder.append(nestedDesc).append("\n")
                        }

                        // our first item should not have comma in front of it
                        if (hasName == 0) {
                            groupItemsDescription.append(subItem.name)
                        } else {
                            groupItemsDescription.append(", ").append(subItem.name)
                        }
                        hasName++
                    }
                }

                if (hasName > 0) {
                    addOnsBuilder.append(group.label).append(": ").append(groupItemsDescription)
                    if (groupIndex != item.groups.size - 1) {
                        // No newline follows the last group. When a later group has no selection,
                        // a trailing newline is left here and removed by the trim below.
                        addOnsBuilder.append("\n")
                    }
                }
            }

            // Trims every character up to and including the space, which also removes the newlines
            // at either end.
            return addOnsBuilder.toString().trim { it <= ' ' }
        }

        /**
         * Lists the names of all items in every group, with no selection check, no group labels
         * and no nested levels. Example: groups [Large] and [Cheese, Olives] give "Large, Cheese,
         * Olives".
         */
        fun getOrderAddOnsText(menuItem: OrderItem): String {
            val addOnsBuilder = StringBuilder()

            menuItem.groups?.forEachIndexed { groupIndex, group ->

                val groupItemsDescription = StringBuilder()
                var count = 0
                group.items.forEach { item ->
                    if (count != 0) {
                        groupItemsDescription.append(", ")
                    }
                    groupItemsDescription.append(item.item_name)
                    count++
                }

                if (count > 0) {
                    addOnsBuilder.append(groupItemsDescription)
                    if (groupIndex != menuItem.groups.size - 1) {
                        addOnsBuilder.append(", ")
                    }
                }
            }

            return addOnsBuilder.toString().trim { it <= ' ' }
        }

        /**
         * An item whose own offer has an id wins. Otherwise the search goes down into the first
         * selected sub-item found, group by group, and returns that sub-item's result even when it
         * is null, so later selected siblings are never checked.
         */
        fun getEffectiveOfferData(item: ZMenuItem?): BaseOfferData? {
            item?.offerData?.id?.let { return item.offerData }

            item?.groups?.forEach { group ->
                group.items?.forEach { subItem ->
                    if (subItem.getIsSelected()) {
                        return getEffectiveOfferData(subItem)
                    }
                }
            }

            return null
        }

        /**
         * Reads the dish type filter code, or else the dynamic filter code, from a filter key JSON.
         * Returns an empty string if neither is present.
         */
        fun getFilterCodeFromJson(json: String?): String {
            // The key is parsed as a JSON object, and dish_type takes priority over
            // dynamic_filter. Text that does not parse to an object, or an object with neither
            // field, gives an empty string.
            val data = ZomatoNetworkHelper.getStoredObject(JsonObject::class.java, json) as? JsonObject
            if (data != null) {
                if (data.has("dish_type")) {
                    return data.get("dish_type").asString
                }
                if (data.has("dynamic_filter")) {
                    return data.get("dynamic_filter").asString
                }
            }
            return ""
        }

        fun getFilterCode(item: FilterObject.FilterItem): String = getFilterCodeFromJson(item.key)

        /**
         * Finds the freebie offer from a list of offers.
         * Searches through the offers list and returns the FreebieOffer if found.
         */
        fun findFreebieOffer(offers: List<Offer>?): FreebieOffer? {
            // Returns the data of the first offer whose data is a FreebieOffer, or null when there
            // is none.
            val foundOffer = offers?.find { it.offerData is FreebieOffer }
            return foundOffer?.offerData as? FreebieOffer
        }

        /**
         * Gets all free dish items from the cart.
         * Filters items where itemType is "free_dish".
         */
        fun getFreeDishItems(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<ArrayList<OrderItem>> {
            // Each cart list is judged only by its first entry, and empty lists are skipped. The
            // outer list is new, but the inner lists are the cart's own.
            val freeItems = arrayListOf<ArrayList<OrderItem>>()
            cart.values.forEach { group ->
                if ("free_dish" == group.getOrNull(0)?.itemType) {
                    freeItems.add(group)
                }
            }
            return ArrayList(freeItems)
        }

        /**
         * Gets all freebie items from the cart.
         * Filters items that have a FreebieOffer associated.
         */
        fun getFreebieCartItems(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<ArrayList<OrderItem>> {
            // The same per-list test as getFreeDishItems, but on the type of the first entry's
            // offer data.
            val freebieItems = arrayListOf<ArrayList<OrderItem>>()
            cart.values.forEach { group ->
                if (group.getOrNull(0)?.offerData is FreebieOffer) {
                    freebieItems.add(group)
                }
            }
            return ArrayList(freebieItems)
        }

        /**
         * Entries that are not MenuItemData are dropped before ranking, so ranks run from 1 over
         * the menu items alone. A missing isFilteredItem counts as true, and missing tracking data
         * gives empty match strings.
         */
        fun buildSearchTrackingJson(menuItems: List<*>?): String {
            val trackingList = arrayListOf<MenuItemMiniModel>()
            menuItems
                ?.filterIsInstance<MenuItemData>()
                ?.let { items ->
                    var position = 0
                    for (item in items) {
                        position++
                        val id = item.id
                        val isFiltered = item.isFilteredItem ?: true
                        val menuSearchTrackingData: MenuSearchTrackingData? = item.menuSearchTrackingData

                        val matchType = menuSearchTrackingData?.matchType?.name ?: ""
                        val matchWord = menuSearchTrackingData?.matchWord ?: ""

                        trackingList.add(
                            MenuItemMiniModel(
                                itemId = id,
                                rank = position,
                                isValidForFilter = isFiltered,
                                matchType = matchType,
                                wordName = matchWord,
                            ),
                        )
                    }
                }

            return ZomatoNetworkHelper.serialize(trackingList)
        }

        /**
         * A membership item whose id matches the pro model's membership id, ignoring case, gets 1
         * or 0 from the pro model, whatever the cart holds. Any other item sums the quantities of
         * all cart entries under its id, across its different customisations, and a null cart or
         * missing id gives 0.
         */
        fun getItemQuantityInCart(
            item: ZMenuItem,
            cart: HashMap<String, ArrayList<OrderItem>>?,
            proMenuCartModel: ProMenuCartModel?,
        ): Int {
            // handle membership separately
            if (item.itemType == "membership" && item.id.equals(proMenuCartModel?.membershipMenuItemId, true)) {
                return if (proMenuCartModel?.isMemberShipAdded == true) 1 else 0
            }

            return cart
                ?.get(item.id)
                ?.sumOf { it.quantity }
                ?: 0
        }

        /**
         * Returns the highest freebie step whose minimum order is met by [currentCartMin].
         * When the offer counts the item towards the minimum order, the steps are checked again
         * against the cart value left after removing the item's units within each step's quantity limit.
         */
        fun findApplicableFreebieStep(
            currentCartMin: Double,
            freebieOffer: BaseOfferData?,
            item: OrderItem?,
        ): FreebieOfferStep? {
            // Steps are checked from last to first, and the first one whose minimum order, taken
            // as 0 when the step is not a MinOrderOffer, is met by the cart value is chosen. So
            // when steps are listed by rising minimum, the highest step reached is found.
            if (freebieOffer is FreebieOffer) {
                freebieOffer.offerSteps?.asReversed()?.forEach { step ->
                    if (currentCartMin >= ((step as? MinOrderOffer)?.minOrder ?: 0)) {
                        var applicableStep: FreebieOfferStep = step
                        // The re-check runs only when shouldExcludeItemInMov is exactly false, not
                        // null, and an item with a positive quantity is given.
                        if (freebieOffer.shouldExcludeItemInMov == false && item != null) {
                            val quantity = item.quantity
                            if (quantity > 0) {
                                // Example with steps (min 100, limit 1) and (min 200, limit 2),
                                // cart 250, item quantity 2 at unit cost 40. The second step is
                                // met. At index 0, 250 - 1 * 40 = 210 > 100, so the first step
                                // becomes the candidate. At index 1, 250 - 2 * 40 = 170 is not
                                // above 200, but removing the previous step's limit gives 210 >=
                                // 200, so the second step is returned.
                                freebieOffer.offerSteps?.forEachIndexed { idx, s ->
                                    val effectiveQty = minOf(quantity, s.quantityLimit ?: 0)
                                    val afterRemovalMin = currentCartMin - effectiveQty * item.unit_cost
                                    if (afterRemovalMin > (s.minOrder ?: 0)) {
                                        applicableStep = s
                                    } else {
                                        val prevOrCurrent: FreebieOfferStep =
                                            getItemAt(idx - 1, freebieOffer.offerSteps) ?: s
                                        val afterRemovalMinPrevOrCurrent =
                                            currentCartMin - item.unit_cost * (prevOrCurrent.quantityLimit ?: 0)
                                        if (afterRemovalMinPrevOrCurrent >= (s.minOrder ?: 0)) {
                                            return s
                                        }
                                    }
                                }
                            }
                        }
                        // Returns the last candidate from the forward walk, or the step found in
                        // the reverse scan when no re-check ran.
                        return applicableStep
                    }
                }
            }
            return null
        }

        /**
         * Serialises the order, reads it back as a map, and puts the misc items under top-level
         * keys, one per item type, each holding the list of items of that type. Example: types
         * tip, tip and donation give "tip" with two items and "donation" with one. A type equal to
         * an existing key replaces that key's value.
         */
        fun toMiscJson(order: Order): String {
            val resultMap = HashMap<String?, MutableList<OrderItem>>()
            val updatedJson = gson.toJson(order)
            val orderHashMap = ZomatoNetworkHelper.getStoredObject(LinkedHashMap::class.java, updatedJson) as? MutableMap<String?, Any>
            val misc = order.misc

            misc.forEach { orderItem ->
                resultMap[orderItem.type]?.let { orderItemsInType ->
                    orderItemsInType.add(orderItem)
                } ?: run {
                    resultMap[orderItem.type] = mutableListOf(orderItem)
                }
            }
            resultMap.entries.forEach { orderHashMap?.put(it.key, it.value) }
            resultMap.clear()

            return gson.toJson(orderHashMap)
        }

        // Builds a JSON list of SuggestionPillMiniModel objects from the pill names and their positions.
        fun buildPillsJson(pillMap: HashMap<String, Int>): String {
            // The pills follow the map's key order, not their rank, and each keeps its rank value,
            // with 0 when it is missing. Any exception is logged and gives an empty string.
            try {
                val newCartMiniModels = ArrayList<SuggestionPillMiniModel>()
                pillMap.keys.forEach { key ->
                    newCartMiniModels.add(
                        SuggestionPillMiniModel(
                            name = key,
                            rank = pillMap[key] ?: 0,
                        ),
                    )
                }

                return ZomatoNetworkHelper.serialize(newCartMiniModels)
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                return ""
            }
        }

        /**
         * Looks up the first food tag whose slug equals the type from getFoodType and returns that
         * tag's image url, or null when no tag matches.
         */
        fun getFoodTagImageUrl(
            item: ZMenuItem,
            foodTagsData: List<FoodTag>?,
        ): String? {
            val type = getFoodType(item)
            return foodTagsData?.find { it.slug == type }?.image?.url
        }
    }
}
