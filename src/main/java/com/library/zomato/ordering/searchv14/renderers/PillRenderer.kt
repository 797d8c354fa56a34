/*
 * Renders one filter pill, using a base renderer that holds the view width. Each row is a new
 * PillView built with the optional pill listener. PillData carries the filter, plus optional
 * styling for elevation, background, disabled state, prefix image and text layout.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimatableData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CallbackDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer

// class file for the pill renderer
class PillRenderer(val interaction: PillView.PillListener? = null) :
    ViewWidthHolderRenderer<PillRenderer.PillData>(PillRenderer.PillData::class.java) {

    /**
     * The same PillView instance is passed as all three arguments of CallbackDataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<PillRenderer.PillData> =
        PillView(parent.context, null, 0, interaction).let { CallbackDataViewHolder(it, it, it) }

    /**
     * The class is open, so it can be subclassed. isDisabled, shouldAnimate and id are vars, so
     * they can change after the data is built.
     */
    open class PillData(
        val data: FilterObject.FilterInterface,
        val pillElevationResId: Int? = null,
        val disableBackground: Boolean? = false,
        var isDisabled: Boolean?= false,
        val prefixImageResId: Int? = null,
        val prefixImageSize: Int? = null,
        val textExtraLayoutConfig: LayoutConfigData? = null,
        override var shouldAnimate: Boolean? = null,
        override var id: String? = null
    ) : BaseTrackingData(), UniversalRvData, AnimatableData
}
