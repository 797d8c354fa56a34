/*
 * Builds the manage screen's view model by hand: a Retrofit service for ManageUpiService, created
 * with the string "upi_gateway", is wrapped in a ManageUpiServiceHolder and passed to
 * ManageViewModelImpl.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.flows.manage.network.ManageUpiServiceHolder
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl

class ManageUpiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass asks for, a ManageViewModelImpl with a newly created service is
        // returned, cast unchecked to T.
        return ManageViewModelImpl(
            ManageUpiServiceHolder(
                RetrofitHelper.createRetrofitService(
                    ManageUpiService::class.java,
                    "upi_gateway"
                )
            )
        ) as T
    }
}
