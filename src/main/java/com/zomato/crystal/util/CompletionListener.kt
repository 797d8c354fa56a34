/*
 * Single-method callback that the scratch-card helper fires when a blocker finishes.
 */
package com.zomato.crystal.util

fun interface CompletionListener {
    fun onComplete()
}
