/*
 * Creates and rebinds type 32 snippet views for a RecyclerView. Each new view receives the shared
 * interaction and is sized from an items-per-screen dimension combined with viewWidth. After the
 * base rebind, a payload holding any Type32Key updates only the stepper count and the data's
 * quantity, rather than redrawing the whole snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class V3Type32ViewRenderer(
    private val interaction: V3Type32Interaction? = null,
    viewWidth: Int = 1
    ) :
    ViewWidthRenderer<ZV3ImageTextSnippetDataType32>(ZV3ImageTextSnippetDataType32::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV3ImageTextSnippetDataType32> {
        val view = ZV3ImageTextSnippetType32(parent.context, interaction = interaction)

        val imageTextV3Type32Dimen = R.dimen.items_per_screen_image_text_v3_type_32

        // Size and margins are derived from the per-screen dimension and viewWidth, which defaults
        // to 1 when not given.
        view.setSizeAndMarginsFromResource(imageTextV3Type32Dimen, viewWidth)

        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType32, holder: BaseDataViewHolder<ZV3ImageTextSnippetDataType32>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs before the payload loop, so the stepper sync below applies after
        // it.
        super.rebindView(item, holder, payloads)

        // Several Type32Key payloads simply repeat the same sync, so duplicates are harmless.
        payloads.forEach {
            if (it is Type32Key) {
                (holder?.itemView as? ZV3ImageTextSnippetType32)?.apply {
                    // A missing stepperData or count reads as 0, and quantity is kept equal to the
                    // value shown on the stepper.
                    stepper.count = snippetData?.stepperData?.count ?: 0
                    snippetData?.quantity = snippetData?.stepperData?.count ?: 0
                }
            }
        }
    }
}
