/*
 * Registers FeatureDescriptionView as the row view for FeatureDescriptionData items, passing
 * spanCount (default 1) on to ViewWidthRenderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FeatureDescriptionViewRenderer (
    spanCount: Int = 1
) : ViewWidthRenderer<FeatureDescriptionData>(FeatureDescriptionData::class.java, spanCount) {

    /**
     * Each holder gets a fresh view that serves both as its row and as the DataSetter that
     * receives bound items.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<FeatureDescriptionData> {
        val featureDescriptionView = FeatureDescriptionView(ctx = parent.context)
        return BaseDataViewHolder(featureDescriptionView, featureDescriptionView)
    }
}
