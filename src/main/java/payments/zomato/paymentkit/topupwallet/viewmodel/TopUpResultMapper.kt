/*
 * Maps each order-verification network state onto the view model's top-up state and messages and
 * returns whether to proceed. Loading returns false. A settled result moves the state to finished,
 * and only a body whose status is "success" returns true. Any other settled result posts the
 * server message or a generic error.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import androidx.arch.core.util.Function
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject

class TopUpResultMapper(
    private val viewModel: TopUpWalletViewModel,
    private val resources: Resources
) : Function<Resource<GSONGenericResponseObject>, Boolean> {
    override fun apply(input: Resource<GSONGenericResponseObject>): Boolean {
        var proceed = true

        when (input.status) {
            Resource.Status.LOADING -> {
                // 1 marks the top-up as in progress
                viewModel.mutableTopUpState.value = 1
                proceed = false
            }
            Resource.Status.SUCCESS -> {
                // 3 marks the top-up as finished
                viewModel.mutableTopUpState.value = 3

                val data = input.data

                // A null body also lands here, because null never equals "success", so its message
                // check falls to the generic error.
                if (data?.status != "success") {
                    proceed = false
                    if (data?.message != null) {
                        viewModel.mutableErrorMessage.value = data.message
                    } else {
                        viewModel.setGenericError(resources)
                    }
                }
            }
            Resource.Status.ERROR -> {
                // An error also marks the top-up finished, so the in-progress state never lingers
                // after a failed call.
                viewModel.mutableTopUpState.value = 3
                proceed = false
                viewModel.setGenericError(resources)
            }
        }

        return proceed
    }

}
