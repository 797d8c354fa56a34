/*
 * Click listener that runs the given block on each click; both branches of the mode switch invoke
 * it the same way.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class BlockClickListener(
    val mode: Int,
    val block: () -> Unit?,
) : ViewClickListener {
    override fun onClick(v: View?) {
        when(mode) {

            0 -> {
                block.invoke()
            }

            else -> {
                block.invoke()
            }
        }
    }
}
