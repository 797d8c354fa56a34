/*
 * Builds the manage flow's view model for ViewModelProvider by wiring a Retrofit ManageUpiService,
 * created under the "upi_gateway" key, into a ManageUpiServiceHolder.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.flows.manage.network.ManageUpiServiceHolder
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl

class ManageViewModelFactory2 : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and a ManageViewModelImpl is always returned. The cast to T is
     * unchecked, so this factory must only be asked for a type that ManageViewModelImpl satisfies.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ManageViewModelImpl(
            ManageUpiServiceHolder(
                RetrofitHelper.createRetrofitService(
                    ManageUpiService::class.java, "upi_gateway"
                )
            )
        ) as T
}
