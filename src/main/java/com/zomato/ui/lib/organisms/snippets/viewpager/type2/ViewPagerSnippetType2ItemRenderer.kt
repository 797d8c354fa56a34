/*
 * Renders one selectable card in a horizontal list. It sizes each new holder so that a set number
 * of cards fit across the screen, and it fills the header, title and three subtitles on a full
 * bind. Each holder stores its own selection state in itemData and selectedId. A full bind sets
 * selectedId from the listener's getSelectedId and paints the card. A partial rebind carrying a
 * SelectionPayload compares the payload id with that stored state, restyles the card only when its
 * selected state flips, and scrolls the list to a newly selected card.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ViewPagerSnippetType2ItemRenderer(
    private val listener: ViewPagerSnippetType2ViewHolder.SelectionListener? = null,
    private val spanCount: Int
) : ScalableViewRenderer<ViewPagerSnippetType2ItemData, ViewPagerSnippetType2ViewHolder>(ViewPagerSnippetType2ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewPagerSnippetType2ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_viewpager_type2_item,
                parent,
                false
            )

        // A spanCount of 1 or less falls back to two cards per screen width.
        val numberOfSpans = if (spanCount > 1) spanCount else 2

        val spacing = getDimenPixels(R.dimen.sushi_spacing_page_side, view.context)

        // There is one gap before each card plus one after the last, so two spans give three gaps.
        val totalSpacing = spacing * (numberOfSpans + 1)

        // The screen width is used, not the parent's measured width, so the card size is known
        // before the parent is laid out.
        val parentWidth = view.context.getScreenWidthPx()

        // Fits numberOfSpans items across the screen with page-side spacing around each
        val itemWidth = (parentWidth - totalSpacing) / numberOfSpans

        // The width is fixed and the height follows the content.
        view.layoutParams = ((ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)))

        return ViewPagerSnippetType2ViewHolder(view, listener)
    }

    override fun rebindView(
        item: ViewPagerSnippetType2ItemData,
        holder: ViewPagerSnippetType2ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder
        // The base renderer runs first, and then each payload in the list is applied in order.
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is SelectionPayload -> viewHolder?.let {
                    val selectedId: String = payload.selectedId
                    // oldSelection is what the card last drew, based on its stored selectedId;
                    // newSelection is what the payload asks for.
                    val oldSelection = viewHolder.itemData?.id == viewHolder.selectedId
                    val newSelection = selectedId == viewHolder.itemData?.id
                    // Only cards whose state flips are touched. With payload "b", card "a" turns
                    // off, card "b" turns on and card "c" is skipped.
                    if (newSelection != oldSelection) {
                        viewHolder.selectedId = selectedId
                        viewHolder.updateSelection(newSelection)
                        if (newSelection) {
                            // The scroll is posted so that it runs after the current rebind. If
                            // the holder has been detached by then, its position is NO_POSITION
                            // and nothing scrolls.
                            viewHolder.rootView?.post {
                                val position = viewHolder.adapterPosition
                                if (position != RecyclerView.NO_POSITION) {
                                    (viewHolder.itemView.parent as? RecyclerView)?.smoothScrollToPosition(position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindView(item: ViewPagerSnippetType2ItemData, holder: ViewPagerSnippetType2ViewHolder?) {
        val viewHolder = holder
        super.bindView(item, viewHolder)
        viewHolder?.let {
            it.itemData = item
            // The selection starts from the listener's current id rather than from any earlier
            // payload.
            it.selectedId = it.listener?.getSelectedId()
            // Each text slot gets its own ZTextData with its own theme colour attribute.
            it.headerView.bindTextData(
                ZTextData.Companion.create(21, item.header, textColorAttr = android.R.attr.textColorTertiary)
            )
            it.titleView.bindTextData(
                ZTextData.Companion.create(28, item.title, textColorAttr = android.R.attr.textColorPrimary)
            )
            it.subtitleView.bindTextData(
                ZTextData.Companion.create(24, item.subtitle1, textColorAttr = android.R.attr.textColorSecondary)
            )
            it.subtitle2View.bindTextData(
                ZTextData.Companion.create(24, item.subtitle2, textColorAttr = android.R.attr.textColorPrimary)
            )
            it.subtitle3View.bindTextData(
                ZTextData.Companion.create(11, item.subtitle3, textColorAttr = android.R.attr.colorAccent)
            )
            // The initial look is selected only when the item id equals the id taken from the
            // listener.
            it.updateSelection(it.itemData?.id == it.selectedId)
        }
    }
}
