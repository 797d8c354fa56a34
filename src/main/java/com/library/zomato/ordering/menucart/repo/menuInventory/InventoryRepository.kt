/*
 * Contract for starting an inventory fetch for one item id in a coroutine scope the caller owns,
 * and for observing the results as LiveData.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

interface InventoryRepository {
    fun fetchInventoryDetailsForItemId(
        scope: CoroutineScope,
        id: String,
        request: MenuInventoryRequest
    )

    fun getInventory(): LiveData<List<InventoryItemDTO>?>
}
