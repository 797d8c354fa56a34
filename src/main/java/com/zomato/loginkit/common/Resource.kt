/*
 * Wraps a result as a status plus either data or an error message; instances come only from the
 * factory methods, since the constructor is private.
 */
package com.zomato.loginkit.common

class Resource<T> {
    companion object Factory {
        /**
         * Success keeps a null message, and error keeps null data.
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String?): Resource<T> {
            return Resource(Status.ERROR, null, message)
        }
    }

    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    val status : Status
    val data: T?
    val message: String?

    private constructor(status: Status, data: T?, message: String?) {
        this.status = status
        this.data = data
        this.message = message
    }
}
