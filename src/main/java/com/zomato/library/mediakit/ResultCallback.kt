/*
 * Two-outcome callback: onSuccess delivers a T result, onFailure an optional throwable.
 */
package com.zomato.library.mediakit

interface ResultCallback<T> {

    fun onSuccess(data: T)

    fun onFailure(throwable: Throwable?)
}
