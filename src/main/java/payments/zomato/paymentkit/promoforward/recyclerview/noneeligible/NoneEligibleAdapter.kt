/*
 * Shows the none-eligible list in a RecyclerView, using one of three view holders for each item.
 * getItemViewType maps each NoneEligibleItem subtype to a numeric code, and onCreateViewHolder
 * turns that code into a holder. onBindViewHolder then casts the item at the same position back to
 * the subtype that matches the holder and binds it with a listener taken from the fragment's
 * NoneEligibleListener. List changes are diffed by NoneEligibleDiffCallback, so rows are rebound
 * only when their item changes.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder

class NoneEligibleAdapter(val listener: NoneEligibleFragment.NoneEligibleListener) :
    ListAdapter<NoneEligibleItem, RecyclerView.ViewHolder>(NoneEligibleDiffCallback()) {

    /**
     * These codes link getItemViewType to onCreateViewHolder, so each must be distinct and handled
     * in both places.
     */
    companion object {
        const val VIEW_TYPE_PAYMENT_OPTION = 1
        const val VIEW_TYPE_DIVIDER = 2
        const val VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION = 3
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // The when covers every subtype of the sealed class, so a new subtype will not compile
        // here until it is given a code.
        return when (getItem(position)) {
            is NoneEligibleItem.PaymentOptionItem -> VIEW_TYPE_PAYMENT_OPTION
            is NoneEligibleItem.DividerItem -> VIEW_TYPE_DIVIDER
            is NoneEligibleItem.ExpandadedPaymentOptionItem -> VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION
        }
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes that getItemViewType chose this holder for the same position. A holder
        // of any other class falls through and is left unbound.
        when (holder) {
            is PaymentOptionViewHolder -> {
                val paymentOptionItem = getItem(position) as NoneEligibleItem.PaymentOptionItem
                // The listener is asked for afresh on every bind rather than cached in the
                // adapter.
                holder.bind(paymentOptionItem.option, listener.getPaymentOptionListener())
            }

            is SectionDividerViewHolder -> {
                val dividerItem = getItem(position) as NoneEligibleItem.DividerItem
                holder.bind(dividerItem.divider)
            }

            is ExpandablePaymentViewHolder -> {
                val expandedOptionItem = getItem(position) as NoneEligibleItem.ExpandadedPaymentOptionItem
                holder.bind(expandedOptionItem.expandablePaymentOption, listener.getExpandableOptionListener())
            }
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.create(parent)
            VIEW_TYPE_DIVIDER -> SectionDividerViewHolder.create(parent)
            VIEW_TYPE_EXPANDABLE_PAYMENT_OPTION -> ExpandablePaymentViewHolder.create(parent)
            else -> {
                // This is reached only when a code outside the three constants arrives, which
                // getItemViewType never returns.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }
}
