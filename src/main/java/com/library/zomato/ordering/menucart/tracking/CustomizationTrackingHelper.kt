package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.concurrency.AppDispatchers
import kotlinx.coroutines.launch

// This class will help to track selected item-entities in groups
class CustomizationTrackingHelper {

    /**
     * this is a map of group_id and corresponding group_position
     **/
    private var groupPositions: HashMap<String, Int>? = null

    /**
     * this is a map of group_id and corresponding selected item-entities arrayList
     **/
    private var selectedEntityIdsByGroup: HashMap<String, ArrayList<String>>? = null

    /**
     * Keeps the group's selection list in step with the tap, then logs it, except when a
     * single-select entity is deselected.
     */
    fun trackCustomizationTapped(
        resId: Int,
        itemData: ZMenuItem?,
        zMenuGroup: ZMenuGroup,
        entityItem: ZMenuItem,
        isAdding: Boolean,
        isSingleSelect: Boolean
    ){
        if (selectedEntityIdsByGroup == null) {
            selectedEntityIdsByGroup = HashMap()
        }

        val currentGroupId = zMenuGroup.id
        var itemIndex = -1

        // add appends even if the id is already listed, and remove drops only its first
        // occurrence.
        if (selectedEntityIdsByGroup?.containsKey(currentGroupId) == true) {
            if (isAdding) {
                selectedEntityIdsByGroup?.get(currentGroupId)?.add(entityItem.id)
            } else {
                selectedEntityIdsByGroup?.get(currentGroupId)?.remove(entityItem.id)
            }
        } else {
            // A removal in a group with no entry yet creates no entry.
            if (isAdding) {
                selectedEntityIdsByGroup?.put(currentGroupId, arrayListOf(entityItem.id))
            }
        }

        /*if it is an individual SingleSelect customization, track only when user clicks select
        ( when isAdding is true and isSingleSelect is true )*/
        if (!(!isAdding && isSingleSelect)) {
            // index of the first item matching the tapped entity
            zMenuGroup.items.forEachIndexed { index, item ->
                if (itemIndex == -1 && item.id == entityItem.id) {
                    itemIndex = index
                    // The -1 check keeps the first match. return@forEachIndexed only skips to the
                    // next item, so the loop still visits the whole list, and itemIndex stays -1
                    // if nothing matches.
                    return@forEachIndexed
                }
            }

            // This is -1 when no group impression has recorded this group's position yet.
            val finalGroupPosition = groupPositions?.get(zMenuGroup.id) ?: -1
            val finalSelectedEntityIds = selectedEntityIdsByGroup?.get(zMenuGroup.id)?.toList() ?: emptyList()

            // Nothing is logged without the item the entity is customising.
            itemData ?: return
            AppDispatchers.trackingDispatcher.launch {
                com.library.zomato.ordering.menucart.tracking.trackCustomizationTapped(
                    resId = resId,
                    menuItem = itemData,
                    group = zMenuGroup,
                    groupIndex = finalGroupPosition,
                    entityItem = entityItem,
                    entityIndex = itemIndex,
                    isAdded = isAdding,
                    selectedEntityIds = finalSelectedEntityIds,
                )
            }
        }
    }

    /**
     * Fires only once per group id for this helper, and later calls return at once.
     */
    fun trackCustomizationGroupImpression(
        resId: Int,
        parentMenuItem: ZMenuItem,
        group: ZMenuGroup,
        groupIndex: Int
    ) {
        val zMenuItem = parentMenuItem
        val zMenuGroup = group
        val index = groupIndex
        if (groupPositions?.containsKey(zMenuGroup.id) == true) {
            return
        }

        if (groupPositions == null) {
            groupPositions = HashMap()
        }

        val defaultItemIds = zMenuGroup.items.filter { it.isDefault }.map { it.id }
        AppDispatchers.trackingDispatcher.launch(MenuTrackingImpl.coroutineExceptionHandler) {
            // Positions are 1-based: the group at index 0 is logged and stored as 1.
            com.library.zomato.ordering.menucart.tracking.trackCustomizationGroupImpression(
                menuItem = zMenuItem,
                group = zMenuGroup,
                resId = resId,
                groupIndex = index + 1,
                selectedEntityIds = defaultItemIds
            )
        }

        /*seed the group's selection with its default items
        and remember the group position
        */
        if (selectedEntityIdsByGroup == null) {
            selectedEntityIdsByGroup = HashMap()
        }
        if (selectedEntityIdsByGroup?.containsKey(zMenuGroup.id) == true) {
            // If taps were recorded before the impression, the defaults are appended to that list
            // rather than replacing it.
            selectedEntityIdsByGroup?.get(zMenuGroup.id)?.addAll(defaultItemIds)
        } else {
            val itemIds = ArrayList<String>().apply { addAll(defaultItemIds) }
            selectedEntityIdsByGroup?.put(zMenuGroup.id, itemIds)
        }
        groupPositions?.put(zMenuGroup.id, index + 1)
    }

    // The names MenuCustomizationFragment calls: a group of add-ons coming into view is the group
    // impression, and a customisation tap is the entity tap.
    fun trackAddOnsVisible(resId: Int, parentMenuItem: ZMenuItem, group: ZMenuGroup, groupIndex: Int) =
        trackCustomizationGroupImpression(resId, parentMenuItem, group, groupIndex)

    fun trackItemCustomisation(
        resId: Int,
        itemData: ZMenuItem?,
        zMenuGroup: ZMenuGroup,
        entityItem: ZMenuItem,
        isAdding: Boolean,
        isSingleSelect: Boolean
    ) = trackCustomizationTapped(resId, itemData, zMenuGroup, entityItem, isAdding, isSingleSelect)
}
