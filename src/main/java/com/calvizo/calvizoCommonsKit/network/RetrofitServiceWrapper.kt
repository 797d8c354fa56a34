/*
 * Wraps a Retrofit service interface, creating its instance once at construction through
 * RetrofitHelper, tagged "QuickDelivery" unless a tag is passed.
 */
package com.calvizo.calvizoCommonsKit.network

import com.zomato.commons.network.retrofit.RetrofitHelper

open class RetrofitServiceWrapper<S>(
    clazz: Class<S>,
    TAG: String = "QuickDelivery"
) {
    /**
     * Service instance created through RetrofitHelper.
     */
    @JvmField
    val service: S = RetrofitHelper.createNormalClientService(clazz, TAG)
}
