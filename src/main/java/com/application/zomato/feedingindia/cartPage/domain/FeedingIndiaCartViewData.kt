/*
 * Lists the observable state the cart screen reads: recycler rows, cart button data with its
 * visibility and disabled state, overlay, progress, error, payment-progress text and toast
 * messages, and navigation requests.
 */
package com.application.zomato.feedingindia.cartPage.domain

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

interface FeedingIndiaCartViewData {
    val changeUIDataEvent: LiveData<Any>
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val toggleCartButtonContainer: LiveData<Boolean>
    /**
     * This overlay is exposed as mutable and nullable, so observers must accept null and any
     * holder of the interface can post to it.
     */
    val nitroOverlayLD: MutableLiveData<NitroOverlayData?>
    val finishFragmentLd: LiveData<Void?>
    val donateNowButtonDisabledStateLd: LiveData<Boolean>
    /**
     * The pair matches Android's startActivityForResult arguments, an Intent plus an Int request
     * code.
     */
    val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>
    val cartButtonError: LiveData<String>
    val paymentInProgressLD: MediatorLiveData<ZTextData>
    val showToastLD: SingleEventLiveData<String>
}
