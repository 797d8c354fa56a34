/*
 * Pushes each menu item payload into a LiveData typed Any, which observers must type-check.
 * Setting the value requires the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload

private class MenuItemPayloadForwarder(private val liveData: MutableLiveData<Any>) :
    (MenuItemPayload) -> Unit {
    override fun invoke(payload: MenuItemPayload) {
        liveData.value = payload
    }
}
