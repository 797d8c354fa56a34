/*
 * Callback with a single method that receives a RecyclerView.ViewHolder to bind.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCallback {
    fun bindViewHolder(holder: RecyclerView.ViewHolder)
}
