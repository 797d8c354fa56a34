package com.application.zomato.login.v2

import androidx.lifecycle.Observer

/**
 * Every type value forwards t unchanged, including null, so type never changes the outcome.
 */
class LiveDataObserverCallback(private val function: (Any?) -> Unit, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Each type stands for the fragment that registered the observer; all forward the value unchanged.
        when (type) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            else -> function(t)
        }
    }
}
