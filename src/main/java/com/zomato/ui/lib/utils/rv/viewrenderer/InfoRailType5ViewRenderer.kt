/*
 * Builds RecyclerView holders for InfoRailType5Data items. Each holder wraps a new
 * InfoRailType5View tied to the renderer's listener, which may be null. Binding and width handling
 * come from the ViewWidthRenderer base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Listener
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5View

class InfoRailType5ViewRenderer(
    val interaction: InfoRailType5Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<InfoRailType5Data>(InfoRailType5Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InfoRailType5Data> {
        val infoRailType5View = InfoRailType5View(parent.context, interaction = interaction)
        // The view is passed as both holder constructor arguments.
        return BaseDataViewHolder<InfoRailType5Data>(infoRailType5View, infoRailType5View)
    }
}
