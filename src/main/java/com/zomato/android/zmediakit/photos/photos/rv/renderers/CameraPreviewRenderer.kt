/*
 * Plugs camera preview items into a recycler adapter by building one CameraPreviewView per holder,
 * wired to the shared interaction.
 */
package com.zomato.android.zmediakit.photos.photos.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CameraPreviewRenderer(val interaction: CameraPreviewView.Interaction) :
    ViewWidthRenderer<CameraPreviewItemData>(CameraPreviewItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CameraPreviewItemData> {
        val item: CameraPreviewView = CameraPreviewView(parent.context, interaction = interaction)
        // The view is passed as both the holder's item view and its data setter, so binding goes
        // straight to CameraPreviewView.setData.
        return BaseDataViewHolder<CameraPreviewItemData>(item, item)
    }
}
