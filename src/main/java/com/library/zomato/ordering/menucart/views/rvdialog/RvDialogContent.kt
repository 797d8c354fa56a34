/*
 * Contract for a dialog's content: the rows, renderers that draw them, the container corner
 * radius, and a hook receiving the dialog's dismiss action.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

interface RvDialogContent {
    fun buildItems(): List<UniversalRvData>

    fun createRenderers(): ArrayList<ScalableViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>

    fun setBottomButtonCallback(handler: () -> Unit)

    fun getCornerRadius(): Float
}
