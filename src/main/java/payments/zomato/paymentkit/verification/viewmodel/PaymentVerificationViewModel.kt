package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.mapToUI
import payments.zomato.paymentkit.verification.data.BankVerificationInfo

class PaymentVerificationViewModel(
    val repository: BankVerificationInfo,
    val resources: Resources
) : ViewModel() {

    /**
     * Each emission's message is a string resource id. A null lookup falls back to an empty
     * string, so observers never see null.
     */
    val state = repository.getVerificationLiveData().mapToUI {
        with(resources) {
            return@mapToUI getString(it.message) ?: ""
        }
    }

}
