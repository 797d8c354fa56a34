/*
 * Loads contact-permission data and exposes it through LiveData. fetchPermissionsData shows a
 * shimmer overlay and queries the repository on the IO dispatcher. On success it clears the
 * overlay and publishes the header and the full response. If the response is null, or
 * ExceptionHandler catches a thrown error, it shows a retry overlay that calls
 * fetchPermissionsData again. Values use postValue because the work runs off the main thread.
 */
package com.application.zomato.user.contactPermissions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.user.contactPermissions.data.ContactPermissionsInitModel
import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponse
import com.application.zomato.user.contactPermissions.repo.ContactPermissionsRepository
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactPermissionsVMImpl(val initModel: ContactPermissionsInitModel?, val repo: ContactPermissionsRepository) : ViewModel() {

    val headerData = MutableLiveData<GenericBottomSheetData.Header?>()

    val responseData = MutableLiveData<ContactPermissionsResponse?>()

    val overlayData = MutableLiveData<NitroOverlayData?>()

    val singleEvent = SingleEventLiveData<Pair<ActionItemData, ApiCallActionListener?>?>()

    /**
     * Holds the running fetch so a repeated call can cancel it first.
     */
    var job: Job? = null

    fun fetchPermissionsData() {
        // Cancelling the earlier job keeps an older request from posting results after a newer one
        // has started.
        job?.let { if (it.isActive) it.cancel() }
        overlayData.postValue(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.shimmer_home_order
        })
        job = ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + ExceptionHandler(this)) {
            // When initModel or its map is null, the repository receives an empty map.
            val response = repo.fetchPermissionsData(initModel?.map?: HashMap())
            if (response != null) {
                overlayData.postValue(DineUtils.createEmptyOverlayData())
                headerData.postValue(response.header)
                responseData.postValue(response)
            } else {
                // Retry re-enters fetchPermissionsData, which again shows the shimmer and cancels
                // any active job.
                overlayData.postValue(DineUtils.createRetryOverlayData {
                    fetchPermissionsData()
                })
            }
        }
    }

    /**
     * Receives exceptions left uncaught by the launched coroutine. It reports them and swaps the
     * overlay for the retry state, so the screen never stays stuck on the shimmer.
     */
    class ExceptionHandler(private val impl: ContactPermissionsVMImpl): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            impl.overlayData.postValue(DineUtils.createRetryOverlayData { impl.fetchPermissionsData() })
        }
    }
}
