/*
 * Holds the LiveData that CreditLineCallback and AddWalletCallback write into and that the view
 * model reads, plus the service used to send requests.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsService
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class CreditLineWalletRepository(
    val service: PaymentMethodsService
) {

    val creditLineLiveData = MutableLiveData<Resource<CreditLineSignUpData>>()

    /**
     * Refers to the same object as creditLineLiveData, so a value set through either name is seen
     * through both.
     */
    val creditLineLiveDataExposed: MutableLiveData<Resource<CreditLineSignUpData>> = creditLineLiveData

    val addWalletLiveData = MutableLiveData<Resource<GSONGenericAddWalletResponse>>()

    val addWalletLiveDataExposed: MutableLiveData<Resource<GSONGenericAddWalletResponse>> = addWalletLiveData

}
