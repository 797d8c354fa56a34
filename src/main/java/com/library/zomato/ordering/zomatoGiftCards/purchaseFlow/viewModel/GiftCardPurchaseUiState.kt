package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.x
import androidx.lifecycle.z
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

/**
 * Holds the cart screen state and the pieces of the next cart request.
 */
interface GiftCardPurchaseUiState {

    /**
     * The flag is nullable.
     */
    fun setLoading (flag: Boolean?)

    fun getPaymentLiveData(): z<*>

    fun getCheckoutLiveData(): z<*>

    fun getButtonDataLiveData(): x<ButtonData?>

    fun getHeaderLiveData(): x<HeaderData?>

    fun getToggleLiveData(): z<*>

    fun getRvItemsLiveData(): x<ArrayList<UniversalRvData?>?>

    fun updateTitle(title: String?)

    fun updateSubtitle(subtitle: String?)

    fun getSnapRvData(index: Int, tabItem: BaseTabSnippetItem?): HorizontalSnapRvData?

    fun getRequestData(): GiftCartRequestData

    /**
     * Returns a non-null value, so callers need no null check.
     */
    fun getCurrency(): String

    fun setPaymentInstrumentId(instrumentId: String?)

    /**
     * Returns a non-null value, so callers need no null check.
     */
    fun getCouponCode(): String

    fun setWalletBalance(walletBalance: Float?)

    /**
     * Accepts null.
     */
    fun setErrorMessage(message: String?)

    fun clearCart()
}
