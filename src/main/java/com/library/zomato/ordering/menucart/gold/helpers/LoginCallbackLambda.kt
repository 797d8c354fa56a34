/*
 * Adapts a no-argument callback to the one-argument form used when requesting login, ignoring the
 * Context it receives.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context

class LoginCallbackLambda(
    private val postLoginLambda: () -> Unit,
) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        postLoginLambda.invoke()
    }
}
