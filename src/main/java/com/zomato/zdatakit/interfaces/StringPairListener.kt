/*
 * Callback contract that delivers two strings to the implementer in a single call.
 */
package com.zomato.zdatakit.interfaces

interface StringPairListener {
    fun onValues(first: String, second: String)
}
