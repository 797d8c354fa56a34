/*
 * Shows a title above an outlined text input with a character counter, and copies every edit back
 * into the bound TextFieldSnippetType4Data, so that object always holds the field's current text.
 * The text watcher set up in init and setData both use the data field. setData first detaches the
 * old object, then fills the field, then attaches the new object. After that it styles the title,
 * the hint, the end padding and the box background.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class TextFieldSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<TextFieldSnippetType4Data> {

    private var data: TextFieldSnippetType4Data? = null
    val inputLayout: ZTextInputField
    val title: ZTextView?

    init {
        inflate(context, R.layout.layout_text_field_type_4, this)
        inputLayout = findViewById(R.id.inputLayout)
        title = findViewById(R.id.title)

        inputLayout?.apply {
            isCounterEnabled = true
            setZTextViewType(14)
        }
        inputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        inputLayout?.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Edits are written only while a data object is attached. When data is null the
                // new text stays in the view and nothing is stored.
                data?.text = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        orientation = VERTICAL
    }

    override fun setData(data: TextFieldSnippetType4Data?) {
        // Clearing data first means the setText below fires the watcher with no target. Without
        // this, the new text would be written into the previous data object.
        this.data = null
        inputLayout.editText?.setText(data?.text)
        this.data = data
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(35, textData = data?.title)
        )

        inputLayout?.let {
            it.editText?.let { editText ->
                editText.setPadding(
                    editText.paddingStart,
                    editText.paddingTop,
                    editText.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    editText.paddingBottom,
                )
                // The appended newline makes the hint at least two lines long. With no
                // placeholder, the hint holds only the newline.
                editText.hint = (data?.placeholder?.text ?: "") + "\n"
                editText.gravity = Gravity.TOP or Gravity.START
            }
        }

        // Uses the grey resource color when bgColor is null or does not resolve to a color.
        inputLayout.boxBackgroundColor = resolveColorData(context, data?.bgColor) ?: resources.getColor(R.color.sushi_grey_050)
    }
}
