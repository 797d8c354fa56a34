package com.zomato.edition.onboarding.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to fetchOnboardingData on the viewModel passed in.
 */
internal class EditionOnboardingOverlayFetchFunction(viewModel: Any?) : FunctionReferenceImpl(
    0,
    viewModel,
    EditionOnboardingDataFetcher::class.java,
    "fetchOnboardingData",
    "fetchOnboardingData()V",
    0,
),
    () -> Unit {
    /**
     * A receiver that is not an EditionOnboardingDataFetcher throws ClassCastException here.
     */
    override fun invoke() {
        (receiver as EditionOnboardingDataFetcher).fetchOnboardingData()
    }
}
