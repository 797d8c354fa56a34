/*
 * Reloads the attached MediaLoader with forceLoad set whenever the watched content changes, on the
 * given handler's thread.
 */
package com.zomato.android.zmediakit.photos.photos.model

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class MediaChangeObserver(val loader: MediaLoader, handler: Handler)
    : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        loader.loadMedia(true)
    }
}
