package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.android.footer.data.FooterData2
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class FooterViewModel(var listener: ActionListener) : RecyclerItemViewModel<Any?>() {

    var item: FooterData2? = null

    /**
     * Null clears the item; a non-null value that is not a FooterData2 throws ClassCastException.
     */
    override fun setItem(data: Any?) {
        item = data as FooterData2?
        notifyChange()
    }

    interface ActionListener {
        fun onFooterAction(action: String?)
    }

}
