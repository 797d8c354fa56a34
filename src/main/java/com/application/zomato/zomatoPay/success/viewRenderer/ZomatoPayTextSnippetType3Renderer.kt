/*
 * Renders ZomatoPayTextSnippetType3Data as a title and two subtitles. Each text is bound into its
 * view only when that view exists, and then the three views' margins are set from the item's
 * layout config.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayTextSnippetType3Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class ZomatoPayTextSnippetType3Renderer :
    ScalableViewRenderer<ZomatoPayTextSnippetType3Data, ZomatoPayTextSnippetType3Renderer.TextSnippetType3ViewHolder>(
        ZomatoPayTextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextSnippetType3ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_text_snippet_type_3,
            parent, false)
        return TextSnippetType3ViewHolder(
            v
        )
    }

    override fun bindView(item: ZomatoPayTextSnippetType3Data, holder: TextSnippetType3ViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            titleView?.let {
                bindTextDataWithDefaults(it, item.title)
            }
            subtitle1View?.let {
                bindTextDataWithDefaults(it, item.subtitle1)
            }
            subtitle2View?.let {
                bindTextDataWithDefaults(it, item.subtitle2)
            }
            val layoutConfigData = item.layoutConfigData
            // Each config margin goes to one view only: start and top to the title, start and
            // bottom to the first subtitle, and end to the second subtitle. Named arguments pick
            // the side, and any side not passed takes the function's default argument.
            if (layoutConfigData != null) {
                // titleView and both subtitle views are nullable here, so these margin helpers are
                // extensions that accept a null receiver.
                titleView.setMarginsFromDimensWithDefaults(layoutConfigData.marginStart,
                    layoutConfigData.marginTop)
                subtitle1View.setMarginsFromDimensWithDefaults(layoutConfigData.marginStart,
                    bottom = layoutConfigData.marginBottom)
                subtitle2View.setMarginsFromDimensWithDefaults(end = layoutConfigData.marginEnd)
            } else {
                // A fresh default config still sets margins on all three views, so a recycled
                // holder does not keep margins left by an earlier item that had its own config.
                val defaultConfigData = LayoutConfigData()
                titleView.setMarginsFromData(defaultConfigData)
                subtitle1View.setMarginsFromData(defaultConfigData)
                subtitle2View.setMarginsFromData(defaultConfigData)
            }
        }
    }

    class TextSnippetType3ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val subtitle1View: ZTextView? = view.findViewById(R.id.subtitle1)
        val subtitle2View: ZTextView? = view.findViewById(R.id.subtitle2)
        val separator: NitroZSeparator? = view.findViewById(R.id.separator)
    }
}
