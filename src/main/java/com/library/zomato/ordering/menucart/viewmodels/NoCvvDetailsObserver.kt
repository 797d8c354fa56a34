/*
 * Passes each NoCvvDetailsData straight into a MediatorLiveData, so a null input also replaces the
 * published value with null.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import payments.zomato.paymentkit.models.NoCvvDetailsData

class NoCvvDetailsObserver(
    private val liveData: MediatorLiveData<NoCvvDetailsData>
) : Function1<NoCvvDetailsData?, Unit> {

    override fun invoke(noCvvDetailsData: NoCvvDetailsData?) {
        liveData.value = noCvvDetailsData
    }

}
