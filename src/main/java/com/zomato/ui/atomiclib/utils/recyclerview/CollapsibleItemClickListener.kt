/*
 * Declares one callback that receives ZCollapsibleButtonRendererData, which may be null.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData

interface CollapsibleItemClickListener {
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
}
