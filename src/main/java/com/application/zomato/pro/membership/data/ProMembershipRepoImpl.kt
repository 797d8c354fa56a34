/*
 * Keeps the membership page state as one ProMembershipPageModel. Each action, result or failure
 * swaps it for an altered copy and posts that copy to pageLiveData. Retry and retryable errors
 * clear the rows and show an overlay. Form events find the matching ZFormSnippetDataType1 row,
 * change that row object in place and send only its index as an update payload. The curator
 * matches form rows, builds error text and re-enables forms.
 */
package com.application.zomato.pro.membership.data

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.domain.ProMembershipAction
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.application.zomato.pro.membership.domain.ProMembershipFailure
import com.application.zomato.pro.membership.domain.ProMembershipResult
import com.application.zomato.pro.membership.domain.ProMembershipViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

class ProMembershipRepoImpl(
    deeplinkParams : ProHomePageInitModel? = null,
    private val curator: ProMembershipCuratorImpl
) : ProMembershipViewModel {

    private val pageLiveData = MutableLiveData<ProMembershipPageModel>()

    /**
     * The page starts with a progress overlay, and all flags start false because nothing has
     * loaded yet.
     */
    private var pageModel: ProMembershipPageModel = ProMembershipPageModel(
        nitroOverlayData = getNitroOverlayData(showProgress = true)
    )

    /**
     * A null init model or a null map turns into an empty map, so pageType and extraParams never
     * see null.
     */
    private val deeplinkParams = deeplinkParams?.deeplinkParams ?: mapOf()

    override fun handleAction(action: ProMembershipAction) {
        pageModel = when (action) {
            // copy() does not carry the body flags, so they are set again here; rvItemsUpdated
            // goes back to false.
            ProMembershipAction.RetryAction -> pageModel.copy(
                nitroOverlayData = getNitroOverlayData(showProgress = true),
                rvItems = emptyList()
            ).apply {
                shouldShowOverlay = true
                overlayDismissable = true
            }

            is ProMembershipAction.FormUpdateAction -> {
                val items = pageModel.rvItems
                // indexOfFirst returns -1 when no form row matches, and then the payload stays
                // empty.
                items.indexOfFirst { it is ZFormSnippetDataType1 && curator.compareBlockZFormSnippetDataType1(it, action.formData) }.let { index ->
                    val updatedIndexes = ArrayList<Pair<Int, UniversalRvData>>()

                    if (index != -1) {
                        // The item is changed in place, and copy() keeps the same rvItems list, so
                        // the full list shows the change too.
                        getItemAt(index, items)?.apply {
                            (this as? ZFormSnippetDataType1)?.let {
                                // Locks the form and shows its loader while the submission is
                                // running.
                                it.editable = 0
                                it.message = null
                                it.showLoader = true
                            }

                            updatedIndexes.add(Pair(index, this))
                        }
                    }

                    // The payload holds at most one pair, and rvItemsUpdated tells the observer to
                    // redraw only those rows.
                    pageModel.copy(rvUpdateItemPayload = updatedIndexes).apply {
                        rvItemsUpdated = true
                    }
                }
            }

            // Dismiss posts the current model again without copying it, so its flags stay as they
            // were.
            ProMembershipAction.DismissAction -> pageModel
        }

        // postValue can be called from any thread. If several values are posted before the main
        // thread handles them, only the latest one reaches observers.
        pageLiveData.postValue(pageModel)
    }

    override val pageType: String get() {
        // With no "source" deeplink key, the page type is the empty string.
        return deeplinkParams["source"] ?: ""
    }

    override val pageState: MutableLiveData<ProMembershipPageModel> get() {
        return pageLiveData
    }

    override val extraParams: Map<String, String> get() {
        return deeplinkParams
    }

    override fun handleResult(result: ProMembershipResult) {
        pageModel = when (result) {
            is ProMembershipResult.ResponseResult -> {
                val items = pageModel.rvItems
                items.indexOfFirst { it is ZFormSnippetDataType1 && curator.compareBlockZFormSnippetDataType1(it, result.formData) }.let { index ->
                    val updatedIndexes = ArrayList<Pair<Int, UniversalRvData>>()

                    if (index != -1) {
                        getItemAt(index, items)?.apply {
                            (this as? ZFormSnippetDataType1)?.let {
                                // Unlocks the form and hides the loader, then shows the text the
                                // curator builds from the response.
                                it.editable = 1
                                it.showLoader = false
                                it.message = curator.buildErrorText(result.response).text.toString()
                            }

                            updatedIndexes.add(Pair(index, this))
                        }
                    }

                    pageModel.copy(
                        rvUpdateItemPayload = updatedIndexes
                    ).apply {
                        rvItemsUpdated = true
                    }
                }
            }

            is ProMembershipResult.ItemsResult -> pageModel.copy(
                nitroOverlayData = getNitroOverlayData(showEmpty = true),
                rvItems = result.list
            ).apply {
                // For ItemsResult, the received list replaces the rows and the overlay is rebuilt
                // with showEmpty.
                shouldShowOverlay = true
                overlayDismissable = true
            }
        }

        pageLiveData.postValue(pageModel)
    }

    override fun handleError(failure: ProMembershipFailure) {
        // Every failure is printed before the state changes, whatever its type.
        failure.exception.printStackTrace()

        // For RetryableFailure, the rows are cleared and a network overlay is shown whose refresh
        // button calls failure.retryClickHandler.
        pageModel = when (failure) {
            is ProMembershipFailure.RetryableFailure -> pageModel.copy(
                nitroOverlayData = getNitroOverlayData(
                    showNcv = true,
                    onRetry = failure.retryClickHandler
                ),
                rvItems = emptyList()
            ).apply {
                shouldShowOverlay = true
                overlayDismissable = true
            }

            is ProMembershipFailure.FormFailure -> {
                // Form and validation failures are handled the same way: the curator returns the
                // pairs of the form rows it re-enabled.
                val updatedIndexes = curator.enableMatchingForm(pageModel.rvItems, failure.formData)

                pageModel.copy(
                    rvUpdateItemPayload = updatedIndexes
                ).apply {
                    rvItemsUpdated = true
                }
            }

            is ProMembershipFailure.FormValidationFailure -> {
                val updatedIndexes = curator.enableMatchingForm(pageModel.rvItems, failure.formData)

                pageModel.copy(
                    rvUpdateItemPayload = updatedIndexes
                ).apply {
                    rvItemsUpdated = true
                }
            }
        }

        pageLiveData.postValue(pageModel)
    }

    private fun getNitroOverlayData(
        showProgress: Boolean = false,
        showEmpty: Boolean = false,
        showNcv: Boolean = false,
        onRetry: () -> Unit = {}
    ) : NitroOverlayData {
        // The flags are checked in the order progress, empty, network, and the first true flag
        // wins. For example, showProgress and showNcv both true set only the progress fields. With
        // all flags false, a default NitroOverlayData is returned.
        return NitroOverlayData().apply {
            if (showProgress) {
                overlayType = 2
                sizeType = 1
                progressBarType = 1
            } else if (showEmpty) {
                overlayType = 0
            } else if (showNcv) {
                overlayType = 1
                sizeType = 1
                // Connectivity is read when the overlay is built, not when it is shown.
                ncvType = if (NetworkUtils.isNetworkConnected()) {
                    1
                } else {
                    0
                }
                // The default onRetry does nothing, so the refresh button only does something when
                // a handler is passed in.
                ncvRefreshClickListener = RefreshClickListener { onRetry() }
            }
        }
    }
}
