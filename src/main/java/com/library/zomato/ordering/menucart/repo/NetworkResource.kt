package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MasterApiResponseData

class NetworkResource<T> private constructor(val status: Status, val data: T?, val extra: Any?) {
    companion object {
        fun <T> success(data: T): NetworkResource<T> {
            return NetworkResource(Status.SUCCESS, data,  null)
        }
        /**
         * The error result is always typed to MasterApiResponseData, whatever type success uses.
         */
        fun error(extra: Any? = null, data: MasterApiResponseData? = null): NetworkResource<MasterApiResponseData> {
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
