package com.zomato.edition.onboarding.viewmodels

/**
 * Bound reference to the page fetch (submitOnboarding) on the viewModel passed in.
 */
internal class EditionOnboardingOverlayFetchFunction(private val viewModel: EditionOnboardingViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.submitOnboarding()
    }
}
