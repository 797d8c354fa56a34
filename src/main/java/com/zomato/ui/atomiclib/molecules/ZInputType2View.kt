/*
 * Lays out a horizontal input row with an optional prefix text, an input field, an optional suffix
 * text and an optional title, in that order. init builds the child views and their layout params
 * once. Each non-null setData call rebuilds the row from the data via setUI and then attaches a
 * ValidationTextWatcher to the field. bindViewHolder removes that watcher from the edit text so a
 * recycled row no longer reacts to typing with the old data.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.setInputFieldData
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback

class ZInputType2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), DataSetter<ZInputType2Data>, ViewHolderCallback {

    val zInputField = ZTextInputField(context)
    private val titleView = ZTextView(context)
    private val prefixView = ZTextView(context)
    private val suffixView = ZTextView(context)
    var textWatcher: TextWatcher? = null

    init {
        val radius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A single line and no edit text background leave the stroked rounded box on the field
        // itself as the only frame.
        zInputField.editText.setSingleLine()
        // The field's own hint is off; the placeholder is set straight on the edit text in setUI.
        zInputField.isHintEnabled = false
        zInputField.editText.background = null
        // Eight equal radii, one x and y pair for each of the four corners, round all corners
        // alike.
        zInputField.setStrokedRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )

        val linearPrefixLayoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        linearPrefixLayoutParam.gravity = Gravity.CENTER_VERTICAL
        prefixView.layoutParams = linearPrefixLayoutParam

        val linearSuffixLayoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        linearSuffixLayoutParam.gravity = Gravity.CENTER_VERTICAL
        suffixView.layoutParams = linearSuffixLayoutParam

        val linearLayoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linearLayoutParam.gravity = Gravity.CENTER_VERTICAL
        // MATCH_PARENT lets the title, which is added last, take the width left in the row.
        titleView.layoutParams = linearLayoutParam
    }

    private fun setUI(data: ZInputType2Data) {
        // Children are removed and added again on each call, so a part whose data is now null does
        // not stay from a previous bind.
        removeAllViewsInLayout()
        data.inputTextData?.prefixTextData?.let { prefixData ->
            val prefixTextData = ZTextData.create(13, prefixData)
            addView(prefixView)
            prefixView.setMarginsFromDimens(null, null, R.dimen.sushi_spacing_micro, null)
            prefixView.bindTextDataWithDefaults(prefixTextData)
        }
        addView(zInputField)
        // A set editTextWidth is a pixel width, so 200 gives a 200 px field; null lets the field
        // wrap its content.
        data.editTextWidth?.let {
            zInputField.layoutParams = LinearLayout.LayoutParams(it, LayoutParams.WRAP_CONTENT)

        } ?: run {
            zInputField.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        zInputField.setInputFieldData(
            ZTextData.create(13, data.inputTextData?.valueText), 0)
        // This runs after the value text is set so the cursor lands at its end.
        zInputField.editText.setSelection(zInputField.editText.text?.length ?: 0)
        zInputField.editText.hint = data.inputTextData?.hint?.text ?: ""
        // Text alignment comes from the value text's alignment string.
        zInputField.editText.gravity = getGravityFromString(data.inputTextData?.valueText?.alignment)
        zInputField.setInputTypeFromString(data.inputTextData?.inputType)

        data.inputTextData?.suffixTextData?.let { suffixData ->
            val suffixTextData = ZTextData.create(13, suffixData)
            addView(suffixView)
            suffixView.setMarginsFromDimens(R.dimen.sushi_spacing_micro, null, null, null)
            suffixView.bindTextDataWithDefaults(suffixTextData)
        }

        data.inputTextData?.titleData?.let { textData ->
            val titleZTextData = ZTextData.create(13, textData)
            addView(titleView)
            titleView.setMarginsFromDimens(R.dimen.sushi_spacing_macro, null, null, null)
            titleView.bindTextDataWithDefaults(titleZTextData)
        }
    }

    override fun setData(data: ZInputType2Data?) {
        // Null data leaves the row as it was last bound.
        data ?: return
        textWatcher = null
        setUI(data)
        // A new watcher is made on each call and bound to this data item; it is kept in
        // textWatcher so bindViewHolder can remove it.
        val watcher = ValidationTextWatcher(data, this)
        textWatcher = watcher
        zInputField.setTextWatcher(watcher)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        zInputField.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
    }
}
