/*
 * Supplies the list with the view for the info rail type 2 snippet. Each view is built with the
 * required button listener and wrapped as both the item view and its data setter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30ButtonListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.InfoRailType2Items
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.InfoRailType2View

class InfoRailType2Renderer(
    val interaction: ImageTextType30ButtonListener
) : ViewWidthRenderer<InfoRailType2Items>(
    InfoRailType2Items::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InfoRailType2Items> {
        // The base renderer is built without a view type argument, so it uses its own default.
        val view = InfoRailType2View(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
