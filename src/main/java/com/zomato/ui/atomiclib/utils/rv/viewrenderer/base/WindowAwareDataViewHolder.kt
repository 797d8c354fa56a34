package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

/**
 * ViewHolder that forwards setData to a [DataSetter]; its [ActionListener] callbacks do nothing by default.
 */
abstract class WindowAwareDataViewHolder<D>(itemView: View, dataHelper: DataSetter<D>) : RecyclerView.ViewHolder(itemView),
    DataSetter<D> by dataHelper, ActionListener {
    /**
     * No-op defaults, so subclasses override only the callbacks they need; CallbackDataViewHolder
     * forwards both.
     */
    override fun onShow() {
    }

    override fun onHide() {
    }
}
