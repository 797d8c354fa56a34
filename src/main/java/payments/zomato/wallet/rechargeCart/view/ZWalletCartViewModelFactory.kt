/*
 * ViewModel factory for the wallet cart that wires up the recharge cart view model. A Retrofit API
 * service feeds a payment fetcher. The payment helper and the view model share that fetcher,
 * together with a curator and the fragment's API data. The requested class is ignored: the factory
 * always builds this one view model and casts it to T.
 */
package payments.zomato.wallet.rechargeCart.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.rechargeCart.ZWalletCartCuratorImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartApiService
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartPaymentHelperImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletPaymentFetcherImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletRechargeCartVMImpl

class ZWalletCartViewModelFactory(private val fragment: ZWalletCartFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fails fast with a NullPointerException if no tracker has been set before creation.
        TrackerHolder.tracker!!
        val service =
            RetrofitHelper.createRetrofitService(
                ZWalletCartApiService::class.java,
                "Zomato"
            )
        val fetcher = ZWalletPaymentFetcherImpl(service)
        val curator = ZWalletCartCuratorImpl()
        val paymentHelper =
            ZWalletCartPaymentHelperImpl(WeakReference(fragment.context), fetcher, fragment.apiData)

        return ZWalletRechargeCartVMImpl(
            fetcher,
            curator,
            paymentHelper,
            fragment.apiData
        ) as T
    }
}
