/*
 * Lets RecyclerView reuse the same view holder when it animates an item change.
 */
package payments.zomato.wallet.rechargeCart.view

import androidx.recyclerview.widget.RecyclerView

class ZWalletCartItemAnimator : androidx.recyclerview.widget.DefaultItemAnimator() {
    /**
     * Returns true for every view holder.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
