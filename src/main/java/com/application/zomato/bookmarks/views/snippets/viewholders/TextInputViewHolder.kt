/*
 * Binds a bookmark collection text input row. bind applies the field type, the hint, any non-blank
 * stored value and the message, then attaches a fresh CharLimitTextWatcher tied to the current
 * data. On each edit the watcher recomputes the characters left against maxLength and colours the
 * message red, yellow or green. It then stores the text back into the data and notifies the
 * listener. The watcher from the previous bind is removed before setText, so restoring a value on
 * a reused holder does not run the old item's watcher.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class TextInputViewHolder(
    val root: View,
    val listener: TextInputListener? = null
) : RecyclerView.ViewHolder(root) {
    val inputField: ZTextInputField = root.findViewById(R.id.inputField)
    val message: ZTextView = root.findViewById(R.id.message)
    /**
     * Holds the watcher currently attached to the edit text, so the next bind can detach it.
     */
    var textWatcher: TextWatcher? = null

    interface TextInputListener {
        fun onTextInputChanged(data: BookmarkCollectionTextInputSnippetData)
    }

    class CharLimitTextWatcher(
        private val data: BookmarkCollectionTextInputSnippetData,
        private val holder: TextInputViewHolder
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val charCount = s?.length ?: 0
            // For example, with maxLength 50 and warningLength 40, 45 characters gives left 5 and
            // yellow. Typing 52 characters gives left -2 and red.
            val left = data.maxLength-charCount
            val warningLength = data.warningLength
            val maxLength = data.maxLength
            // Red once the limit is reached, yellow past the warning length, green otherwise
            val colorResId = if (charCount >= maxLength) {
                R.color.sushi_red_600
            } else if (charCount >= warningLength) {
                R.color.sushi_yellow_600
            } else {
                R.color.sushi_green_600
            }
            data.errorMessage = ZTextData.create(
                type = 22,
                text = if (left==1) {
                    // Only a left of exactly 1 takes the singular string; every other value,
                    // including zero and negative counts, uses the plural one.
                    ResourceHelper.getStringWithInt(R.string.chars_left_singular, left)
                } else {
                    ResourceHelper.getStringWithInt(R.string.chars_left, left)
                },
                colorResId = colorResId
            )
            holder.message.bindTextDataWithDefaults(data.errorMessage)
            // The untrimmed text becomes the data value before the listener is called.
            data.value = s?.toString()
            holder.listener?.onTextInputChanged(data)
        }
    }

    fun bind(data: BookmarkCollectionTextInputSnippetData) {
        // Falls back to text type 23 when the data has no field type.
        inputField?.setZTextViewType(
            data.field?.type ?: 23
        )
        inputField?.hint = data.hint?.text
        // A blank stored value counts as absent, so setText is skipped and the edit text keeps its
        // current contents.
        val defValue = if (data.value.isNullOrBlank()) null else data.value
        inputField?.getEditText()?.removeTextChangedListener(this.textWatcher)
        defValue?.let {
            // setText runs with no watcher attached, so restoring the value neither recomputes the
            // message nor calls the listener.
            inputField?.getEditText()?.setText(defValue)
        }
        message.bindTextDataWithDefaults(data.errorMessage)
        // A new watcher is made on each bind so that edits update the data object currently bound,
        // not an earlier item's.
        val textWatcher = TextInputViewHolder.CharLimitTextWatcher(data, this)
        inputField?.getEditText()?.removeTextChangedListener(this.textWatcher)
        this.textWatcher = textWatcher
        inputField?.getEditText()?.addTextChangedListener(this.textWatcher)
    }
}
