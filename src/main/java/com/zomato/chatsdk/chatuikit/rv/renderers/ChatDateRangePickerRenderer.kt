/*
 * Renders date-range picker cells, creating a ChatDateRangePickerView wired to the given listener
 * for each holder. Partial refreshes use ChatDateRangePickerEvent payloads. RefreshButtonEvent
 * rebinds only the picker button from the view's current viewData, and ClearSelectionEvent only
 * refreshes the error text, so neither rebuilds the whole cell.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ChatDateRangePickerRenderer(val interaction: ChatDateRangePickerView.DateRangePickerListener) : ViewWidthRenderer<ChatDateRangePickerViewData>(ChatDateRangePickerViewData::class.java)  {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ChatDateRangePickerViewData> {
        val view = ChatDateRangePickerView(parent.context, listener = interaction)
        return BaseDataViewHolder(view, view)
    }

    // Payloads handled by rebindView
    sealed class ChatDateRangePickerEvent {
        object RefreshButtonEvent: ChatDateRangePickerEvent()
        object ClearSelectionEvent: ChatDateRangePickerEvent()
    }

    /**
     * Payloads are handled in order. If the holder is null or its itemView is not a
     * ChatDateRangePickerView, the event is skipped, and other payload types are ignored.
     */
    override fun rebindView(item: ChatDateRangePickerViewData, viewHolder: BaseDataViewHolder<ChatDateRangePickerViewData>?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            when (it) {
                is ChatDateRangePickerEvent.RefreshButtonEvent -> {
                    (viewHolder?.itemView as? ChatDateRangePickerView)?.let { view ->
                        view.pickerButton.setData(view.viewData?.buttonData)
                    }
                }
                is ChatDateRangePickerEvent.ClearSelectionEvent -> {
                    (viewHolder?.itemView as? ChatDateRangePickerView)?.refreshErrorText()
                }
            }
        }
    }
}
