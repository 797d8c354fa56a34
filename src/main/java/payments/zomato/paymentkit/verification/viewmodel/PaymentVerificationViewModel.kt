package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.camera.core.ResourceMapper2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.LiveDataUtils
import payments.zomato.paymentkit.verification.data.BankVerificationInfo

class PaymentVerificationViewModel(
    val repository: BankVerificationInfo,
    val resources: Resources
) : ViewModel() {

    /**
     * The account expiry text with each tick's remaining time filled in and its digits bold
     * (ResourceMapper2 case 14).
     */
    val state: LiveData<Any?> = LiveDataUtils.map(repository.remainingSecondsLiveData, ResourceMapper2(this, 14))

}
