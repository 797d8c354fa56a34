/*
 * Owns the poll for the poller screen. getStatus builds and starts an EditionLifecyclePoller that
 * writes into the holder's shared result LiveData. Three derived LiveData turn each result into a
 * response, a snippet list and a footer model. Mapping a result also drives the overlay: success
 * hides the loader, and an error shows an overlay whose retry calls getStatus again. onCleared
 * stops whichever poller the holder last stored.
 */
package com.zomato.edition.poller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class EditionPollerViewModel(val repo: PollerHolder) : ViewModel() {
    /**
     * Set by the activity from the latest footer model.
     */
    var actionItemData: ActionItemData? = null
    var requestBody: HashMap<String, Any>? = null

    val overlayLiveData = MutableLiveData<NitroOverlayData>()

    fun getStatus() {
        // Each call replaces the poller stored in the holder, so onCleared stops only the most
        // recent one.
        repo.poller =
            EditionLifecyclePoller(
                repo.pollingEndpoint,
                requestBody ?: throw IllegalStateException("Request body not specified"),
                repo.pollerType,
                repo.resultLiveData,
            ).apply {
                explicitStart(repo.lifecycleOwner, PollCallback(repo))
            }

        overlayLiveData.postValue(
            EditionTSPHelper.createLoadingOverlayData(true),
        )
    }

    val pollResponseLD =
        LiveDataUtils.map(repo.resultLiveData) { resource: Resource<EditionPollerResponseData>? ->
            mapResourceToResponse(resource)
        }

    /**
     * Null when the result has no data or no items, and the activity ignores null lists.
     */
    val pollResultLiveData =
        LiveDataUtils.map(repo.resultLiveData) { resource: Resource<EditionPollerResponseData>? ->
            resource?.data?.items?.let { EditionSnippetMapper2().mapSnippets(it) }
        }

    val pollErrorLiveData =
        LiveDataUtils.map(repo.resultLiveData) { resource: Resource<EditionPollerResponseData>? ->
            resource?.data?.takeIf { it.message?.isNotBlank() == true }.run {
                EditionGenericBottomSectionModel(
                    submitButtonData = this?.buttonBottom,
                    footerTextData = this?.footerData,
                    skipButtonData = null,
                    locationPopupModel = null,
                )
            }
        }

    private fun mapResourceToResponse(resource: Resource<EditionPollerResponseData>?): EditionPollerResponseData? =
        resource
            ?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        overlayLiveData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                        it.data
                    }
                    Resource.Status.ERROR -> {
                        // Falls back to a generic string when the error carries no message. The
                        // retry action is getStatus itself, which starts a fresh poller.
                        overlayLiveData.postValue(
                            EditionTSPHelper.buildEditionErrorOverlayData(
                                it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                                "",
                                ::getStatus,
                            ),
                        )
                        null
                    }

                    else -> {
                        // Loading and any other status leave the overlay unchanged and yield null.
                        null
                    }
                }
            }

    override fun onCleared() {
        super.onCleared()
        repo.poller?.explicitStop()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        class ViewModelFactory(private val repo: PollerHolder) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Unchecked cast: the factory always builds EditionPollerViewModel, whatever class
                // is requested.
                return EditionPollerViewModel(repo) as T
            }
        }
    }
}
