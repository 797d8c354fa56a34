/*
 * Shows a single formatted cashback amount. setData takes the model's title text and adds the
 * currency symbol on the side the currency model names. It binds the result to one full-width text
 * view, using the title's alignment as gravity, and then tells the CashbackValueInteraction that
 * the value changed. The formatted text is written back into the model's title data, so after
 * binding the model itself carries the symbol.
 */
package com.zomato.edition.onboarding.views.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.zomato.library.editiontsp.misc.models.EditionCashbackValueModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * The interaction is a required parameter placed after the defaulted ones, so Kotlin callers pass
 * it by name or supply every earlier argument.
 */
class EditionCashbackValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val interaction: CashbackValueInteraction
) : FrameLayout(context, attrs, defStyle), DataSetter<EditionCashbackValueModel> {
    private val textView = ZTextView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(textView)
    }

    /**
     * The whole chain runs on every call, even for null data, so the callback at the end fires
     * even when there was nothing to format.
     */
    override fun setData(data: EditionCashbackValueModel?) {
        val dataText = data?.titleData?.text
        if (dataText != null) {
            val titleData = data?.titleData
            if (titleData != null) {
                var text: String = dataText
                val currencyModel = data?.currencyModel
                if (currencyModel != null) {
                    val symbol = currencyModel.symbol
                    // Add the currency symbol on the configured side unless the text already has it
                    if (symbol != null && !text.contains(symbol)) {
                        // Example: text "50" with symbol "$" and alignment "right" becomes "50$".
                        // Any other alignment, including null, gives "$50".
                        text = buildString {
                            if (currencyModel.alignment == TextData.ALIGNMENT.right.name) {
                                append(dataText)
                                append(currencyModel.symbol)
                            } else {
                                append(currencyModel.symbol)
                                append(dataText)
                            }
                        }
                    }
                }
                // Because the formatted text is stored back on the model, a later bind of the same
                // model finds the symbol already present and does not add it a second time.
                titleData.text = text
            }
        }
        val currencyData = ZTextData.create(26, data?.titleData)
        textView.bindTextDataWithDefaults(currencyData)
        // A missing title alignment falls back to Gravity.START.
        val align = data?.titleData?.alignment
        val alignment = when {
            align != null -> {
                getGravityFromString(align)
            }
            else -> Gravity.START
        }
        textView.gravity = alignment
        interaction.onValueChanged()
    }

    interface CashbackValueInteraction {
        fun onValueChanged()
    }
}
