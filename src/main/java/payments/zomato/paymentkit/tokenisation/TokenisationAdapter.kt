/*
 * Renders a list of TokenisationItem rows in a RecyclerView. There are three kinds of row: section
 * headers, info snippets built view by view at bind time, and payment options whose clicks go to
 * the supplied ClickEvent listener. getItemViewType maps each sealed subclass to a constant, and
 * onCreateViewHolder builds the matching holder for that constant. onBindViewHolder then picks its
 * branch by holder type, so all three must stay in step when a kind is added. DiffCallback lets a
 * submitted list update only the rows that changed.
 */
package payments.zomato.paymentkit.tokenisation

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.bindTextAndColor
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.ui.android.utils.KeyboardUtils
import payments.zomato.utility.helpers.HexDecoder

/**
 * These values only need to be distinct, because they are used only to pair getItemViewType with
 * onCreateViewHolder.
 */
private const val INFO_SNIPPET = 1
private const val SECTION_TEXT_HEADER = 2
private const val PAYMENT_OPTION = 3

class TokenisationAdapter(val clickEvent: ClickEvent) :
    ListAdapter<TokenisationItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed class, so adding a TokenisationItem subclass fails to compile
        // here until it gets a view type.
        return when (getItem(position)) {
            is TokenisationItem.TextHeaderItem -> SECTION_TEXT_HEADER
            is TokenisationItem.InfoSnippetItem -> INFO_SNIPPET
            is TokenisationItem.PaymentOptionItem -> PAYMENT_OPTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the item is not the expected subclass, headers and options bind null, while info
        // snippets return without binding.
        when (holder) {
            is SectionTextHeaderViewHolder -> holder.bind((getItem(position) as? TokenisationItem.TextHeaderItem)?.textHeader, null)
            is SubtitleViewHolder -> {
                val item = getItem(position) as? TokenisationItem.InfoSnippetItem
                val subtitleData = item?.infoSnippetData ?: return
                holder.titleView.bindTextAndColor(subtitleData.title, null)
                // Cleared first because a recycled holder still has the subtitle rows added for
                // its previous item.
                holder.subtitleView.removeAllViews()
                subtitleData.subtitles?.forEachIndexed { index, infoSnippetSubtitleData ->
                    val linearLayout = LinearLayout(holder.itemView.context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Every subtitle row after the first gets a top margin of
                        // sushi_spacing_extra, so the rows are spaced apart with no gap above the
                        // first one.
                        if (index > 0) {
                            layoutParams.setMargins(0, holder.itemView.resources.getDimension(R.dimen.sushi_spacing_extra).toInt(), 0, 0)
                        }
                        this.layoutParams = layoutParams
                    }
                    infoSnippetSubtitleData.icon?.let {
                        val view = ZIconFontTextView(holder.itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            // A null or empty colour falls back to sushi_green_600, since
                            // TextUtils.isEmpty is true for both.
                            setTextColor(if (!TextUtils.isEmpty(it.color)) ColorUtils.parseColor(it.color) else holder.itemView.context.resources.getColor(R.color.sushi_green_600))
                            // No text is set when the icon has no code, leaving an empty icon view
                            // in the row.
                            it.code?.let { code -> text = HexDecoder.decodeHexChar(code) }
                        }
                        linearLayout.addView(view)
                    }
                    infoSnippetSubtitleData.title?.let {
                        val view = ZTextView(holder.itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Padding of sushi_spacing_page_side on both sides separates the text
                            // from the icon before it.
                            setPadding(holder.itemView.resources.getDimension(R.dimen.sushi_spacing_page_side).toInt(), 0, holder.itemView.resources.getDimension(R.dimen.sushi_spacing_page_side).toInt(), 0)
                            bindTextAndColor(it.text, null)
                        }
                        linearLayout.addView(view)
                    }
                    holder.subtitleView.addView(linearLayout)
                }
                // With a border, the whole item view gets a bordered background built from
                // dimen_16 and the white and grey_200 colours. Without one, contentView is hidden
                // instead.
                if (subtitleData.shouldShowBorder) {
                    KeyboardUtils.setBorderedBackground(
                        AppUtils.getPixelDimension(holder.itemView, R.dimen.dimen_16),
                        holder.itemView.context.resources.getColor(R.color.sushi_white),
                        holder.itemView.context.resources.getColor(R.color.sushi_grey_200),
                        holder.itemView
                    )
                } else {
                    holder.contentView.visibility = View.GONE
                }
            }
            is PaymentOptionViewHolder -> {
                val item = getItem(position) as? TokenisationItem.PaymentOptionItem
                holder.bind(item?.option, clickEvent.listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than the three constants throws ClassCastException; getItemViewType
        // returns only those three.
        return when (viewType) {
            SECTION_TEXT_HEADER -> SectionTextHeaderViewHolder.create(parent)
            PAYMENT_OPTION -> PaymentOptionViewHolder.create(parent)
            INFO_SNIPPET -> {
                SubtitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payments_info_snippet_view, parent, false))
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
