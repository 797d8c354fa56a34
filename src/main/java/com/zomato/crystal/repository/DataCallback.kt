/*
 * Receives a crystal result as a Serializable, or a failure cause that may be null.
 */
package com.zomato.crystal.repository

import java.io.Serializable

interface DataCallback {
    fun onDataSuccess(response: Serializable)
    fun onDataFailure(t: Throwable?)
}
