/*
 * A horizontal row shows an optional image, icon, title and subtitle next to a ZCapsule that holds
 * an editable amount field. setData stores the data, rebuilds the decimal formatter, binds the
 * views, sizes the capsule from measured text widths and, when capsuleData.paddingRight is 1,
 * installs the input filter and key listener. Taps on the capsule or the field go through
 * requestInputFocus, which focuses the field, moves the cursor to the end and shows the keyboard.
 * CapsuleTextWatcher reads this view's data, decimalFormat and capsule, rewrites the typed text
 * and calls adjustTextSize, which picks the largest text type whose text still fits the field.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import com.google.android.material.textfield.TextInputEditText
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.molecules.ZCapsule
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.text.DecimalFormat
import kotlin.math.floor

/**
 * interaction is optional; every callback goes through a safe call, so with null the capsule still
 * works but reports nothing.
 */
class CapsuleSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CapsuleInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZomatoPayV2CapsuleData>, ZCapsule.Interaction {
    val capsule: ZCapsule
    private val icon: ZIconFontTextView
    private val image: ZImageView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val inputField: ZTextInputField
    private val symbolRight: View
    val editText: TextInputEditText
    @JvmField
    var data: ZomatoPayV2CapsuleData? = null
    /**
     * totalWidth and titleWidth are set by updateCapsuleWidth and read again by adjustTextSize
     * when the field has not been laid out yet.
     */
    var totalWidth: Float = 0f
    var titleWidth: Float = 0f
    var symbolMarginStart: Int = 0
    var inputMarginStart: Int = 0
    /**
     * These three are overwritten on every adjustTextSize call, so the starting values only hold
     * until the first text change.
     */
    var maxTextType: Int = 34
    var minTextType: Int = 34
    var currentTextType: Int = 34
    var decimalFormat: DecimalFormat =
        ZomatoPayDeeplinkRouter.IntentFactory.getFormatter(0)

    /**
     * Falls back to 10 when data or capsuleData is null; the value is passed to createInputFilter
     * in setData.
     */
    private val maxCharsAllowed: Int
        get() = data?.capsuleData?.paddingBottom ?: 10

    interface CapsuleInteraction {
        fun onEditingFinished()
        fun onValueChanged(v: String, data: ZomatoPayV2CapsuleData?)
        fun createInputFilter(maxChars: Int, decimalFormat: DecimalFormat): InputFilter?
        fun onCapsuleTap()
        fun onCapsuleDismissed()
    }

