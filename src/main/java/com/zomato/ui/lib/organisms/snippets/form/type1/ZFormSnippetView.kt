/*
 * Renders a single-input form snippet: a title, a subtitle, a text input, a message line, and an
 * action button that swaps places with a loader. setData binds a ZFormSnippetDataType1, keeps it
 * in formData, and wires up text watching, focus and hint handling. Later edits are written back
 * into that same object, so the bound data follows what the user typed. Both the button and the
 * keyboard Done action run submitInput, which hands non-blank text to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * interaction can be set after construction. While it is null, submissions still store addedText
 * but reach no listener.
 */
class ZFormSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: ZFormSnippetType1Interaction? = null
) :
    LinearLayout(context, attrs, defStyleAttr), DataSetter<ZFormSnippetDataType1> {

    private val actionButton: ZButton
    /**
     * This field is public because ZFormSnippetTextWatcher reads it to resize the edit text.
     */
    val inputField: ZTextInputField
    private val loader: ProgressBar
    private val messageView: ZTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    /**
     * setData assigns this, and the text watcher and submitInput change it in place. Before
     * setData runs it is null, so those writes are skipped.
     */
    var formData: ZFormSnippetDataType1? = null

    init {
        orientation = VERTICAL
        // Inflation must come before the findViewById calls below, which assign the non-null view
        // fields.
        inflate(context, R.layout.layout_form_snippet_type_1, this)

        actionButton = findViewById(R.id.action_button)
        inputField = findViewById(R.id.inputField)
        loader = findViewById(R.id.loader)
        messageView = findViewById(R.id.message)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        actionButton.setOnClickListener {
            submitInput()
        }

        inputField.editText?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Returning true marks every editor action as consumed, including actions other than
            // Done, which then trigger nothing.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitInput()
                }
                return@setOnEditorActionListener true
            }
        }

        inputField.setTextWatcher(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Copies the latest text into formData.inputFieldText and disables the button only
                // when the text is blank.
                override fun afterTextChanged(p0: Editable?) {
                    formData?.inputFieldText = p0?.toString()
                    actionButton.isEnabled = !(p0 != null && p0.isBlank())
                }
            }
        )

        // Keeps the edit text's start, top and end padding and replaces only the bottom padding
        // with sushi_spacing_extra.
        inputField.editText?.setPadding(
            inputField.editText?.paddingStart ?: 0,
            inputField.editText?.paddingTop ?: 0,
            inputField.editText?.paddingEnd ?: 0,
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        )
    }

    /**
     * Blank or whitespace-only input is ignored. Otherwise the text is saved as addedText, which
     * updateHint reads later, and passed to the interaction together with the input field.
     */
    fun submitInput() {
        val text: CharSequence = inputField.editText?.text ?: ""
        if (text.isNotBlank()) {
            formData?.addedText = text.toString()
            interaction?.onFormActionButtonClicked(formData, text, inputField)
        }
    }

    // The floating hint is shown while focused or once text was added; otherwise the hint sits inside the edit text.
    private fun updateHint(hasFocus: Boolean) {
        val hint = if (hasFocus) {
            formData?.hint?.text ?: ""
        } else {
            if (formData?.addedText.isNullOrEmpty()) {
                ""
            } else {
                formData?.hint?.text ?: ""
            }
        }

        // Only one of the two hints gets the text. When the floating hint is empty, the edit
        // text's own hint takes formData.hint, and the reverse. For example, unfocused with no
        // addedText gives an empty floating hint and a filled edit-text hint.
        inputField.hint = hint
        inputField.editText?.hint = if (hint.isEmpty()) {
            formData?.hint?.text ?: ""
        } else {
            ""
        }
    }

    /**
     * A null data leaves the view unchanged. formData is assigned before any setText so the
     * watcher writes into the new data. The button state and text size are computed after the text
     * has been set.
     */
    override fun setData(data: ZFormSnippetDataType1?) {

        data ?: return

        formData = data

        data.addedText?.let {
            inputField.editText?.setText(it)
        }

        titleView.bindTextDataWithDefaults(ZTextData.create(textData = data.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitleData))
        inputField.editText?.hint = data.hint?.text ?: ""
        // When a prefix icon code exists, a grey icon sized to sushi_textsize_400 becomes the left
        // drawable. Otherwise any drawable left from an earlier bind is cleared.
        data.hint?.prefixIcon?.code?.let {
            val color = context.resources.getColor(R.color.sushi_grey_800)
            val builder = IconDrawable.Builder(context)
            builder.setIcon(it)
            builder.drawable.setColor(color)
            builder.setSize(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
            val drawable = builder.drawable
            inputField.editText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } ?: run {
            inputField.editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // This runs after addedText is applied, so the input field receives inputFieldText last.
        data.inputFieldText?.let { inputField.setTextWithSelection(it.toString()) }
        // Only an editable value of 0 makes the field non-editable.
        inputField.setEditable(data.editable != 0)
        ZButton.setButtonData(actionButton, data.actionButton)
        // The button starts disabled when the current text is null, empty or blank.
        actionButton.isEnabled = !inputField.editText?.text.isNullOrBlank()
        messageView.bindTextDataWithDefaults(ZTextData.create(text = data.message))

        // A null showLoader counts as false and shows the button. The button and the loader are
        // never visible at the same time.
        if (data.showLoader == true) {
            actionButton.visibility = View.GONE
            loader.visibility = View.VISIBLE
        } else {
            actionButton.visibility = View.VISIBLE
            loader.visibility = View.GONE
        }

        // Uses the same 22/23 choice as ZFormSnippetTextWatcher but tests isNullOrBlank, so
        // whitespace-only text gets 22 here.
        inputField.editText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.resolveDimensionPixelOffset(
                if (inputField.editText?.text.isNullOrBlank()) 22 else 23,
                context.resources
            ).toFloat()
        )

        inputField.setTextWatcher(ZFormSnippetTextWatcher(this))
        // The listener is reassigned on every bind. Because updateHint reads formData when it is
        // called, it uses the most recently bound data.
        inputField.editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

            updateHint(hasFocus)
        }

        // Applies the hint layout for the current focus state at once, since the listener only
        // fires on later focus changes.
        updateHint(inputField.editText?.hasFocus() ?: false)
    }

    companion object {
        /**
         * Passed as defStyleAttr when none is given, so no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
