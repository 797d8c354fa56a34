/*
 * Creates the list cell for InfoRailType7Data items by building an InfoRailType7View with an
 * optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7View

class InfoRailType7Renderer(
    val interaction: InfoRailType7Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<InfoRailType7Data>(
    InfoRailType7Data::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InfoRailType7Data> {
        // The interaction may be null, in which case the view is created without one.
        val view = InfoRailType7View(parent.context, interaction = interaction)
        // The view acts as both the item view and the DataSetter.
        return BaseDataViewHolder(view, view)
    }
}
