/*
 * On an error, posts false to the view model's payment-in-progress flag, whatever throwable is
 * given.
 */
package payments.zomato.upibind.flows.manage.viewmodel

private class MakePaymentErrorHandler(
    val viewModel: ManageViewModelImpl
) :
    (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.paymentInProgress.postValue(false)
    }

}
