/*
 * Shared store for the two top-up calls. The response callbacks write the mutable LiveData fields,
 * and screens observe the read-only views.
 */
package payments.zomato.paymentkit.topupwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsService
import payments.zomato.paymentkit.topupwallet.model.RechargeResponse

/**
 * Holds the results of the two top-up calls: starting the recharge order and verifying it.
 */
class TopUpWalletStore(val paymentService: PaymentMethodsService) {

    /**
     * Public so that RechargeResponseCallback can assign it. Observers should use
     * rechargeLiveData.
     */
    val mutableRechargeLiveData = MutableLiveData<Resource<RechargeResponse>>()
    val rechargeLiveData: LiveData<Resource<RechargeResponse>> = mutableRechargeLiveData

    /**
     * Written by GenericResponseCallback. It holds no value until the first verification response
     * arrives.
     */
    val mutablePopupLiveData = MutableLiveData<Resource<GSONGenericResponseObject>>()
    val popupLiveData: LiveData<Resource<GSONGenericResponseObject>> = mutablePopupLiveData
}
