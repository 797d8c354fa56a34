/*
 * A focus listener shared by two kinds of text box, where kind decides which type the host is cast
 * to. Kind 0 treats the host as a FormFieldTextBox and reports tracking: a click when it gains
 * focus and a "text_field_filled" event when it loses focus. Nothing is tracked if the logger or
 * its tracking provider is null. Any other kind treats the host as a TextFieldView and passes the
 * focus change to its interaction. If kind does not match the host's real type, the cast throws
 * ClassCastException.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.view.View
import android.widget.FrameLayout
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldView

class TextBoxFocusListener(
    private val host: FrameLayout,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                with(host as FormFieldTextBox) {
                    if (hasFocus) {
                        ResourceHelper.logger?.trackingProvider?.trackClick(fieldData)
                    } else {
                        ResourceHelper.logger?.trackingProvider?.trackEvent(
                            fieldData,
                            "text_field_filled",
                            null,
                        )
                    }
                }
            }
            else -> {
                with(host as TextFieldView) {
                    interaction?.onFocusChange(hasFocus)
                }
            }
        }
    }
}
