/*
 * Creates the list views for CrystalSnippetDataType2 items. It passes the data class and spanSize,
 * which defaults to 1, to the ViewWidthRenderer base. Each holder wraps a new CrystalSnippetView
 * that shares the renderer's single listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetV2Type2Renderer(
    val clickListener: CrystalSnippetV2Type2Listener,
    spanSize : Int = 1
) : ViewWidthRenderer<CrystalSnippetDataType2>(
    CrystalSnippetDataType2::class.java,
    spanSize
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType2> {
        val snippet = CrystalSnippetView(parent.context, interaction = clickListener).apply {
            // A view built in code has no layout params, so this sets full parent width with
            // content-sized height.
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same snippet instance is given as both constructor arguments.
        return BaseDataViewHolder(snippet, snippet)
    }

}
