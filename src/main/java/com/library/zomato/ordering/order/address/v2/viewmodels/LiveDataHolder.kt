/*
 * Exposes one writable LiveData and leaves its value type to implementers.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface LiveDataHolder {

    val liveData: MutableLiveData<*>

}
