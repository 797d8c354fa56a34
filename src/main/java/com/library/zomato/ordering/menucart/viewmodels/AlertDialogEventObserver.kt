/*
 * A callable that writes each AlertData it receives into a MediatorLiveData, so that observers of
 * that LiveData see every alert event.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.zomato.ui.atomiclib.data.AlertData

class AlertDialogEventObserver(private val liveData: MediatorLiveData<AlertData>)
    : Function1<AlertData, Unit> {

    override fun invoke(alertData: AlertData) {
        liveData.value = alertData
    }
}
