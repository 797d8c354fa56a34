package com.zomato.library.mediakit.photos.crop

import java.io.Closeable
import java.io.IOException

/**
 * Stream helpers of the crop utilities.
 */
object StreamUtils {

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    @JvmStatic
    fun closeSilently(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
