/*
 * Runnable that publishes a category update and then an item id and quantity pair to two LiveData
 * fields on the view model.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

class CartUpdateTask(
    val viewModel: MenuFragmentViewModelImpl,
    val categoryName: String?,
    val updateModel: UpdateItemEventModel,
    val position: Int,
    val itemId: String,
    val quantity: Int
) :
    Runnable {
    override fun run() {
        // A null categoryName becomes an empty string, and the flag is true only when
        // updateActionType is 1; LiveData.value setters must run on the main thread.
        viewModel.dynamicCategoryLiveData.value =
            DynamicCartCategoryData(
                categoryName.orEmpty(),
                updateModel.updateActionType == 1,
                position
            )
        viewModel.categoryPositionLiveData.value = itemId to quantity
    }
}
