package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.x
import androidx.lifecycle.z
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Streams the purchase screen observes. Each getter and each value may be null.
 */
interface GiftCardPurchaseLiveData {
    fun getRvItemsLD(): LiveData<List<UniversalRvData?>?>?
    fun getHeaderDataLD(): LiveData<HeaderData?>?
    fun getStartActivityForResult(): SingleEventLiveData<Pair<Intent?, Int?>?>?
    fun getNitroOverlayLD(): z<NitroOverlayData?>?
    fun getPaymentInProgressLD(): x<ZTextData?>?
    fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData?>?
    fun getToggleCartButtonContainer(): LiveData<Boolean?>?
    fun getStartPlaceOrderProgress(): SingleEventLiveData<DineActionProgressData?>?
    fun getShowToastLD(): SingleEventLiveData<String?>?
}
