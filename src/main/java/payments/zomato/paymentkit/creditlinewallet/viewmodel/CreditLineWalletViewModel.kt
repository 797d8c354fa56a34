/*
 * Links the repository to the screen. fetchPageData sets loading and sends the request, and
 * CreditLineCallback later sets the result. The two state fields are derived from the repository's
 * exposed LiveData.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.camera.view.k
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.AppCommunicator
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineCallback
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.network.Resource
import okhttp3.FormBody
import unnamed.CommonHelpers

class CreditLineWalletViewModel(val repository: CreditLineWalletRepository, res : Resources) : ViewModel() {

    val creditLineState = CommonHelpers.createViewModelWithFactory(26, repository.creditLineLiveDataExposed)

    val addWalletState = AppCommunicator.mediateLiveData(repository.addWalletLiveDataExposed) { k(res, 20).apply(it) as CreditLineWalletState }

    fun fetchPageData() {
        // The request body is a form with no fields.
        val request = FormBody.Builder().build()
        // Loading is set before enqueue, so observers see it ahead of any result the callback
        // sets.
        repository.creditLineLiveData.value = Resource.loading()
        repository.service.getCreditLineSignupData(request).enqueue(CreditLineCallback(repository))
    }

}
