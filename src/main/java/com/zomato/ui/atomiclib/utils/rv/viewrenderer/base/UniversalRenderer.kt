/*
 * A base contract for renderers tied to one data class. type names that class, createViewHolder
 * builds holders and bindView fills them. rebindView and recyclerViewHolder do nothing unless
 * overridden.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class UniversalRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(val type : Class<out DATA>) {
    abstract fun createViewHolder(parent : ViewGroup) : VH

    abstract fun bindView(item : DATA, holder : VH?)

    open fun rebindView(item : DATA, holder : VH?, payloads : MutableList<Any>) {
    }

    open fun recyclerViewHolder(holder : VH?) { }
}
