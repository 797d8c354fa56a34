// Branches 2 (CrystalFragmentV2VMImpl), 3 (search results), 6 (FullScreenVideoViewModel), 7 (AdditionalFormViewModel),
// 8 (EditionLegacyPollerViewModel), 11 (TriviaLobbyViewModel) and 12 (EditionTransactionsViewModel) of
// FaqResponseMapper. Nothing in the source builds FaqResponseMapper with these branches (it is built with 0, 1 and 13),
// and they need members the source does not hold (the crystal response processing, the search view model's live
// data and repo, the edition form and poller members, the trivia lobby fields, EditionTransactionsViewModel), so
// they stay outside the build. FaqResponseMapper does not call this function; the branches' lines stand here as they
// stood in its when.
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
 * Dispatches on the mapper's branch number. It casts owner to the view model that branch expects
 * and o to the input that branch reads, then returns the branch's mapped value. An owner or input
 * of another type throws ClassCastException at the cast.
 */
internal fun FaqResponseMapper.unheldApply(o: Any?): Any? {
        when (branch) {
            2 -> {
                // Branch 2 passes the whole response to the view model's companion function and
                // returns whatever that gives back.
                val viewModel = owner as CrystalFragmentV2VMImpl
                return CrystalFragmentV2VMImpl.processCrystalResponse(viewModel, o as Resource<*>)
            }
            3 -> {
                // Branch 3 builds the customisation list in viewModel.items in this order: top
                // snippets, customisation sections, separators, bottom snippets, footers. It
                // appends to items rather than replacing it, so anything items already held stays
                // in front.
                val viewModel = owner as MenuCustomisationViewModel
                val picture = o as ZMenuItem
                viewModel.updateCustomisationData(picture)
                // Snippets from the repository's live data win. The item's own top snippets are
                // used only when the live data holds no value.
                val topSnippets = viewModel.repository.topSnippetsLiveData.value
                if (topSnippets != null) {
                    viewModel.items.addAll(SearchResultCurator.curateSnippets(topSnippets))
                } else {
                    picture.customizationSnippets?.topSnippets?.let {
                        viewModel.items.addAll(SearchResultCurator.curateSnippets(it))
                    }
                }
                // Taken after the top snippets are added but before the customisation sections and
                // separators, so the size check below compares against the list as it stood at
                // this point.
                val sizeBeforeCustomisationSnippetAddition = viewModel.items.size
                viewModel.addCustomisationData(picture)
                viewModel.addSeparators()
                // Bottom snippets and footers are added only when the list holds something by now.
                if (!viewModel.items.isNullOrEmpty()) {
                    // Same precedence as the top snippets: the live data first, then the item's
                    // own bottom snippets.
                    val snippetDataList = viewModel.repository.bottomSnippetsLiveData.value ?: picture.customizationSnippets?.bottomSnippets
                    if (snippetDataList != null) {
                        val itemsRv = SearchResultCurator.curateSnippets(snippetDataList)
                        viewModel.items.addAll(itemsRv)
                    }
                    if (viewModel.items.size >= sizeBeforeCustomisationSnippetAddition) {
                        viewModel.items.add(FooterData(ColorData("indigo", "050")))
                    }
                    // A collapsed view model gets one more footer, in the same colour, after the
                    // first.
                    if (viewModel.collapsed) {
                        viewModel.items.add(FooterData(ColorData("indigo", "050")))
                    }
                }
                // Calculate and assign the required index
                var savedOffset: Int? = null
                // Every index is visited, and savedOffset is overwritten on each match. It
                // therefore ends as the last section directly followed by a pill row or text
                // field. Example: sections at 2 and 5, each followed by a TextFieldData at 3 and
                // 6, give 5. It stays null when no section matches.
                viewModel.items.forEachIndexed { index, _ ->
                    val currentSnippet = viewModel.items.getOrNull(index)
                    // getOrNull gives null past the end, so the last item is compared with null
                    // and never matches.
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
                // The index of the last TextFieldData in the list, or null when there is none.
                viewModel.savedPosition = viewModel.items.withIndex().lastOrNull { it.value is TextFieldData }?.index
                return viewModel.items
            }
            6 -> {
                // Branch 6 maps the response status onto the view model's single overlayData
                // object. It changes that object in place and returns it, so every status hands
                // back the same instance.
                val viewModel = owner as com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoViewModel
                val response = o as Resource<*>
                val data: NitroOverlayData
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // Success sets only overlay type 0. Size, colour and listener settings
                        // from an earlier error or loading state stay on the object.
                        viewModel.overlayData.setOverlayType(0)
                        data = viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        val m = viewModel.overlayData
                        m.setOverlayType(1)
                        m.setSizeType(1)
                        // The no-content type is 1 with a network connection and 0 without. Its
                        // refresh button runs the repo's init again.
                        m.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                        m.setNcvRefreshClickListener { viewModel.repo.init() }
                        data = viewModel.overlayData
                    }
                    Resource.Status.LOADING -> {
                        val m = viewModel.overlayData
                        // Loading uses overlay type 2 with progress bar type 1 on a white
                        // background.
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
                // Branch 7 returns an empty list for a null response or a response without data.
                // Otherwise it curates the form template's fields using the type map and the saved
                // state.
                val viewModel = owner as com.zomato.edition.form.additional.viewmodels.AdditionalFormViewModel
                val response = o as Resource<EditionFormGetResponseModel>?
                return if (response != null) {
                    val data = response.data
                    // Set before the data check, so a response without data sets typeDataMap to
                    // null.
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
                // Branch 8, like branch 2, defers to the view model's companion function with the
                // response.
                return EditionLegacyPollerViewModel.processPollerResponse(viewModel, o as Resource<*>)
            }
            11 -> {
                // Branch 11 copies the lobby fields into the view model only on success and then
                // returns the timeline response. Any other status returns null and leaves those
                // fields as they were.
                val viewModel = owner as TriviaLobbyViewModel
                val response = o as Resource<*>
                val data = response.data as TriviaLobbyEventTimelineResponse?
                TriviaTrackingUtils.trackPageSuccess(data)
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
                // Branch 12 hands the request model the response data whatever the status. It maps
                // the data's items to snippets only on success and returns null otherwise.
                val viewModel = owner as EditionTransactionsViewModel
                val response = o as Resource<*>
                viewModel.updateRequestModel(response.data as EditionTransactionResponse?)
                return if (response.status == Resource.Status.SUCCESS)
                    EditionSnippetMapper2().mapSnippets((response.data as EditionTransactionResponse?)?.items)
                else
                    null
            }
        }
        // Reached only for a branch number with no case above. Every listed branch returns from
        // inside its own case.
        return null
}
