/*
 * Callback receiving either a result of type R or a possibly-null failure.
 */
package com.zomato.commons.network

interface ResponseCallback<in R> {
    fun onSuccess(response: R)
    fun onFailure(throwable: Throwable?)
}
