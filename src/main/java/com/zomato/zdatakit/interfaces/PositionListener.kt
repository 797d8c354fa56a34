/*
 * Callback contract through which an implementer receives a single integer position.
 */
package com.zomato.zdatakit.interfaces

interface PositionListener {
    fun onPosition(position: Int)
}
