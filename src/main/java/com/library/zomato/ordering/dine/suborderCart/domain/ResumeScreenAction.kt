/*
 * Wraps the view model's onResumeScreen in a plain no-argument function object.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

internal class ResumeScreenAction(
    private val viewModel: DineSuborderCartViewModelImpl
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onResumeScreen()
    }
}
