package com.library.zomato.ordering.utils

import android.app.Application
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.init.ZCommonsCommunicator
import com.zomato.commons.events.EventKey

/**
 * getKey depends only on the class, so instance and secondaryInstance give the same key string.
 */
class AppCommunicator : EventKey {
    companion object {
        @JvmField
        val instance = AppCommunicator()

        @JvmField
        val secondaryInstance = AppCommunicator()

        /**
         * Must be assigned before it is first read, or access throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var communicator: ZCommonsCommunicator

        @JvmField
        var application: Application? = null

        @JvmStatic
        fun <X, Y> mediateLiveData(source: LiveData<X>, mapper: androidx.arch.core.util.a<X, Y>): androidx.lifecycle.x<Y> {
            val mediator = androidx.lifecycle.x<Y>()
            mediator.a(source, androidx.lifecycle.m0(mediator, mapper))
            return mediator
        }

    }

    /**
     * canonicalName can be null, and the key is then empty.
     */
    override fun getKey(): String = AppCommunicator::class.java.canonicalName ?: ""
}
