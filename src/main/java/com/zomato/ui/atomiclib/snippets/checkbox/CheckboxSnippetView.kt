/*
 * Shows a checkbox with a subtitle below it and keeps the bound ZCheckboxSnippetData in step with
 * the checkbox. setData binds an item. Each later toggle writes the new state into that item's
 * checkBoxData and then passes the whole item to the optional CheckboxInteraction.
 */
package com.zomato.ui.atomiclib.snippets.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CheckboxSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    val interaction: CheckboxInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZCheckboxSnippetData> {

    internal var data: ZCheckboxSnippetData? = null
    private val checkBox: ZCheckBox
    private val subtitle: ZTextView

    init {
        View.inflate(context, R.layout.item_checkbox_generic, this)
        checkBox = findViewById(R.id.checkbox)
        subtitle = findViewById(R.id.subtitle)
        orientation = VERTICAL
        // Does nothing while data is null; setData relies on this to bind an item without echoing
        // the change back.
        checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            data?.run {
                checkBoxData.isChecked = isChecked
                interaction?.onCheckedChanged(this)
            }
        }
    }

    override fun setData(item: ZCheckboxSnippetData?) {
        item ?: return
        // Clearing data first keeps the listener silent if setCheckBoxData changes the checked
        // state, so binding neither rewrites the item nor calls interaction. A null item returns
        // early and keeps the previous binding.
        data = null
        checkBox.setCheckBoxData(item.checkBoxData)
        data = item
        subtitle.bindTextDataWithDefaults(item.checkBoxData.subtitle)
    }

    interface CheckboxInteraction {
        fun onCheckedChanged(data: ZCheckboxSnippetData)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
