package com.library.zomato.ordering.dine.suborderCart.domain

class HandleSendOrderErrorCodesLambda3(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        // Resets both orderCompletedLD and checkoutDoneLD to null, order completion first.
        viewModel.orderCompletedLD.postValue(null)
        viewModel.checkoutDoneLD.postValue(null)
    }
}