    init {
        inflate(context, R.layout.layout_zomato_pay_v2_capsule, this)

        // Initialize views
        capsule = findViewById(R.id.capsule)
        icon = findViewById(R.id.icon)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        inputField = capsule.findViewById(R.id.inputField)
        symbolRight = capsule.findViewById(R.id.symbolRight)
        editText = inputField.editText as TextInputEditText

        // data is still null during init, so the formatter is built from null here; setData builds
        // it again from the real currencyCommaType.
        decimalFormat = ZomatoPayDeeplinkRouter.IntentFactory.getFormatter(
            data?.currencyCommaType
        )

        // Initial setup
        orientation = HORIZONTAL

        // Registering this view lets onCapsuleClicked forward capsule taps to interaction.
        capsule.interaction = this

        // Capsule width adjustment
        updateCapsuleWidth()

        // Initial click handling
        capsule.setOnClickListener {
            // onCapsuleTap fires only when paddingRight is 1, but requestInputFocus runs on every
            // tap and returns early by itself when paddingRight is 0.
            if (data?.capsuleData?.paddingRight == 1) {
                interaction?.onCapsuleTap()
            }
            requestInputFocus(0)
        }

        // Text Watcher
        capsule.textWatcher = CapsuleTextWatcher(this)

        // Editor Action Handler
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Done is reported as handled by returning true; any other action returns false so the
        // default handling runs.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Returning false lets the EditText still handle the touch itself; focus is only requested
        // when the finger lifts.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                requestInputFocus(0)
            }
            false
        }

        // Removes the EditText's own background drawable.
        editText.background = null

        /* Set Padding and Gravity */
        editText.setPadding(0, 0, 0, 0)
        editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL

        (editText.parent as? View)?.setMarginsFromDimensWithDefaults(
            start = R.dimen.sushi_spacing_micro,
            end = R.dimen.sushi_spacing_micro
        )
    }

    override fun onCapsuleClicked() {
        interaction?.onCapsuleTap()
    }

    /* Custom functions */
    private fun updateCapsuleWidth() {
        // Margins fall back to 0 when the layout params carry no margins.
        inputMarginStart = inputField.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        }
        symbolMarginStart = symbolRight.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        }
        // calculate width for combined width
        val titleTextType = data?.capsuleData?.titleData?.type ?: 34
        // A null title text counts as one character, so the title width is never measured from an
        // empty string.
        val titleTextLen = data?.capsuleData?.titleData?.text?.length?: 1
        titleWidth = measureTextWidth(
            titleTextType,
            titleTextLen,
            '₹'
        )
        // Worked example: paddingStart 8, titleWidth 10 and inputMarginStart 4 give 8 + 0 + 10 + 4
        // = 22.
        val capsuleStartPadding = capsule.paddingStart + ZERO + titleWidth + inputMarginStart

        val actionTextType = data?.capsuleData?.actionData?.type ?: 34
        // The action area is always sized for six '0' glyphs, whatever is typed.
        val actionTextLen = 6
        val actionWidth = measureTextWidth(
            actionTextType,
            actionTextLen,
            '0'
        )
        // Continuing the example with actionWidth 60, symbolMarginStart 2 and paddingEnd 8: 22 +
        // 60 + 2 + 10 + 8 = 102, so titleWidth is counted twice in the total.
        totalWidth = capsuleStartPadding+ actionWidth +
                symbolMarginStart + titleWidth + capsule.paddingEnd
        ViewUtils.setViewWidth(capsule, totalWidth)
    }

    private fun measureTextWidth(
        type: Int,
        len: Int,
        char: Char,
    ): Float {
        /** calculate width of [char] repeated [len] times for the given text type */
        var string = ""
        // len 0 leaves the string empty, so the measured width is that of an empty string.
        for (i in 0 until len) {
            string = "$string$char"
        }

        // Converts the text type into a pixel size, which is measured with the okra_thin font.
        val textTypeToDefault = ZTextView.resolveDimensionPixelOffset(type,
            context.resources
        )
        return ViewStyleUtils.measureTextBounds(
            string,
            textTypeToDefault.toFloat(),
            ResourcesCompat.getFont(
                context,
                R.font.okra_thin
            )
        ).width().toFloat()
    }

    fun requestInputFocus(fromAction: Int) {
        // All calls in this code pass 0 for fromAction; any other value skips focusing.
        if (data?.capsuleData?.paddingRight == 0) return
        if (fromAction != 0) return
        editText.requestFocus()
        moveCursorToEnd()
        // The keyboard request is posted 200 ms after focus is taken instead of being made at
        // once.
        postDelayed(
            {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            },
            200
        )
    }

    fun moveCursorToEnd() {
        val textLen = editText.text?.length ?: 0
        editText.setSelection(textLen)
    }

    fun adjustTextSize(text: String?) {
        if (text == null) return

        /* Total width - (StartPadding + Title width + input MarginStart + symbol MarginStart + Symbol width + EndPadding) */
        var availableWidth =
            if (inputField.width == 0) {
                // With the example numbers, 102 - (8 + 10 + 4 + 2 + 10 + 8) = 60 is left, which
                // equals the width set aside for the action text.
                totalWidth - (capsule.paddingStart + titleWidth + inputMarginStart + symbolMarginStart + titleWidth + capsule.paddingEnd)
            } else {
                inputField.width
            }.toInt()

        val actionTextType = data?.capsuleData?.actionData?.type ?: 34
        maxTextType = actionTextType
        // Integer division drops the last digit before floor runs, so an action type of 34 gives 3
        // * 10 + 1 = 31, and the search runs from 31 up to 34.
        minTextType = floor((maxTextType / 10).toDouble()).toInt() * 10 + 1
        currentTextType = minTextType
        var width =
            measureTextWidth(
                currentTextType,
                text
            )
        // Grows one step at a time. The loop stops at maxTextType, or one step past the
        // last size that fitted; the latter is corrected below.
        while (width + inputMarginStart + symbolMarginStart < availableWidth && currentTextType < maxTextType) {
            currentTextType++
            width =
                measureTextWidth(
                    currentTextType,
                    text
                )
        }
        if (currentTextType > maxTextType)
            currentTextType = maxTextType
        // Example: if the text first reaches the available width at type 33, the loop stops on 33
        // and this step drops back to 32.
        if (width + inputMarginStart + symbolMarginStart > availableWidth)
            currentTextType--
        if (currentTextType < minTextType)
            currentTextType = minTextType
        // The capsule keeps the chosen type; CapsuleTextWatcher.afterTextChanged reads it back to
        // apply the style.
        capsule.overrideTextViewType = currentTextType
    }

    /**
     * Unlike the overload above, this measures the real text and passes no font.
     */
    private fun measureTextWidth(fromTextType: Int, value: String): Float {
        val actionTextSize = ZTextView.resolveDimensionPixelOffset(fromTextType,
            context.resources
        ).toFloat()
        return ViewStyleUtils.measureTextBounds(value, actionTextSize, null).width().toFloat()
    }

    override fun setData(data: ZomatoPayV2CapsuleData?) {
        this.data = data
        decimalFormat = ZomatoPayDeeplinkRouter.IntentFactory.getFormatter(
            data?.currencyCommaType
        )

        data?.imageData?.let {
            image.visibility = VISIBLE
            image.loadZImageAndToggleVisibility(it, null)
        }
        data?.iconData?.let {
            icon.visibility = VISIBLE
            icon.setIconDataSimple(it)
        }

        title.bindTextDataWithDefaults(data?.titleData)
        subtitle.bindTextDataWithDefaults(data?.subtitleData)
        // Must run after data is stored because it reads the title and action types from data.
        updateCapsuleWidth()
        capsule.setData(data?.capsuleData)
        if(data?.capsuleData?.paddingRight == 1) {
            // Filters are cleared first so repeated setData calls do not stack filters; the key
            // listener then allows only digits and the locale's decimal separator, and only when
            // createInputFilter returns a filter.
            this.editText.filters = arrayOf()
            interaction?.createInputFilter(maxCharsAllowed, decimalFormat)?.let {
                inputField.addFilters(it)
                this.editText.keyListener = DigitsKeyListener.getInstance("0123456789${decimalFormat.decimalFormatSymbols.decimalSeparator}")
            }
        }
    }

    companion object {
        /**
         * Added into the start-padding sum in updateCapsuleWidth.
         */
        const val ZERO = 0
    }
}
