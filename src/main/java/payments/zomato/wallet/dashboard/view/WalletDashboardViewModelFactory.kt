/*
 * Builds the dashboard view model for a ViewModelProvider, whatever class is requested. A
 * repository over a Retrofit DashboardApiService, a new SnippetListBuilder and the fragment's
 * apiData go into ZWalletDashboardVMImpl, which is cast to the requested type.
 */
package payments.zomato.wallet.dashboard.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.dashboard.domainComponents.DashboardApiService
import payments.zomato.wallet.dashboard.domainComponents.DashboardRepositoryImpl
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardVMImpl

class WalletDashboardViewModelFactory(private val fragment: ZWalletDashboardFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The tracker must be set before the view model is built
        TrackerHolder.tracker!!
        val repo = DashboardRepositoryImpl(
            RetrofitHelper.createRetrofitService(DashboardApiService::class.java, "Zomato")
        )
        return ZWalletDashboardVMImpl(repo, SnippetListBuilder(), fragment.apiData) as T
    }
}
