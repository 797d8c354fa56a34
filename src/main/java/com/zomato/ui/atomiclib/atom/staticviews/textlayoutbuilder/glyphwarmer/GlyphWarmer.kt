package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer

import android.graphics.Picture
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.Layout

/**
 * Draws each given layout once, off the main thread, into a throw-away Picture, so its glyphs are
 * in the font cache before the view first draws it.
 */
class GlyphWarmer {

    private val handler: Handler by lazy {
        val thread = HandlerThread("GlyphWarmer", Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()
        Handler(thread.looper)
    }

    fun warmLayout(layout: Layout?) {
        if (layout == null) return
        handler.post {
            val picture = Picture()
            val canvas = picture.beginRecording(layout.width.coerceAtLeast(1), layout.height.coerceAtLeast(1))
            layout.draw(canvas)
            picture.endRecording()
        }
    }
}
