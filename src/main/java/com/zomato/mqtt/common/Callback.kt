/*
 * Single-method callback that is invoked when an operation completes.
 */
package com.zomato.mqtt.common

interface Callback {
    fun onComplete()
}
