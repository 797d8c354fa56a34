/*
 * Gives app-wide access to colours, strings, dimensions and drawables through the lateinit
 * appContext, and sends exceptions and messages to an optional logger. Every resource call goes
 * through getContext(), so appContext must be assigned before the first one or
 * UninitializedPropertyAccessException is thrown. While logger is null, logging calls do nothing.
 * Small hashing and table-sizing helpers sit alongside.
 */
package com.zomato.crystal.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.zomato.commons.events.KeyedEvent
import com.zomato.ui.atomiclib.init.providers.GsonProvider

object ResourceHelper : KeyedEvent {
    lateinit var appContext: Context
    var logger: GsonProvider? = null

    var bitmap: Bitmap? = null
    var density: Float? = null
    @JvmStatic fun getColor(color: Int): Int {
        return ContextCompat.getColor(getContext(), color)
    }

    fun getColorFromResource(color: Int): Int = getColor(color)

    /**
     * Same as getContext(); the property form Kotlin callers use.
     */
    val context: Context
        @JvmName("getContextProperty") get() = appContext

    /**
     * Without format args the plain string is returned, so a literal % in it is not read as a
     * format.
     */
    @JvmStatic fun getString(resId: Int, vararg formatArgs: Any?): String {
        return if (formatArgs.isEmpty()) {
            getContext().resources.getString(resId)
        } else {
            getContext().resources.getString(resId, *formatArgs)
        }
    }

    fun getDimension(dimension: Int): Float = getContext().resources.getDimension(dimension)

    fun getDimensionPixelOffset(dimension: Int): Int = getDimensionOffset(dimension)

    fun getDimensionPixelSize(dimension: Int): Int = getDimensionSize(dimension)

    fun logException(t: Throwable) {
        logger?.logException(t)
    }

    fun Throwable.logSdkException() {
        logger?.logException(this)
    }

    @JvmStatic fun getDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(getContext(), drawable)
    }

    /**
     * True only when every bit of source is set in the event's source; a source of 0 always gives
     * true.
     */
    fun isFromSource(event: MotionEvent, source: Int): Boolean {
        return event.source and source == source
    }

    /**
     * Returns null when no logger is set.
     */
    @JvmStatic fun logThrowable(t: Throwable) = logger?.logException(t)

    /**
     * A null value hashes to 0, and mixHash leaves 0 as 0.
     */
    fun hashObject(value: Any?): Int {
        return value.hashCode().mixHash()
    }

    fun getContext(): Context {
        return appContext
    }

    @JvmStatic fun getDimensionSize(dimension: Int): Int {
        return getContext().resources.getDimensionPixelSize(dimension)
    }

    @JvmStatic fun getDimensionOffset(dimension: Int): Int {
        return getContext().resources.getDimensionPixelOffset(dimension)
    }

    @JvmStatic fun logMessage(tag: String?, message: String) {
        // A non-null tag is prefixed as "tag: message".
        logger?.logMessage(tag?.let { "$it: $message" } ?: message)
    }
    val instance: ResourceHelper = ResourceHelper
    val altInstance: ResourceHelper = ResourceHelper

    /**
     * Same result as getString(resId) with no format arguments.
     */
    fun getString4(resId: Int): String {
        return getContext().resources.getString(resId)
    }

    @JvmStatic fun getFormattedString(resId: Int, value: Int): String {
        return getContext().resources.getString(resId, value)
    }

    // Power-of-two table size for the given entry count and load factor
    fun capacityFor(index: Int, loadFactor: Double): Int {
        // Counts below 2 become 2. Example with loadFactor 0.75: index 6 gives 4, 6 > 3, so 8 is
        // returned; index 3 gives 2, 3 > 1, so 4.
        val size = maxOf(index, 2)
        val hashInt = size.takeHighestOneBit()
        if (size > (loadFactor * hashInt).toInt()) {
            val doubled = hashInt shl 1
            // Doubling 2^30 overflows to a negative value, so the result is capped at 2^30.
            return if (doubled <= 0) 1 shl 30 else doubled
        }
        return hashInt
    }

    // Murmur3-style bit mixing of a hash code
    fun Int.mixHash(): Int {
        return (this * -0x3361d2af).rotateLeft(15) * 0x1b873593
    }

    override fun getKey(): String {
        return ResourceHelper::class.java.canonicalName
    }

}
