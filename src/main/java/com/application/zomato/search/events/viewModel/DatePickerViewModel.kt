/*
 * Item view model for the date-picker row: the adapter hands it an EventDateItem through setItem,
 * and a click on the row reaches DateClickCallback.onDateClicked.
 */
package com.application.zomato.search.events.viewModel

import com.application.zomato.search.events.model.EventDateItem
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class DatePickerViewModel(val callback: DateClickCallback?): RecyclerItemViewModel<Any?>() {
    var item: EventDateItem? = null
    /**
     * The callback is looked up on each click, so a null callback makes the click do nothing.
     */
    val clickListener = DelayedClickListener(object : DelayedClickListener.Action2 {
        override fun execute() {
            callback?.onDateClicked()
        }

    })

    override fun setItem(item: Any?) {
        // Any non-null item that is not an EventDateItem makes this cast throw ClassCastException.
        this.item = (item as EventDateItem?)
        notifyChange()
    }

    interface DateClickCallback {
        fun onDateClicked()
    }
}
