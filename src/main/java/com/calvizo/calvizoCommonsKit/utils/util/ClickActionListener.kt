/*
 * A View click listener that runs the given action on each click; every type value, 0 and 1
 * included, leads to the same call.
 */
package com.calvizo.calvizoCommonsKit.utils.util

import android.view.View

class ClickActionListener(val type: Int, val clickAction: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                clickAction.invoke()

            }
            1 -> {
                clickAction.invoke()

            }
            else -> {
                clickAction.invoke()
            }
        }
    }
}
