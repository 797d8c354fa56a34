/*
 * Holds the views of a personal-details row and turns an action into a listener call. handleAction
 * sends two known action types to their own callbacks and passes every other action on unchanged.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartPersonalDetailsViewHolder(itemView: View, cartPersonalDetailsClickListener: CartPersonalDetailsClickListener) : RecyclerView.ViewHolder(itemView) {
    private val listener: CartPersonalDetailsClickListener = cartPersonalDetailsClickListener
    var title: ZTextView = itemView.findViewById(R.id.title)
    var subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    var rightButton: ZButton = itemView.findViewById(R.id.right_button)
    var rightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)

    interface CartPersonalDetailsClickListener {
        fun onVerifyPrimaryNumber()
        fun onOrderForSomeoneElse()
        fun onActionItemClicked(actionItem: ActionItemData?)
    }

    fun handleAction(data: ActionItemData?) {
        // The branch is chosen by actionType. "verify_primary_number" and "order_for_someone_else"
        // each call their own method. Anything else, including null data, whose actionType is then
        // null, goes to onActionItemClicked with the original, possibly null, data.
        when (data?.actionType) {
            "verify_primary_number" -> listener.onVerifyPrimaryNumber()
            "order_for_someone_else" -> listener.onOrderForSomeoneElse()
            else -> listener.onActionItemClicked(data)
        }
    }
}
