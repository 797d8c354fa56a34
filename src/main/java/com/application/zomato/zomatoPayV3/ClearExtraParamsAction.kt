package com.application.zomato.zomatoPayV3

/**
 * Callback used by `refreshCartCall`.
 *
 * Updates the extra params with an empty map.
 */
internal class ClearExtraParamsAction(
    private val owner: ZomatoPayV3CartViewModelImpl,
) : () -> Unit {
    override fun invoke() {
        // No argument is passed, so the default empty HashMap is used.
        owner.updateExtraParams()
    }
}
