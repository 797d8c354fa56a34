/*
 * Keeps the cancel reason chosen through the selection listener callback, and exposes the fetcher
 * and a response LiveData to observers.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.listener.CancelReasonSelectionListener
import retrofit2.Response

class CancelOrderViewModel(val apiFetcher: CancelOrderApiFetcher) : BaseViewModel(), CancelReasonSelectionListener {
    /**
     * The setter is renamed on the JVM because the default setReasonId(Integer) would clash with
     * the listener override below.
     */
    @set:JvmName("setReasonIdValue")
    var reasonId: Int? = null
    val responseLiveData: MutableLiveData<Response<Any>> = MutableLiveData()


    override fun setReasonId(id: Int?) {
        reasonId = id
    }
}
