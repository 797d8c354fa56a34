/*
 * Adapts a no-argument suspend block into a suspend function that takes a scope, ignoring the
 * scope.
 */
package com.library.zomato.ordering.menucart.repo

import kotlinx.coroutines.CoroutineScope

class BackgroundBlockRunner(
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
