/*
 * Implemented by bottom sheets that must hear back presses before closing.
 */
package com.zomato.chatsdk.baseClasses

interface Dismissible {
    fun onDismissRequested()
}
