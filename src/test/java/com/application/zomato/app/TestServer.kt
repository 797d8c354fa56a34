package com.application.zomato.app

import com.sun.net.httpserver.HttpServer
import com.zomato.commons.network.NetworkClients
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The server's side for tests, on this machine: answers each request with the first route whose key is contained in
 * "METHOD host/path?query" (404 otherwise) and records the requests. routeApp() sends every client of the network kit here.
 */
class TestServer(private val routes: Map<String, String>) {
    val requests: MutableList<String> = CopyOnWriteArrayList()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val key = "${ex.requestMethod} ${ex.requestURI.toString().removePrefix("/")}"
            requests.add(if (body.isEmpty()) key else "$key  <- $body")
            val answer = routes.entries.firstOrNull { key.contains(it.key) }?.value
            val bytes = (answer ?: "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/"
    private val rewrite = Interceptor { chain ->
        val url = chain.request().url
        if (url.host == "127.0.0.1") chain.proceed(chain.request())
        else chain.proceed(chain.request().newBuilder()
            .url("$base${url.host}${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}".toHttpUrl()).build())
    }

    /** Puts the rewrite in front of every client the network kit holds now; call again after a kit builds more. */
    fun routeApp() = apply {
        val field = OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        for (map in listOf(NetworkClients.pinningClients, NetworkClients.nonPinningClients, NetworkClients.cachedClients)) {
            for (client in map.values) {
                @Suppress("UNCHECKED_CAST") val list = field.get(client) as List<Interceptor>
                if (rewrite !in list) field.set(client, listOf(rewrite) + list)
            }
        }
    }

    fun stop() = server.stop(0)

    companion object {
        /** Runs the main looper until [done] holds or [ms] pass (answers come on other threads). */
        fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                if (done()) return true
                Thread.sleep(50)
            }
            return done()
        }
    }
}
