/*
 * ClickActionListener adapts a no-argument lambda to ViewClickListener, so a view click calls
 * clickHandler whatever clickType was given.
 */
package com.application.zomato.pro.membership.data

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/**
 * clickType is kept as a public field, but the when below does not change the outcome with it.
 */
class ClickActionListener(val clickType : Int, val clickHandler : () -> Unit) : ViewClickListener {
    override fun onClick(v : View?) {
        // Every click type runs the same handler
        when(clickType){
            0 -> clickHandler()
            1 -> clickHandler()
            2 -> clickHandler()
            else -> clickHandler()
        }
    }

}
