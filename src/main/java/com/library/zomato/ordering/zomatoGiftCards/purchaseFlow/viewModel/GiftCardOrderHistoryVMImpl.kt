/*
 * Turns order-history responses from the purchase repository into list items, header data, a
 * progress flag and a numeric status for the screen. Two MediatorLiveData objects observe the same
 * repository LiveData. The observer on itemsLD handles loading, error and success. The observer on
 * headerData only copies the header when a response succeeds. A fetch starts whenever requestType
 * is assigned, and it sends the postbackParams saved from the last successful response. That makes
 * each request depend on the one before it.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardPurchaseRepository
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

class GiftCardOrderHistoryVMImpl(
    val repoPurchase: GiftCardPurchaseRepository,
) : ViewModel(), GiftCardCartViewContract {
    /**
     * Returns a GiftCardOrderHistoryVMImpl built with the given repository, whatever modelClass is
     * passed, cast to T.
     */
    class Factory(private val repoPurchase: GiftCardPurchaseRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GiftCardOrderHistoryVMImpl(repoPurchase) as T
        }
    }

    private var hasMore:Boolean? = null
    override val statusLD = MutableLiveData<Int>()
    override val itemsLD: MediatorLiveData<List<UniversalRvData>> = MediatorLiveData()
    override val progressLD = MutableLiveData<Boolean>()
    override val headerData: MediatorLiveData<HeaderData> = MediatorLiveData()
    var postbackParams: String? = null
    /**
     * The custom setter makes assignment act as the trigger for loading data.
     */
    override var requestType = RequestType.NORMAL
        set(Value: RequestType) {
            field = Value
            // Every assignment calls fetchOrderHistory, even one that sets the same value again.
            // The call uses postbackParams as it stands at that moment, so the first fetch sends
            // null.
            repoPurchase.fetchOrderHistory(postbackParams)
        }

    init {
        itemsLD.addSource(repoPurchase.getOrderHistoryLiveData()) { resource ->

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    progressLD.value = null

                    val itemsCount =  resource.data?.getItems()?.size?:0
                    // postbackParams and hasMore follow every successful response, empty or not.
                    postbackParams = resource.data?.getPostbackParams()
                    hasMore=resource.data?.getHasMore()
                    if (itemsCount > 0) {
                        // The curated snippets are changed in place before being shown. Type43
                        // image snippets get a square image sized from size_220, order-history
                        // snippets have elevation turned off, and other snippets pass through
                        // unchanged.
                        val list = SearchResultCurator.curateSnippets(resource.data?.getItems())
                            .map {
                                if(it is ImageTextSnippetDataType43) {
                                    it.imageWidth =
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_220)
                                    it.imageHeight =
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_220)
                                } else if(it is ZOrderHistorySnippetType1Data){
                                    it.elevationRequired = false
                                }
                                it
                            }

                        itemsLD.value =  list
                        statusLD.value = (null)

                    } else {
                        // 2: no items to show
                        if (requestType == RequestType.NORMAL || itemsLD.value.isNullOrEmpty()) {
                            statusLD.value = 2
                        }
                    }

                    // Track the impression only once per response
                    val trackingData: BaseTrackingData? = resource.data
                    // The isTracked flag lives on the response object itself. If the same resource
                    // is delivered again, the impression is not logged twice.
                    if (trackingData != null && !trackingData.isTracked) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(trackingData)
                        trackingData.isTracked = true
                    }

                }

                Resource.Status.ERROR -> {
                    progressLD.value = false
                    // 1: error state
                    statusLD.value = 1
                }

                Resource.Status.LOADING -> {
                    progressLD.value = true
                }

                else -> {}
            }
        }

        // This observer reacts only to SUCCESS. The last header stays in place through loading and
        // error states.
        headerData.addSource(repoPurchase.getOrderHistoryLiveData()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    headerData.value = resource.data?.getHeader()
                }

                else -> {}
            }
        }

    }

    override fun getHasMore(): Boolean {
        // Until a response arrives, hasMore is null and reads as false.
        return hasMore?:false
    }
}
