/*
 * Renders one form text field from a TextFieldData: a title, a subtitle, an error line, an
 * optional icon box, an optional side button and a clear icon around a single-line
 * ZTextInputField. setData binds the model, chooses whether the field is inactive, click-only,
 * read-only or editable, and then attaches a TextChangeWatcher. From then on, every edit writes
 * the trimmed text back into the same TextFieldData, recomputes isValid and isValueChanged, and
 * passes the model to FormFieldInteraction.handleFormField. A focus listener installed in init can
 * re-check the regex 400 ms after focus arrives and shake the field when it fails; callbacks
 * posted through the handler are dropped on detach.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import java.util.Collections
import java.util.WeakHashMap
import android.view.inputmethod.InputMethodManager
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.dpToPixels
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.SnippetClickDispatcher

class FormFieldTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldInteraction? = null,
    private val inputFilter: InputFilter? = null // External InputFilter
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TextFieldData> {

    /**
     * Main-looper handler used only for the delayed regex check after focus; onDetachedFromWindow
     * clears its queue so the check cannot run on a detached view.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    // Button icons whose size has already been written back in pixels.
    private val sizedIcons: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    /**
     * The model from the most recent setData; the focus listener and the watcher read it live, so
     * a rebind changes their behaviour without reinstalling them.
     */
    var fieldData: TextFieldData? = null

    /**
     * Value of data.text when setData ran; the watcher compares edits against it to decide
     * isValueChanged.
     */
    private var originalText: String? = null

    private val defaultText = ""

    /**
     * Matched case-sensitively against data.inputType; only the exact string turns on the AllCaps
     * filter and setAllCaps.
     */
    private val allCapsType = "capitals"

    /**
     * Besides the corner radius, this value is reused as uniform padding for the clear icon and
     * the side button.
     */
    private val cornerRadius: Float = getDimenPixels(R.dimen.size_8, context).toFloat()

    /**
     * Eight equal entries, one x/y pair for each of the four corners, so the icon box gets the
     * same rounding on every corner.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )

    private val delayMillis: Long = 400L

    /**
     * Inflates the layout into this FrameLayout; the findViewById fields below depend on this
     * running first, because Kotlin initializes properties in declaration order.
     */
    private var rootView: View? = View.inflate(context, R.layout.form_field_textbox, this)
    val editField: ZTextInputField = findViewById(R.id.edit_text)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val iconView: ZIconFontTextView = findViewById(R.id.icon)
    var progressBar: ProgressBar = findViewById(R.id.progressBar)
    val sideButton: ZButton = findViewById(R.id.side_button)
    var errorView: ZTextView = findViewById(R.id.error_text)
    private var subtitleView: ZTextView = findViewById(R.id.subtitle_tv)
    private var crossIcon: ZIconFontTextView = findViewById(R.id.cross_icon)
    private val iconContainer: FrameLayout = findViewById(R.id.icon_container)

    /**
     * Keeps the bound model and its host so that each edit updates the model in place and
     * refreshes the host's clear icon, side button and error state.
     */
    class TextChangeWatcher(
        val data: TextFieldData,
        val host: FormFieldTextBox
    ) : TextWatcher {

        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        // Runs after every change, including text written by setData, so the model always holds
        // the trimmed text. Example: original "abc", user types "abc " → stored "abc",
        // isValueChanged false.
        override fun afterTextChanged(s: Editable?) {
            data.text.let {
                if (it != null) {
                    // isValueChanged is true only for non-empty trimmed text that differs from
                    // originalText, so clearing the field also counts as unchanged.
                    it.text = s.toString().trim()
                    data.isValueChanged =
                        !it.text.isNullOrEmpty() && it.text != host.originalText
                } else
                    data.text = TextData(s.toString().trim())
            }

            when {
                // Branch order matters: read-only always hides the clear icon; with a right button
                // the clear icon and side button swap on isValueChanged; otherwise the clear icon
                // shows only for non-blank text.
                host.fieldData?.isReadOnly == true -> {
                    host.crossIcon.visibility = View.GONE
                }
                host.fieldData?.rightButton != null -> {
                    if (data.isValueChanged) {
                        host.crossIcon.visibility = View.VISIBLE
                        host.sideButton.visibility = View.GONE
                    } else {
                        host.crossIcon.visibility = View.GONE
                        host.sideButton.visibility = View.VISIBLE
                    }
                }
                s.isNullOrEmpty() || s.isBlank() -> {
                    host.crossIcon.visibility = View.GONE
                }
                else -> {
                    host.crossIcon.visibility = View.VISIBLE
                }
            }
            // No regex means always valid; otherwise isValidInput decides, so blank input is
            // invalid even when a regex exists.
            with(data) { isValid = (validationRegex == null || host.isValidInput(validationRegex, s)) }
            host.editField.boxStrokeColor = host.resources.getColor(R.color.sushi_black)
            // Any edit clears a previously shown error and restores the normal stroke before the
            // model is handed to the interaction.
            host.errorView.visibility = View.GONE
            host.interaction?.handleFormField(data)
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Regex is checked only for non-blank input and must match the whole text. Examples: regex
     * "\d{3}", "12a" → false, "123" → true; "   " → false with or without a regex; null input →
     * true; no regex and "abc" → true.
     */
    fun isValidInput(validationRegex: String?, input: Editable?): Boolean {
        val validator = validationRegex?.toRegex()
        return if (input != null && (validator != null) && !input.isBlank())
            validator.matches(input)
        else
            input == null || !(input.isBlank() || input.isEmpty())
    }

    /**
     * Runs after the property initializers above, so all the looked-up views already exist here.
     */
    init {
        editField.setZTextViewType(23)
        editField.setMaxLines(1)
        editField.editText.run {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(ZTextView.getTextSizeDimen(23))
            )
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Widens the end padding by size_60 so typed text does not run under the clear icon
            // and side button that share the row.
            setPadding(
                this.paddingStart,
                this.paddingTop,
                this.paddingEnd + getDimenPixels(R.dimen.size_60, context),
                this.paddingBottom - getDimenPixels(R.dimen.size_3, context)
            )
        }
        crossIcon.run {
            val padding = cornerRadius.toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener(
                com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.SnippetClickDispatcher(
                    this@FormFieldTextBox,
                    12
                )
            )
        }

        crossIcon.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat()
        )
        // The icon box, side button and clear icon each get their own click dispatcher, created
        // once here and kept across rebinds.
        iconContainer.setOnClickListener(
            SnippetClickDispatcher(this, 16)
        )
        sideButton.setOnClickListener(
            SnippetClickListener(this, 21)
        )

        iconView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getDimenPixels(R.dimen.size_27, context).toFloat()
        )

        editField.setEditTextFocusListener(object : ZTextInputField.EditTextFocusListener {
            override fun onFocusChanged(focused: Boolean) {
                // Gaining focus first marks the field valid, so a stale failure does not survive;
                // the shake re-check runs only when shouldShake is set.
                if (focused) {
                    fieldData?.run {
                        isValid = true
                        if (shouldShake) {
                            handler.postDelayed({
                                // Reads the edit text when the delayed check runs, not when focus
                                // arrived, so the value being checked is the one present 400 ms
                                // later.
                                if (validationRegex != null && !isValidInput(
                                        validationRegex,
                                        editField.editText.text
                                    )
                                ) {
                                    ViewAnimations.shake(4f, 6, editField).start()
                                    isValid = false
                                }
                            }, delayMillis)
                        }
                    }
                }
            }
        })
    }

    // Focus listener installed on the edit text during init; declared after init so it reads it.
    private val baseFocusListener: View.OnFocusChangeListener? = editField.editText.onFocusChangeListener

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Null input returns early and keeps the previous binding and listeners untouched.
     */
    override fun setData(data: TextFieldData?) {
        if (data == null) {
            return
        }
        fieldData = data

        // Captured before the watcher is attached and before the text is written, so the
        // comparison baseline is the bound value.
        originalText = data.text?.text

        data.title?.let {
            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    textData = it,
                    textColorRes = R.color.sushi_grey_900
                )
            )
        } ?: run {
            titleView.visibility = View.GONE
        }

        data.subtitle?.let {
            subtitleView.visibility = View.VISIBLE
            subtitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    textData = it,
                    textColorRes = R.color.sushi_grey_700
                )
            )
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // When no errorText is given, the error string resource is formatted with the placeholder
        // text, which may be null.
        val errorText = data.errorText
            ?: TextData(
                resources.getString(
                    R.string.formfield_error_text,
                    fieldData?.placeholder?.text
                )
            )

        // The error line is filled here but stays hidden until it is made visible elsewhere; the
        // watcher hides it again on each edit.
        errorView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 22,
                textData = errorText,
                textColorRes = R.color.sushi_red_700
            )
        )

        iconView.setIconDataWithFallback(data.iconData)
        // The rounded background below is applied even when the container is hidden.
        iconContainer.visibility = if (fieldData?.iconData != null) View.VISIBLE else View.GONE

        iconContainer.setStrokedRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            context.resources.getDimensionPixelSize(
                R.dimen.sushi_spacing_pico
            )
        )

        // Without a right button the side button is hidden, and the watcher's right-button branch
        // does not apply.
        fieldData?.rightButton?.let { btn ->
            sideButton.visibility = View.VISIBLE
            // Icon sizes are converted with dpToPixels and written back into the icon object;
            // sizedIcons remembers converted icons so rebinding the same data does not convert an
            // already converted value again. The set is backed by a WeakHashMap, so entries go
            // away when the icons are garbage collected.
            btn.prefixIcon?.takeIf { it !in sizedIcons }?.let { icon ->
                icon.size =
                    (icon.size?.let { dpToPixels(it) }
                        ?: resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                sizedIcons.add(icon)
            }

            btn.suffixIcon?.takeIf { it !in sizedIcons }?.let { icon ->
                icon.size =
                    (icon.size?.let { dpToPixels(it) }
                        ?: resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                sizedIcons.add(icon)
            }

            // An empty button label gets the smaller femto spacing dimen, a label gets micro.
            sideButton.setButtonData(
                btn,
                if (btn.text.isNullOrEmpty()) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
            )
            // With no clickAction, the press-state animation is removed so the button does not
            // look tappable.
            if (btn.clickAction == null)
                sideButton.stateListAnimator = null
            val padding = cornerRadius.toInt()
            sideButton.setPadding(padding, padding, padding, padding)
        } ?: run {
            sideButton.visibility = View.GONE
        }

        // The external filter, if any, comes first, then AllCaps; filters are set only in the
        // active branch and only when the list is non-empty, otherwise the edit text keeps its
        // current filters.
        val inputFilters: MutableList<InputFilter> = mutableListOf()
        inputFilter?.let {
            inputFilters.add(it)
        }

        when {
            data.inputType.equals(allCapsType, false) -> {
                inputFilters.add(InputFilter.AllCaps())
            }
        }
        // Clears listeners a previous click-action bind may have set, restoring the focus listener
        // captured at construction so a rebind to a plain field stops forwarding taps.
        editField.editText.setOnClickListener(null)
        editField.editText.onFocusChangeListener = baseFocusListener
        // Inactive fields are locked and only show the placeholder as a hint; text size, input
        // filters and click handling are not touched in this branch.
        when (data.isInactive) {
            true -> {
                editField.setEditable(false)
                data.placeholder?.text?.let {
                    editField.hint = it
                    editField.isHintEnabled = true
                } ?: run {
                    editField.hint = ""
                    editField.isHintEnabled = false
                }
            }
            else -> {

                rootView?.isHapticFeedbackEnabled = true

                // Text size comes from the text's font, then the placeholder's font, then type 23.
                editField.editText.run {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            ZTextView.getTextSizeDimen(
                                data.text?.font?.let { buildTextStyle(it) }
                                    ?: data.placeholder?.font?.let { buildTextStyle(it) }
                                    ?: 23
                            )
                        )
                    )
                }

                // A click action or read-only flag makes the field non-typable with TYPE_NULL. A
                // click action on a non-read-only field forwards both taps and focus gain to
                // handleClickAction, so reaching the field by keyboard navigation also triggers
                // it.
                if (data.clickAction != null || data.isReadOnly == true) {
                    editField.apply {
                        setEditable(false)
                        setInputType(InputType.TYPE_NULL)

                        hint = data.placeholder?.text ?: defaultText

                        data.clickAction?.let { clickAction ->
                            if (data.isReadOnly != true) {
                                crossIcon.visibility = View.VISIBLE
                                editField.editText.setOnClickListener {
                                    this@FormFieldTextBox.interaction?.handleClickAction(clickAction)
                                }
                                editField.editText.onFocusChangeListener =
                                    View.OnFocusChangeListener { _, hasFocus ->
                                        if (hasFocus) {
                                            this@FormFieldTextBox.interaction?.handleClickAction(clickAction)
                                        }
                                    }
                            } else
                                crossIcon.visibility = View.GONE

                        }
                    }
                } else {
                    // Plain editable field: hint enabled, typing allowed, the clear icon shown,
                    // and single-line layout restored in case an earlier bind changed it.
                    editField.apply {
                        hint = data.placeholder?.text ?: defaultText
                        isHintEnabled = true
                        setEditable(true)
                        crossIcon.visibility = View.VISIBLE
                        editField.editText.gravity = Gravity.NO_GRAVITY
                        setMaxLines(1)
                    }
                }

                if (inputFilters.isNotEmpty())
                    editField.editText.filters = inputFilters.toTypedArray()
            }
        }

        // Unlike the filters, all-caps display is set on every bind, so a rebind to a non-capitals
        // field turns it off.
        editField.editText.setAllCaps(data.inputType.equals(allCapsType, false))

        // Attached before the text is written below, so the watcher also sees the bound value.
        editField.setTextWatcher(TextChangeWatcher(data, this))

        // When shouldConsumeFocus is set, focus is requested now and again after 500 ms, and the
        // soft keyboard is then requested; otherwise focus is cleared on each bind.
        when (data.shouldConsumeFocus) {
            true -> {
                editField.editText.requestFocus()
                postDelayed({
                    editField.editText.requestFocus()
                    val systemService = editField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).showSoftInput(editField.editText, 1)
                }, 500L)
            }
            else -> {
                editField.editText.clearFocus()
            }
        }

        // Sets the Done action again after the input-type changes made above, for every branch.
        editField.editText.imeOptions = EditorInfo.IME_ACTION_DONE

        // Reset to the default text, then append the current value when the editable allows it
        data.text?.text?.let { value ->
            editField.editText.setText(SpannableStringBuilder(defaultText))
            (editField.editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(value))
        } ?: editField.editText.setText(SpannableStringBuilder(defaultText))
    }

    // Implemented by FormFieldSnippetType2's inner interaction class.
    interface FormFieldTextBoxInteraction {
        fun onTextChanged(s: CharSequence?)
    }
}
