/*
 * Builds list rows for PrintSettingData: each holder wraps a new PrintSettingView that gets the
 * listener. The same view object serves as both the row's view and its data setter.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PrintSettingRenderer(private val interaction: PrintSettingsListener?, viewWidth: Int = 1) :
    ViewWidthRenderer<PrintSettingData>(PrintSettingData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PrintSettingData> {
        val context = parent.context
        val view: PrintSettingView = PrintSettingView(context,interaction = interaction)
        // Passing the view twice makes the holder hand bound items straight to
        // PrintSettingView.setData.
        return BaseDataViewHolder(view, view)
    }
}
