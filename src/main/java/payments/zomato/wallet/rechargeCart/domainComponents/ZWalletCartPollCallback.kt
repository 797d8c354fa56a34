/*
 * Turns a poller's success and failure callbacks into one value for a waiting coroutine, pairing a
 * success or error resource with the attempt count held in a shared reference.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPaymentStatusResponse

// Resumes the suspended status check with the poll outcome and the current attempt value.
class ZWalletCartPollCallback(
    val continuation: CancellableContinuation<Pair<Resource<PaymentSuccessData2>, Int?>>,
    val attempts: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.Callback {
    override fun onSuccess(data: Any?) {
        // Data of any other type makes this cast throw; a null response, or any status other than
        // exactly "success", takes the error branch.
        val response = data as ZWalletCartPaymentStatusResponse?
        if (response?.status == "success") {
            continuation.resumeWith(Result.success(Pair(Resource.success<PaymentSuccessData2>(response), attempts.element)))
        } else {
            continuation.resumeWith(Result.success(Pair(Resource.error(), attempts.element)))
        }
    }

    override fun onFailure(ex: Exception?) {
        // A poll failure still resumes with Result.success carrying an error resource, so the
        // waiting coroutine gets a value, not an exception.
        continuation.resumeWith(Result.success(Pair(Resource.error(), attempts.element)))
    }

}
