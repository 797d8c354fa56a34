/*
 * An InputFieldView whose end drawable reports the current text to a listener and then clears the
 * field. It adds helpers for editability, line count, text watchers, focus callbacks, input
 * filters and text size. Text watchers and filters are also kept in local fields, so the watchers
 * can be removed together and new filters extend the earlier ones. The companion sets the font
 * size and weight from a type style and shows or clears a spinner drawable in the edit text.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData

class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputFieldView(context, attrs, defStyleAttr) {
    internal var crossClickListener: CrossClickListener? = null
    /**
     * Filters build up here through addFilters, and the whole array is pushed to editText each
     * time.
     */
    private var filters: Array<InputFilter> = arrayOf()
    /**
     * Tracks the watchers added through setTextWatcher, so removeAllTextWatchers detaches exactly
     * those and leaves any others on editText.
     */
    private val textWatchers = ArrayList<TextWatcher>()

    interface CrossClickListener {
        fun onCrossClick(text: String)
    }

    /** Told whether the edit text gained (true) or lost focus. */
    fun interface EditTextFocusListener {
        fun onFocusChanged(focused: Boolean)
    }

    init {
        setEdgeDrawableClickListener(object : InputFieldView.InputFieldListener {
            override fun onStartDrawableClicked() {}

            // The listener gets the text before it is cleared; with no listener set, the text is
            // still cleared.
            override fun onEndDrawableClicked() {
                crossClickListener?.apply {
                    onCrossClick(
                        editText.text?.toString().orEmptyString()
                    )
                }
                editText.setText("")
            }
        })
        // Touches are dropped while another visible window covers this view.
        this.filterTouchesWhenObscured = true
    }

    fun getInputText(): CharSequence {
        // Never returns null: a missing editable gives an empty string.
        return editText.text ?: ""
    }

    fun setZTextViewType(typeStyle: Int) {
        applyTextSize(this, typeStyle)
    }

    /**
     * Turns off the cursor and touch focus together; passing true restores both.
     */
    fun setEditable(editable: Boolean) {
        editText.isCursorVisible = editable
        editText.isFocusableInTouchMode = editable
    }

    fun setCrossClickListener(crossClickListener: CrossClickListener?) {
        this.crossClickListener = crossClickListener
    }


    fun setInputType(inputType: Int) {
        editText.inputType=inputType
    }

    fun setMaxLines(maxLines: Int) {
        // A value of 1 uses single-line mode. Otherwise single-line is cleared first, because
        // turning it off resets the maximum line count, and only then is the limit applied.
        if (maxLines == 1) {
            editText.isSingleLine = true
        } else {
            editText.isSingleLine = false
            editText.setMaxLines(maxLines)
        }
    }

    fun setEditTextColor(color: Int) {
        editText.setTextColor(color)
    }

    /**
     * The list keeps duplicates, and removeTextWatcher drops only the first matching entry.
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
        textWatchers.remove(textWatcher)
    }

    fun removeAllTextWatchers() {
        for (textWatcher in textWatchers) {
            editText.removeTextChangedListener(textWatcher)
        }
        textWatchers.clear()
    }

    /**
     * editText keeps one focus listener, so either overload replaces the previous one, and null
     * removes it.
     */
    fun setEditTextFocusListener(focusChangeListener: View.OnFocusChangeListener?) {
        editText.setOnFocusChangeListener(focusChangeListener)
    }

    fun setEditTextFocusListener(focusListener: EditTextFocusListener) {
        editText.setOnFocusChangeListener { _, hasFocus -> focusListener.onFocusChanged(hasFocus) }
    }

    /**
     * Null leaves the field untouched; otherwise the cursor moves to the end, so "abc" puts it at
     * index 3.
     */
    fun setTextWithSelection(item: String?) {
        item?.let {
            editText.setText(it)
            editText.setSelection(it.length)
        }
    }

    /**
     * Appends to the filters added earlier and replaces editText's whole filter array with the
     * combined list, so filters set on editText by other means are dropped. Example: addFilters(a)
     * then addFilters(b, c) leaves [a, b, c].
     */
    fun addFilters(vararg filters: InputFilter) {
        this.filters = this.filters.plus(filters)
        editText.setFilters(this.filters)
    }


    companion object {

        /**
         * A typeStyle of -1 leaves the field as it is. Otherwise the size comes in pixels from
         * ZTextView.resolveDimensionPixelOffset, and the weight uses integer division by ten:
         * typeStyle 23 gives (2 + 3) * 100 = 500.
         */
        fun applyTextSize(textInputField: ZTextInputField, typeStyle: Int) {
            if (typeStyle == -1) {
                return
            }
            val resources = textInputField.context.resources
            textInputField.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.resolveDimensionPixelOffset(typeStyle, resources).toFloat()
            )

            val weight = (typeStyle / 10 + 3) * 100
            textInputField.setTextFontWeight(weight)
        }

        @JvmStatic
        fun setLoadingState(inputField: ZTextInputField, isLoading: Boolean) {

            // Fixed to right, so the spinner always goes in the end compound drawable slot.
            val gravity = TextData.ALIGNMENT.right

            if (isLoading) {
                val context = inputField.context
                var drawable: Drawable? = null
                try {
                    val typedValue = TypedValue()
                    // Looks up the theme's small progress bar style and then reads that style's
                    // indeterminateDrawable.
                    context.theme.resolveAttribute(
                        android.R.attr.progressBarStyleSmall, typedValue, false
                    )
                    val a = context.obtainStyledAttributes(
                        typedValue.data, intArrayOf(android.R.attr.indeterminateDrawable)
                    )

                    drawable = a.getDrawable(0)
                    if (drawable != null) {
                        // Tinted with SRC_IN using the color from resolveColorData, or the accent
                        // color when that returns null.
                        drawable.colorFilter = PorterDuffColorFilter(
                            resolveColorData(context, null) ?: getAccentColor(context),
                            PorterDuff.Mode.SRC_IN
                        )

                        a.recycle()
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure leaves drawable null, so no spinner is shown.
                    e.printStackTrace()
                    drawable = null
                }

                drawable?.let {
                    // The drawable is started only when it is Animatable; otherwise it is shown as
                    // it is.
                    val animatable = it as? Animatable
                    animatable?.start()

                    when (gravity) {
                        TextData.ALIGNMENT.left ->
                            inputField.editText.setCompoundDrawablesWithIntrinsicBounds(
                                it, null, null, null
                            )
                        TextData.ALIGNMENT.right -> {
                            inputField.editText.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, it, null
                            )
                        }
                        else -> Unit
                    }
                }
            } else {
                // Clears all four compound drawables of the edit text, not just the spinner slot.
                inputField.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }

    }
}
