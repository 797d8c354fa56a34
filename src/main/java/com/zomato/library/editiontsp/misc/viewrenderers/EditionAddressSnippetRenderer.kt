/*
 * Renders address entries as type-10 text snippets in a list. The renderer inflates the shared
 * snippet layout and sizes it for spanCount columns. Each entry then goes to a view holder that
 * colours the row by its disabled flag and passes taps to an AddressClickListener. Bound data that
 * is not EditionAddressSnippetData gets neither the extra colouring nor the click forwarding.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionAddressSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder

class EditionAddressSnippetRenderer(
    val interaction: EditionAddressSnippetRenderer.AddressClickListener,
    val spanCount: Int = 1) : ScalableViewRenderer<EditionAddressSnippetData, EditionAddressSnippetRenderer.AddressViewHolder>(EditionAddressSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_type10_snippet, parent, false)
        // Width and margins are derived from a dimension resource together with spanCount, which
        // defaults to 1.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_text_type_10, spanCount)
        return AddressViewHolder(view, interaction)
    }

    override fun bindView(
        data: EditionAddressSnippetData,
        holder: AddressViewHolder?
    ) {
        // The base renderer binds first, and then the holder applies the address-specific styling.
        super.bindView(data, holder)
        holder?.bindData(data)
    }

    interface AddressClickListener {
        fun onAddressClicked(addressId: Int?, type: String?, actionData: ActionItemData?)
    }

    /**
     * The base holder receives null for its second argument, while this holder keeps its own
     * listener, which may be null, in which case taps are dropped.
     */
    class AddressViewHolder(view: View, val clickListener: AddressClickListener?) :
        TextSnippetType10ViewHolder(view, null) {

        override fun onDataBound(data: TextSnippetType10Data) {
            if(data is EditionAddressSnippetData) {
                // A disabled row stops accepting clicks and turns grey, so the enabled state and
                // the colour always change together.
                rootView.isEnabled = !data.isDisabled
                if(data.isDisabled) {
                    rootView.setBackgroundColor(ContextCompat.getColor(rootView.context, R.color.sushi_grey_200))
                } else {
                    // If bgColor cannot be resolved, the row falls back to white.
                    rootView.setBackgroundColor(getColorWithTransparency(rootView.context, data.bgColor) ?: ContextCompat.getColor(rootView.context, R.color.color_white))
                }
            }
        }
        
        override fun notifyClicked(data: TextSnippetType10Data) {
            if(data is EditionAddressSnippetData) {
                // Passes the address id, type and action data; any of them may be null.
                clickListener?.onAddressClicked(data.addressID,data.type, data.actionItemData)
            }
        }
    }
}
