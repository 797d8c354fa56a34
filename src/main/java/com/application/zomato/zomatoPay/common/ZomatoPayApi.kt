package com.application.zomato.zomatoPay.common

import java.io.Serializable
import java.util.HashMap

/**
 * fetchSerialized differs only in returning a Serializable result, which fits in a Bundle.
 */
interface ZomatoPayApi {
    suspend fun fetch(addressIdMap: HashMap<*, *>): Any
    suspend fun fetchSerialized(addressIdMap: HashMap<*, *>): Serializable
}
