/*
 * Turns the result of fetching a shared address's editable fields into screen state on the view
 * model. On success it stores the address id, logs an analytics event and stops loading. It sets
 * the header and save-button text, with fallbacks. It then builds the list: a separator, an
 * optional address header, an optional tag selector and an optional checkbox. Building the tag
 * selector also fills the view model's maps from tag to field and from field to selected-tag
 * LiveData.
 */
package com.application.zomato.location.share

import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import androidx.lifecycle.MutableLiveData

class SaveFieldCallback(val viewModel: SharedAddressViewModel) : ResponseCallback<SaveSharedAddressFieldResponse> {
    override fun onFailure(error: Throwable?) {
        // A null error or a null message skips the toast, and Idle is posted either way.
        error?.message?.let { viewModel.toastEvents.value = SharedAddressEvent.ShowToast( it) }
        viewModel.toastEvents.value = SharedAddressEvent.Idle
    }

    override fun onSuccess(saveSharedAddressFieldResponse: SaveSharedAddressFieldResponse) {
        // A missing address or id goes through orEmpty rather than being stored raw. This id is
        // the analytics value here and in the save callback.
        viewModel.savedAddressId = orEmpty(saveSharedAddressFieldResponse.userAddress?.id?.toString())

        val trackingEvent = LocationAnalytics.createBaseEvent().apply {
            eventName = "SharedAddressOpened"
            sessionId = LocationSession.getSessionId()
            firstValue = viewModel.savedAddressId
        }.build()

        JumboLogger.logEvent(trackingEvent)

        viewModel.loading.value = false
        // The response is stored before the list is built, because the build below reads it back
        // from the view model.
        viewModel.saveResponse = saveSharedAddressFieldResponse

        viewModel.saveButtonText.value = saveSharedAddressFieldResponse.saveButton?.text
            ?: ResourceHelper.getString(R.string.order_save_address)

        viewModel.headerTitle.value = saveSharedAddressFieldResponse.headerData?.title?.text
            ?: ResourceHelper.getString(R.string.shared_address)

        val separatorFactory = SeparatorFactory()
        val sharedAddressFieldResponse = viewModel.saveResponse
        val tagsEnabled = viewModel.tagsEnabled
        val tagsInvalid = viewModel.tagsInvalid
        val tagAddressFieldMap = viewModel.tagAddressFieldMap
        val selectedTagLiveDataMap = viewModel.selectedTagLiveDataMap

        val items: MutableList<UniversalRvData> = mutableListOf()

        // The list always opens with a separator that has no side padding. Later separators pass
        // true and get base side padding.
        items.add(SeparatorFactory.createSeparator(false))

        sharedAddressFieldResponse?.userAddress?.let {
            items.add(
                LocationHeaderV3Data(
                    leftIcon = it.icon,
                    distanceText = TextData(text = it.distance),
                    title = TextData(
                        text = it.displayTitle,
                        maxLines = 3
                    )
                )
            )
            items.add(SeparatorFactory.createSeparator(true))
        }

        sharedAddressFieldResponse?.field?.let {
            // The field is built before its options so every tag can map to it. listOfTags and
            // selectedTag are passed by reference and filled by the loop below.
            it.locationTag?.let { addressTagProps ->
                var listOfTags = mutableListOf<AddressTag>()

                val selectedTag = MutableLiveData<AddressTag>()
                // The header shows (hideHeader false), as in the ordering address template. The
                // "other" hint and field have no flag in AddressTagField.
                val addressTagField = AddressTagField(
                    list = listOfTags,
                    selectedAddressTag = selectedTag,
                    tagsEnabled = tagsEnabled,
                    tagsInvalid = tagsInvalid,
                    tagText = "",
                    hideHeader = MutableLiveData(false),
                    title = orEmpty(addressTagProps.title?.text),
                    isOptional = addressTagProps.isOptional ?: false,
                    identifier = orEmpty(sharedAddressFieldResponse.field?.id),
                    errorMessage = addressTagProps.errorText?.text
                )

                if (addressTagProps.options != null) {
                    // Each option's tag text serves as title, value and identifier. An option that
                    // has an otherTextField is marked default and supplies the field's free text.
                    for (tag in addressTagProps.options!!) {
                        val addressTag = AddressTag(
                            title = orEmpty(tag.tagText?.text),
                            value = orEmpty(tag.tagText?.text),
                            default = tag.otherTextField != null,
                            identifier = orEmpty(tag.tagText?.text)
                        )
                        if (tag.otherTextField != null) {
                            addressTagField.tagText = tag.otherTextField?.value?.text ?: ""
                        }

                        // If several options are flagged selected, the last one wins, since each
                        // assignment replaces the previous value.
                        if (tag.isSelected == true) {
                            selectedTag.value = addressTag
                        }
                        listOfTags.add(addressTag)
                        tagAddressFieldMap[addressTag] = addressTagField
                    }
                }
                // This runs even when options is null, leaving the field with an empty tag list
                // and no selection.
                selectedTagLiveDataMap[addressTagField] = selectedTag
                items.add(addressTagField)
                items.add(SeparatorFactory.createSeparator(true))
            }
        }

        sharedAddressFieldResponse?.checkBoxData?.let {
            // The checkbox always starts checked, whatever the response holds. Only its title text
            // comes from the response.
            items.add(CheckBoxModel(title = TextData(it.title?.text).apply {
                font = TextSizeData("medium", "200")
            }, isChecked = true))
        }

        // Setting the whole list at once replaces any list observers showed before.
        viewModel.itemsLiveData.value = items
    }
}
