/*
 * Writes each edit of the payment input back into the bound option and clears the error on both
 * the model and the screen, so a rebound row keeps the typed text without a stale error.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class InputTextWatcher(
    val option: ExpandablePaymentOption,
    val viewHolder: ExpandablePaymentViewHolder
): TextWatcher {
    override fun afterTextChanged(s: Editable) {
        option.inputText = s.toString()
        // hide error on text change
        option.showErrorMessage = false
        viewHolder.errorContainer.visibility = View.GONE

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
