package com.zomato.commons.network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.Collections

/**
 * The server's answers for a test, on this machine (as the job runs' LocalServer): the first route whose key is
 * contained in "METHOD url" gives the body, any other request gets a 404. Every request is kept in [sent].
 */
class LocalAnswers(private val routes: Map<String, String>) {
    val sent: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val answer = Interceptor { chain ->
        val request = chain.request()
        val key = "${request.method} ${request.url}"
        sent.add(key)
        val body = routes.entries.firstOrNull { key.contains(it.key) }?.value
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (body == null) 404 else 200).message("")
            .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
    }

    /** Puts the answers in front of every client the network kit holds now (call again after a kit builds more). */
    fun install(): LocalAnswers {
        val field = OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        for (map in listOf(NetworkClients.pinningClients, NetworkClients.nonPinningClients, NetworkClients.cachedClients)) {
            for (client in map.values) {
                @Suppress("UNCHECKED_CAST") val list = field.get(client) as List<Interceptor>
                if (answer !in list) field.set(client, listOf(answer) + list)
            }
        }
        return this
    }
}
