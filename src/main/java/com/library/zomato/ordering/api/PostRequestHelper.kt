package com.library.zomato.ordering.api

import com.zomato.commons.network.NetworkClients
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Blocking form POST through the client of the "Zomato" tag, the one the ordering retrofit
 * services use. Must be called off the main thread.
 */
object PostRequestHelper {

    @JvmStatic
    fun post(url: String, body: RequestBody): Response {
        val client = NetworkClients.getClientOrThrow("Zomato", NetworkClients.isPinningEnabled("Zomato"))
        val request = Request.Builder().url(url).post(body).build()
        return client.newCall(request).execute()
    }
}
