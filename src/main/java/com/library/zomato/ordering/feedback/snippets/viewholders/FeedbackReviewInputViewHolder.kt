/*
 * Binds a review text input with a header, a character counter and validity tracking. setData
 * stores the snippet and sets the header, hint, optional length filter and text, then refreshes
 * the counter. The shared ReviewInputTextWatcher writes each edit back into reviewData.text,
 * reports the text and its validity through ReviewInputCallback, and refreshes the counter and
 * font size. Int.MIN_VALUE in maxCharLength or minCharLimit means that limit is unset.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels

class FeedbackReviewInputViewHolder(view: View, val callback: ReviewInputCallback? = null) : JourneyViewHolder(view) {
    /*
        INITIALISATION
     */
    val inputField: ZTextInputField? = view.findViewById(R.id.inputLayout)
    val charCountText: ZTextView? = view.findViewById(R.id.charCountTv)
    val headerText: ZTextView? = view.findViewById(R.id.header)
    private val globalPadding: Int = getDimenPixels(R.dimen.sushi_spacing_base, view.context)
    var reviewData: FeedbackReviewInputSnippetData? = null
    val cornerRadius: Float = view.resources.getDimension(R.dimen.sushi_corner_radius)
    val textWatcher = ReviewInputTextWatcher()
    /*
        INIT BLOCK
     */
    init {
        inputField?.setEditTextFocusListener(object: View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    // The error is cleared whenever focus arrives, so the invalid mark shows only
                    // while the field is unfocused.
                    inputField?.error = ""
                    reviewData?.trackingDataProvider?.let { callback?.onInputFocused(it) }
                } else {
                    if(!isInputValid()){
                        // A zero-width error marks the field invalid without showing a message
                        inputField?.error = "\u200B"
                    } else {
                        inputField?.error = ""
                    }
                }
            }
        })

        inputField?.setTextWatcher(textWatcher)

        inputField?.editText?.setPadding(
            globalPadding,
            globalPadding,
            globalPadding,
            globalPadding
        )
    }

    /*
        BIND
     */
    fun setData(item: FeedbackReviewInputSnippetData) {
        reviewData = item
        bind(item)

        /*
            ROOT AND TOP-BOT LINES
         */
        topLine?.visibility = if(item.journeyConfig?.showTopLine == true) View.VISIBLE else View.INVISIBLE
        bottomLine?.visibility = if(item.journeyConfig?.showBottomLine == true) View.VISIBLE else View.INVISIBLE

        /*
            HEADER TEXT
         */
        headerText.bindTextDataWithDefaults(item.heading)

        /*
            UPDATE TEXT
         */
        updateInputTextSize()

        /*
            INPUT FIELD
         */
        inputField?.apply {
            setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }
        inputField?.editText?.apply {
            hint = item.placeHolder?.text ?: "\n"
            gravity = Gravity.START or Gravity.TOP
            // A set maxCharLength installs a length filter; otherwise the filters are cleared, so
            // a recycled holder does not keep the previous item's limit.
            item.maxCharLength
                .takeIf { it != Int.MIN_VALUE }
                ?.let {
                    val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
                    setFilters(filterArray)
                } ?: kotlin.run {
                    setFilters(emptyArray())
                }
        }

        /*
            TEXT DATA
         */
        val text = reviewData?.text ?: ""
        // The watcher is detached while the stored text is written back, so binding does not echo
        // into reviewData or fire onTextChangedWithValidity; the counter is then refreshed by
        // hand.
        inputField?.removeTextWatcher(textWatcher)
        inputField?.editText?.setText(text)
        inputField?.setTextWatcher(textWatcher)
        /*
            CHAR COUNT
         */
        updateCharCount()
    }
    /*
        INTERNAL UTILS
     */
    fun isInputValid(): Boolean{
        // Missing data or text counts as invalid. A set maxCharLength takes precedence and
        // minCharLimit is then ignored: with max 10, "" is invalid and "hello" is valid; with only
        // min 5, "" is valid, "abc" is invalid and "abcde" is valid.
        val data = reviewData ?: return false
        val text = data.text ?: return false
        when {
            data.maxCharLength != Int.MIN_VALUE -> {
                return text.isNotEmpty() && (text.length <= data.maxCharLength)
            }
            data.minCharLimit != Int.MIN_VALUE -> {
                return text.isEmpty() || (text.length >= data.minCharLimit)
            }
            else -> return true

        }
    }
    fun updateInputTextSize() {
        reviewData ?: return
        // Empty text uses the placeholder's type and typed text uses etFontSize, each falling back
        // to 12, so the style switches when the first character is typed or the last is deleted.
        val textType = when {
            reviewData?.text.isNullOrEmpty() -> reviewData?.placeHolder?.type ?: 12
            else -> reviewData?.etFontSize ?: 12
        }
        inputField?.apply {
            this.setZTextViewType(textType)
        }
    }
    fun updateCharCount() {
        val text = reviewData?.text ?: ""
        reviewData?.apply {
            // limit is whichever bound is set, preferring max; with neither set it stays
            // Int.MIN_VALUE but is then never shown.
            val limit = if (maxCharLength == Int.MIN_VALUE) minCharLimit else maxCharLength
            val length = text.length
            // Example: max 10 with 3 characters shows "3/10"; min 5 with 3 characters shows "3/5"
            // plus the warning string in parentheses; min 5 with 6 characters shows nothing. A
            // length exactly equal to the minimum still shows the warning.
            when {
                maxCharLength != Int.MIN_VALUE -> charCountText?.text = "$length/$limit"

                minCharLimit != Int.MIN_VALUE -> {
                    when {
                        length > minCharLimit -> charCountText?.text = ""
                        else -> {
                            charCountText?.text = "$length/$limit (${itemView.context.getString(R.string.inputtext_min_char_warning_text)})"
                        }
                    }
                }

                else -> charCountText?.text = ""
            }

        }
        // Called at the end of every counter update, so the font size follows the text on both the
        // bind path and the typing path.
        updateInputTextSize()
    }

    /*
        CALLBACKS
     */
    inner class ReviewInputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /*
                NO-OP
             */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /*
                NO-OP
             */
        }

        override fun afterTextChanged(s: Editable?) {
            val currentText = s.toString()
            // The text is stored before validation because isInputValid reads reviewData.text, not
            // the editable.
            reviewData?.text = currentText
            val valid = isInputValid()
            callback?.onTextChangedWithValidity(currentText, valid)
            updateCharCount()
        }
    }

    /**
     * onInputFocused is called only when the snippet has a non-null tracking provider.
     */
    interface ReviewInputCallback {
        fun onTextChangedWithValidity(text: String?, isValid: Boolean)
        fun onInputFocused(trackingDataProvider: AtomicTrackingInteraction)
    }
}
