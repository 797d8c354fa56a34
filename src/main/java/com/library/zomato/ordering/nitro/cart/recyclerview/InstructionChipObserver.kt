/*
 * Builds the chips for saved instructions inside the sheet's flowLayout. For each string it makes
 * a single-line ZTextView with a prefix icon, padding and a stroked rounded background. It then
 * attaches a ViewClickDispatcher that carries the sheet, 28 and that message. The observer only
 * appends and never clears, so the sheet empties flowLayout before it registers this observer.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class InstructionChipObserver(
    private val sheet: SpecialInstructionsBottomSheet,
    private val drawablePadding: Int,
    private val horizontalPadding: Int,
    private val borderWidth: Int,
    private val cornerRadius: Float,
    private val borderColor: Int
) : androidx.lifecycle.Observer<Any?> {
    /**
     * Unchecked cast: a null or non-list value throws here, and an empty list adds no chips.
     */
    override fun onChanged(t: Any?) {
        (t as List<String>).forEach { message->
            val zTextviewdata = ZTextData.create(
                21,
                textData = TextData(message,
                    prefixIcon = IconData(code = "e88e", size = 25)),
                color = R.color.sushi_grey_900
            )
            // requireView throws when the sheet has no view. The observer is bound to
            // viewLifecycleOwner, so it only receives values while the view exists.
            val textView = ZTextView(sheet.requireView().context)
            textView.setSingleLine()
            textView.compoundDrawablePadding = drawablePadding
            bindTextDataWithDefaults(
                textView,
                zTextviewdata
            )
            // Vertical padding reuses drawablePadding, so chips are only as tall as the text plus
            // twice that gap.
            textView.setPadding(horizontalPadding, drawablePadding, horizontalPadding, drawablePadding)
            ViewUtils.setLayeredStrokedBackground(
                textView,
                borderWidth,
                cornerRadius,
                borderColor,
                borderColor
            )
            sheet.flowLayout.addView(textView)
            textView.setOnClickListener(ViewClickDispatcher(sheet, 28, message))
        }
    }
}
