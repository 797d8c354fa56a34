/*
 * Internal function object whose call does nothing, usable wherever a () -> Unit callback is
 * needed.
 */
package com.zomato.library.paymentskit.utils

internal object RequestTokenNoOp : () -> Unit {

    override fun invoke() {

        //No-op
    }
}
