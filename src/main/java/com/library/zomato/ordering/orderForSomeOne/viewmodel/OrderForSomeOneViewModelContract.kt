package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.x
import androidx.lifecycle.z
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

/**
 * State and actions for the order-for-someone screen. Views observe the properties and call the
 * functions on user input.
 */
interface OrderForSomeOneViewModelContract {
    val rvDataListLiveData: x<ArrayList<UniversalRvData>>
    val contactsRvLiveData: x<UniversalRvData>
    val timeSlotsRvLiveData: x<UniversalRvData>
    val headerDataLiveData: z<OrderForSomeOneHeaderData?>
    val errorMessageLiveData: z<String?>
    val showButtonLiveData: z<Boolean?>
    val showShimmerLiveData: z<Boolean?>
    val showFailureToast: z<Event<Boolean>?>
    val rightButtonLiveData: z<ButtonData?>
    val overlayLiveData : z<NitroOverlayData?>
    val mobileNumberLiveData : z<String?>


    fun isPrimaryNumberVerified(): Boolean
    fun isContactSaveEnabled(): Boolean
    fun refreshData()
    fun selectContact(item: ContactSectionItem?)
    fun addContact(request: AddContactRequestDTO?)
    fun deleteContact(item: ContactSectionItem?)
    fun resetContactSelection()
    fun retryLoad()
    fun handleApiCallAction(apiCallActionData: ApiCallActionData)

    /**
     * Each value comes wrapped in an Event, and the Pair carries an optional string next to the
     * instruction response.
     */
    fun getInstructionResponseLiveData(): x<Event<Pair<InstructionResponse, String?>>?>
    fun getSingleRvLiveData(): z<UniversalRvData?>
    fun isLoadingLiveData(): z<Boolean?>
    /**
     * Always returns a non-null string, even when the title is null.
     */
    fun extractMobileNumber(title: String?): String
}
