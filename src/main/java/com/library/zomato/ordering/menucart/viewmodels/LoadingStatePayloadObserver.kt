/*
 * Forwards each pair of a boolean and a message into a MediatorLiveData.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData

class LoadingStatePayloadObserver(private val liveData: MediatorLiveData<Pair<Boolean, String>>)
    : Function1<Pair<Boolean, String>, Unit> {

    override fun invoke(pair: Pair<Boolean, String>) {
        // A new Pair is built from the two parts, so the posted value is a separate instance with
        // equal contents.
        liveData.value = Pair(pair.first, pair.second)
    }
}
