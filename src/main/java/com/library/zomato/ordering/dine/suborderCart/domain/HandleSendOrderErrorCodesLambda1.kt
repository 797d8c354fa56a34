/*
 * Callback that posts a new DineTableReviewInitModel to tableReviewLD, built from the repo's
 * deeplinkPostbackParams as they stand when it is invoked.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel

class HandleSendOrderErrorCodesLambda1(private final val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        viewModel.tableReviewLD.postValue(DineTableReviewInitModel(viewModel.repo.deeplinkPostbackParams))
    }
}
