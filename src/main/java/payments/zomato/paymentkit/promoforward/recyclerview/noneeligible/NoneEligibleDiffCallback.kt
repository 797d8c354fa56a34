/*
 * Lets ListAdapter diff NoneEligibleItem lists. Equal itemId values mark the same row, and
 * data-class equality decides whether that row must be rebound.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import androidx.recyclerview.widget.DiffUtil

class NoneEligibleDiffCallback : DiffUtil.ItemCallback<NoneEligibleItem>() {

    @Override
    override fun areItemsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean =
        oldItem.itemId == newItem.itemId

    @Override
    override fun areContentsTheSame(oldItem: NoneEligibleItem, newItem: NoneEligibleItem): Boolean =
        oldItem == newItem
}
