/*
 * Renders the quick-navigation strip in a menu list. A full bind stores the data on the holder and
 * reports an impression to the listener. It then fills the title, subtitle and right icon and
 * makes the whole row clickable. Partial rebinds only call the base renderer, so payload updates
 * change none of these views.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * interaction is a var but is read only in createViewHolder, so reassigning it affects only
 * holders created afterwards.
 */
class QuickNavStripRenderer(
    var interaction: QuickNavViewHolder.QuickNavListener
) : ScalableViewRenderer<QuickNavStripData, QuickNavViewHolder>(
    QuickNavStripData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): QuickNavViewHolder {
        return QuickNavViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_quicknav_section,
                parent,
                false
            ),
            listener = interaction
        )
    }

    override fun bindView(
        data: QuickNavStripData,
        holder: QuickNavViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.apply {
            stripData = data

            // The impression is reported on every bind, with no once-only flag, so binding the
            // same data again after recycling reports it again.
            listener.onQuickNavSectionImpression(data)

            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    35,
                    data.title,
                    colorRes = R.color.sushi_black
                )
            )
            subtitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    14,
                    data.subtitle,
                    colorRes = R.color.sushi_blue_500
                )
            )

            // Grey 500 is passed as the default colour for the right icon.
            rightIconView.setIconDataWithFallback(
                iconData = data.rightIcon,
                defaultColor = R.color.sushi_grey_500
            )

            // Each bind sets a new listener built from this holder, replacing the one set on an
            // earlier bind.
            itemView.setOnClickListener(
                ClickActionListener(this, 18)
            )
        }
    }

    override fun rebindView(
        data: QuickNavStripData,
        holder: QuickNavViewHolder?,
        payloads: MutableList<Any>
    ) {
        // The payloads are handed to the base renderer and not read here.
        super.rebindView(data, holder, payloads)
    }
}
