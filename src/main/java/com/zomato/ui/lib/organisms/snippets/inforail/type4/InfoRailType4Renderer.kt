/*
 * Creates the info rail type 4 view for a RecyclerView and handles partial rebinds. The view is
 * handed to the holder as both the item view and its DataSetter. A payload rebind looks for
 * ToggleButtonProvider payloads and only updates the toggle's state and the title, without a full
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class InfoRailType4Renderer(
    private val interaction: InfoRailType4View.Interaction,
    horizontalSpanSize: Int = 1,
) : ViewWidthRenderer<InfoRailType4Data>(InfoRailType4Data::class.java, horizontalSpanSize) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InfoRailType4Data> {
        // Every view this renderer creates shares the same interaction instance.
        val view = InfoRailType4View(parent.context, interaction = interaction)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(item: InfoRailType4Data, holder: BaseDataViewHolder<InfoRailType4Data>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is ToggleButtonProvider) {
                // Payloads with no toggle button are skipped, and a null toggleType is passed on
                // as an empty string.
                val toggleButtonData = payload.getToggleButton(null) ?: continue
                (holder?.itemView as? InfoRailType4View)?.let { view ->
                    SnippetToggleHelper.updateToggleState(view.button, toggleButtonData.isSelected, toggleButtonData.toggleType ?: "")
                    // updateTitle reads the view's stored currentData, not the payload, so the
                    // title follows that object's isSelected.
                    view.updateTitle()
                }
            }
        }
    }
}
