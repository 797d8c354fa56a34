package com.zomato.commons.network.utils

import okhttp3.Request
import okio.Buffer

/**
 * Writes a request as a curl command line (method, headers, body, url), the form the curl logger
 * sends for requests that need to be replayed.
 */
class RequestDumper(private val request: Request) {
    fun dump(): String {
        val builder = StringBuilder("curl -X ").append(request.method)
        for (i in 0 until request.headers.size) {
            builder.append(" -H '").append(escapeQuotes(request.headers.name(i))).append(": ")
                .append(escapeQuotes(request.headers.value(i))).append("'")
        }
        request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            builder.append(" --data '").append(escapeQuotes(buffer.readUtf8())).append("'")
        }
        builder.append(" '").append(escapeQuotes(request.url.toString())).append("'")
        return builder.toString()
    }

    private fun escapeQuotes(value: String): String = value.replace("'", "'\\''")
}
