/*
 * Creates holders for ZTvSwitchDataWithEndText items, each a TvSwitchText view built with the
 * renderer's TvSwitchListener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.atom.TvSwitchListener
import com.zomato.ui.lib.atom.TvSwitchText
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText

class TvSwitchWithEndTextRenderer(val interaction : TvSwitchListener) :
    ViewWidthRenderer<ZTvSwitchDataWithEndText>(ZTvSwitchDataWithEndText::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTvSwitchDataWithEndText> {
        // No layout params are set here, unlike most renderers in this package, so the view's size
        // depends on its own defaults and the parent's layout rules.
        val tvSwitch = TvSwitchText(parent.context, interaction = interaction)
        return BaseDataViewHolder(tvSwitch,tvSwitch)
    }
}
