/*
 * Renders one selectable row for a RecyclerView: a radio button with a tappable title, then an
 * optional prefix label, a text input and an optional suffix label. setData drives the whole row
 * from a ZRadioButton2Data item. Whether the item is editable and selected decides if the input is
 * an editable field with a text watcher, a hidden placeholder, or a read-only value. Checking the
 * radio writes isSelected back into the item and reports it through Interaction. Typing writes
 * currentText back and reports the text. bindViewHolder drops the watcher and row click listener
 * that setData installed.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.DecimalRangeInputFilter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setInputFieldData
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback

/**
 * DEFAULT_FLAG (0) is passed as the default style attribute, so no default style is looked up
 * unless a caller passes one.
 */
class RadioButtonType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZRadioButton2Data>, ViewHolderCallback {

    /**
     * Item last passed to setData, possibly null; the drawable listener reads it at tap time, so
     * it reports whichever item is bound then.
     */
    var mData: ZRadioButton2Data? = null
    /**
     * Every call site uses a safe call, so a null interaction silently drops events.
     */
    var interaction: Interaction? = null

    val radioButton: ZRadioButton
    private val title: ZTextView
    val inputField: ZTextInputField
    private val prefixView: ZTextView
    private val suffixView: ZTextView
    /**
     * Kept so the exact watcher instance can later be removed from the edit text.
     */
    var mTextWatcher: TextWatcher? = null

    private val corrnerRadius: Float
    private val macroSpacing: Int

    /**
     * The radio holder (weight 1.75) and the input (weight 1) share the width left after the
     * wrap-content prefix and suffix; for example, 550px of free space gives the holder 350px and
     * the input 200px.
     */
    init {
        val radioHolder = LinearLayout(context)
        radioButton = ZRadioButton(context)
        title = ZTextView(context)
        inputField = ZTextInputField(context)
        prefixView = ZTextView(context)
        suffixView = ZTextView(context)

        corrnerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
        macroSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

        orientation = HORIZONTAL
        radioHolder.orientation = HORIZONTAL
        radioHolder.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.75f)
        addView(radioHolder)

        radioButton.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        radioHolder.addView(radioButton)

        val titleLp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleLp.bottomMargin = macroSpacing
        title.layoutParams = titleLp
        // The listener reads mData when tapped rather than capturing an item here, so it works
        // across rebinds.
        title.drawableClickListener = RadioButtonIconListener(this)
        title.isClickable = true
        title.isFocusable = true
        // Tapping the title only ever checks the radio, never unchecks it; the change fires the
        // listener set in setData.
        title.setOnClickListener { radioButton.isChecked = true }
        radioHolder.addView(title)

        // Adding in this order gives a row of holder, prefix, input and suffix.
        addWithMargins(prefixView)

