/*
 * Adapts a lambda to a LiveData Observer and passes every emitted value, including null, straight
 * to the function.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

class FunctionObserver(val function: (Any?) -> Unit, val kind: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Every branch, including else, makes the same call, so kind does not change behaviour and
        // any Int is accepted.
        when (kind) {
            0 -> {
                function(it)
            }
            1 -> {
                function(it)
            }
            2 -> {
                function(it)
            }
            3 -> {
                function(it)
            }
            4 -> {
                function(it)
            }
            5 -> {
                function(it)
            }
            6 -> {
                function(it)
            }
            7 -> {
                function(it)
            }
            8 -> {
                function(it)
            }
            9 -> {
                function(it)
            }
            else -> {
                function(it)
            }
        }
    }
}
