/*
 * Adapts one observer to two kinds of target. Kinds 0, 1 and 2 cast the target to a one-argument
 * function and pass the value straight through. Any other kind expects a CrystalActivityV2 and an
 * EventMessage, and a mismatched type throws at the cast.
 */
package com.zomato.crystal.view

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.PipCloseEventData

class LambdaObserver(
    private val target: Any?,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val callback = target as (Any?) -> Unit
                callback(t)
            }
            1 -> {
                val callback = target as (Any?) -> Unit
                callback(t)
            }
            2 -> {
                val callback = target as (Any?) -> Unit
                callback(t)
            }
            else -> {
                val activity = target as CrystalActivityV2
                val event = t as EventMessage
                // Event data of any type other than PipCloseEventData reaches the activity as
                // null.
                activity.handlePipClose(event.data as? PipCloseEventData)
            }
        }
    }
}
