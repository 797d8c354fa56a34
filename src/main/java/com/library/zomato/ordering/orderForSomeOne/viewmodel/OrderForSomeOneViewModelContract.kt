/*
 * Declares the LiveData streams a view model publishes to its screen and the operations the screen
 * calls on it. The list, contacts and time-slot streams are MediatorLiveData, so an implementation
 * can derive them from other sources. The other streams are plain MutableLiveData holding header,
 * error, button, shimmer, overlay and mobile-number state, any of which may hold null. The failure
 * toast and the instruction response are wrapped in Event rather than exposed as bare values.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayList
import kotlin.Pair

interface OrderForSomeOneViewModelContract {
    val rvDataListLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    val contactsRvLiveData: MediatorLiveData<UniversalRvData>
    val timeSlotsRvLiveData: MediatorLiveData<UniversalRvData>
    val headerDataLiveData: MutableLiveData<OrderForSomeOneHeaderData?>
    val errorMessageLiveData: MutableLiveData<String?>
    val showButtonLiveData: MutableLiveData<Boolean?>
    val showShimmerLiveData: MutableLiveData<Boolean?>
    /**
     * Unlike the nullable Boolean flags above, this holds a non-null Event of Boolean.
     */
    val showFailureToast: MutableLiveData<Event<Boolean>>
    val rightButtonLiveData: MutableLiveData<ButtonData?>
    val overlayLiveData : MutableLiveData<NitroOverlayData?>
    val mobileNumberLiveData : MutableLiveData<String?>


    fun isPrimaryNumberVerified(): Boolean
    fun isContactSaveEnabled(): Boolean
    fun refreshData()
    fun selectContact(item: ContactSectionItem?)
    fun addContact(request: AddContactRequestDTO)
    fun deleteContact(item: ContactSectionItem?)
    fun resetContactSelection()
    fun retryLoad()
    fun handleApiCallAction(apiCallActionData: ApiCallActionData?)

    /**
     * Yields an Event whose content is itself nullable, and when present is a pair of a nullable
     * instruction response and a nullable string.
     */
    fun getInstructionResponseLiveData(): MediatorLiveData<Event<Pair<InstructionResponse?, String?>?>>
    fun getSingleRvLiveData(): MutableLiveData<UniversalRvData?>
    fun isLoadingLiveData(): MutableLiveData<Boolean?>
    /**
     * The signature requires a non-null String back, even when the title passed in is null.
     */
    fun extractMobileNumber(title: String?): String
}
