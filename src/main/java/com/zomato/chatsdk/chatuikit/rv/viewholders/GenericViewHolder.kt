/*
 * Wraps a chat bubble view as a RecyclerView holder. setData is delegated to dataDelegate, and
 * show and hide callbacks reach the bubble only if it also implements ActionListener; otherwise
 * they do nothing.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubbleView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class GenericViewHolder<D>(
    val contentView: ZiaBaseChatBubbleView,
    val dataDelegate: DataSetter<in D>
) : RecyclerView.ViewHolder(contentView), DataSetter<D>, ActionListener {
    override fun onShow() {
        (contentView as? ActionListener)?.onShow()
    }

    override fun onHide() {
        (contentView as? ActionListener)?.onHide()
    }

    override fun setData(data: D?) {
        dataDelegate.setData(data)
    }
}
