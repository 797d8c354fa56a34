package com.application.zomato.zomatoPayV3

/**
 * Retry callback used by the exception handler of `refreshCartCall`.
 */
internal class RefreshCartErrorAction(
    private val owner: ZomatoPayV3CartViewModelImpl,
) : () -> Unit {
    override fun invoke() {
        // Each retry reruns refreshCartCall; this class keeps no attempt count.
        owner.refreshCartCall()
    }
}
