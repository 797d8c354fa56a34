/*
 * Routes one LiveData value into the bottom-sheet fragment's views, with kind selecting its
 * meaning. Kind 0 binds a non-null Header's title and subtitle. Any other kind reads the value as
 * a Boolean: true shows loading and false shows the error state.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.Observer

import payments.zomato.bindTextAndColor
import payments.zomato.paymentkit.paymentmethodsv2.response.Header

class AutoPayFragmentObserver(
    val fragment: AutoPayBottomSheetFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                (data as Header).apply {
                    fragment.headerTitle.bindTextAndColor(title, null)
                    fragment.headerSubtitle.bindTextAndColor(subtitle, null)
                }
            }
            else -> {
                if (data as Boolean) fragment.paymentsNcv.showLoading()
                else fragment.paymentsNcv.setErrorState(fragment.paymentsNcv.context)
            }
        }
    }
}
