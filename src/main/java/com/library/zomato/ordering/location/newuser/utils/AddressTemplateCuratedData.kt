/*
 * Holds what buildCuratedData produces for one field template: the recycler items, plus the
 * LiveData handles the form uses to shake, focus and validate fields and to track tag selection.
 */
package com.library.zomato.ordering.location.newuser.utils

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.location.model.FieldTemplate
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * When the previous result's addressFields holds an AddressTagField, buildCuratedData reuses that
 * item together with its tagsInvalid, tagAddressFieldMap and selectedTagLDMap.
 */
data class AddressTemplateCuratedData(
        val addressFields : List<UniversalRvData>,
        val shakeLDMap : HashMap<String, MutableLiveData<Boolean>>,
        val selectedFieldTemplate: FieldTemplate,
        val textFieldFocusList: List<MutableLiveData<Boolean>>,
        val tagsInvalid : MutableLiveData<Boolean>,
        val tagAddressFieldMap : HashMap<AddressTag, AddressTagField>,
        val selectedTagLDMap : HashMap<AddressTagField, MutableLiveData<AddressTag>>
)
