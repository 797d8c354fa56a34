/*
 * Provides an inline tag-entry field inside a FrameLayout holding a flow layout and a
 * ZTextInputField. initViews strips the edit text's styling and maps the Done key to dropping
 * focus. It reports focus gain and attaches a TagTextWatcher that filters typed text before
 * passing it on as a query. Because initViews runs inside the constructor, before any listener can
 * be assigned, the inputListener setter is what hands the listener to the watcher.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField

class TagInputLayout : FrameLayout {
    var textInputField: ZTextInputField? = null
    var flowLayout: FlowLayout? = null

    interface TagInputListener {
        fun onInputClicked()
        fun onInputCleared()
        fun onBackspaceOnEmpty()
        
        /**
         * Returns whether the entered query was accepted
         */
        fun onQueryChanged(query: String): Boolean
        fun onTagSelected(data: ReviewTagItemData?)
    }

    /**
     * The watcher was created with a null listener, so every later assignment has to be copied
     * into it.
     */
    var inputListener: TagInputListener? = null
        set(value) {
            field = value
            textWatcher?.listener = value
        }

    var textWatcher: TagTextWatcher? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    var focusPending: Boolean = false

    private fun initViews() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.tags_input_layout, this, false)
        flowLayout = rootView.findViewById(R.id.flowLayout)
        textInputField = rootView.findViewById(R.id.textEntryField)
        addView(rootView)

        // Manipulate input field
        textInputField?.editText?.apply {
            // These settings make the field sit flush and vertically centred beside the tags: no
            // background, a single line and zero padding.
            background = null
            isSingleLine = true
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
        }
        textInputField?.gravity = Gravity.CENTER_VERTICAL
        textInputField?.editText?.layoutParams?.apply {
            (this as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER_VERTICAL
        }
        val editText = textInputField?.editText
        editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        // Returning true consumes every editor action, so Done only drops focus and hides the
        // keyboard.
        editText?.setOnEditorActionListener { _, _, _ ->
            setFocus(false)
            true
        }

        textWatcher = editText?.let { TagTextWatcher(it, inputListener) }
        editText?.addTextChangedListener(textWatcher)

        // Handle delete on empty
        editText?.setOnKeyListener(TagInputBackspaceListener(editText, this))
        // Only gaining focus is reported; losing focus calls nothing.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputListener?.onInputClicked()
            }
        }
        // A tap anywhere on the layout focuses the field. TagSelectionView replaces this listener
        // with one that has the same effect.
        this.setOnClickListener {
            setFocus(true)
        }
    }

    fun setFocus(focus: Boolean) {
        // An unfocus request is ignored unless the field has focus; a missing edit text counts as
        // unfocused.
        if (!focus && editText()?.hasFocus() != true) {
            return
        }
        // Both paths first request focus. The work below runs 100 ms later, re-reading the edit
        // text at that time, and either moves the cursor to the end or clears focus and hides the
        // keyboard.
        textInputField?.editText?.requestFocus()
        Handler().postDelayed({
            editText()?.let {
                if (focus) {
                    it.setSelection(it.text?.length ?: 0)
                } else {
                    it.clearFocus()
                    KeyboardPaddingHelper.hideKeyboard(context, it)
                }
            }
        }, 100L)

    }

    private fun editText(): EditText? {
        return this.textInputField?.editText
    }

    class TagTextWatcher(val editText: EditText, var listener: TagInputListener?) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        fun moveCursorToEnd(et: EditText?) {
            et?.let { editText.setSelection(if (it.text.isNotEmpty()) it.text.length else 0) }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The watcher detaches itself while it may call setText, so its own edits do not call
            // back into it.
            editText.removeTextChangedListener(this)
            s?.let {
                // Text made only of whitespace takes this branch even if spaces count as slug
                // characters. Any other text takes it only if some character fails isSlugChar.
                if (it.isNotEmpty() && (TextUtils.isEmpty(it.trim()) || !it.all { c -> ReviewTagPillBinder.isSlugChar(c) })) {
                    // Keep only the characters allowed in a tag
                    val newText =
                        StringBuilder("").apply { for (i in 0 until it.length) if (ReviewTagPillBinder.isSlugChar(it[i])) append(it[i]) }
                            .toString()
                    editText.setText(newText)
                    moveCursorToEnd(editText)
                    editText.addTextChangedListener(this@TagTextWatcher)
                    // The cleaned text is set while the watcher is detached, so onQueryChanged
                    // does not see it until the next edit.
                    return
                }

                // A null listener counts as accepting the query. A rejection removes the last
                // character of the whole text, wherever the cursor was.
                if (listener?.onQueryChanged(it.toString()) == false) {
                    // Drop the last entered character
                    val newEd = it.subSequence(0, it.length - 1).toString()
                    editText.setText(newEd)
                    moveCursorToEnd(editText)
                }
                editText.requestLayout()
            }


            // This re-attaches the watcher on every path except the early return above, which
            // re-attaches on its own.
            editText.addTextChangedListener(this)
        }

    }

    fun setHint(hint: String?) {
        editText()?.hint = hint
        editText()?.requestLayout()
    }

    fun setMaxTagLength(maxLength: Int) {
        // This replaces every filter on the field with a single length cap.
        editText()?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setText(text: String) {
        // The text passes through TagTextWatcher, so the listener's onQueryChanged runs for it.
        editText()?.setText(text)
    }

}
