/*
 * Tracks gifting-page state on top of the widgetized page view model: contact, location and
 * address, message, and whether the page request succeeded, each in its own LiveData. Contact,
 * address and message are set with setValue on the caller's thread. The success flag is posted
 * from the suspend success hook. Once isProceedEnabled reports all four present, callers run
 * updateProceedButtonData to install a Proceed footer and enable the bottom button.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.model.PageRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CommonWidgetizedViewModel
import com.daldelia.quickdelivery.ui.screens.gifting.models.ContactData
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData

class GiftingViewModel(repo: PageRepository, snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
                       initialParamsListener : CommonWidgetizedFragment) : CommonWidgetizedViewModel(repo, snippetInteractionProvider, initialParamsListener) {

    private val _userContactLd = MutableLiveData<ContactData>()
     val userContactLd: LiveData<ContactData>
        get() = _userContactLd
     private val _locationAndAddressLd : MutableLiveData<LocationAndAddress> = MutableLiveData()
     val locationAndAddressLd : LiveData<LocationAndAddress>
        get() = _locationAndAddressLd

    private val _successResponseLd = MutableLiveData<Boolean>()
     val successResponseLd: LiveData<Boolean>
        get() = _successResponseLd

    val _messageLd = MutableLiveData<MessagaData>()
     val messageLd : LiveData<MessagaData>
        get() = _messageLd

    fun addContact(contactData: ContactData) {
        _userContactLd.value = contactData
    }

    // Keeps digits only and drops a leading country code or trunk zero.
    fun extractMobileNumber(inputNumber: String) : String {
        var phoneNumber = inputNumber.replace(NUMBER_REGEX.toRegex(), "")
        // Example: "+91 98765-43210" strips to "919876543210", which has 12 digits and starts with
        // 91, giving "9876543210". "09876543210" has 11 digits and loses its zero. Any other
        // length comes back just as stripped, so a 10-digit result isn't guaranteed.
        if (phoneNumber.length == 12 && phoneNumber.startsWith(PREFIX_91)) {
            phoneNumber = phoneNumber.removePrefix(PREFIX_91)
        } else if (phoneNumber.length == 11 && phoneNumber.startsWith(PREFIX_0)) {
            phoneNumber = phoneNumber.removePrefix(PREFIX_0)
        }
        return phoneNumber
    }


    val _enableBottomButtonLd = MutableLiveData<Boolean>()

    val enableBottomButton : LiveData<Boolean>
        get() = _enableBottomButtonLd

    override suspend fun doOnSuccess(response: CwBasePageResponse, requestType: ApiRequestType) {
        super.doOnSuccess(response, requestType)
        // postValue queues the update for the main thread. Until it is applied,
        // successResponseLd.value stays null and isProceedEnabled returns false.
        _successResponseLd.postValue(true)
    }

    fun isProceedEnabled() : Boolean {
        // Only presence is checked, not the Boolean's value. successResponseLd is only ever set to
        // true.
        return userContactLd.value != null && locationAndAddressLd.value != null && messageLd.value != null && successResponseLd.value != null
    }

    fun handleAddressChange(locationAndAddress: LocationAndAddress) {
        _locationAndAddressLd.value = locationAndAddress
    }

    override fun onAddressChange(locationAndAddress: LocationAndAddress?) {
        // A null address returns early, keeping the previously stored address.
        handleAddressChange(locationAndAddress ?: return)
    }

    fun updateProceedButtonData() {
        val imageTextType30Model = GiftingTransformationHelper.buildImageTextSnippet(
            "Proceed" , GiftingTransformationHelper.GREEN_700)
        // Replaces the page-level footers with a single Proceed snippet in GREEN_700. Repeated
        // calls rebuild the same footer.
        setPageLevelFooters(listOf(imageTextType30Model))
        // setValue, so this must run on the main thread.
        _enableBottomButtonLd.value = true
    }

    companion object {
        const val NUMBER_REGEX = "[^0-9]"
        const val PREFIX_91 = "91"
        const val PREFIX_0 = "0"
        const val MOBILE_NUMBER_LENGTH = 10
    }
}
