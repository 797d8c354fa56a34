package com.application.zomato.red.screens.faq

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.order.address.v2.viewmodels.SaveAddressViewModel
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.edition.poller.legacy.EditionLegacyPollerViewModel
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.transactions.EditionTransactionResponse
import com.zomato.library.editiontsp.transactions.EditionTransactionsViewModel
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData

import payments.zomato.upibind.flows.manage.data.MandateGenericResponse
import payments.zomato.upibind.generic.curator.UpiSnippetCurator
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl

/**
 * One mapper shared by several screens. `branch` picks the mapping, and `owner` must be the
 * ViewModel type that branch casts to, or the cast throws ClassCastException. Any branch outside 0
 * to 12 falls through to the QR scanner mapping.
 */
class FaqResponseMapper(
    val owner: ViewModel,
    val branch: Int
) : Function<Any?, Any?> {
    /**
     * The return type depends on the branch: an item list, a Boolean, response data or null.
     * Callers must cast to match.
     */
    override fun apply(o: Any?): Any? {
        when (branch) {
            0 -> {
                val viewModel = owner as FaqViewModel
                // The response may be null. A null response or status lands in the else arm and
                // yields the no-content items.
                val response = o as Resource<GoldFaqResponse>?
                when (response?.status) {
                    // Loading replaces the whole list with a single overlay item.
                    Resource.Status.LOADING -> {
                        val overlayData: NitroOverlayData = UniversalOverlayData()
                        overlayData.setSizeType(5)
                        overlayData.setOverlayType(2)
                        overlayData.setProgressBarType(1)
                        overlayData.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
                        return listOf(overlayData)
                    }
                    Resource.Status.SUCCESS -> {
                        val data = response.data
                        viewModel.buttonData.value = data?.buttonData
                        viewModel.floatingPillData.value = data?.floatingPillData
                        // The title is only overwritten when the response carries one, so an
                        // earlier title survives a response without it.
                        data?.title?.let {
                            viewModel.title.value = it
                        }
                        // A null faqs list falls back to no-content. An empty list maps to an
                        // empty list, not to the overlay.
                        return data?.faqs?.map { faq ->
                            ItemFaqSectionData(faq, faq.isExpanded)
                        } ?: viewModel.buildNoContentItems()
                    }
                    else -> return viewModel.buildNoContentItems()
                }
            }
            1 -> {
                val viewModel = owner as com.application.zomato.user.genericlisting.viewmodel.UpiGenericFormViewModelImpl
                // `o` must not be null here. The cast is non-nullable and throws on null.
                val response = o as Resource<MandateGenericResponse>
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        val data = response.data
                        if (data != null) {
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                                it.trackPageResponse(data, "page_success")
                            }
                            // The `value` assignments below need the main thread. The `postValue`
                            // calls are delivered later on it, so their order against these is not
                            // fixed.
                            viewModel.isLoadingLiveData.postValue(false)
                            viewModel.titleLiveData.value = data.getHeader()?.title
                            val snippetDataList = UpiSnippetCurator.curate(data.getResult())
                            // Action stays disabled until a radio option is selected
                            data.getBottomButton()?.setActionDisabled(if (snippetDataList.any { item ->
                                (item is ZRadioButtonData) && item.isSelected
                            }) 0 else 1)
                            // The button is published after its disabled flag is set.
                            viewModel.buttonLiveData.value = data.getBottomButton()
                            viewModel.rvLiveData.value = snippetDataList
                        }
                    }
                    Resource.Status.LOADING -> {
                        viewModel.isEmptyLiveData.postValue(true)
                        viewModel.isLoadingLiveData.postValue(true)
                    }
                    Resource.Status.ERROR -> {
                        viewModel.isLoadingLiveData.postValue(true)
                        viewModel.isEmptyLiveData.postValue(false)
                    }
                    else -> {}
                }
                // Response data is returned for every status, so it may be null.
                return response.data
            }
            2 -> {
                val viewModel = owner as CrystalFragmentV2VMImpl
                return CrystalFragmentV2VMImpl.processCrystalResponse(viewModel, o as Resource<*>)
            }
            3 -> {
                val viewModel = owner as MenuCustomisationViewModel
                val picture = o as ZMenuItem
                viewModel.updateCustomisationData(picture)
                // Snippets held by the repository win. The item's own top snippets are used only
                // when the repository has none.
                val topSnippets = viewModel.repository.topSnippetsLiveData.value
                if (topSnippets != null) {
                    viewModel.items.addAll(SearchResultCurator.curateSnippets(topSnippets))
                } else {
                    picture.customizationSnippets?.topSnippets?.let {
                        viewModel.items.addAll(SearchResultCurator.curateSnippets(it))
                    }
                }
                // Recorded after the top snippets are added and before the customisation rows.
                val sizeBeforeCustomisationSnippetAddition = viewModel.items.size
                viewModel.addCustomisationData(picture)
                viewModel.addSeparators()
                // Bottom snippets and footers are only added to a non-empty list.
                if (!viewModel.items.isNullOrEmpty()) {
                    val snippetDataList = viewModel.repository.bottomSnippetsLiveData.value ?: picture.customizationSnippets?.bottomSnippets
                    if (snippetDataList != null) {
                        val itemsRv = SearchResultCurator.curateSnippets(snippetDataList)
                        viewModel.items.addAll(itemsRv)
                    }
                    if (viewModel.items.size >= sizeBeforeCustomisationSnippetAddition) {
                        viewModel.items.add(FooterData(ColorData("indigo", "050")))
                    }
                    // When collapsed, a second footer follows the first.
                    if (viewModel.collapsed) {
                        viewModel.items.add(FooterData(ColorData("indigo", "050")))
                    }
                }
                // Calculate and assign the required index
                var savedOffset: Int? = null
                // savedOffset ends as the last index of a section directly followed by a pill row
                // or text field. It stays null if there is none. For example, [Section, Pill,
                // Section, TextField] gives 2. At the last index the lookahead is null and cannot
                // match.
                viewModel.items.forEachIndexed { index, _ ->
                    val currentSnippet = viewModel.items.getOrNull(index)
                    val nextSnippet = viewModel.items.getOrNull(index + 1)
                    if (
                        currentSnippet is MenuCustomisationSectionData &&
                        (nextSnippet is HorizontalPillRvData ||
                                nextSnippet is TextFieldData)
                    ) {
                        savedOffset = index
                    }
                }
                viewModel.savedOffset = savedOffset
                // This is the index of the last TextFieldData, or null when there is none.
                viewModel.savedPosition = viewModel.items.withIndex().lastOrNull { it.value is TextFieldData }?.index
                return viewModel.items
            }
            4 -> {
                val viewModel = owner as SaveAddressViewModel
                // The input is ignored. This emits true while there is no network connection.
                return !NetworkUtils.isNetworkConnected()
            }
            5 -> {
                val viewModel = owner as FullScreenVideoPlayer1PageVM
                val response = o as Resource<FullScreenVideoPlayer1Data>
                // Any status other than success returns null and leaves thresholdAction unchanged.
                if (response.status == Resource.Status.SUCCESS) {
                    viewModel.thresholdAction = response.data?.fullScreenVideoConfig?.thresholdAction
                    return response.data
                }
                return null
            }
            6 -> {
                val viewModel = owner as com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoViewModel
                val response = o as Resource<*>
                // Every status arm must assign `data`. Adding a status to the enum needs another
                // arm here.
                val data: NitroOverlayData
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // The same overlay object is mutated and returned for every state. Size,
                        // progress bar and background set in earlier states stay on it.
                        viewModel.overlayData.setOverlayType(0)
                        data = viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        val m = viewModel.overlayData
                        m.setOverlayType(1)
                        m.setSizeType(1)
                        // The no-content type follows connectivity at the moment the error
                        // arrives.
                        m.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                        // Refresh re-runs `repo.init()`.
                        m.setNcvRefreshClickListener { viewModel.repo.init() }
                        data = viewModel.overlayData
                    }
                    Resource.Status.LOADING -> {
                        val m = viewModel.overlayData
                        m.setOverlayType(2)
                        m.setProgressBarType(1)
                        m.setSizeType(1)
                        m.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                        data = viewModel.overlayData
                    }
                }
                return data
            }
            7 -> {
                val viewModel = owner as com.zomato.edition.form.additional.viewmodels.AdditionalFormViewModel
                val response = o as Resource<EditionFormGetResponseModel>?
                return if (response != null) {
                    val data = response.data
                    // This is assigned even when data is null, which clears the previous map.
                    viewModel.typeDataMap = data?.formTemplate?.mapChildrenSnippets
                    if (data != null) {
                        val formFieldList = data.formTemplate?.formFieldList
                        EditionFormViewDataBuilder.curateItems(formFieldList, viewModel.typeDataMap, viewModel.savedState)
                    } else {
                        emptyList<Any>()
                    }
                } else {
                    emptyList<Any>()
                }
            }
            8 -> {
                val viewModel = owner as EditionLegacyPollerViewModel
                return EditionLegacyPollerViewModel.processPollerResponse(viewModel, o as Resource<*>)
            }
            9 -> {
                val viewModel = owner as com.zomato.gamification.trivia.cart.TriviaCartViewModel
                val response = o as Resource<*>
                return if (response.status == Resource.Status.SUCCESS) {
                    // A safe cast, so data of any other type yields null instead of throwing.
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
                    // Data must be a TriviaLobbyResponse or null. Any other type throws.
                    viewModel.curatorInterface.curate((response.data as TriviaLobbyResponse?)?.results)
                } else
                    null
            }
            11 -> {
                val viewModel = owner as TriviaLobbyViewModel
                val response = o as Resource<*>
                val data = response.data as TriviaLobbyEventTimelineResponse?
                TriviaTrackingUtils.trackPageSuccess(data)
                // Only a successful response updates these fields. Other statuses keep the earlier
                // values.
                if (response.status == Resource.Status.SUCCESS) {
                    viewModel.quizActionMap = data?.eventTimeline
                    viewModel.animationData = data?.countDownAnimation
                    viewModel.toolbarData = data?.toolbarData
                    viewModel.actionItemData = data?.completionAction
                    viewModel.sourceTag = data?.gameID
                    viewModel.lastPollTime = data?.eventDuration
                    viewModel.videoConfig = data?.videoConfig
                    return data
                }
                return null
            }
            12 -> {
                val viewModel = owner as EditionTransactionsViewModel
                val response = o as Resource<*>
                // The request model is updated on every status, possibly with null data.
                viewModel.updateRequestModel(response.data as EditionTransactionResponse?)
                return if (response.status == Resource.Status.SUCCESS)
                    EditionSnippetMapper2().mapSnippets((response.data as EditionTransactionResponse?)?.items)
                else
                    null
            }
            else -> {
                val viewModel = owner as QrScannerVMImpl
                val response = o as Resource<*>
                when (response.status) {
                    Resource.Status.SUCCESS -> {}
                    // An error posts false and loading posts true. Success leaves the flag as it
                    // was.
                    Resource.Status.ERROR -> viewModel.errorVisibleLD.postValue(false)
                    Resource.Status.LOADING -> viewModel.errorVisibleLD.postValue(true)
                }
                // True for every status except success.
                return !(response.status == Resource.Status.SUCCESS)
            }
        }
    }
}
