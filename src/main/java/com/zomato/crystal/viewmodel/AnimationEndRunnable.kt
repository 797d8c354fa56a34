/*
 * Adapts a Kotlin lambda to Runnable so it can be posted; run() calls the given function once,
 * whatever type value was passed.
 */
package com.zomato.crystal.viewmodel

class AnimationEndRunnable(private val type: Int, private val function: () -> Unit) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                function()
            }
            1 -> {
                function()
            }
            else -> {
                function()
            }
        }
    }

}
