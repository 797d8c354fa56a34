/*
 * Binds ChatInputTextViewData to a ChatInputTextViewHolder inflated from chat_input_text. bindView
 * stores the item on the holder, then overwrites the input type, line limits, title, hint, enabled
 * state and text from the data, and finally refreshes the error text. A RefreshEvent payload only
 * re-runs updateErrorText, so errors can change without rewriting the field's text.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.helpers.applyInputType
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatInputTextViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

class ChatInputTextRenderer(
    val interaction: ChatInputTextViewHolder.ChatInputInteraction
) : ScalableViewRenderer<ChatInputTextViewData, ChatInputTextViewHolder>(ChatInputTextViewData::class.java) {

    override fun bindView(item: ChatInputTextViewData, viewHolder: ChatInputTextViewHolder?) {
        super.bindView(item, viewHolder)

        viewHolder?.let {
            it.inputData = item

            val inputType = item.inputType
            if (inputType != null) {
                it.inputField.applyInputType(inputType)
            } else {
                it.inputField.applyInputType(ChatInputTextViewData.INPUT_TYPE_TEXT)
            }

            it.inputField.apply {
                // The field is reset to multi-line first, and each branch below sets it
                // single-line only when its limit equals 1. The maxLines branch runs last, so it
                // decides the outcome. For example, minLines 1 with maxLines 3 ends multi-line,
                // while minLines 2 with maxLines 1 ends single-line.
                isSingleLine = false

                item.minLines?.let {minLines ->
                    isSingleLine = minLines == 1
                    setLines(minLines)
                } ?: setLines(1)
                item.maxLines?.let {maxLines ->
                    isSingleLine = maxLines == 1
                    this.maxLines = maxLines
                } ?: this.setMaxLines(Integer.MAX_VALUE)

            }
            it.titleView.setTextData(
                ZTextData.create(24, item.title, defaultColor = R.color.sushi_grey_500))

            it.inputField.hint = item.hint?.text

            item.isDisabled?.let {isDisabled ->
                it.inputField.isEnabled = !isDisabled
            } ?: it.inputField.setEnabled(true)

            // This uses a plain let rather than ?.let, so a null value still reaches the branch
            // that clears the field. A blank value clears the field instead of being written.
            item.valueText?.text.let {valueText ->
                if (valueText.isNullOrBlank()) {
                    it.inputField.text?.clear()
                } else {
                    it.inputField.setText(valueText)
                }
            }

            it.updateErrorText()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ChatInputTextViewHolder {
        return ChatInputTextViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_input_text, parent, false), interaction)
    }

    // Payloads handled by rebindView
    sealed class ChatInputTextEvent {
        object RefreshEvent: ChatInputTextEvent()
    }

    override fun rebindView(item: ChatInputTextViewData, viewHolder: ChatInputTextViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            when (it) {
                is ChatInputTextEvent.RefreshEvent -> {
                    viewHolder?.updateErrorText()
                }
            }
        }
    }
}
