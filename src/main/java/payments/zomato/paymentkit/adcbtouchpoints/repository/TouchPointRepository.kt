package payments.zomato.paymentkit.adcbtouchpoints.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsService

/*** Hosts the service instance and the touch points live data ***/
class TouchPointRepository(
    val service: PaymentMethodsService
) {
    // This contains data parsed from the response to the touch points API call
    val mutableTouchPointData: MutableLiveData<Resource<TouchPointData>> =
        MutableLiveData<Resource<TouchPointData>>()

    /**
     * Observers get this read-only view. Writes go through mutableTouchPointData, as
     * TouchPointCallback and ADCBTouchPointsActivity do.
     */
    val touchPointData: LiveData<Resource<TouchPointData>>
        get() = mutableTouchPointData
}
