/*
 * Turns the balance and claim request states from GiftCardBalanceRepository into LiveData that the
 * screen renders. fetchBalance and claimGiftCard only start requests with the query params of
 * their init models, and results come back through the repository's LiveData. One balance stream
 * fans out into snippet, blocker, header, transaction-tab and error-snippet mediators, each taking
 * its own piece of a successful response. Loading and error states from both requests become
 * overlays on the shared overlayLiveData, and each error overlay carries a retry that reissues the
 * same request.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepository
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Both init models are optional; when one is null, the matching request method does nothing, and
 * so does the retry built for it.
 */
class GiftCardBalanceVMImpl(
    private val repo: GiftCardBalanceRepository,
    private var initModel: GiftCardBalanceFragment.InitModel? = null,
    private var claimInitModel: GiftCardClaimFragment.InitModel? = null
) : ViewModel(), GiftCardBalanceVM {

    /**
     * Shared by the balance and claim requests, so whichever request reports last decides the
     * overlay; it is written only inside the snippet and claim mediators.
     */
    override val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()
    override val snippetsLiveData: MediatorLiveData<ArrayList<UniversalRvData>> =
        MediatorLiveData<ArrayList<UniversalRvData>>().apply {
            // Five mediators observe repo.getBalanceLiveData() separately, and a mediator only listens
            // while it has an active observer. The balance loading and error overlays are posted
            // only from here, so they appear only while snippetsLiveData is observed.
            addSource(repo.getBalanceLiveData(), Observer<Resource<GiftCardBalanceApiData>> {
                when (it.status) {
                    SUCCESS -> {
                        // Each successful response builds a fresh list, so a refresh replaces the
                        // previous snippets instead of appending to them.
                        val snippetsList = ArrayList<SnippetResponseData>()
                        it.data?.response?.results?.forEach { snippetResponse ->
                            if (SharedPrefs.getBoolean(snippetResponse?.layoutData?.id, true) == true) {
                                snippetsList.add(snippetResponse)
                            }
                        }

                        val snippetItemsList = ArrayList<UniversalRvData>()
                        // Curated items that are not UniversalRvData are dropped here.
                        snippetItemsList.addAll(SearchResultCurator.curateSnippets(snippetsList).filterIsInstance<UniversalRvData>())
                        // Curated items are adjusted in place before posting; snippet types not
                        // matched below pass through unchanged.
                        snippetItemsList.forEach { snippetData ->

                            when (snippetData) {
                                is MultilineTextSnippetDataType2 -> {
                                    snippetData.cardUIData = CardUIData(
                                        ResourceHelper.getDimension(R.dimen.sushi_spacing_extra),
                                        ResourceHelper.getDimension(R.dimen.dimen_0)
                                    )
                                    // With no top container or no button, the size assignment is
                                    // skipped.
                                    snippetData.topContainer?.button?.size = "large"
                                }

                                is ImageTextSnippetDataType43 -> {
                                    // Both sides use the same dimension resource, so the image is
                                    // square.
                                    snippetData.imageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_252)
                                    snippetData.imageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_252)
                                }
                            }
                        }

                        // With null data or null results, an empty list is still posted and
                        // replaces the earlier value.
                        value = snippetItemsList
                        // An impression is tracked on every successful response, so each refresh
                        // tracks again.
                        it.data?.response?.let { atomicResponse ->
                            UIKitDataTrackerProviderImpl.track(
                                atomicResponse, "impression"
                            )
                        }
                    }
                    LOADING -> {
                        // The claim mediator builds an identical shimmer overlay for its own
                        // loading state.
                        overlayLiveData.value = NitroOverlayData().apply {
                            overlayType = 3
                            sizeType = 5
                            shimmerLayoutID = R.layout.shimmer_gift_card_balance_page
                        }
                    }
                    ERROR -> {
                        // The retry calls fetchBalance, which reads initModel again when it is
                        // clicked.
                        overlayLiveData.value = buildErrorOverlay {
                            fetchBalance()
                        }
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            })
        }

    /**
     * Posts the wrapped response on success; a successful result with no data posts null.
     */
    override val claimResponseLiveData: MediatorLiveData<GiftCardClaimResponseData> =
        MediatorLiveData<GiftCardClaimResponseData>().apply {
            addSource(repo.getClaimLiveData(), Observer<Resource<GiftCardClaimResponseWrapper?>> {
                when (it.status) {
                    SUCCESS -> {
                        value = it.data?.response
                    }
                    LOADING -> {
                        // Claim loading reuses the balance page shimmer layout and the same
                        // overlay values.
                        overlayLiveData.value = NitroOverlayData().apply {
                            overlayType = 3
                            sizeType = 5
                            shimmerLayoutID = R.layout.shimmer_gift_card_balance_page
                        }
                    }
                    ERROR -> {
                        // The retry reissues the claim with the params from claimInitModel.
                        overlayLiveData.value = buildErrorOverlay {
                            claimGiftCard()
                        }
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            })
        }

    /**
     * Keeps errorSnippetData from each successful balance response; like the other balance
     * mediators, it receives updates only while it is observed.
     */
    private val errorResponseDataLD: MediatorLiveData<ViewPagerSnippetType3ItemData> =
        MediatorLiveData<ViewPagerSnippetType3ItemData>().apply {
            addSource(repo.getBalanceLiveData(), Observer<Resource<GiftCardBalanceApiData>> {
                when (it.status) {
                    SUCCESS -> {
                        value = it.data?.errorSnippetData
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            })
        }

    /**
     * This mediator and the next two each copy one field of a successful balance response; a
     * missing field posts null, replacing any earlier value.
     */
    override val blockerLiveData: MediatorLiveData<BlockerData> =
        MediatorLiveData<BlockerData>().apply {
            addSource(repo.getBalanceLiveData(), Observer<Resource<GiftCardBalanceApiData>> {
                when (it.status) {
                    SUCCESS -> {
                        value = it.data?.response?.blockerData
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            })
        }

    override val headerLiveData: MediatorLiveData<HeaderData> =
        MediatorLiveData<HeaderData>().apply {
            addSource(repo.getBalanceLiveData(), Observer<Resource<GiftCardBalanceApiData>> {
                when (it.status) {
                    SUCCESS -> {
                        value = it.data?.response?.headerData
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            })
        }

    override val transactionTabsLiveData: MediatorLiveData<TransactionTabsData> =
        MediatorLiveData<TransactionTabsData>().apply {
            addSource(
                repo.getBalanceLiveData(),
                Observer<Resource<GiftCardBalanceApiData>> {
                    when (it.status) {
                        SUCCESS -> {
                            value = it.data?.response?.transactionsData
                        }
                        else -> {
                            /* do nothing */
                        }
                    }
                }
            )
        }

    /**
     * Only starts the request; the outcome arrives through repo.getClaimLiveData and reaches the
     * screen via claimResponseLiveData.
     */
    override fun claimGiftCard() {
        claimInitModel?.let {
            repo.claimGiftCard(it.deeplinkQueryParams)
        }
    }

    override fun fetchBalance() {
        initModel?.let { fetchModel ->
            fetchModel.url
            fetchModel.postBody
            // Only the deeplink query params reach the repository.
            repo.fetchBalance(params = fetchModel.deeplinkQueryParams)
        }
    }

    /**
     * A refresh is a plain refetch, so it goes through the same loading shimmer and error overlay
     * as the first load.
     */
    override fun onPullToRefresh() {
        fetchBalance()
    }

    /**
     * Both branches attach the same retry, and only ncvType differs: 1 when a network is connected
     * and 0 when not. Connectivity is checked when the error arrives, not when retry is pressed.
     */
    private fun buildErrorOverlay(retryAction: () -> Unit): NitroOverlayData {
        return NitroOverlayData().apply {
            if (NetworkUtils.isNetworkConnected()) {
                ncvType = 1
                setNcvRefreshClickListener { retryAction() }
            } else {
                ncvType = 0
                setNcvRefreshClickListener { retryAction() }
            }
            sizeType = 5
            overlayType = 1
        }
    }
}
