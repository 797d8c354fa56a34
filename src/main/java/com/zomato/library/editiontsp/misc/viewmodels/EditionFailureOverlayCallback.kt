package com.zomato.library.editiontsp.misc.viewmodels

/**
 * Refresh action of the failure page's error overlay: loads the page again.
 */
class EditionFailureOverlayCallback(private val viewModel: EditionFailureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retry()
    }
}
