/*
 * Retry callback that calls the view model's updateExtraParams when invoked.
 */
package com.application.zomato.zomatoPayV3

internal class CoroutineExceptionClearAction(
    private val impl: ZomatoPayV3CartViewModelImpl
) : Function0<Unit> {

    override fun invoke() {
        impl.updateExtraParams()
    }
}
