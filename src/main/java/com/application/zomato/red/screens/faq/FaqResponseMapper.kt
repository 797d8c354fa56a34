/*
 * Maps an input value to a result chosen by an integer branch, for use as a LiveData mapping
 * function, as FaqViewModel does with branch 0. Each branch casts owner to the view model it
 * serves and, except branch 4, reads the input as a Resource. A branch may write that view model's
 * LiveData fields as a side effect, then return what the mapped LiveData should hold. Status picks
 * the path: success usually carries data through, while loading and error give overlays, null or
 * flags.
 */
package com.application.zomato.red.screens.faq

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.library.zomato.ordering.order.address.v2.viewmodels.SaveAddressViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData

import payments.zomato.upibind.flows.manage.data.MandateGenericResponse
import payments.zomato.upibind.generic.curator.UpiSnippetCurator
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl

/**
 * Owner and branch are fixed at construction and must agree: each branch casts owner to one
 * concrete type, so a mismatched pair throws ClassCastException on the first apply call.
 */
class FaqResponseMapper(
    val owner: ViewModel,
    val branch: Int
) : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        when (branch) {
            0 -> {
                val viewModel = owner as FaqViewModel
                // The input may be null here; a null Resource or a null status falls to the else
                // case and gives the no-content list.
                val response = o as Resource<GoldFaqResponse>?
                when (response?.status) {
                    Resource.Status.LOADING -> {
                        // Loading is shown as a single progress overlay on a transparent
                        // background in place of the list.
                        val overlayData: NitroOverlayData = UniversalOverlayData()
                        overlayData.setSizeType(5)
                        overlayData.setOverlayType(2)
                        overlayData.setProgressBarType(1)
                        overlayData.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
                        return listOf(overlayData)
                    }
                    Resource.Status.SUCCESS -> {
                        val data = response.data
                        // Button and pill data are overwritten on every success and become null
                        // when absent, while the title below changes only when the response
                        // carries one.
                        viewModel.buttonData.value = data?.buttonData
                        viewModel.floatingPillData.value = data?.floatingPillData
                        data?.title?.let {
                            viewModel.title.value = it
                        }
                        // A missing faqs list falls back to the no-content overlay, but an empty
                        // list is returned as is and gives zero rows; each row keeps its FAQ's own
                        // expanded flag.
                        return data?.faqs?.map { faq ->
                            ItemFaqSectionData(faq, faq.isExpanded)
                        } ?: viewModel.buildNoContentItems()
                    }
                    else -> return viewModel.buildNoContentItems()
                }
            }
            1 -> {
                val viewModel = owner as com.application.zomato.user.genericlisting.viewmodel.UpiGenericFormViewModelImpl
                // The cast has no null check, so this branch expects a non-null Resource.
                val response = o as Resource<MandateGenericResponse>
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        val data = response.data
                        if (data != null) {
                            // Tracking is skipped when no logger or tracking provider is set.
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                                it.trackEvent(data, "page_success")
                            }
                            // postValue applies later on the main thread, while the value writes
                            // below apply at once, so observers may see title, button and list
                            // before the loading flag clears.
                            viewModel.isLoadingLiveData.postValue(false)
                            viewModel.titleLiveData.value = data.header?.title
                            val snippetDataList = UpiSnippetCurator.curateSnippets(data.result)
                            // Action stays disabled until a radio option is selected
                            data.bottomButton?.isActionDisabled = if (snippetDataList.any { item ->
                                (item is ZRadioButtonData) && item.isSelected
                            }) 0 else 1
                            viewModel.buttonLiveData.value = data.bottomButton
                            viewModel.rvLiveData.value = snippetDataList
                        }
                    }
                    Resource.Status.LOADING -> {
                        viewModel.isEmptyLiveData.postValue(true)
                        viewModel.isLoadingLiveData.postValue(true)
                    }
                    Resource.Status.ERROR -> {
                        viewModel.isLoadingLiveData.postValue(false)
                        viewModel.isEmptyLiveData.postValue(true)
                    }
                    else -> {}
                }
                // The raw response data is returned for every status, so loading and error pass
                // their data through, and that data may be null.
                return response.data
            }
            // Branches 2 and 3 stand in FaqResponseMapperUnheldCases.kt: nothing builds this mapper with them.
            4 -> {
                val viewModel = owner as SaveAddressViewModel
                // The input is not read; the result is true exactly when no network connection is
                // reported, checked again on each emission.
                return !NetworkUtils.isNetworkConnected()
            }
            5 -> {
                val viewModel = owner as FullScreenVideoPlayer1PageVM
                val response = o as Resource<FullScreenVideoPlayer1Data>
                // Only success stores the threshold action and passes data on; loading and error
                // map to null and leave thresholdAction unchanged.
                if (response.status == Resource.Status.SUCCESS) {
                    viewModel.thresholdAction = response.data?.fullScreenVideoConfig?.thresholdAction
                    return response.data
                }
                return null
            }
            // Branches 6, 7 and 8 stand in FaqResponseMapperUnheldCases.kt: nothing builds this mapper with them.
            9 -> {
                val viewModel = owner as com.zomato.gamification.trivia.cart.TriviaCartViewModel
                val response = o as Resource<*>
                return if (response.status == Resource.Status.SUCCESS) {
                    // A safe cast: data of any other type, or null data, gives null instead of
                    // throwing.
                    val responseData = response.data as? TriviaCartResponseModel
                    responseData?.paymentSdkData
                } else {
                    null
                }
            }
            10 -> {
                val viewModel = owner as TriviaGenericViewModel
                val response = o as Resource<*>
                return if (response.status == Resource.Status.SUCCESS) {
                    // Null data or null results still reach curate as null, and the curator
                    // decides the result.
                    viewModel.curatorInterface.curate((response.data as TriviaLobbyResponse?)?.results)
                } else
                    null
            }
            // Branches 11 and 12 stand in FaqResponseMapperUnheldCases.kt: nothing builds this mapper with them.
            else -> {
                // Every branch value without its own case lands here, including those named in the
                // comments above, so owner must then be a QrScannerVMImpl.
                val viewModel = owner as QrScannerVMImpl
                val response = o as Resource<*>
                when (response.status) {
                    Resource.Status.SUCCESS -> {}
                    Resource.Status.ERROR -> viewModel.errorVisibleLD.postValue(false)
                    Resource.Status.LOADING -> viewModel.errorVisibleLD.postValue(true)
                }
                // The result is false only on success; loading and error both give true.
                return !(response.status == Resource.Status.SUCCESS)
            }
        }
    }
}
