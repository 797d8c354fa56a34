/*
 * Forwards each checkout flag into the LiveData by setting its value, which requires the main
 * thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData

private class MenuCheckoutForwarder(private val liveData: MutableLiveData<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(checkout: Boolean) {
        liveData.value = checkout
    }
}
