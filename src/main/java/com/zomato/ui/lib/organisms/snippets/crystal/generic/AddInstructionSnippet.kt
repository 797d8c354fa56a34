package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddInstructionData

/**
 * One instruction row: optional image, title and subtitle above a text field. Typing stores the
 * text on the bound [AddInstructionData] and reports it to [interaction] with the item's
 * identifier. Inactive items show greyed out and cannot be edited.
 */
class AddInstructionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<AddInstructionData> {

    interface Interaction {
        fun onInstructionChanged(identifier: String, instruction: String)
    }

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val input = EditText(context)
    private var currentData: AddInstructionData? = null

    init {
        orientation = VERTICAL
        val side = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val mini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        setPadding(side, mini, side, mini)
        val imageSize = resources.getDimensionPixelOffset(R.dimen.size_40)
        addView(image, LinearLayout.LayoutParams(imageSize, imageSize))
        addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(subtitle, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = mini })
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val data = currentData ?: return
                val text = s?.toString().orEmpty()
                // Rebinding sets the same text, which is not reported again.
                if (text == data.instructionText.orEmpty()) return
                data.instructionText = text
                interaction?.onInstructionChanged(data.identifier, text)
            }
        })
    }

    override fun setData(item: AddInstructionData?) {
        currentData = null
        if (item == null) return
        if (item.image?.url.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            image.loadImageWithDefaults(item.image)
        }
        title.setTextData(item.title)
        subtitle.setTextData(item.subtitle1)
        input.hint = item.placeholder
        input.filters = item.maxTextLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: emptyArray()
        input.setText(item.instructionText.orEmpty())
        input.isEnabled = !item.isInactive
        alpha = if (item.isInactive) 0.5f else 1f
        currentData = item
        if (item.shouldBeFocusedAtStart && !item.isInactive) {
            // Focus is given once, on the first bind.
            item.shouldBeFocusedAtStart = false
            input.requestFocus()
        }
    }
}
