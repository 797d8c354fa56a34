package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Identity is full equality, so any field change counts as removal plus insertion, not an update.
 */
class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentMethodViewItem>() {
    override fun areItemsTheSame(oldItem: PaymentMethodViewItem, newItem: PaymentMethodViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PaymentMethodViewItem, newItem: PaymentMethodViewItem): Boolean {
        return oldItem.id == newItem.id
    }
}
