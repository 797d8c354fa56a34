/*
 * A DiffUtil callback that matches rows by id and treats matched rows as unchanged when they are
 * equal as data classes.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import androidx.recyclerview.widget.DiffUtil

class MultipleEligibleDiffCallback : DiffUtil.ItemCallback<MultipleEligibleItem>() {
    override fun areItemsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MultipleEligibleItem, newItem: MultipleEligibleItem): Boolean {
        // Data-class equality compares only the wrapped payload.
        return oldItem == newItem
    }
}
