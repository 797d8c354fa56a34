/*
 * Sends an in-memory byte array as an OkHttp request body whose declared length is exactly the
 * array size.
 */
package com.zomato.chatsdk.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(val chunk: ByteArray, val contentType: String?) : RequestBody() {
    override fun contentLength(): Long {
        return chunk.size.toLong()
    }

    override fun contentType(): MediaType? {
        // A null contentType gives no media type, and a malformed one makes toMediaType throw.
        return contentType?.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(chunk)
    }
}
