/*
 * Builds ZV2ImageTextSnippetType76 holders for V2ImageTextSnippetType76Data and sizes each view
 * from the type_76 items-per-screen resource and viewWidth. The interaction listener is passed to
 * the view's constructor and also set on its interaction property. The lifecycle owner is attached
 * after sizing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76

class ZV2ImageTextType76ViewRenderer(
    val interaction: ZV2ImageTextSnippetType76.InteractionListener? = null,
    private val lifecycleOwner: LifecycleOwner?,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType76Data>
    (V2ImageTextSnippetType76Data::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType76Data> {
        val snippetView = ZV2ImageTextSnippetType76(parent.context, interactionListener = interaction)
        snippetView.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_76,
            viewWidth
        )
        // The listener given to the constructor as interactionListener is assigned here a second
        // time, to the interaction property.
        snippetView.interaction = interaction
        // Attached to each new view after construction and sizing.
        snippetView.lifecycleOwner = lifecycleOwner
        return BaseDataViewHolder(snippetView, snippetView)
    }
}
