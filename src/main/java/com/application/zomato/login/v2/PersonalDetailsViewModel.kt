/*
 * Holds the personal details form: typed text, a checkbox flag and checkbox data, plus a stream of
 * PersonalDetailsEvent values for observers.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class PersonalDetailsViewModel : ViewModel() {

    var text:String = ""
    /**
     * Defaults to unchecked and is a separate field from checkBox, so nothing here keeps the two
     * in step.
     */
    var checked:Boolean = false

    var checkBox: ImageTextCheckBox3Data?=null
    val mutableEvents = SingleEventLiveData<PersonalDetailsEvent>()

    val events: SingleEventLiveData<PersonalDetailsEvent> = mutableEvents


    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonalDetailsViewModel() as T
        }
    }
}
