/*
 * Maps each recharge-order network state to a proceed flag and writes side effects to the view
 * model. Loading disables submit. Success or error re-enables it and then posts the recharge order
 * id as an info message, the server's message as an error, or a generic error.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import androidx.arch.core.util.Function
import payments.zomato.network.Resource
import payments.zomato.paymentkit.topupwallet.model.RechargeResponse

class AddSourceResultMapper(
    private val viewModel: TopUpWalletViewModel,
    private val resources: Resources
) : Function<Resource<RechargeResponse>, Boolean> {
    override fun apply(input: Resource<RechargeResponse>): Boolean {
        // The result stays true only for LOADING, and every settled result returns false.
        var proceed = true

        when (input.status) {
            Resource.Status.LOADING -> {
                viewModel.submitEnabledMediator.value = false
            }
            Resource.Status.SUCCESS -> {
                viewModel.submitEnabledMediator.value = true
                proceed = false
                val data = input.data
                when {
                    // A success needs status "success" and a non-null order id. Otherwise the
                    // body's message becomes the error if one exists, and a null body falls
                    // through to the generic error.
                    data != null && data.status == "success" && data.rechargeOrderId != null -> viewModel.mutableInfoMessage.value = data.rechargeOrderId

                    data?.message != null -> viewModel.mutableErrorMessage.value = data.message

                    else -> viewModel.setGenericError(resources)
                }
            }
            Resource.Status.ERROR -> {
                viewModel.submitEnabledMediator.value = true
                proceed = false
                viewModel.setGenericError(resources)
            }
        }

        return proceed
    }

}
