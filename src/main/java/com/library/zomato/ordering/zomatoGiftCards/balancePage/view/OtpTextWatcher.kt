/*
 * Moves focus across a row of single-character OTP boxes as text is typed or pasted into the box
 * at index. An emptied box sends focus back, and one character sends it forward. A longer paste is
 * spread over the following boxes, with fragment.isExpanded set so that writes into other boxes do
 * not re-run this logic. Once fragment.isInputValid() holds, the submit button turns red and
 * becomes clickable.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getItemAt

class OtpTextWatcher(
        private val fragment: GiftCardClaimFragment,
        private val fields: ArrayList<ZTextInputField>,
        private val maxLength: Int,
        private val clearFocusOnEnd: Boolean) : TextWatcher {

    var index = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not required
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit hides the error that ClaimResponseCallback shows.
        fragment.errorContainer?.visibility = View.GONE
    }

    override fun afterTextChanged(text: Editable?) {
        // Set while this watcher or OtpBackspaceListener writes into boxes from code; the early
        // return also skips the submit-button check.
        if (fragment.isExpanded) {
            return
        }

        when (text?.length ?: 0) {

            0 -> {
                if (index != 0) {
                    val prevField: ZTextInputField? = getItemAt(index - 1, fields)
                    prevField?.run {
                        requestFocus()
                        getEditText().setSelection(getInputText()!!.length)
                    }
                }
            }

            1 -> {
                // The last box keeps focus after it gets its one character.
                if (index != maxLength - 1) {
                    val nextField: ZTextInputField? = getItemAt(index + 1, fields)
                    nextField?.run {
                        requestFocus()
                        getEditText().setSelection(getInputText()!!.length)
                    }
                }
            }

            else -> {
                // Worked example with maxLength 4, index 1 and text "abcd": boxes 1, 2 and 3 get
                // "A", "B" and "C", and the offset stops growing at 2. "D" then overwrites box 3,
                // so all surplus characters land in the last box.
                fragment.isExpanded = true
                var adjustForCurrentIndex = 0

                if (text != null) {
                    for (i in 0 until text.length) {
                        if (index + adjustForCurrentIndex < maxLength) {
                            val field : InputFieldView? = getItemAt(index + adjustForCurrentIndex, fields)
                            field?.getEditText()?.setText(text[i].toString().uppercase())
                        }

                        if (index + adjustForCurrentIndex < maxLength - 1) {
                            adjustForCurrentIndex++
                        }
                    }
                }

                val activeView = getItemAt(index + adjustForCurrentIndex, fields)
                if (activeView != null) {
                    activeView.requestFocus()

                    // Reaching the last box either hands focus to the first box of
                    // fragment.secondInputFields and shows the keyboard, or, when clearFocusOnEnd
                    // is set, drops focus and hides the keyboard.
                    if (index + adjustForCurrentIndex == maxLength - 1) {
                        if (!clearFocusOnEnd) {
                            val firstViewInSecond = getItemAt(0, fragment.secondInputFields)
                            if (firstViewInSecond != null) {
                                firstViewInSecond.requestFocus()
                                KeyboardPaddingHelper.showKeyboard(firstViewInSecond)
                            }
                        } else {
                            activeView.clearFocus()
                            KeyboardPaddingHelper.hideKeyboardForActivity(fragment.requireActivity())
                        }
                    }
                }

                fragment.isExpanded = false
            }

        }

        // This watcher only ever enables the button; ClaimResponseCallback greys it out again when
        // a claim fails.
        if (fragment.isInputValid()) {
            fragment.submitButton?.apply {
                setButtonColor(ResourceHelper.getColor(R.color.sushi_red_500))
                isClickable = true
            }
        }
    }
}
