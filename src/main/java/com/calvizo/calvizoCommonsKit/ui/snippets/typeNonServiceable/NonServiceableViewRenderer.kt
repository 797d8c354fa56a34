/*
 * Lets a RecyclerView adapter render NonServiceableData rows. Each new holder gets a fresh
 * NonServiceableView, passed twice to BaseDataViewHolder because it is both the item view and the
 * DataSetter that binds the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class NonServiceableViewRenderer @JvmOverloads constructor(spanSize: Int = 1) :
        ViewWidthRenderer<NonServiceableData>(NonServiceableData::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<NonServiceableData> {
        with(NonServiceableView(parent.context)) {
            return BaseDataViewHolder(this, this)
        }
    }
}
