/*
 * Binds ZCheckBox2Data rows to an inflated checkbox snippet layout. createViewHolder inflates the
 * layout with the listener given to the constructor, and bindView fills title, subtitle, checked
 * state, click handlers, enabled look and margins on each bind. Handlers are detached before the
 * checked state is written and attached again after it.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.tabbed.home.CheckedChangeDispatcher
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.library.editiontsp.misc.models.MarkdownTextViewHolder
import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromData

class CheckBox2Renderer(private val interaction: CheckBoxViewHolder.CheckBoxListener) :
    ScalableViewRenderer<ZCheckBox2Data, MarkdownTextViewHolder>(
    type = ZCheckBox2Data::class.java,
) {
    override fun bindView(data: ZCheckBox2Data, holder: MarkdownTextViewHolder?) {
        super.bindView(data, holder)

        if (holder == null)
            return

        // Removing the listener first keeps the isChecked write below from firing a listener left
        // over from the item this recycled view showed before.
        holder.checkBox.setOnCheckedChangeListener(null)

        holder.bindText(
            textView = holder.titleView,
            data = data.checkBoxData?.titleData,
        )
        holder.bindText(
            textView = holder.subTitleView,
            data = data.checkBoxData?.subtitleData,
        )

        holder.checkBox.isChecked = data.isChecked

        holder.itemView.setOnClickListener(DispatchingClickListener(holder, 26))

        // Attached only after isChecked is set, so the new dispatcher reacts to user toggles and
        // not to this bind.
        holder.checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(data, 4, holder))

        // Both branches set the enabled state and the background, so a recycled row never keeps
        // the grey of an earlier disabled item. A null checkBoxData counts as enabled.
        if (data.checkBoxData?.isDisabled == true) {
            holder.itemView.isEnabled = false
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.sushi_grey_200))
        } else {
            holder.itemView.isEnabled = true
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_transparent))
        }

        holder.itemView.setMarginsFromData(data.layoutConfigData)
    }

    override fun createViewHolder(parent: ViewGroup): MarkdownTextViewHolder {
        return MarkdownTextViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_checkbox_snippet_type_1,
                parent,
                false,
            ),
            interaction,
        )
    }
}
