package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * Typed by the observed LiveData (callers may also declare Any?); null emissions reach the callback too.
 */
class LoginFlowObserver<T>(val callback: (T) -> Unit, val caseIndex: Int) : Observer<T> {
    // caseIndex only tells the call sites apart; each of them forwards the value unchanged.
    override fun onChanged(o: T) {
        this.callback.invoke(o)
    }
}
