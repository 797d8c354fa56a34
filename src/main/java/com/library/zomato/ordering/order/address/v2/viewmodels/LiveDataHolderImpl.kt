package com.library.zomato.ordering.order.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

class LiveDataHolderImpl : LiveDataHolder {

    /**
     * Holds Strings, but callers see only MutableLiveData<*>, so they cannot set a String through
     * it.
     */
    private val liveData = MutableLiveData<String>()

    override fun getLiveData(): MutableLiveData<*> = liveData
}
