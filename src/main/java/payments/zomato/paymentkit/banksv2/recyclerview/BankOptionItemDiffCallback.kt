/*
 * Lets ListAdapter diff bank list updates: rows match by id, and a row is unchanged only when the
 * data-class items are equal.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import androidx.recyclerview.widget.DiffUtil

class BankOptionItemDiffCallback : DiffUtil.ItemCallback<BankViewItem>() {
    override fun areItemsTheSame(oldItem: BankViewItem, newItem: BankViewItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BankViewItem, newItem: BankViewItem): Boolean = oldItem == newItem
}
