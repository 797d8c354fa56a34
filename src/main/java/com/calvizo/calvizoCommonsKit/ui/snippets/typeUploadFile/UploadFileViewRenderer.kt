/*
 * Connects UploadFileView to the recycler renderer framework. Each view holder gets a new view
 * built with this renderer's interaction, so every row from one renderer reports clicks to the
 * same listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class UploadFileViewRenderer(
    private val interaction: UploadFileInteraction?,
    viewType: Int = 1
) : ViewWidthRenderer<UploadFileData>(UploadFileData::class.java, viewType) {

    /**
     * Function to create ViewHolder for UploadFile View (Type Upload File)
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<UploadFileData> {
        val ctx: Context = parent.context
        val view= UploadFileView(ctx, interaction)

        // The same view is passed twice, as the item view and as its DataSetter.
        return BaseDataViewHolder(view, view)
    }
}
