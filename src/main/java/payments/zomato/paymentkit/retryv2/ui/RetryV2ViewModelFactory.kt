/*
 * Builds the retry view model for the bottom sheet by creating a Retrofit RetryV2Api service under
 * the payments network name, wrapping it in a repository and passing the fragment's initModel.
 */
package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.retryv2.api.RetryV2Api
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2RepositoryImpl
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl

class RetryV2ViewModelFactory(private val fragment: RetryV2BottomSheetFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = RetrofitHelper.createRetrofitService(RetryV2Api::class.java, "payments_network")
        val repository = RetryV2RepositoryImpl(api)
        // modelClass is not consulted, so the same type is returned whatever is asked for;
        // initModel is read at this moment, so it must be set before the view model is first
        // requested.
        return RetryV2ViewModelImpl(repository, fragment.initModel) as T
    }
}
