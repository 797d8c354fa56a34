/*
 * Decodes images from content URIs into Bitmaps, falling back to cheaper decodes when memory runs
 * out. getScaledBitmap calls loadBitmap twice. The first call uses bounds-only options to learn
 * the image size, then it picks a power-of-two sample size and decodes again. loadBitmap opens the
 * stream through the ContentResolver and retries in RGB_565 on OutOfMemoryError. A finally block
 * closes whichever stream is current through closeQuietly. The object keeps no state between
 * calls.
 */
package com.zomato.chatsdk.utils.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

object ImageLoader {

    /**
     * Accepts null and swallows IOException, so cleanup inside a finally block cannot replace the
     * method's real result with an exception.
     */
    fun closeQuietly(inputStream: InputStream?) {
        if (inputStream == null) return
        try {
            inputStream.close()
        } catch (e: IOException) {
            // Closing failures are ignored
        }

    }

    /**
     * uri defaults to null but is required; null throws IllegalArgumentException. Returns null
     * when the content is missing or every decode attempt runs out of memory. With
     * inJustDecodeBounds set, decodeStream returns null but fills opts.outWidth/outHeight, which
     * is how getScaledBitmap measures the image.
     */
    fun loadBitmap(application: Application, uri: Uri? = null, opts: BitmapFactory.Options?): Bitmap? {
        if (uri == null) {
            throw IllegalArgumentException("bad argument to loadBitmap")
        }

        var inputStream: InputStream? = null
        try {
            val cr = application.contentResolver
            inputStream = cr.openInputStream(uri!!)
            return BitmapFactory.decodeStream(inputStream, null, opts)
        } catch (e: FileNotFoundException) {
            // Missing content yields no bitmap
        } catch (e: OutOfMemoryError) {
            // Reopens the stream because the failed decode already consumed part of it; RGB_565
            // uses 2 bytes per pixel against 4 for ARGB_8888, roughly halving memory. The caller's
            // opts are not used from here on.
            try {
                val original_opts = BitmapFactory.Options()
                original_opts.inJustDecodeBounds = false
                original_opts.inPreferredConfig = Bitmap.Config.RGB_565
                closeQuietly(inputStream)
                inputStream = application.contentResolver.openInputStream(uri)
                return BitmapFactory.decodeStream(inputStream, null, original_opts)
            } catch (e1: OutOfMemoryError) {

                // Last fallback: a bounds-only pass on a fresh stream, then a sampled RGB_565
                // decode on another fresh stream.
                try {
                    val original_opts = BitmapFactory.Options()
                    original_opts.inJustDecodeBounds = true
                    original_opts.inPreferredConfig = Bitmap.Config.RGB_565
                    closeQuietly(inputStream)
                    inputStream = application.contentResolver.openInputStream(uri)
                    BitmapFactory.decodeStream(inputStream, null, original_opts)

                    val originalHeight = original_opts.outHeight
                    val originalWidth = original_opts.outWidth

                    original_opts.inJustDecodeBounds = false
                    original_opts.inPreferredConfig = Bitmap.Config.RGB_565

                    val heightRatio = Math.round(originalHeight.toDouble() / originalHeight.toDouble()).toInt()
                    val widthRatio = Math.round(originalWidth.toDouble() / originalWidth.toDouble()).toInt()
                    var sampleSize = 1
                    if (heightRatio > 1 || widthRatio > 1) {
                        sampleSize = 2
                        if (heightRatio > widthRatio) {
                            if (heightRatio >= 2) {
                                sampleSize = heightRatio
                            }
                        } else if (widthRatio >= 2) {
                            sampleSize = widthRatio
                        }
                    }
                    original_opts.inSampleSize = sampleSize
                    closeQuietly(inputStream)
                    inputStream = application.contentResolver.openInputStream(uri)
                    var bmp = BitmapFactory.decodeStream(inputStream, null, original_opts)

                    if (bmp != null) {
                        bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), false)
                    }
                    return bmp
                } catch (e2: OutOfMemoryError) {
                    // Gives up when even the downsampled decode runs out of memory
                }
            }

        } finally {
            // Runs after the early returns too, closing the latest stream, including one reopened
            // by a fallback.
            closeQuietly(inputStream)
        }
        return null
    }

    /**
     * maxSize must be positive. Example: a 3000x2000 image with maxSize 1024 halves max_side
     * 3000→1500→750 while sample_size goes 1→2→4, so it decodes at about 750x500.
     */
    fun getScaledBitmap(uri: Uri?, application: Application, maxSize: Int): Bitmap? {
        if (maxSize <= 0 || uri == null) {
            throw IllegalArgumentException("bad argument to getScaledBitmap")
        }
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        loadBitmap(application, uri, opts)
        val sampleRect = Rect(0, 0, opts.outWidth, opts.outHeight)
        val width = sampleRect.width()
        val height = sampleRect.height()
        // Non-positive bounds mean the bounds pass could not read the image, e.g. the content was
        // missing.
        if (width <= 0 || height <= 0) {
            return null
        }
        var sample_size = 1
        var max_side = Math.max(width, height)
        while (max_side > maxSize) {
            sample_size = sample_size shl 1
            max_side = max_side ushr 1
        }
        // Rejects a sample so large that the short side would shrink to zero; e.g. 4000x1 with
        // maxSize 100 gives sample 64, and 1/64 = 0 returns null.
        if (sample_size <= 0 || Math.min(width, height) / sample_size <= 0) {
            return null
        }
        val scaledOpts = BitmapFactory.Options()
        // inMutable lets callers draw on the result. If loadBitmap falls back after
        // OutOfMemoryError, it decodes with its own options, so mutability and this sample size
        // are not applied.
        scaledOpts.inMutable = true
        scaledOpts.inSampleSize = sample_size
        return loadBitmap(application, uri, scaledOpts)
    }
}