        inputField.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        addView(inputField)
        addWithMargins(suffixView)
    }

    /**
     * Records the watcher in mTextWatcher before attaching it, so a later setData or
     * bindViewHolder can detach that same instance.
     */
    private fun setEditTextTextWatcher(data: ZRadioButton2Data) {
        val watcher = InputTextWatcher(data, this)
        mTextWatcher = watcher
        inputField.setTextWatcher(watcher)
    }

    /**
     * With a maxValue, input is limited by DecimalRangeInputFilter using the value as a Float.
     * Otherwise all filters are cleared, so a limit from a previously bound item does not remain
     * on a recycled row.
     */
    private fun setInputFilter(data: ZRadioButton2Data) {
        val maxValue = data.radioButtonData?.subtitleData?.maxValue
        if (maxValue != null) {
            inputField.editText.filters = arrayOf(DecimalRangeInputFilter(maxValue.toFloat()))
        } else {
            inputField.editText.filters = arrayOf<InputFilter>()
        }

    }

    /**
     * Each check change stores the new state in this item, then reports it through onInputChanged
     * with the input's edit text.
     */
    private fun setRadioButtonCheckListener(data: ZRadioButton2Data) {
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            interaction?.onInputChanged(inputField.editText as TextInputEditText, data)
        }
    }

    /**
     * Appends the label after the views already added, with a macro top margin and micro side
     * margins.
     */
    fun addWithMargins(view: ZTextView) {
        val lp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = macroSpacing
        lp.leftMargin = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        lp.rightMargin = view.context.resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_micro
        )
        view.layoutParams = lp
        addView(view)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        inputField.editText.removeTextChangedListener(mTextWatcher)
        mTextWatcher = null
        this.setOnClickListener(null)
    }

    /**
     * A null item only clears mData and leaves the previous content on screen.
     */
    override fun setData(item: ZRadioButton2Data?) {
        mData = item
        item?: return
        // The suffix icon uses the title's own suffixIcon code, then the item's icon code, else an
        // empty code.
        title.bindTextDataWithDefaults(
            ZTextData.create(
                textType = 13,
                textData = item.radioButtonData?.titleData,
                suffixIconCode = item.radioButtonData?.titleData?.suffixIcon?.code ?: item.radioButtonData?.iconData?.code ?: ""
            )
        )
        // The tint follows the same order: suffix icon colour, then icon colour, then sushi_black.
        title.setCompoundDrawableColor(
            resolveColorData(context,item.radioButtonData?.titleData?.suffixIcon?.color)
                ?: resolveColorData(context,item.radioButtonData?.iconData?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_black)
        )
        title.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        inputField.setInputTypeFromString(item.radioButtonData?.subtitleData?.inputType ?: "text")
        // Prefix and suffix labels show only when the item is editable and selected and the
        // matching text exists. An editable but unselected item, for example, shows neither.
        if (item.radioButtonData?.isEditable == true && item.isSelected) {

            //TOdo there is code redundancy Bind Text Data With Defaults
            item.radioButtonData?.subtitleData?.prefixTextData?.let {
                prefixView.visibility = View.VISIBLE
                prefixView.bindTextDataWithDefaults(ZTextData.create(13,it))
            } ?: run {
                prefixView.visibility = View.GONE
            }

            item.radioButtonData?.subtitleData?.suffixTextData?.let {
                suffixView.visibility = View.VISIBLE
                suffixView.bindTextDataWithDefaults(ZTextData.create(13,it))
            } ?: run {
                suffixView.visibility = View.GONE
            }

        }else {
            prefixView.visibility = View.GONE
            suffixView.visibility = View.GONE
        }

        setInputFilter(item)
        // The previous bind's watcher is removed before any setText below. Otherwise restoring
        // text on a reused row would write into the old item's currentText.
        inputField.editText.removeTextChangedListener(mTextWatcher)

        item.radioButtonData?.subtitleData?.hint?.let {
            inputField?.hint = it.text
            inputField?.isHintEnabled = true
        } ?: run {
            inputField?.isHintEnabled = false
        }

        // There are three input modes: editable and selected, editable and unselected, and
        // read-only.
        if (item.radioButtonData?.isEditable == true) {
            if (item.isSelected) {

                // The field is centred, editable and prefilled with currentText. The watcher is
                // attached only after setText, so restoring the text does not echo back through
                // onTextChanged.
                inputField.visibility = View.VISIBLE
                inputField.editText.gravity = Gravity.CENTER_HORIZONTAL
                inputField.setEditable(true)
                inputField.editText.setText(item.currentText)

                // The style comes from the value text's font when present, otherwise type 13.
                val textViewType = item.radioButtonData?.subtitleData?.valueText?.font?.let {
                    buildTextStyle(
                        it
                    )
                } ?: 13
                inputField.setZTextViewType(textViewType)

                inputField.editText.setRectBackgroundWithDefaults(
                    bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = corrnerRadius,
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                    strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
                setEditTextTextWatcher(item)
            }
            else{
                // INVISIBLE rather than GONE keeps the input's weighted space, so the title column
                // keeps its width whether or not the item is selected.
                inputField.visibility = View.INVISIBLE
            }
        }
        else {
            // In read-only mode, valueText is shown right-aligned in a non-editable field with its
            // box background removed, and no watcher is attached.
            inputField.visibility = View.VISIBLE
            inputField.editText.gravity = Gravity.END
            inputField.setEditable(false)

            inputField.setInputFieldData(
                ZTextData.create(
                    13,
                    item.radioButtonData?.subtitleData?.valueText,
                    gravity = Gravity.END
                ),
                View.VISIBLE
            )
            inputField.editText.background = null
        }

        // When colorConfig is present, selected items use the active colours and unselected items
        // the inactive ones, each falling back to sushi_grey_900. Without colorConfig, colours are
        // not set here.
        item.radioButtonData?.colorConfig?.let { colorConfig ->
            if (item.isSelected) {
                title.setTextColor(
                    resolveColorData(title.context, colorConfig.titleActiveState)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                )
                inputField.editText.setTextColor(
                    resolveColorData(title.context, colorConfig.subTitleActiveState)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                )
            } else {
                title.setTextColor(
                    resolveColorData(title.context, colorConfig.titleInActiveState)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                )
                inputField.editText.setTextColor(
                    resolveColorData(title.context, colorConfig.subTitleInActiveState)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                )
            }
        }
        // The old listener is removed before isChecked is restored, so the restore neither writes
        // to an item nor calls onInputChanged; the new listener is added only afterwards.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item.isSelected
        setRadioButtonCheckListener(item)
        // A tap anywhere on the row checks the radio; bindViewHolder clears this listener.
        this.setOnClickListener { radioButton.isChecked = true }
    }

    /**
     * onInputChanged fires on each check change, onTextChanged after each edit, and onIconClick
     * and onSuffixClick come from the title's start and end drawables.
     */
    interface Interaction {
        fun onInputChanged(editText: TextInputEditText, radioButtonData: ZRadioButton2Data?)
        fun onTextChanged(value: String)
        fun onIconClick(data: ZRadioButton2Data?)
        fun onSuffixClick(data: ZRadioButton2Data?)
    }

    /**
     * Writes to the item it was created with, not to mData, for as long as it stays attached. Only
     * afterTextChanged does any work.
     */
    class InputTextWatcher(val data: ZRadioButton2Data, val view: RadioButtonType2View) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored; otherwise the full text is stored in currentText and
            // then reported.
            s ?: return
            data.currentText = s.toString()
            view.interaction?.onTextChanged(s.toString())

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    companion object {

        private const val DEFAULT_FLAG = 0

    }
}
