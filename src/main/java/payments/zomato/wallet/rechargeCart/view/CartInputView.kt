/*
 * Lays out a vertical block with the amount input from InputTypeViewHolder on top and a horizontal
 * row of selectable pills beneath it. setData shares one ZWalletCartInputTypeData object between
 * the container and the holder, configures the field, attaches a fresh AmountTextWatcher, then
 * computes and validates the initial amount before building the pills. Every amount change, from
 * the watcher or from binding, ends in onAmountChanged, which selects the pill whose value equals
 * the amount, unselects pills that no longer match, and reports the data to
 * CartInteraction.onCartChanged.
 */
package payments.zomato.wallet.rechargeCart.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.personaldetails.PersonalDetailsFocusListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.FontWrapper
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputTypeData
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData

class CartInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CartInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZWalletCartInputDataContainer>,
    InputTypeViewHolder.AmountChangeListener {
    internal val pillsContainer = LinearLayout(context)
    private val inputField = ZTextInputField(context)

    /**
     * Inflated without attaching and added to this layout in init; it calls back onAmountChanged
     * as its listener.
     */
    val inputHolder = InputTypeViewHolder(
        LayoutInflater.from(context).inflate(R.layout.layout_input_text_type_1, this, false),
        listener = this@CartInputView
    )

    var inputData: ZWalletCartInputDataContainer? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        pillsContainer.orientation = HORIZONTAL

        addView(inputHolder.itemView)
        inputHolder.itemView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(pillsContainer)
    }

    private fun setPillsData(pillsData: List<ZWalletPillData>?) {
        // Old pills are dropped first, so rebinding replaces the row instead of appending to it.
        pillsContainer.removeAllViewsInLayout()

        if (!pillsData.isNullOrEmpty()) {
            for (i in pillsData.indices) {
                // Only pills after the first get a start margin, spacing them apart without
                // indenting the row.
                val padding = if (i > 0) R.dimen.sushi_spacing_base else null

                val pillView = PillView2(context, listener = PillSelectionHandler(this@CartInputView))
                pillView.setData(pillsData[i])

                val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Weight 1 on each pill splits the row's spare width evenly among them.
                layoutParams.weight = 1f
                pillView.layoutParams = layoutParams

                pillView.setMarginsFromDimensWithDefaults(start = padding, end = null)
                pillsContainer.addView(pillView)
            }

            // The top margin is set only when at least one pill exists.
            pillsContainer.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro)
        }
    }

    override fun onAmountChanged() {
        // Pill data and pill views are matched by index, relying on setPillsData adding views in
        // list order; pills whose isSelected is null are left untouched. Example: amount 500
        // selects an unselected pill of value 500 and unselects a selected pill of value 200.
        inputData?.zWalletPillsData?.forEachIndexed { index, pillData ->
            if (pillData.isSelected == true && pillData.value != inputData?.inputTypeData?.amount) {
                updatePillStyle(pillData, false)
                (pillsContainer.getChildAt(index) as? PillView2)?.setData(pillData)
            } else if (pillData.isSelected == false && pillData.value == inputData?.inputTypeData?.amount) {
                updatePillStyle(pillData, true)
                (pillsContainer.getChildAt(index) as? PillView2)?.setData(pillData)
            }
        }
        // Called even when no pill changed, so each amount change reaches the cart interaction.
        interaction?.onCartChanged(inputData)
    }

    /**
     * Only mutates pillData; callers must pass it to the pill view's setData for the change to
     * show.
     */
    fun updatePillStyle(pillData: ZWalletPillData, isSelected: Boolean) {
        // A selected pill takes the active colors, falling back to the defaults when no active
        // color is given; an unselected pill always takes the defaults.
        pillData.bgColor = if (isSelected) {
            inputData?.zWalletColorDataModel?.activeBgColorData
        } else {
            null
        } ?: inputData?.zWalletColorDataModel?.defaultBgColorData

        pillData.borderColor = if (isSelected) {
            inputData?.zWalletColorDataModel?.activeBorderColorData
        } else {
            null
        } ?: inputData?.zWalletColorDataModel?.defaultBorderColorData

        pillData.isSelected = isSelected
    }

    override fun setData(data: ZWalletCartInputDataContainer?) {
        inputData = data
        // With null data the stored reference is cleared but the views keep their previous
        // content.
        if (data == null) return

        inputField.removeAllTextWatchers()

        inputData?.let { inputData ->

            if (inputData.inputTypeData == null) {
                inputData.inputTypeData = ZWalletCartInputTypeData(inputData.textFieldData)
            }

            inputHolder.inputTypeData = inputData.inputTypeData

            inputData.inputTypeData?.let { textInputData ->
                inputHolder.textInputField.removeAllTextWatchers()

                inputHolder.textInputField.apply {

                    // The text is restored before the new AmountTextWatcher is attached, so this
                    // setText is not cleaned or reformatted by that watcher.
                    editText.setText(textInputData.text ?: "")
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_600).toFloat())
                    editText.typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold)

                    editText.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_900))

                    setMarginsFromData(textInputData.layoutConfigData)
                    (layoutParams as? MarginLayoutParams)?.apply {
                        // This call overwrites all four margins set from data, leaving only a
                        // negative start offset of the size_3 dimension.
                        setMargins(-context.resources.getDimension(R.dimen.size_3).toInt(), 0, 0, 0)
                    }

                    textInputData.inputTextData?.hint?.let {
                        setHint(it.text)
                    }
                    // The field stays enabled unless isDisabled is exactly true.
                    isEnabled = textInputData.inputTextData?.isDisabled != true

                    editText.onFocusChangeListener = PersonalDetailsFocusListener(this@CartInputView.inputHolder, 3, textInputData)
                    if(textInputData.inputTextData?.isSelected == true) {
                        editText.requestFocus()
                    }
                    else {
                        editText.clearFocus()
                    }

                    AmountTextWatcher(this@CartInputView.inputHolder).apply {
                        setTextWatcher(this)
                        this@CartInputView.inputHolder.amountWatcher = this
                    }
                    ZTextInputField.setLoadingState(this, textInputData.showLoader)
                    setInputTypeFromString(textInputData.inputTextData?.inputType)
                    // The cursor goes to the end of the restored text, or DEFAULT_INDEX when the
                    // text is null.
                    editText.setSelection(editText.text?.length ?: InputTypeViewHolder.DEFAULT_INDEX)

                    // Same amount, validation and notify steps as AmountTextWatcher, so the error
                    // state and pill selection match the restored text before any typing.
                    textInputData.amount = ZWalletUtil.parseAmount(
                        textInputData.prefix,
                        textInputData.text
                    )
                    this@CartInputView.inputHolder.validateAmount(textInputData)
                    this@CartInputView.inputHolder.listener?.onAmountChanged()
                }
            }
        }

        // Pills are built after onAmountChanged above has already updated their isSelected and
        // colors, so the new pill views start with the selection that matches the amount.
        inputData?.zWalletPillsData?.let {
            setPillsData(it)
        }
    }

    override fun getRootView(): View {
        return inputField.rootView
    }

    interface CartInteraction {
        fun onCartChanged(cartData: ZWalletCartInputDataContainer?)
        fun onCartBound(cartData: ZWalletCartInputDataContainer?)
    }
}
