package com.zomato.commons.network

/**
 * The state of a loaded value: SUCCESS carries the data, ERROR may carry a message (and data
 * kept from before), LOADING may carry the data shown meanwhile.
 */
class Resource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?
) {

    fun getStatus(): Status = status

    fun getData(): T? = data

    fun getMessage(): String? = message

    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
