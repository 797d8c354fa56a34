/*
 * Adapts a no-argument callback to one that takes a Context, which it ignores.
 */
package com.library.zomato.ordering.home.repo

import android.content.Context

internal class PostLoginContextLambda(private val postLoginLambda: () -> Unit) : (Context) -> Unit {
    override fun invoke(it: Context) {
        postLoginLambda()
    }
}
