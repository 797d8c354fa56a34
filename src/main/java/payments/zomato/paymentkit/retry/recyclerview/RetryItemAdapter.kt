/*
 * Shows a list of RetryItem rows in a RecyclerView, and ListAdapter diffs each new list with
 * RetryItemDiffCallback. getItemViewType maps each sealed subtype to a constant,
 * onCreateViewHolder builds the holder for that constant, and onBindViewHolder casts the item back
 * to the subtype its holder expects, so the three mappings must stay in step.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.retry.RetryFragment

class RetryItemAdapter(private val listener: RetryFragment.OptionListenerProvider) :
    ListAdapter<RetryItem, RecyclerView.ViewHolder>(RetryItemDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_PAYMENT_OPTION_BUTTON = 1
        private const val VIEW_TYPE_SECTION_DIVIDER = 2
        private const val VIEW_TYPE_SECTION_TEXT_HEADER = 3
    }

    /**
     * The when covers every subtype of the sealed class, so adding a RetryItem subtype will not
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RetryItem.PaymentOptionItem -> VIEW_TYPE_PAYMENT_OPTION_BUTTON
            is RetryItem.DividerItem -> VIEW_TYPE_SECTION_DIVIDER
            is RetryItem.TextHeaderItem -> VIEW_TYPE_SECTION_TEXT_HEADER
        }
    }

    /**
     * Dispatches on the holder's class, and the item cast holds only because onCreateViewHolder
     * built this holder for the same item's view type. Payment option rows also get the listener's
     * optionListener, read again at every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOptionViewHolder -> {
                holder.bind(
                    (getItem(position) as RetryItem.PaymentOptionItem).option,
                    listener.optionListener
                )
            }
            is SectionDividerViewHolder -> {
                holder.bind((getItem(position) as RetryItem.DividerItem).divider)
            }
            is SectionTextHeaderViewHolder -> {
                // Header rows are bound with null as the second argument.
                holder.bind((getItem(position) as RetryItem.TextHeaderItem).textHeader, null)
            }
        }
    }

    /**
     * Any value other than the three constants throws, which can only happen if this mapping and
     * getItemViewType drift apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PAYMENT_OPTION_BUTTON -> PaymentOptionViewHolder.create(parent)
            VIEW_TYPE_SECTION_DIVIDER -> SectionDividerViewHolder.create(parent)
            VIEW_TYPE_SECTION_TEXT_HEADER -> SectionTextHeaderViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
