/*
 * Builds ZTextSnippetType7View holders for ZTextSnippetType7Data items and handles partial
 * rebinds. After the base rebind, any IntHolder payload is pushed into both the stored stepper
 * data and the on-screen stepper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.stepper.IntHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7View

class TextSnippetType7ViewRenderer(
    val interaction: ZTextSnippetType7View.ZTextSnippetType7Interaction? = null
) : ViewWidthRenderer<ZTextSnippetType7Data>(
    ZTextSnippetType7Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTextSnippetType7Data> {
        val context = parent.context
        val view = ZTextSnippetType7View(
            context = context,
            interaction = interaction
        )
        // The view is sized with fixed arguments, not viewWidth, and the holder gets the view
        // alone.
        view.setSizeAndMarginsWithDefaults(1.0f, 1)
        return BaseDataViewHolder(view)
    }

    override fun rebindView(
        item: ZTextSnippetType7Data,
        holder: BaseDataViewHolder<ZTextSnippetType7Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? ZTextSnippetType7View)?.apply {
            payloads.forEach {
                // Each IntHolder overwrites the count, so with payloads 2 then 5 the data and the
                // stepper both end at 5. Other payload types are skipped, as is a holder whose
                // view is not a ZTextSnippetType7View.
                if (it is IntHolder) {
                    snippetData?.stepperData?.count = it.value
                    stepper.updateCount(it.value, true)
                }
            }
        }
    }

}
