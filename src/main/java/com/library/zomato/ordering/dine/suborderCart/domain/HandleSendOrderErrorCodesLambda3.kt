package com.library.zomato.ordering.dine.suborderCart.domain

class HandleSendOrderErrorCodesLambda3(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        // Resets both clearCartLD and refreshLD to null, order completion first.
        viewModel.clearCartLD.postValue(null)
        viewModel.refreshLD.postValue(null)
    }
}
