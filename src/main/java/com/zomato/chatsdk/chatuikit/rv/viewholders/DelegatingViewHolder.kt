/*
 * A RecyclerView holder around a chat bubble view. It forwards visibility callbacks to the view
 * only when the view implements ActionListener, and sends setData to a separate binder.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubbleView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class DelegatingViewHolder<D>(
    val bubbleView: BaseChatBubbleView,
    private val dataBinder: DataSetter<in D>
): RecyclerView.ViewHolder(bubbleView), DataSetter<D>, ActionListener {
    override fun onShow() {
        if(bubbleView is ActionListener) {
            bubbleView.onShow()
        }
    }

    override fun onHide() {
        if(bubbleView is ActionListener) {
            bubbleView.onHide()
        }
    }

    /**
     * Null data is passed straight to the binder.
     */
    override fun setData(data: D?) {
        dataBinder.setData(data)
    }

}
