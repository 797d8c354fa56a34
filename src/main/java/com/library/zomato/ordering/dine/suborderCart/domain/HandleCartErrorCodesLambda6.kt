package com.library.zomato.ordering.dine.suborderCart.domain

class HandleCartErrorCodesLambda6(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        // Same as HandleCartErrorCodesLambda5: clearCartLD is cleared by assigning value
        // directly.
        viewModel.clearCartLD.value = null
    }
}
