/*
 * Renders the single-select options block as a list row and routes its option taps to the
 * renderer's interaction with the row's adapter position. createViewHolder swaps the view's
 * interaction for an InteractionForwarder bound to the new holder. rebindView handles partial
 * updates sent as payloads: one option replaced, or the loading title cross-faded.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class DineButtonOptionsSingleSelectRenderer(
    val interaction: DineButtonOptionsSingleSelectView.Interaction? = null
) : ViewWidthRenderer<DineButtonOptionsSingleSelectData>(DineButtonOptionsSingleSelectData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<DineButtonOptionsSingleSelectData> {
        // The interaction passed here is replaced two lines below, so it only applies until the
        // forwarder is set.
        val view = DineButtonOptionsSingleSelectView(parent.context, interaction = interaction)
        val vh = BaseDataViewHolder<DineButtonOptionsSingleSelectData>(view)
        // The forwarder needs the holder, so it can only be attached after the holder is built.
        view.interaction = InteractionForwarder(this,vh)
        return vh
    }

    override fun rebindView(
        item: DineButtonOptionsSingleSelectData,
        holder: BaseDataViewHolder<DineButtonOptionsSingleSelectData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Returns early if the holder is missing or holds some other view type.
        val view = holder?.itemView as? DineButtonOptionsSingleSelectView ?: return
        // Payload types other than these two are ignored.
        payloads.forEach {
            when(it) {
                is DineButtonOptionsSingleSelectData.UpdateOptionData -> {
                    // Replaces only the option at pos inside the nested adapter, leaving the other
                    // options as they are.
                    view.adapter.setItem(it.pos, it.itemData)
                }
                is DineButtonOptionsSingleSelectData.LoadingFlagHolder -> {
                    view.crossFadeTitles(it.value)
                }
            }
        }
    }
}
