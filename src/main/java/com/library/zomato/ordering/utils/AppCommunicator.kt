/*
 * Supplies one event key shared by the class, its companion and two prebuilt instances, along with
 * process-wide holders for a communicator and the application and a helper that maps one LiveData
 * into another.
 */
package com.library.zomato.ordering.utils

import android.app.Application
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.init.ZCommonsCommunicator
import com.zomato.commons.events.EventKey

class AppCommunicator : EventKey {
    /**
     * The companion posts under the same key as the instances, so callers may post events with the
     * class name itself.
     */
    companion object : EventKey {
        /**
         * Resolves to the canonical class name, or an empty string when there is none, matching
         * the key the instances return.
         */
        override fun getKey(): String = AppCommunicator::class.java.canonicalName ?: ""

        @JvmField
        val instance = AppCommunicator()

        @JvmField
        val secondaryInstance = AppCommunicator()

        @JvmStatic
        lateinit var communicator: ZCommonsCommunicator

        @JvmField
        var application: Application? = null

        @JvmStatic
        fun <X, Y> mediateLiveData(source: LiveData<X>, mapFunction: androidx.arch.core.util.Function<X, Y>): androidx.lifecycle.MediatorLiveData<Y> {
            val mediator = androidx.lifecycle.MediatorLiveData<Y>()
            // Sets each mapped source value on the mediator; the source only feeds it while the
            // mediator has an active observer.
            mediator.addSource(source) { mediator.value = mapFunction.apply(it) }
            return mediator
        }

    }

    override fun getKey(): String = AppCommunicator::class.java.canonicalName ?: ""
}
