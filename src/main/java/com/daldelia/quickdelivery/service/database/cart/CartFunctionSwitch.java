package com.daldelia.quickdelivery.service.database.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartFunctionSwitch implements Function1 {
    // Selects which wrapped call invoke() performs.
    public final int functionId;
    public final Object target;
    public final Object argument;

    public CartFunctionSwitch(Object obj, int i, Object obj2) {
        this.functionId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        // Only 0 is matched. Any other id takes the default branch, which casts target to
        // ActiveOrderDaoImpl and argument to String. A cart dao paired with a non-zero id
        // therefore throws ClassCastException.
        switch (this.functionId) {
            case 0:
                return CartDao.DefaultImpls.incrementProductQuantity((CartDaoImpl) this.target, (CartItem) this.argument, (Continuation) obj);
            default:
                return com.zomato.ui.android.overlay.data.ActiveOrderDao.DefaultImpls.getOrderWithOrderId((com.zomato.ui.android.overlay.data.ActiveOrderDaoImpl) this.target, (java.lang.String) this.argument, (Continuation) obj);
        }
    }
}
