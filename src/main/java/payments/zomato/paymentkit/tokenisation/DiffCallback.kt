/*
 * Tells ListAdapter how to diff TokenisationItem lists: rows match by id, and a matched row is
 * redrawn only when data-class equality fails.
 */
package payments.zomato.paymentkit.tokenisation

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<TokenisationItem>() {

    override fun areItemsTheSame(
        oldItem: TokenisationItem,
        newItem: TokenisationItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: TokenisationItem,
        newItem: TokenisationItem
    ): Boolean {
        return oldItem == newItem
    }
}
