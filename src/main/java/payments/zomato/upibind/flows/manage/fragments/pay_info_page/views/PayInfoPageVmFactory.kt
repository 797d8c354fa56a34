package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageVMImpl
import payments.zomato.upibind.flows.manage.network.PaymentApiService
import payments.zomato.upibind.flows.manage.network.PaymentRepositoryImpl

/**
 * Factory for creating [PayInfoPageVMImpl] with necessary dependencies.
 *
 * @param flowKey Passed on to the view model.
 * @param fragment The hosting fragment, whose init model is passed on to the view model.
 */
class PayInfoPageVmFactory(
    val flowKey: String,
    val fragment: PayInfoPageFragment
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every call builds a PayInfoPageVMImpl and a wrong class fails only
     * where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new API service is created on every create call.
        val paymentApi = RetrofitHelper.createRetrofitService(PaymentApiService::class.java, "upi_gateway")

        @Suppress("UNCHECKED_CAST")
        return PayInfoPageVMImpl(flowKey, PaymentRepositoryImpl(paymentApi), fragment.initModel) as T
    }
}
