package com.library.zomato.ordering.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zomato.commons.events.EventType

/**
 * View lookups used by views and bindings that are not generated.
 */
object ViewFinder {

    /** Key of the bookmark changed event: posted when a bookmark changes, observed by bookmark lists. */
    private object BookmarkEvent : EventType {
        override fun getKey(): String = "bookmark_event"
    }

    @JvmField
    val EVENT_KEY: EventType = BookmarkEvent

    @JvmField
    val bookmarkEventKey: EventType = BookmarkEvent

    /**
     * The view with this id among the descendants of root (not root itself), or null. Each direct
     * child is searched in turn, depth first.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, root: View?): T? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) return found as T
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChildView(id: Int, root: View?): T? = findChildViewById(id, root)

    @JvmStatic
    fun <T : View> find(id: Int, root: View?): T? = findChildViewById(id, root)

    /** The view's bounds in screen coordinates. */
    @JvmStatic
    fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** The lifecycle owner set on the view or its nearest ancestor, or null. */
    @JvmStatic
    fun findLifecycleOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** Two floats in one Long: the first in the high 32 bits, the second in the low 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
