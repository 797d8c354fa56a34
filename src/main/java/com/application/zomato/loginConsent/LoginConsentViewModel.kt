/*
 * Contract between the consent screen and its view model: the screen observes the LiveData fields,
 * calls loadPage to fetch the page, and uses buildErrorOverlay for a retryable error state.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface LoginConsentViewModel {
    val overlayData: MutableLiveData<NitroOverlayData?>
    val pageItems: MutableLiveData<List<UniversalRvData>?>
    val bottomButton: MutableLiveData<ButtonData?>
    val bottomButton2: MutableLiveData<ButtonData?>
    val eventName: MutableLiveData<String>
    val actionItem: MutableLiveData<ActionItemData?>
    /**
     * In the implementation, true turns later failures into a dismiss action.
     */
    var dismissRequested: Boolean
    fun loadPage(hideLoader: Boolean)
    fun buildErrorOverlay(): NitroOverlayData
}
