package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MasterApiResponseData

class NetworkResource<T> private constructor(val status: Status, val data: T?, val extra: Any?) {
    /** The error text: the extra when it is a String (read from the name, as the cart flow reads it). */
    val message: String?
        get() = extra as? String

    companion object {
        fun <T> success(data: T): NetworkResource<T> {
            return NetworkResource(Status.SUCCESS, data,  null)
        }
        /**
         * The error result carries the same type as the success result; data is usually null.
         */
        fun <T> error(extra: Any? = null, data: T? = null): NetworkResource<T> {
            return NetworkResource(Status.ERROR, data, extra)
        }
    }

    /**
     * No factory builds LOADING.
     */
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
