/*
 * Backs a collapsible header row. setItem copies title, subtitle, the expandable flag and the
 * drawable from DropdownHeaderData into plain fields, using empty or false defaults when values
 * are missing. The debounced click handler reports the expanded state and then flips it, but only
 * when the header is expandable.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewmodels

import android.view.View
import com.zomato.ui.android.recyclerViews.universalRV.models.DropdownHeaderData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class DropdownHeaderViewModel(val listener: ExpandListener?) : RecyclerItemViewModel<Any?>() {
    // Data fields
    var header: DropdownHeaderData? = null

    // Local fields
    var title: String = ""
    var subtitle: String = ""
    @JvmField var expandable: Boolean = false
    /**
     * setItem never resets this, so a reused view model keeps the expanded state from its previous
     * item.
     */
    var expanded: Boolean = false
    @JvmField var dropdownDrawable: String = ""

    val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            if (header?.expandable == true) {
                // The listener gets the state before the toggle, so true means the header was
                // expanded and is now collapsing.
                listener?.onExpandChanged(expanded)
                expanded = !expanded
            }
        }
    }

    override fun setItem(inItem: Any?) {
        header = inItem as DropdownHeaderData?

        title = header?.title ?: ""
        subtitle = header?.subtitle ?: ""
        expandable = header?.expandable ?: false
        dropdownDrawable = header?.dropdownDrawable ?: ""
        notifyChange()
    }

    interface ExpandListener {
        fun onExpandChanged(expanded: Boolean)
    }
}
