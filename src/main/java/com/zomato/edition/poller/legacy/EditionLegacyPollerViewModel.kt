/*
 * Turns the repository's Resource stream into screen state: statusLiveData carries data only on
 * success, while loadingLiveData and overlayLiveData report progress and errors. getStatus builds
 * a new poller around repo.resultLiveData on every call and starts it on the repository's
 * lifecycle owner. onCleared stops the current poller. requestMap must be set before getStatus, or
 * it throws.
 */
package com.zomato.edition.poller.legacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

class EditionLegacyPollerViewModel(private val repo: PollerRepository) : ViewModel()  {
    /**
     * True while a round is loading, false after a success or an error.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()

    val statusLiveData = mediateLiveData(repo.resultLiveData, ::handleResource)

    var resultAction: ActionItemData? = null
    var pendingAction: ActionItemData? = null
    var requestMap: HashMap<String, Any>? = null

    /**
     * Only SUCCESS returns data; LOADING, ERROR and a null result all fall through to null, which
     * the activity's observer ignores.
     */
    private fun handleResource(result: Resource<EditionPollerData>?): EditionPollerData? {
        when(result?.status) {
            Resource.Status.LOADING -> loadingLiveData.postValue(true)
            Resource.Status.SUCCESS -> {
                loadingLiveData.postValue(false)
                // A success clears the loading overlay by posting a non-loading overlay.
                overlayLiveData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                return result.data
            }
            Resource.Status.ERROR -> {
                loadingLiveData.postValue(false)
                // The error overlay's retry calls getStatus, which starts polling again with a new
                // poller.
                overlayLiveData.postValue(EditionTSPHelper.buildEditionErrorOverlayData(
                        result.message ?: "",
                        "") {
                    getStatus()
                })
            }
            else -> Unit
        }

        return null
    }

    fun getStatus() {
        repo.apply {
            // Inside apply, pollingEndpoint, pollerType and resultLiveData are the repository's;
            // requestMap resolves to this view model's property.
            poller = EditionLegacyLifecyclePoller(
                pollingEndpoint,
                requestMap ?: throw IllegalStateException("Request body not specified"), pollerType, resultLiveData
            )

            // this is the repository here, so the callback posts final results to the same
            // resultLiveData the poller uses.
            poller!!.explicitStart(lifecycleOwner, PollerResultCallback(this))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops only the poller held in repo.poller, which is the latest one getStatus created.
        repo.poller?.explicitStop()
    }

    companion object {
        /**
         * The status mapping as a mapper function: what statusLiveData yields for result.
         */
        @Suppress("UNCHECKED_CAST")
        fun processPollerResponse(viewModel: EditionLegacyPollerViewModel, result: Resource<*>?): EditionPollerData? =
            viewModel.handleResource(result as Resource<EditionPollerData>?)

        /**
         * Ignores modelClass and returns this view model for any requested class.
         */
        class ViewModelFactory(private val repo: PollerRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionLegacyPollerViewModel(repo) as T
            }
        }
    }
}
