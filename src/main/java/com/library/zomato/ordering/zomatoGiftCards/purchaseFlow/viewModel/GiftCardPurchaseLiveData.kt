/*
 * Groups the LiveData streams a purchase screen observes: list and header content, cart button
 * state, overlays, payment progress text and one-shot events. Most are exposed as read-only
 * LiveData, while a few are typed as mutable or mediator streams.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Streams the purchase screen observes (GiftCartViewModelImpl's types).
 */
interface GiftCardPurchaseLiveData {
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val headerDataLD: LiveData<HeaderData>
    val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
    /**
     * Because this is typed MutableLiveData, any holder of this interface can set or post overlay
     * data, not only observe it.
     */
    val nitroOverlayLD: MutableLiveData<NitroOverlayData>
    val paymentInProgressLD: MediatorLiveData<ZTextData>
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val toggleCartButtonContainer: LiveData<Boolean>
    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>
    val showToastLD: SingleEventLiveData<String>
}
