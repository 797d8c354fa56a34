/*
 * Defines the contract for the gift card balance screen's view model. The screen observes the six
 * LiveData streams. It starts work through claimGiftCard, fetchBalance and onPullToRefresh, whose
 * results come back on those streams rather than as return values.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData

interface GiftCardBalanceVM {
    val snippetsLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    val overlayLiveData: MutableLiveData<NitroOverlayData>
    val blockerLiveData: MediatorLiveData<BlockerData>
    val headerLiveData: MediatorLiveData<HeaderData>
    val transactionTabsLiveData: MediatorLiveData<TransactionTabsData>
    val claimResponseLiveData: MediatorLiveData<GiftCardClaimResponseData>
    /**
     * Callers pass no input, so any request parameters must come from state the implementation
     * holds.
     */
    fun claimGiftCard()
    fun fetchBalance()
    fun onPullToRefresh()
}
