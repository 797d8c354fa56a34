/*
 * Pushes each favourite payload into a LiveData typed Any, so observers must check the type.
 * Setting the value requires the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload

private class MenuItemFavPayloadForwarder(private val liveData: MutableLiveData<Any>) :
    (MenuItemFavPayload) -> Unit {
    override fun invoke(payload: MenuItemFavPayload) {
        liveData.value = payload
    }
}
