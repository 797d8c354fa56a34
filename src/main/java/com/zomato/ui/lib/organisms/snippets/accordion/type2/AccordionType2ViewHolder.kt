/*
 * Holds the binding for one accordion row and wires its two click targets once in init. Both
 * forward to the listener with data looked up from the adapter at click time.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.lib.databinding.ItemAccordionType2Binding
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

class AccordionType2ViewHolder(
    val binding: ItemAccordionType2Binding,
    val listener: AccordionType2Listener?
) : RecyclerView.ViewHolder(binding.root), ItemMarker {

    init {
        itemView.setOnClickListener {
            listener?.onAccordionClicked(adapterPosition, getAccordionData())
        }

        // The bottom button's data is looked up lazily so tracking uses the currently bound item
        binding.bottomButton.setOnClickWithTracking({
            getAccordionData()?.bottomButton
        }) {
            listener?.onAccordionButtonClicked(getAccordionData()?.bottomButton?.clickAction)
        }
    }

    /**
     * Finds the bound item through the RecyclerView's UniversalAdapter at adapterPosition. It
     * returns null when the view has no RecyclerView parent, when the adapter is another type, or
     * when the position is out of range (getOrNull covers -1). It also returns null when the item
     * is not AccordionType2Data.
     */
    fun getAccordionData(): AccordionType2Data? =
        ((itemView.parent as? RecyclerView)?.adapter as? UniversalAdapter)?.items?.getOrNull(adapterPosition) as? AccordionType2Data

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
