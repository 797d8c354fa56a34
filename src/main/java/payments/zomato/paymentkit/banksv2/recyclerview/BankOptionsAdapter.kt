/*
 * Renders the mapped bank items in a RecyclerView, with ListAdapter diffing each submitted list.
 * Each BankViewItem subtype maps to one view type constant, and that constant picks the holder to
 * create. Binding then casts the item back by holder class, so these three steps must stay in
 * step. Listeners are fetched from the provider on every bind.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import payments.zomato.bindTextAndColor
import payments.zomato.paymentkit.banksv2.BankListenerProvider
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder

class BankOptionsAdapter(private val listener: BankListenerProvider) : ListAdapter<BankViewItem, RecyclerView.ViewHolder>(
    BankOptionItemDiffCallback()
) {

    companion object {
        const val VIEW_TYPE_HEADER = 1

        const val VIEW_TYPE_DIVIDER = 2

        const val VIEW_TYPE_OPTION = 3

        const val VIEW_TYPE_IMAGE_OPTION = 4
    }

    /**
     * Exhaustive without else because BankViewItem is sealed; a new subtype needs a view type here
     * and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BankViewItem.BankOptionItem -> VIEW_TYPE_OPTION
        is BankViewItem.HeaderItem -> VIEW_TYPE_HEADER
        is BankViewItem.DividerItem -> VIEW_TYPE_DIVIDER
        is BankViewItem.BankImageOptionItem -> VIEW_TYPE_IMAGE_OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> SectionTextHeaderViewHolder.create(parent)
        VIEW_TYPE_DIVIDER -> SectionDividerViewHolder.create(parent)
        VIEW_TYPE_OPTION -> PaymentOptionViewHolder.create(parent)
        VIEW_TYPE_IMAGE_OPTION -> {
            // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payments_image_with_description, parent, false)
            ImageWithDescriptionViewHolder(view)
        }
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * The cast in each branch holds only if getItemViewType produced this holder for the same
     * position; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is SectionTextHeaderViewHolder -> {
            val headerItem = getItem(position) as BankViewItem.HeaderItem
            holder.bind(headerItem.textHeader, listener.getHeaderListener())
        }
        is PaymentOptionViewHolder -> {
            val optionItem = getItem(position) as BankViewItem.BankOptionItem
            holder.bind(optionItem.option, listener.getPaymentListener())
        }
        is ImageWithDescriptionViewHolder -> {
            val optionItem = getItem(position) as BankViewItem.BankImageOptionItem
            val provider = optionItem.option
            val bindingListener = listener.getImageListener()

            val imageUrl = provider.imageUrl
            // A recycled holder may still show a previous bank's image, so a missing URL hides the
            // view explicitly.
            if (imageUrl != null) {
                holder.imageView.loadZImageAndToggleVisibility(ZImageData.create(ImageData(imageUrl)), null)
            } else {
                holder.imageView.visibility = View.GONE
            }
            (holder.descriptionView as? TextView)?.bindTextAndColor(provider.imageDescription, null)
            // The click listener is replaced on every bind, so it reports the bank now at this
            // position, not one from an earlier bind.
            holder.container.setOnClickListener { bindingListener.onClick(provider) }
        }
        is SectionDividerViewHolder -> {
            val dividerItem = getItem(position) as BankViewItem.DividerItem
            holder.bind(dividerItem.divider)
        }
        else -> Unit
    }

}
