package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker

/**
 * [BaseDataViewHolder] tagged with [ItemMarker].
 */
class DataViewHolder<D>(itemView: View, dataHelper: DataSetter<D>) : BaseDataViewHolder<D>(itemView, dataHelper),
    ItemMarker
