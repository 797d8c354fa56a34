package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class FooterViewModel(var listener: ActionListener? = null) : RecyclerItemViewModel<Any?>() {

    @JvmField
    var data: FooterData? = null

    /**
     * Null clears the item; a non-null value that is not a FooterData throws ClassCastException.
     */
    override fun setItem(data: Any?) {
        this.data = data as FooterData?
        notifyChange()
    }

    interface ActionListener {
        fun onFooterAction(action: String?)
    }

}
