/*
 * A view holder that keeps the generated item binding. The binding's root becomes itemView, and
 * ItemMarker labels the holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.databinding.ItemV2ImageTextType26Binding

class V2ImageTextSnippetType26ViewHolder(
    val binding: ItemV2ImageTextType26Binding,
) : RecyclerView.ViewHolder(binding.root), ItemMarker
