/*
 * Posts the loaded page data's userDetails to paymentUserLD, and posts null when pageData is null.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class HandleSendOrderErrorCodesLambda5(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        viewModel.paymentUserLD.postValue(viewModel.pageData?.userDetails)
    }
}
