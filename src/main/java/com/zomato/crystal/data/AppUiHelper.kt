/*
 * Gives main-thread and dp-to-pixel helpers and serves as a Glide Lifecycle that starts each added
 * listener at once and never stops it.
 */
package com.zomato.crystal.data

import android.content.Context
import android.os.Looper

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.zomato.commons.events.KeyedEvent

class AppUiHelper() : KeyedEvent, Lifecycle {

    constructor(ignored: Int) : this()

    companion object {
        @kotlin.jvm.JvmField
        val INSTANCE = AppUiHelper()
        @kotlin.jvm.JvmField
        val instanceB = AppUiHelper()

        @JvmStatic
        fun isOnMainThread(): Boolean {
            return Looper.myLooper() === Looper.getMainLooper()
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            val density: Float = context.getResources().getDisplayMetrics().density
            // Adds 0.5 so that truncating the result rounds; 10dp at density 2 returns 20.5.
            return dp * density + 0.5f
        }
    }

    override fun addListener(managedListener: LifecycleListener) {
        // Calls onStart immediately, and removal does nothing, so onStop never comes from here.
        managedListener.onStart()
    }

    override fun removeListener(managedListener: LifecycleListener) {}

    override fun getKey(): String = AppUiHelper::class.java.canonicalName
}
