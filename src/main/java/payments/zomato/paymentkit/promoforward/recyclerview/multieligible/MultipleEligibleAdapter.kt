/*
 * Shows a list of MultipleEligibleItem rows of four kinds in a RecyclerView. getItemViewType maps
 * each sealed subclass to an int constant. onCreateViewHolder turns that constant into the
 * matching view holder, and onBindViewHolder casts the item at that position back to its subclass
 * and binds it. New lists go through ListAdapter, which diffs them using
 * MultipleEligibleDiffCallback.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.DividerItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.ExpandedPaymentOptionItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.PaymentOptionItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.TextHeaderItem
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder

class MultipleEligibleAdapter(private val listener: MultipleEligibleFragment.OptionListenersProvider) :
    ListAdapter<MultipleEligibleItem, RecyclerView.ViewHolder>(MultipleEligibleDiffCallback()) {

    /**
     * Each constant must stay distinct and must appear both in getItemViewType and in
     * onCreateViewHolder, or rows of that kind cannot be created.
     */
    companion object {

        const val PAYMENT_OPTION = 1
        const val SECTION_DIVIDER = 2
        const val SECTION_TEXT_HEADER = 3
        const val EXPANDED_PAYMENT_OPTION = 4
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so it needs no else branch, and adding a
        // subclass breaks compilation here until it is mapped.
        return when (getItem(position)) {
            is PaymentOptionItem -> PAYMENT_OPTION
            is DividerItem -> SECTION_DIVIDER
            is TextHeaderItem -> SECTION_TEXT_HEADER
            is ExpandedPaymentOptionItem -> EXPANDED_PAYMENT_OPTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This dispatch relies on onCreateViewHolder having built the holder that matches the
        // item's view type, and a holder of any other class is left unbound.
        when (holder) {
            is PaymentOptionViewHolder -> {
                // For example, a PaymentOptionItem at position 0 maps to type 1, gets a
                // PaymentOptionViewHolder and lands here, so the cast only fails if the holder and
                // item kinds fall out of step.
                val item = getItem(position) as PaymentOptionItem
                // Bind the PaymentOptionViewHolder
                holder.bind(
                    item.option,
                    listener.getOptionListener()
                )
            }

            is SectionDividerViewHolder -> {
                // Bind the SectionDividerViewHolder
                val item = getItem(position) as DividerItem
                holder.bind(item.divider)
            }

            is SectionTextHeaderViewHolder -> {
                // Bind the SectionTextHeaderViewHolder
                val item = getItem(position) as TextHeaderItem
                // Header rows are bound with null as the second argument, while option rows get a
                // listener from the provider.
                holder.bind(item.textHeader, null)
            }

            is ExpandablePaymentViewHolder -> {
                // Bind the ExpandablePaymentViewHolder
                val item = getItem(position) as ExpandedPaymentOptionItem
                // The listener is fetched from the provider on every bind rather than cached in
                // the adapter.
                holder.bind(
                    item.expandablePaymentOption,
                    listener.getExpandableOptionListener()
                )
            }
        }
    }

    /**
     * Any value outside the four constants reaches the else branch and throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PAYMENT_OPTION -> {
                val paymentOptionViewHolder =
                    PaymentOptionViewHolder.create(parent)
                paymentOptionViewHolder
            }

            SECTION_DIVIDER -> {
                val sectionDividerViewHolder =
                    SectionDividerViewHolder.create(parent)
                sectionDividerViewHolder
            }

            SECTION_TEXT_HEADER -> {
                val sectionTextHeaderViewHolder =
                    SectionTextHeaderViewHolder.create(parent)
                sectionTextHeaderViewHolder
            }

            EXPANDED_PAYMENT_OPTION -> {
                val expandablePaymentViewHolder =
                    ExpandablePaymentViewHolder.create(parent)
                expandablePaymentViewHolder
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
