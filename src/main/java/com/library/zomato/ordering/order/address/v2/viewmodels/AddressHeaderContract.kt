package com.library.zomato.ordering.order.address.v2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEventLiveData

/**
 * Header members shared by the address map and address search contracts.
 */
interface AddressHeaderContract {

    fun getTitleText(): LiveData<String?>

    fun getSubtitleText(): LiveData<String?>

    /**
     * Mutable so the view can write typed text back.
     */
    fun getInputText(): MutableLiveData<String?>

    fun onTitleClicked()

    fun getCloseEvent(): SingleEventLiveData<Unit?>

    fun getDescriptionVisibility(): MediatorLiveData<*>

    /**
     * Shows the header's serviceability tick when true. No implementer supplies it yet; null
     * keeps the tick hidden, as the header binding reads a missing value as false.
     */
    fun getShowLocationTick(): LiveData<Boolean>? = null

}
