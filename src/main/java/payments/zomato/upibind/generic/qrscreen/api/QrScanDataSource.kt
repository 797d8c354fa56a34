/*
 * Declares how a QR scan screen loads its page and validates a payment address. Results are not
 * returned but delivered through a separate LiveData of Resource for each request, so callers
 * start a fetch or validation and then observe the matching getter.
 */
package payments.zomato.upibind.generic.qrscreen.api

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.npci.UpiPaymentsFlowType
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.generic.qrscreen.data.QrResolvedData
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageNetworkData
import java.util.HashMap

interface QrScanDataSource {
    fun fetchData()
    fun getPageDataLD(): MutableLiveData<Resource<QrScanPageNetworkData>>
    fun cancelRequests()

    fun validateVpa(flowType: UpiPaymentsFlowType, paymentMethodData: HashMap<String?, String?>)

    fun getResolvedDataLiveData(): MutableLiveData<Resource<QrResolvedData>>
    fun getValidateVpaLiveData(): MutableLiveData<Resource<ValidateVPAResponse>>
}
