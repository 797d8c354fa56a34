package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * ViewHolder that forwards setData to the given [DataSetter].
 * The single-argument constructor uses the item view itself as the [DataSetter].
 */
open class BaseDataViewHolder<D>(itemView: View, val dataHelper: DataSetter<D>) : RecyclerView.ViewHolder(itemView),
    DataSetter<D> by dataHelper {
    /**
     * The view must implement DataSetter, or this cast throws ClassCastException; the D type
     * argument is not checked.
     */
    constructor(item: View) : this(item, item as DataSetter<D>)
}
