/*
 * Runs the given block at once on the calling thread, without switching threads.
 */
package com.zomato.loginkit.oauth

fun runOnMainBlock(runnable : () -> Unit) {
    runnable()
}
