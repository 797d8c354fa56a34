/*
 * Saves a received instruction string through the view model's saveSpecialInstructions with the
 * flag false. It does nothing when viewModel is null.
 */
package com.library.zomato.ordering.menucart.views

internal class SpecialInstructionsHandler(
    private val fragment: BaseCartFragment
) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.viewModel?.saveSpecialInstructions(
            result,
            false
        )
    }
}
