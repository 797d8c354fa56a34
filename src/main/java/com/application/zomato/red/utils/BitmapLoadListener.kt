package com.application.zomato.red.utils

import android.graphics.Bitmap

/**
 * Receives the bitmap for a gold showcase dialog; a null bitmap shows the dialog without an image.
 */
interface BitmapLoadListener {
    fun onBitmapLoaded(bitmap: Bitmap?)
}
