/*
 * Makes RecyclerView rebind a changed item into its existing view holder rather than animating
 * between an old and a new holder.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

class CartItemAnimator : DefaultItemAnimator() {
    /**
     * canReuseUpdatedViewHolder returns true for every view holder.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
