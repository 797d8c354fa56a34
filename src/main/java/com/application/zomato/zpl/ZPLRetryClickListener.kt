/*
 * Invokes the optional block on every click, whatever the type; when the block is null a click
 * does nothing.
 */
package com.application.zomato.zpl

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

class ZPLRetryClickListener(
    private val type: Int, private val block: (() -> Unit)?
) : RefreshClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> block?.invoke()
            1 -> block?.invoke()
            2 -> block?.invoke()
            else -> block?.invoke()
        }
    }
}
