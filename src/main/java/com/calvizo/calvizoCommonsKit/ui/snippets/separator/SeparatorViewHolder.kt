/*
 * Holds the separator layout's binding so the renderer can reach each child view while binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.separator

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutSnippetSeparatorBinding

class SeparatorViewHolder(val binding: QdLayoutSnippetSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {
}
