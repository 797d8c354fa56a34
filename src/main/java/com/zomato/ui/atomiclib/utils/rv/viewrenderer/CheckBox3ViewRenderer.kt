/*
 * Renders ZCheckBox3Data items with a CheckBox3View built in code. Each new view receives the
 * renderer's check-change listener before it is wrapped in a BaseDataViewHolder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.molecules.CheckBox3View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CheckBox3ViewRenderer (
    val interaction : CheckBox3View.CheckChangeListener
        ) : ViewWidthRenderer<ZCheckBox3Data>(ZCheckBox3Data::class.java){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZCheckBox3Data> {
        val checkBox3ViewHolder = CheckBox3View(parent.context)
        checkBox3ViewHolder.interaction = interaction
        // The same view is passed as both arguments of BaseDataViewHolder.
        return BaseDataViewHolder(checkBox3ViewHolder,checkBox3ViewHolder)
        }
}
