/*
 * Holds a titled text input with an error label, and styles the field once at creation: a white
 * rounded box with a grey stroke, top-start text and vertical padding. Text edits and focus gains
 * are forwarded to ChatInputInteraction, keyed by the id of the current inputData. The binder must
 * assign inputData for any event to be reported. Because the listeners read inputData only when
 * they fire, rebinding just needs to replace that field.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartTouchListener
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.helpers.microSpacing
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData

class ChatInputTextViewHolder(view: View,interaction: ChatInputInteraction) : RecyclerView.ViewHolder(view) {
    val inputField: ChatInputTextField = view.findViewById(R.id.text_input_field)
    val titleView: ZTextView = view.findViewById(R.id.input_title)
    val errorTextView: ZTextView = view.findViewById(R.id.error_text)

    init {
        inputField.setRectBackgroundWithDefaults(
            bgColor = ChatUiKit.getColor(R.color.sushi_white),
            cornerRadius = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base).toFloat(),
            strokeColor = ChatUiKit.getColor(R.color.sushi_grey_300),
            strokeWidth = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_pico)
        )
        inputField.gravity = Gravity.START or Gravity.TOP
        inputField.setPaddingFromDimensWithDefaults(
            top = R.dimen.sushi_spacing_base,
            bottom = R.dimen.sushi_spacing_base
        )

        val microSpacingValue = microSpacing

        inputField.setOnTouchListener(
            CartTouchListener(
                3
            )
        )
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Reports after each edit. With no inputData or a null id nothing is sent, and a null
            // Editable would be sent as the text "null".
            override fun afterTextChanged(s: Editable?) {
                inputData?.id?.let{
                    interaction.onInputChanged(it, s.toString())
                }

            }
        })

        // Only gaining focus is reported; losing focus is ignored.
        inputField.setOnFocusChangeListener { _, focused ->
            if (focused) {
                inputData?.id?.let{
                    interaction.onInputFocused(it)
                }

            }
        }
    }

    /**
     * Uses whatever inputData holds at call time, so assign inputData before calling. A null error
     * text is passed through to setTextData.
     */
    fun updateErrorText() {
        errorTextView.setTextData(
            ZTextData.create(21, inputData?.errorText, defaultColor = R.color.sushi_red_500)
        )
    }

    /**
     * Data of the rendered item; nothing in this holder assigns it.
     */
    var inputData: ChatInputTextViewData? = null

     interface ChatInputInteraction {
        fun onInputFocused(key: String)
        fun onInputChanged(key: String, value: String)
    }
}
