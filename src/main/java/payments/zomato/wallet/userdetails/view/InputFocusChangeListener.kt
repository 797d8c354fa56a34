/*
 * On any focus change the hint is updated. Gaining focus shows the keyboard and clears the error,
 * and losing focus validates the text, with null text treated as empty.
 */
package payments.zomato.wallet.userdetails.view

import android.view.View
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData

class InputFocusChangeListener(val data: ZInputTypeZWalletUserDetailsData, val presenter: WalletInputTextViewHolder) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        presenter.updateHint(data, hasFocus)
        if (hasFocus) {
            presenter.showSoftInput()
            presenter.textInputField.setError(null)
        } else {
            presenter.validate(data, data.text ?: "")
        }
    }
}
