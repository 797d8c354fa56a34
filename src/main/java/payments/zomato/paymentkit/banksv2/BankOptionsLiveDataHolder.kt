/*
 * Holds the one MutableLiveData the network callback writes to; observableResult is that same
 * instance, not a copy.
 */
package payments.zomato.paymentkit.banksv2

import androidx.lifecycle.MutableLiveData
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.banksv2.response.BankListResponse

class BankOptionsLiveDataHolder {
    val result = MutableLiveData<Resource<ApiResponse2<BankListResponse>>>()
    val observableResult = result
}
