/*
 * Fetches inventory validation results per item id and publishes them through one shared LiveData.
 * Each fetch runs in the caller's scope on the IO dispatcher and waits 500 ms before calling the
 * API. A repeat request for the same id within that window therefore cancels the earlier one:
 * calls at 0 and 200 ms send a single request at about 700 ms.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuInventoryDataSource(
    private val apiService: InventoryApiService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : InventoryRepository {

    private val fetchJobs = HashMap<String, Job>()

    val inventoryLiveData = MutableLiveData<List<InventoryItemDTO>?>()
    private val inventoryData: LiveData<List<InventoryItemDTO>?> = inventoryLiveData

    override fun getInventory(): LiveData<List<InventoryItemDTO>?> = inventoryData

    override fun fetchInventoryDetailsForItemId(
        scope: CoroutineScope,
        id: String,
        request: MenuInventoryRequest
    ) {
        // A newer request for the same id replaces the pending one
        fetchJobs[id]?.cancel()
        fetchJobs[id] = scope.launch(ioDispatcher + InventoryExceptionHandler()) {
            delay(500)
            val response = withContext(ioDispatcher) { apiService.validateInventory(request) }
            // A null or empty item list posts nothing, so observers keep the previous value;
            // postValue is used because this runs off the main thread.
            response?.items?.takeIf { it.isNotEmpty() }?.let { data ->
                inventoryLiveData.postValue(data)
            }
        }
    }

    /**
     * This handler is installed in each launch and swallows any exception from a fetch, so a
     * failed call posts nothing.
     */
    class InventoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failed inventory fetches are ignored.
        }
    }

    companion object {
        private var instance: MenuInventoryDataSource? = null

        /**
         * Later calls return the first instance and ignore their apiService argument.
         */
        fun getInstance(apiService: InventoryApiService): MenuInventoryDataSource =
            instance ?: synchronized(this) {
                instance ?: MenuInventoryDataSource(apiService).also { instance = it }
            }
    }
}
