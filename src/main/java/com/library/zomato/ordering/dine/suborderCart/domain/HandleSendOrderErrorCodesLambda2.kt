/*
 * Callback whose invoke does nothing, so calling it changes no state.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class HandleSendOrderErrorCodesLambda2() : Function0<Unit> {
    override fun invoke() {}
}
