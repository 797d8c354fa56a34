package com.library.zomato.ordering.dine.suborderCart.domain

/**
 * Callback whose invoke does nothing, so calling it changes no state.
 */
class HandleSendOrderErrorCodesLambda4() : Function0<Unit> {
    override fun invoke() {}
}
