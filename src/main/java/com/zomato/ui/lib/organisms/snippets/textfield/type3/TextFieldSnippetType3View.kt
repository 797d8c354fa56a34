/*
 * Shows an action button over an amount field that is hidden until data arrives, with a fixed
 * prefix kept in front of the amount. setData seeds the field with the watcher detached and
 * attaches the text watcher only when the text is set. On each edit the watcher strips everything
 * but the digits to parse the amount, drops the last typed character when a rule fails, reformats
 * whole amounts and debounces the listener callback. All text changes, posted callbacks and
 * cleanup run on the main thread through one shared handler.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amount field that keeps preText in front, limits input to the maximum and two decimals, and
 * reports changes after a 300 ms pause. An amount under the minimum is still typed and reported.
 */
class TextFieldSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextFieldSnippetType3Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<TextFieldSnippetType3Data> {

    /**
     * Each report clears this handler before posting, so only the text from the last edit inside a
     * 300 ms pause reaches the listener; onDetachedFromWindow clears it too.
     */
    internal val debounceHandler = Handler(Looper.getMainLooper())

    /**
     * FLOOR rounding cuts extra digits instead of rounding up, and Locale.ENGLISH makes '.' the
     * separator, which matches the '.' the watcher splits on.
     */
    private val decimalFormat: DecimalFormat =
        DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).apply {
            roundingMode = RoundingMode.FLOOR
        }

    internal val button: ZButton
    val textInputField: TextInputEditText
    val textInputLayout: TextInputLayout

    /**
     * Supplies maxAmount to the watcher; while it is null the cap falls back to 100000 and no
     * posted callback reaches the listener.
     */
    @JvmField var data: TextFieldSnippetType3Data? = null

    /** pre text **/
    private var preText: String = ""

    /**
     * The field stays invisible and the watcher detached until setData runs.
     */
    init {
        inflate(ctx, R.layout.layout_text_field_type_3, this)
        button = findViewById(R.id.button)
        textInputField = findViewById(R.id.text_input_field)
        textInputLayout = findViewById(R.id.text_input_field_layout)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        textInputLayout.isEndIconVisible = true
        textInputField.visibility = INVISIBLE
        button.visibility = VISIBLE

        /** -- Text input field configuration **/
        textInputField.keyListener = DigitsKeyListener.getInstance(
            "0123456789${decimalFormat.decimalFormatSymbols.decimalSeparator}"
        )
        button.setOnClickListener {
            interaction?.onActionClicked()
        }

        // Clearing leaves only the prefix, and the cursor is moved to the end so typing continues
        // after it.
        textInputLayout.setEndIconOnClickListener {
            textInputField.setText(preText)
            Selection.setSelection(
                textInputField.text,
                textInputField.length()
            )
        }
    }

    /**
     * Most corrections call setText, which runs this watcher again on the corrected text.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val originalString = s.toString()

            // The prefix must always stay in front of the entered amount
            if (!originalString.startsWith(preText, false)) {
                // Whatever was typed before or over the prefix is thrown away, leaving only the
                // prefix.
                textInputField.setText(preText)
                Selection.setSelection(
                    textInputField.text,
                    textInputField.length()
                )
            }

            if (s != null && s.isNotEmpty()) {
                var cleanString = s.toString()
                // The integer part loses every non-digit, such as prefix characters, the rupee
                // sign and commas, and the fraction is appended raw, so "₹1,234.5" becomes
                // "1234.5".
                val cleanStringSplit = cleanString.split('.')
                cleanString = getItemAt(0, cleanStringSplit) ?: cleanString
                cleanString = cleanString.replace(Regex("[^0-9]"), "")
                cleanString += if ((getItemAt(1, cleanStringSplit)?.length
                        ?: 0) > 0
                ) ".${getItemAt(1, cleanStringSplit)}" else ""
                // This is null when no digits remain, for example when the text is only the
                // prefix.
                val doubleParsed = cleanString.toDoubleOrNull()

                if (doubleParsed != null) {
                    if (textInputLayout.endIconMode != TextInputLayout.END_ICON_CLEAR_TEXT && textInputLayout.isEndIconVisible) {
                        textInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                    }

                    // A trailing '.' is dropped if an earlier '.' exists or the text is shorter
                    // than 3 characters; "12." is kept so decimals can follow, "1." is trimmed.
                    if (s.lastOrNull() == '.') {
                        if (s.length >= 3 && s.substring(
                                0,
                                s.length - 1
                            ).contains('.')
                        )
                            trimLastCharacter(originalString)
                        else if (s.length < 3)
                            trimLastCharacter(originalString)
                    } else if ((getItemAt(1, cleanStringSplit)?.length ?: 0) > 0) {
                        // A third decimal is refused: "12.345" goes back to "12.34".
                        if ((getItemAt(1, cleanStringSplit)?.length
                                ?: DEFAULT_INDEX) > 2
                        ) {
                            trimLastCharacter(originalString)
                        } else if (doubleParsed > (data?.maxAmount ?: 100000L)) {
                            // Returns early, so no callback is posted for a decimal amount over
                            // the cap.
                            trimLastCharacter(originalString)
                            return
                        } else {
                            // Decimal amounts are reported as typed, without comma formatting.
                            val cleanStringDuplicate = s.toString()
                            debounceHandler.removeCallbacksAndMessages(null)
                            debounceHandler.postDelayed(
                                {
                                    data?.let { d -> interaction?.onTextChanged(cleanStringDuplicate, d) }
                                }, 300
                            )
                        }
                    } else {
                        // With a cap of 100000, typing a sixth zero after 100000 trims the text
                        // back to 100000.
                        if (doubleParsed > (data?.maxAmount
                                ?: 100000L)
                        ) {
                            trimLastCharacter(originalString)
                        } else {
                            // This rewrites the prefix as the rupee sign followed by the grouped
                            // amount.
                            setCommaSeperated(doubleParsed)
                            Selection.setSelection(
                                textInputField.text,
                                textInputField.length()
                            )
                            val cleanStringDuplicate = s.toString()
                            debounceHandler.removeCallbacksAndMessages(null)
                            debounceHandler.postDelayed(
                                {
                                    data?.let { d -> interaction?.onTextChanged(cleanStringDuplicate, d) }
                                }, 300
                            )
                        }
                    }
                } else {
                    // Text without digits is still reported unless it ends in '.', which is
                    // removed instead.
                    if (s.lastOrNull() != '.') {
                        val cleanStringDuplicate = s.toString()
                        debounceHandler.removeCallbacksAndMessages(null)
                        debounceHandler.postDelayed(
                            {
                                data?.let { d -> interaction?.onTextChanged(cleanStringDuplicate, d) }
                            }, 300
                        )
                    } else {
                        trimLastCharacter(originalString)
                    }
                    textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                }
            } else {
                // Empty text hides the clear icon and posts no callback.
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    /**
     * Callers reach this only with non-empty text, so the substring never gets a negative end.
     */
    private fun trimLastCharacter(originalString: String) {
        textInputField.setText(
            originalString.substring(
                0,
                originalString.length - 1
            )
        )
        Selection.setSelection(
            textInputField.text,
            textInputField.length()
        )
    }

    private fun setCommaSeperated(amount: Double) {
        val commaSeperated = "\u20b9${decimalFormat.format(amount)}"
        // Comparing first stops the setText, and the watcher run it starts, when the text is
        // already formatted.
        if (commaSeperated != "${textInputField.text}")
            textInputField.setText(commaSeperated)
    }

    /**
     * Drops a pending report so the listener is not called after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        debounceHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The watcher is detached while the field is seeded so the initial text is not trimmed,
     * reformatted or reported.
     */
    override fun setData(data: TextFieldSnippetType3Data?) {
        this.data = data
        textInputField.removeTextChangedListener(textWatcher)
        textInputLayout.isEndIconVisible = data?.isEndIconEnabled ?: false
        button.setButtonData(this.data?.buttonData)
        textInputField.setRectBackgroundWithDefaults(
            bgColor = ContextCompat.getColor(context, R.color.blur_view_background),
            cornerRadius = resources.getDimension(R.dimen.size_100),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            strokeColor = resources.getColor(R.color.sushi_grey_200)
        )
        preText = this.data?.pre_textfieldText?.text ?: ""
        textInputField.textAlignment = TEXT_ALIGNMENT_CENTER
        // With a text field config the field becomes visible and starts as prefix plus title text;
        // without one it holds only the prefix and stays invisible.
        this.data?.textField?.let {
            textInputField.visibility = VISIBLE
            textInputField.setText("${preText}${it.titleData?.text ?: ""}")
        } ?: run {
            textInputField.visibility = INVISIBLE
            textInputField.setText(preText)
        }
        Selection.setSelection(textInputField.text, textInputField.length())
        textInputField.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.resolveDimensionPixelOffset(34, textInputField.context.resources).toFloat()
        )
        textInputField.addTextChangedListener(textWatcher)
    }

    companion object {
        /**
         * Used only as a fallback length when reading the decimal part.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
