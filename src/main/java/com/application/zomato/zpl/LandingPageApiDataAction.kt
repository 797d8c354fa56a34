/*
 * When invoked, starts a landing page fetch on the view model and sets loading to true.
 */
package com.application.zomato.zpl

class LandingPageApiDataAction(private val viewModel: ZPLViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            fetchLandingPageApiData()
            loadingStateLD.value = true
        }
    }
}
