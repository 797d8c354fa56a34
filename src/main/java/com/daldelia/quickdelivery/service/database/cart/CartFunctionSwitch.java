/*
 * Holds one of two deferred suspending calls in a single Function1, chosen by functionId. invoke()
 * casts target and argument to the types that call needs and passes them on along with the
 * continuation.
 */
package com.daldelia.quickdelivery.service.database.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartFunctionSwitch implements Function1 {
    // Selects which wrapped call invoke() performs.
    public final int functionId;
    public final Object target;
    public final Object argument;

    public CartFunctionSwitch(Object target, int functionId, Object argument) {
        this.functionId = functionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object continuation) {
        switch (this.functionId) {
            // Id 0 needs a CartDaoImpl target and a CartItem argument. Every other id, not only 1,
            // falls to the default branch, which needs an ActiveOrderDaoImpl and a String, so a
            // mismatched pairing fails with ClassCastException when invoke() runs.
            case 0:
                return CartDao.DefaultImpls.incrementProductQuantity((CartDaoImpl) this.target, (CartItem) this.argument, (Continuation) continuation);
            default:
                return com.zomato.ui.android.overlay.data.ActiveOrderDao.DefaultImpls.getOrderWithOrderId((com.zomato.ui.android.overlay.data.ActiveOrderDaoImpl) this.target, (java.lang.String) this.argument, (Continuation) continuation);
        }
    }
}
