/*
 * executeAsync runs the block at once on the caller's thread, printing and then swallowing any
 * Throwable.
 */
package com.application.zomato.pro.membership.domain

fun executeAsync(block: () -> Unit){
    try {
        block()
    }catch (e: Throwable){
        e.printStackTrace()
    }
}
