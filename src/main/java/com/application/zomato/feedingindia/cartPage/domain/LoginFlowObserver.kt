package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * Typed Any? so null emissions reach the callback too; callers cast.
 */
class LoginFlowObserver(val callback: (Any?) -> Unit, val caseIndex: Int) : Observer<Any?> {
    // caseIndex only tells the call sites apart; each of them forwards the value unchanged.
    override fun onChanged(o: Any?) {
        this.callback.invoke(o)
    }
}
