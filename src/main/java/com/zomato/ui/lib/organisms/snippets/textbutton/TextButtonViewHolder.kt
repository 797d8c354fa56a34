/*
 * Holds the views of one text-button snippet row and forwards its taps to an optional
 * ActionListener. The views are looked up once, at construction, and init attaches the stepper and
 * subtitle callbacks. Those callbacks read boundData when a tap happens, so they act on whatever
 * item was bound last. Stepper increment and decrement send the same click action and button data,
 * so the listener cannot tell the direction from its arguments.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonViewHolder(
    itemView: View,
    val listener: ActionListener?,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the renderer on every bind and null before the first one, in which case the callbacks
     * pass nulls to the listener.
     */
    var boundData : TextButtonSnippetDataType2? = null
    interface ActionListener {
        fun onActionButtonClicked(actionItem: ActionItemData?, buttonData: ButtonData?)
        fun onActionItemClicked(actionItemData: ActionItemData?)
    }

    /**
     * Each lookup yields null if the inflated layout lacks that id, so every use of these views is
     * null-safe.
     */
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(com.application.zomato.R.id.subtitle)
    val priceView: ZTextView? = itemView.findViewById(com.application.zomato.R.id.price)
    val actionStepper: ZStepper? = itemView.findViewById(com.application.zomato.R.id.action_button)
    val iconView: ZIconFontTextView? = itemView.findViewById(R.id.icon)
    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {

        actionStepper?.stepperInterface = object : ZStepper.StepperInterface {
            override fun onIncrement() {

                listener?.onActionButtonClicked( boundData?.buttonData?.clickAction, boundData?.buttonData)
            }

            override fun onIncrementFail() {

            }

            // Sends exactly the same call as onIncrement.
            override fun onDecrement() {
                listener?.onActionButtonClicked( boundData?.buttonData?.clickAction, boundData?.buttonData)


            }
        }
        subtitleView?.setOnClickListener {
            listener?.onActionItemClicked(boundData?.subtitleData?.clickAction)
        }
    }

}
