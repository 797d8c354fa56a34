/*
 * Rows with equal itemId count as the same row, and they are unchanged only when data-class
 * equality holds for the whole item.
 */
package payments.zomato.paymentkit.retry.recyclerview

import androidx.recyclerview.widget.DiffUtil

class RetryItemDiffCallback : DiffUtil.ItemCallback<RetryItem>() {
    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean {
        return oldItem == newItem
    }
}
