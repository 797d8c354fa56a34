/*
 * Declares the contract for the welcome-page view model: observable overlay, page data and action
 * streams, a call that starts loading page data and a call that publishes an action.
 */
package com.library.zomato.ordering.dine.welcome.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface DineWelcomeViewModel {
    val overlayLD: LiveData<NitroOverlayData>
    val pageDataLD: MediatorLiveData<ZDineWelcomePageData>
    val actionLD: MutableLiveData<ActionItemData>
    fun fetchPageData()
    fun postAction(data: ActionItemData?)
}
