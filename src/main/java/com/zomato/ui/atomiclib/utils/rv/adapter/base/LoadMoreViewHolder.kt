/*
 * Base holder for the load-more row; the renderer calls reset before each showLoading or
 * showError.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

public abstract class LoadMoreViewHolder(itemView: ViewGroup) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun showLoading(payload: Any?)
    abstract fun showError(payload: Any?, message: String?)
    abstract fun reset()

}
