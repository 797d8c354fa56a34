/*
 * Renders ZTextButton1Data items. It inflates the type 1 text button layout into a TextButton1View
 * with the renderer's interaction. On bind, it fills the title, subtitle and description texts,
 * sets the button data, and wires the button click back to the interaction.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.snippets.TextButton1View
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class TextButton1ViewRenderer(val interaction: TextButton1View.Interaction):
        ScalableViewRenderer<ZTextButton1Data, TextButton1View>(ZTextButton1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): TextButton1View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_text_button_snippet_type_1, parent, false)
        return  TextButton1View(view, interaction)
    }

    override fun bindView(item: ZTextButton1Data, holder: TextButton1View?) {
        super.bindView(item, holder)
        if (holder != null) {
            // All three texts are built with ZTextData.Companion.create using the same first
            // argument, 13.
            holder.titleView.setTextData(ZTextData.Companion.create(13, item.textButton1Data.titleData))
            holder.subtitleView.setTextData(ZTextData.Companion.create(13, item.textButton1Data.subtitleData))
            holder.button.setButtonData(item.textButton1Data.buttonData)
            // The listener is set again on each bind, so a click reports the item bound most
            // recently. The call is skipped if the holder's interaction is null.
            holder.button.setOnClickListener {
                holder.interaction?.onButtonClicked(item)
            }
            holder.descriptionView.setTextData(ZTextData.Companion.create(13, item.textButton1Data.buttonDescription))
        }
    }
}
