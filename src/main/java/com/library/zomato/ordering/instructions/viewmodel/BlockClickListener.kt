/*
 * Adapts a no-argument block into a view click listener; every click runs the block, whatever the
 * type value.
 */
package com.library.zomato.ordering.instructions.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class BlockClickListener(
    val type: Int,
    val block: () -> Unit) : ViewClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> block.invoke()
            else -> block.invoke()
        }
    }
}
