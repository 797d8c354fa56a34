/*
 * Adds or removes the freebie item in a cart repository, resetting its freebie add count each time
 * and reporting the choice through the offer tracker.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.tracking.OfferTracker

class FreebieHelper(val repository: MenuCartRepo) {

    var isFreebieAdded: Boolean = false
    var isFreebieRemoved: Boolean = false
    var isFreebieAvailed: Boolean = false
    var isFreebieSelected: Boolean = false

    /**
     * These three are read from the repository once at construction, so later reassignments of
     * those repository properties are not reflected here.
     */
    var freebieItems: ArrayList<ZMenuItem>? = repository.freebieItems
    var freebieItemsPostFilters: ArrayList<ZMenuItem>? = repository.freebieItemsPostFilters
    var freebieAvailedByUser = repository.freebieAvailedByUser

    fun addFreebieItem(zMenuItem: ZMenuItem, overrideActionName: String?, pageSourceName: String?){
        repository.shouldAddFreebieItem = zMenuItem
        repository.resetFreebieAddCount()
        repository.addMenuItemInCart(zMenuItem)
        OfferTracker(repository).trackItemSelectionAction(pageSourceName, "add", overrideActionName)
    }

    fun removeFreebieItem(zMenuItem: ZMenuItem, overrideActionName: String?, pageSourceName: String?){
        repository.shouldAddFreebieItem = null
        repository.resetFreebieAddCount()
        // Every selected item whose id matches is removed, across all entries, so duplicate
        // selections of the freebie are all dropped; if none match, only the reset and tracking
        // occur.
        repository.selectedItems.forEach { entry ->
            entry.value.forEach { item ->
                if(item.item_id == zMenuItem.id){
                    repository.removeItemInCart(item, source = overrideActionName)
                }
            }
        }

        OfferTracker(repository).trackItemSelectionAction(pageSourceName, "remove", overrideActionName)
    }
}
