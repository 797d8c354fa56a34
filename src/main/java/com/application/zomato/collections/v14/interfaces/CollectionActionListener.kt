/*
 * Callback reporting a current position along with the largest position.
 */
package com.application.zomato.collections.v14.interfaces

interface CollectionActionListener {
    fun onRangeChanged(currentPosition: Int, maxPosition: Int)
}
