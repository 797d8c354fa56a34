/*
 * Shows processing payment with the cached cart's title, which may be null, then starts checkout.
 */
package com.application.zomato.zomatoPayV3

internal class PlaceOrderProgressShowAction(
    private val impl: ZomatoPayV3CartViewModelImpl
) : Function0<Unit> {

    override fun invoke() {
        val data = impl.repo.cartPageResponse
        val title = data?.extraData?.processingPaymentTitle
        impl.showProcessingPayment(title)
        impl.paymentHelper.onCheckoutClicked()
    }
}
