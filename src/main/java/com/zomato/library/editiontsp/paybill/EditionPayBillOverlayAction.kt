package com.zomato.library.editiontsp.paybill

/** Retry of the pay bill error overlay: fetches the page again. */
class EditionPayBillOverlayAction(private val viewModel: EditionPayBillViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.fetchCartData()
    }
}
