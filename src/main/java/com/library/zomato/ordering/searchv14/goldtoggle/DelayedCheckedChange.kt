/*
 * A Runnable that replays a single onCheckedChanged call with a fixed button and checked value, so
 * the call can be posted to run later.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import android.widget.CompoundButton

class DelayedCheckedChange(
    private val listener: CompoundButton.OnCheckedChangeListener,
    private val button: CompoundButton,
    private val checked: Boolean
) : Runnable {

    override fun run() {
        listener.onCheckedChanged(button, checked)
    }
}
