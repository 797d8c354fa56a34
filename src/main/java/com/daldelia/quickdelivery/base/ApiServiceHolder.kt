/*
 * Holds a Retrofit service of the given interface type, created once per holder.
 */
package com.daldelia.quickdelivery.base

import com.zomato.commons.network.retrofit.RetrofitHelper

open class ApiServiceHolder<S>(
    clazz: Class<S>,
    TAG: String = "QuickDelivery"
) {
    val service = RetrofitHelper.createNormalClientService(clazz, TAG)
}
