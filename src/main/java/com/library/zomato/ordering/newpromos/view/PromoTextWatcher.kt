package com.library.zomato.ordering.newpromos.view

import android.text.Editable
import android.text.TextWatcher

/**
 * The apply button of the promo code field is coloured on while the field holds text.
 */
class PromoTextWatcher(private val activity: PromoActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.promoEditText.setRightButtonColor(s.isNotEmpty())
    }
}
