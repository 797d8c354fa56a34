/*
 * Runs the given block on every click; each value of type, listed or not, leads to the same call.
 */
package com.application.zomato.zpl

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

class ZPLBlockClickListener(
    private val type: Int, private val block: () -> Unit
) : RefreshClickListener {
    override fun onClick(view: View?) {
        when(type){
            0-> block()
            1-> block()
            2-> block()
            else-> block()
        }
    }
}
