/*
 * Declares the operations that turn cart page actions into lists of row changes for the recycler:
 * toggling item steppers, showing a loader over items being updated, refreshing item rows after a
 * local change, and patching the special-instruction and option-selector rows in place. Each
 * method reads the current page model through its arguments and returns changes instead of a new
 * list.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl

interface SuborderCartUpdateHandler {
    fun enableStepperItems(request: DineSuborderCartAction.PageModelAction): ArrayList<DineRvChange>
    fun errorStepperItems(error: DineSuborderCartPageState.PageLoaded): ArrayList<DineRvChange>
    fun loaderItems(
        request: DineSuborderCartAction.ItemIdsAction,
        cartPageModel: DineSuborderCartPageModel,
    ): List<DineRvChange>
    fun localSuborderItems(
        request: DineSuborderCartAction.RemoveItemAction,
        sharedModel: DineSuborderCartRepoImpl,
    ): ArrayList<DineRvChange>
    fun localSuborderItemsWithRemoval(
        request: DineSuborderCartAction.UpdateItemAction,
        sharedModel: DineSuborderCartRepoImpl,
    ): ArrayList<DineRvChange>
    fun disableStepperItems(request: DineSuborderCartAction.RefreshAction): ArrayList<DineRvChange>
    fun specialInstructionUpdates(request: DineSuborderCartAction.UpdateInstructionsAction): ArrayList<DineRvChange>
    fun optionSelectionUpdates(request: DineSuborderCartAction.SelectOptionAction): ArrayList<DineRvChange>
}
