/*
 * Each create call builds a fresh PaymentOptionsApi service under the payments_network key. It
 * wraps that service in a remote data source and passes it, with the fragment's initModel, to
 * PaymentsOptionsViewModelImpl.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.paymentspagev5.api.PaymentOptionsApi
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsRemoteSourceImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl

class PaymentOptionsViewModelFactory(val fragment: PaymentOptionsFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = RetrofitHelper.createRetrofitService(PaymentOptionsApi::class.java,
            "payments_network")
        val paymentOptionsDataSource = PaymentsOptionsRemoteSourceImpl(api)
        // initModel must be set before create runs, or the !! throws. modelClass is not consulted;
        // the view model is simply cast to T.
        return PaymentsOptionsViewModelImpl(paymentOptionsDataSource, fragment.initModel!!) as T
    }

}
