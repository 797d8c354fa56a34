/*
 * Holds a login screen's current text and a stream of NameEvent values, with a factory that builds
 * it.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.SingleEventLiveData

class LoginViewModel2 : ViewModel() {

    /**
     * Starts empty and is replaced whole on each assignment.
     */
    var text:String = ""

    val mutableState = SingleEventLiveData<NameEvent>()
    val state: SingleEventLiveData<NameEvent> = mutableState

    companion object

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginViewModel2() as T
        }
    }

}
