/*
 * A window-aware data holder that hands data binding to its DataSetter and forwards onShow and
 * onHide to the supplied ActionListener.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class CallbackDataViewHolder<D>(itemView: View, data: DataSetter<D>, val windowCallback: ActionListener) :
    WindowAwareDataViewHolder<D>(itemView, dataHelper = data) {
    override fun onShow() {
        windowCallback.onShow()
    }

    override fun onHide() {
        windowCallback.onHide()
    }
}
