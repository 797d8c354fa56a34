package com.library.zomato.ordering.order.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

class LiveDataHolderImpl : LiveDataHolder {

    /**
     * Holds the selected POI / marker name (the map's POI title). Callers of the interface see
     * only MutableLiveData<*>; the fragment's own code sets it through this String form.
     */
    override val liveData = MutableLiveData<String?>()
}
