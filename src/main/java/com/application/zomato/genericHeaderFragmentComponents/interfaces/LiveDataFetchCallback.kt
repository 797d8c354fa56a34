package com.application.zomato.genericHeaderFragmentComponents.interfaces

import androidx.lifecycle.MutableLiveData

/**
 * A DataFetchCallback that can also expose the data it fetches; implementations may return null.
 */
interface LiveDataFetchCallback : DataFetchCallback {

    fun getLiveData(): MutableLiveData<*>?
}
