/*
 * Lets a host expose keyboard-state live data and show a text message.
 */
package com.library.zomato.ordering.utils

import androidx.lifecycle.MutableLiveData

interface LifecycleHost {
    fun getKeyboardStateLiveData(): MutableLiveData<Boolean>
    fun showMessage(msg: String)
}
