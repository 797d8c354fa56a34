/*
 * Adapts a lambda to Runnable; run() calls function once whether type is 0, 1, 2 or any other
 * value.
 */
package com.zomato.crystal.viewmodel

class SwitchFunctionRunnable(private val type: Int, private val function: () -> Unit) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                function()
            }
            1 -> {
                function()
            }
            2 -> {
                function()
            }
            else -> {
                function()
            }
        }
    }

}
