package com.library.zomato.ordering.dine.suborderCart.domain

class HandleCartErrorCodesLambda5(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        // Clears clearCartLD by assigning value directly, whereas
        // HandleSendOrderErrorCodesLambda3 posts.
        viewModel.clearCartLD.value = null
    }
}
