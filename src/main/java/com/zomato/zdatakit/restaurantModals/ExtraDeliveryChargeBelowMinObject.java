package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * The extra delivery charge below the minimum order that an address or location carries; the
 * holders clone it with themselves.
 */
public class ExtraDeliveryChargeBelowMinObject implements Serializable, Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
