/*
 * Renders ZRadioButton3Data items with a RadioButtonType3View and supports partial rebinds. A
 * CheckedPayload in the payload list updates only the checked state. It also sets the view's data
 * isSelected, and the button's listener is suppressed during the change.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RadioButton3ViewRenderer(val interaction: RadioButtonType3View.Interaction) :
    ViewWidthRenderer<ZRadioButton3Data>(ZRadioButton3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZRadioButton3Data> {
        val checkBox3ViewHolder = RadioButtonType3View(parent.context, interaction = interaction)
        // Only the view is passed here, unlike the sibling renderers that pass it twice.
        return BaseDataViewHolder(checkBox3ViewHolder)
    }

    override fun rebindView(
        item: ZRadioButton3Data,
        holder: BaseDataViewHolder<ZRadioButton3Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? RadioButtonType3View)?.let {radioButton3ViewHolder ->
            payloads.forEach { data ->
                if (data is CheckedPayload) {
                    val isChecked = data.checked
                    // Detaching the listener keeps this programmatic change from firing
                    // checkedListener. The listener is reattached afterwards.
                    radioButton3ViewHolder.radioButton.setOnCheckedChangeListener(null)
                    // Keeps the view's data in step with the radio button's checked state.
                    radioButton3ViewHolder.data?.isSelected = isChecked
                    radioButton3ViewHolder.radioButton.setChecked(isChecked)
                    radioButton3ViewHolder.radioButton.setOnCheckedChangeListener(radioButton3ViewHolder.checkedListener)
                }
            }
        }
    }

    /**
     * Payload for a partial change notification that carries only the new checked state.
     */
    class CheckedPayload(val checked: Boolean)
}
