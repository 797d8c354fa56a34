/*
 * Callback invoked with the index of the position that was selected.
 */
package com.application.zomato.collections.v14.interfaces

interface CollectionPositionListener {
    fun onPositionSelected(position: Int)
}
