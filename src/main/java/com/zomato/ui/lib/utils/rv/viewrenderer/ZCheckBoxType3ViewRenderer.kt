/*
 * Creates ZCheckBoxType3Snippet holders for ImageTextCheckBox3Data and handles partial rebinds.
 * rebindView first runs the base rebind, then toggles the view's checkbox once for each
 * EmptyMarker in the payloads.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class ZCheckBoxType3ViewRenderer(
    private val interaction: ZCheckBoxType3Snippet.CheckBoxInteraction?
) : ViewWidthRenderer<ImageTextCheckBox3Data>(
    ImageTextCheckBox3Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextCheckBox3Data> {
        val checkBox = ZCheckBoxType3Snippet(parent.context)
        // The interaction is assigned after construction on each new snippet and may be null.
        checkBox.interaction = interaction
        return BaseDataViewHolder(checkBox, checkBox)
    }

    override fun rebindView(
        item: ImageTextCheckBox3Data,
        b: BaseDataViewHolder<ImageTextCheckBox3Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, b, payloads)
        // Each EmptyMarker flips the checkbox, so two markers in one payload list leave it as it
        // was. Other payloads are ignored here, and nothing is toggled when the itemView is not a
        // ZCheckBoxType3Snippet.
        for (payload in payloads) {
            when (payload) {
                is ZCheckBoxType3Snippet.SnippetMarker.EmptyMarker -> {
                    (b?.itemView as? ZCheckBoxType3Snippet)?.checkBox?.toggle()
                }
            }
        }
    }
}
