/*
 * Reacts to edits in the fragment's text field: any change hides the subtitle, and the right
 * button is colored by whether text is present.
 */
package com.library.zomato.ordering.offerwall.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

public class PromoTextWatcher(private val fragment: PromoFragmentV2) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        fragment.promoSubtitleView?.visibility = View.GONE
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Typing one character passes true; clearing the field to empty passes false.
        if (s.length > 0) {
            fragment.editText?.setRightButtonColor(true)
        } else {
            fragment.editText?.setRightButtonColor(false)
        }
    }
}
