/*
 * Tells ListAdapter how to diff PaymentListItem lists. Two entries count as the same item when
 * they are equal, and as having unchanged contents when their getId values match.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import androidx.recyclerview.widget.DiffUtil

class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentListItem>() {
    override fun areItemsTheSame(oldItem: PaymentListItem, newItem: PaymentListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PaymentListItem, newItem: PaymentListItem): Boolean {
        return oldItem.getId() == newItem.getId()
    }
}
