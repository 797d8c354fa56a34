/*
 * Holds the shared-address screen's state as LiveData, written by the callbacks and observed by
 * the UI. Each second name is the same object as the first. It also keeps the last field response,
 * the saved address id, and maps from tag to field and from field to selected tag.
 */
package com.application.zomato.location.share

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SharedAddressViewModel(val dataFetcher: SharedAddressApiProvider) {

    val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    val items = itemsLiveData

    val loading = MutableLiveData(true)
    val loadingLiveData = loading

    val headerTitle = MutableLiveData<String>()
    val headerTitleLiveData = headerTitle

    val saveButtonText = MutableLiveData<String>()
    val saveButtonTextLiveData = saveButtonText

    val toastEvents = SingleEventLiveData<SharedAddressEvent>()

    val tagsEnabled = MutableLiveData(true)
    val tagsInvalid = MutableLiveData<Boolean>()

    var savedAddressId: String? = null

    val tagAddressFieldMap: HashMap<AddressTag, AddressTagField> = HashMap()

    val selectedTagLiveDataMap: HashMap<AddressTagField, MutableLiveData<AddressTag>> = HashMap()

    var saveResponse: SaveSharedAddressFieldResponse? = null

    /**
     * Marks tags invalid when the stored response has a required tag field with no option flagged
     * selected. With no response, or with an optional field, it changes nothing.
     */
    fun validateTags() {
        val field = saveResponse?.field ?: return
        if (field.locationTag?.isOptional?.not() == true) {
            val tag = field.locationTag
                ?.options
                ?.firstOrNull { it.isSelected == true }

            if (tag == null)
                tagsInvalid.value = true
        }
    }

    companion object
}
