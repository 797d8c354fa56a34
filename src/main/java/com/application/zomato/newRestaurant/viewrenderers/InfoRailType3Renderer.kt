/*
 * Produces list items for InfoRailType3RendererData by building an InfoRailType3View in code, with
 * no layout inflation or data binding.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3RendererData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View.InfoRailType3Interaction

/**
* This class is used to create
* [InfoRailType3View].
**/
class InfoRailType3Renderer(val interaction: InfoRailType3Interaction? = null) :
    ViewWidthRenderer<InfoRailType3RendererData>
        (InfoRailType3RendererData::class.java){

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InfoRailType3RendererData> {
        // The optional interaction is passed to the view; with the default null, the view is built
        // without it.
        val infoRail = InfoRailType3View(parent.context, interaction = interaction)
        // The same view object is passed twice, as the holder's item view and as its second
        // argument, so one object fills both roles the holder takes.
        return BaseDataViewHolder<InfoRailType3RendererData>(
            infoRail, infoRail)
    }
}
