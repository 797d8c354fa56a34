/*
 * Keeps one shared WeakHashMap of frame bitmaps by string key, so entries may vanish once a key is
 * unreferenced elsewhere; evictFrames drops the listed keys and ignores null.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import android.graphics.Bitmap
import java.util.WeakHashMap

class VideoFrameCache private constructor() {

    val frameCache: WeakHashMap<String, Bitmap> by lazy {
        WeakHashMap<String, Bitmap>()
    }

    fun evictFrames(list: ArrayList<String>?) {
        list?.forEach {
            frameCache.remove(it)
        }
    }

    companion object {
        val instance: VideoFrameCache by lazy {
            InstanceHolder.instance
        }
    }

    private object InstanceHolder {
        val instance = VideoFrameCache()
    }
}
