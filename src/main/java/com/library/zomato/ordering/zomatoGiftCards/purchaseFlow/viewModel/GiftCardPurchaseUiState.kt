/*
 * Defines the state holder behind the purchase screen. It exposes LiveData that the screen
 * observes and accepts updates such as loading, title, subtitle, payment instrument, wallet
 * balance and error message. It also answers the queries that cart and payment steps need, such as
 * the current request, currency and coupon code.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

interface GiftCardPurchaseUiState {

    fun setLoading (flag: Boolean?)

    fun getPaymentLiveData(): MutableLiveData<Int>

    /**
     * Void carries no data, so observers react only to the emission itself.
     */
    fun getCheckoutLiveData(): MutableLiveData<Void>

    fun getButtonDataLiveData(): MediatorLiveData<ButtonData>

    fun getHeaderLiveData(): MediatorLiveData<HeaderData>

    fun getToggleLiveData(): MutableLiveData<Boolean>

    /**
     * It is typed as ArrayList rather than List, so observers receive a mutable list type.
     */
    fun getRvItemsLiveData(): MediatorLiveData<ArrayList<UniversalRvData>>

    fun updateTitle(title: String?)

    fun updateSubtitle(subtitle: String?)

    fun getSnapRvData(index: Int, tabItem: BaseTabSnippetItem): HorizontalSnapRvData?

    fun getRequestData(): GiftCartRequestData?

    /**
     * Null until the cart response has set a currency.
     */
    fun getCurrency(): String?

    fun setPaymentInstrumentId(instrumentId: String?)

    /**
     * Null when no coupon snippet or matching text exists.
     */
    fun getCouponCode(): String?

    fun setWalletBalance(walletBalance: Float?)

    fun setErrorMessage(message: String?)

    fun clearCart()
}
