/*
 * Drives the screen for saving an address that was shared as a hash. When a hash arrives, it asks
 * the server for the address fields. When save is clicked, it either runs tag validation or posts
 * a create request carrying the hash and the chosen tag text. The screen state lives in the repo:
 * this class only re-exposes the repo's LiveData. Tag callbacks from the UI change the option
 * objects inside repo.saveResponse, and the save path reads those same objects back.
 * onAddressHashReceived must run before saving, or the save does nothing.
 */
package com.application.zomato.location.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.TextField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel
import com.library.zomato.ordering.order.address.v2.views.LocationHeaderView
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import unnamed.ViewBuilderUtils

class SaveSharedAddressViewModel(
    private val repo: SharedAddressViewModel,
) : ViewModel(), LocationHeaderView.ChangeButtonListener, FormFieldInteraction, AddressTagFieldViewModel.AddressTagFieldInteraction {

    val fields: LiveData<List<UniversalRvData>> = repo.items
    val event: SingleEventLiveData<SharedAddressEvent> = repo.toastEvents
    val headerTitle: LiveData<String> = repo.headerTitleLiveData
    val buttonText: LiveData<String> = repo.saveButtonTextLiveData
    val fieldsLoadingState: LiveData<Boolean> = repo.loadingLiveData
    /**
     * Set only by onAddressHashReceived. While it is null, a click that passes tag validation
     * sends no request.
     */
    private var addressHash: String? = null

    /**
     * Starts checked and changes only when a CheckBoxModel form field reports. Its value is sent
     * with analytics and handed to the save callback.
     */
    private var isCheckboxChecked: Boolean = true

    fun onSaveAddrButtonClicked() {
        // A tag field counts only when isOptional is exactly false, so null is treated as
        // optional.
        val tagLocationField = repo.saveResponse?.field?.locationTag?.takeIf { it.isOptional == false }
        // This is true when no option is selected, including when options is null. For example,
        // required tags Home and Work with neither picked lead to validateTags instead of a
        // request.
        val isTagValidationRequired =  tagLocationField?.options?.find { it.isSelected == true } == null
        if (tagLocationField != null && isTagValidationRequired) { // tag selection is required and tag is not selected
            LocationAnalytics.trackSharedAddressSave(repo.savedAddressId.toString(), "tag", "", if (isCheckboxChecked) "1" else "0")
            repo.validateTags()

        } else { // tag selection is not required or required and selected
            addressHash?.let {
                // Copies the flag at click time, so the callback sees the state the save was made
                // with.
                val isCheckboxSelected = isCheckboxChecked
                // Loading is raised before the request is queued.
                repo.loading.value = true
                var tag: String? = ""
                // Tag stays empty unless a non-optional tag field has a selected option. The
                // request below is then sent with an empty tag_text.
                repo.saveResponse?.field?.locationTag?.takeIf { it.isOptional == false }?.let {
                    it.options?.find { it.isSelected == true }?.let { selectedTag ->
                        val otherTextField = selectedTag.otherTextField
                        if (otherTextField != null) {
                            // An "other" option with no typed text sends "Other". Text typed
                            // through onDefaultTagValueChanged, such as "Gym", is sent as the tag
                            // instead.
                            tag = otherTextField.value?.text ?: "Other"
                        } else {
                            tag = selectedTag.tagText?.text ?: ""
                        }
                    }
                }
                if(tag != null) {
                    LocationAnalytics.trackSharedAddressSave(repo.savedAddressId.orEmpty(), "", tag, if (isCheckboxSelected) "1" else "0")
                    repo.dataFetcher.apiService.createAddress(SharedAddressSavedRequest(it, tag)).enqueue(SharedAddressRetrofitCallback(SharedAddressSaveCallback(repo, isCheckboxSelected)))
                }
            }
        }
    }

    fun onAddressHashReceived(hash: String) {
        addressHash = hash
        // The response goes to the repo through SaveFieldCallback, which fills saveResponse and
        // the exposed LiveData that save and the tag callbacks depend on.
        repo.loading.value = true
        repo.dataFetcher.apiService.fetchAddressInfo(SaveSharedAddressFieldRequest(hash))
            .enqueue(SaveFieldRetrofitCallback(SaveFieldCallback(repo)))
    }

    override fun handleClickAction(clickAction: ActionItemData) {
    }

    override fun handleFormField(formField: FormFieldData) {
        if (formField is CheckBoxModel) {
            // A null checked state counts as unchecked.
            isCheckboxChecked = formField.isChecked ?: false
            val savedAddressId = repo.savedAddressId.toString()
            val checkedState = if(isCheckboxChecked) "1" else "0"
            val builder = LocationAnalytics.createBaseEvent()
            builder.eventName = "SharedAddressCurrentLocationTapped"
            builder.sessionId = LocationSession.getSessionId()
            builder.firstValue = savedAddressId
            builder.secondValue = checkedState
            JumboLogger.sendEvent(builder.build())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the shared holder so it no longer points at this cleared instance.
        SharedAddressHolder.viewModelInstance = null
    }

    fun onCloseButtonClicked() {
        // Closing sends Idle through the one-shot event stream.
        this.event.value = SharedAddressEvent.Idle
    }

    override fun onTagClickedWhileDisabled() {
        repo.validateTags()
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) {
    }

    override fun onEndAddingTag(tag: AddressTag, value: String) {
    }

    override fun updateButtonState(enabled: Boolean) {
    }

    override fun onDefaultTagValueChanged(tag: AddressTag?, value: String) {
        // Every option whose tagText matches the tag identifier gets the typed text. A TextData or
        // a whole TextField is created when it is absent, so the save path can read the text
        // later.
        repo.saveResponse?.field?.locationTag?.options?.forEach { option ->
            option.takeIf { it.tagText?.text == tag?.identifier }?.let { matchedTag ->
                matchedTag.otherTextField?.let { otherTextField ->
                    otherTextField.value?.let {
                        it.text = value
                    } ?: run {
                        otherTextField.value = TextData(value)
                    }

                } ?: run {
                    matchedTag.otherTextField = TextField(TextData(value))
                }
            }
        }
    }

    override fun onFocusChange(shouldShow: Boolean) {
    }

    override fun onTagChanged(tag: AddressTag, isChecked: Boolean) {

        val builder = LocationAnalytics.createBaseEvent()
        builder.eventName = "SharedAddressTagsFieldTapped"
        builder.sessionId = LocationSession.getSessionId()
        builder.firstValue = repo.savedAddressId
        builder.secondValue = tag.title
        ViewBuilderUtils.setValueAndSend(builder, 7, if(isChecked) "1" else "0")

        // Every option that does not match is cleared, and matching options take isChecked. For
        // example, checking Work unselects Home, and unchecking Work leaves nothing selected, so
        // the next save triggers validation.
        repo.saveResponse?.field?.locationTag?.options?.forEach { option ->
            option.takeIf {
                // option matching the changed tag
                it.tagText?.text == tag.identifier
            }?.apply {
                isSelected = isChecked // mark selection in response

                //mark selection using live data
                repo.selectedTagLiveDataMap[repo.tagAddressFieldMap[tag]]?.value = if (isChecked) tag else null
            } ?: run {
                // unmark options that don't match the changed tag
                option.isSelected = false
            }
        }
    }

    override fun onChangeButtonClicked(buttonData: ButtonData) {

    }

    class SaveSharedAddressViewModelFactory(val repo: SharedAddressViewModel): ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds SaveSharedAddressViewModel with the given repo, whatever modelClass is
         * asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =SaveSharedAddressViewModel(repo) as T
    }
}
