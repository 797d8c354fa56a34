/*
 * Streams the content behind a content Uri as an OkHttp request body, reading it through the given
 * ContentResolver. contentType asks the resolver for the Uri's MIME type and returns null when the
 * type is unknown or cannot be parsed. writeTo opens a new stream and copies all of it into the
 * sink on each call.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import android.content.ContentResolver
import android.net.Uri
import com.daldelia.quickdelivery.QuickDeliveryLib
import java.io.FileNotFoundException
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSink
import okio.source

class UriRequestBody(private val contentResolver: ContentResolver, val contentUri: Uri) :
    RequestBody() {

    override fun contentType(): MediaType? {
        return contentResolver.getType(contentUri)?.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        try {
            // A null stream is treated as a missing file. FileNotFoundException is logged and then
            // reaches the caller, like other IO errors.
            val imageStream = contentResolver.openInputStream(contentUri)
                ?: throw FileNotFoundException(contentUri.toString())
            // use closes the source, and with it the input stream, even when writeAll throws.
            imageStream.source().use { source ->
                sink.writeAll(source)
            }
        } catch (e: FileNotFoundException) {
            QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
            throw e
        }
    }
}
