/*
 * Plugs ContactSectionView into the list framework for ContactSectionItem entries, giving each new
 * view the shared interaction and radio-button flag.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ContactSectionViewRenderer(
    val interaction: ContactSectionInteraction,
    val hideRadioButton: Boolean = false
) : ViewWidthRenderer<ContactSectionItem>(ContactSectionItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ContactSectionItem> {
        val context: Context = parent.context
        val view = ContactSectionView(context)
        // Both values are set once per created view, before any setData call, so every row from
        // this renderer shares them; the flag defaults to false, which keeps radio buttons
        // visible.
        view.hideRadioButton = hideRadioButton
        view.interaction = interaction
        return BaseDataViewHolder(view, view)
    }
}
