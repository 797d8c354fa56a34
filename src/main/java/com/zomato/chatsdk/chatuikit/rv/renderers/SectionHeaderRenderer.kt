/*
 * Renders date section headers: createViewHolder inflates the header layout into a
 * HeaderViewHolder, and bindView fills its title and top margin from ChatSectionHeaderData.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class SectionHeaderRenderer : ScalableViewRenderer<ChatSectionHeaderData, HeaderViewHolder>(ChatSectionHeaderData::class.java) {
    override fun bindView(
        item: ChatSectionHeaderData,
        holder: HeaderViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.run {
            // The date text is wrapped in ZTextData with a fixed grey colour, so every header
            // shows the same colour whatever the data holds.
            headerTitleView.bindTextDataWithDefaults(ZTextData.Companion.create(22, item.dateTextData, textColorResId = R.color.sushi_grey_600))
            // Both branches set the top margin because holders are recycled: without the zero
            // branch, a header that once had the base spacing would keep it when rebound to an
            // item whose shouldAddTopMargin is false.
            if (item.shouldAddTopMargin) {
                itemView.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_base)
            } else {
                itemView.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_0)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_section_header, parent, false)
        return HeaderViewHolder(view)
    }
}
