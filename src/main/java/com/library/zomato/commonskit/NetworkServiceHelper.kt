package com.library.zomato.commonskit

/**
 * Another name some callers use for ZomatoNetworkHelper's service factory; it forwards to it.
 */
object NetworkServiceHelper {

    @JvmStatic
    fun <S : Any> createService(clazz: Class<S>): S = ZomatoNetworkHelper.createService(clazz)
}
