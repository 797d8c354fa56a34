/*
 * Pushes each share payload into a LiveData typed Any, which observers must type-check. Setting
 * the value requires the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.rv.data.SharePayload

private class SharePayloadForwarder(private val liveData: MutableLiveData<Any>) :
    (SharePayload) -> Unit {
    override fun invoke(payload: SharePayload) {
        liveData.value = payload
    }
}
