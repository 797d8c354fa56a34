/*
 * Callback for connection state changes, which arrive as plain strings.
 */
package com.zomato.mqtt

interface ConnectionListener {
    fun onConnectionChanged(connectionState: String)
}
