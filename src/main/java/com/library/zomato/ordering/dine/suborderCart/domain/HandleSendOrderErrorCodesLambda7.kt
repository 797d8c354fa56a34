/*
 * Callback that calls the view model's onResumeScreen each time it is invoked.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class HandleSendOrderErrorCodesLambda7(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        viewModel.onResumeScreen()
    }
}
