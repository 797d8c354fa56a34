/*
 * A no-argument function object that, when invoked, makes the given holder's item view square;
 * with a null holder it does nothing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import kotlin.jvm.internal.Lambda

internal class ImageTextViewRendererV2Type20BindView1(val holder: BaseDataViewHolder<V2ImageTextSnippetDataType20>?) :
    Lambda<Unit>(0), () -> Unit {

    // Makes the item square when it is wider than tall
    override fun invoke() {
        holder?.apply {
            if (itemView.width > itemView.height) {
                val params = itemView.layoutParams
                // Height takes the old width first and then width copies it, so a 300x200 item
                // becomes 300x300.
                params.height = itemView.width
                params.width = params.height
                itemView.layoutParams = params
            }
        }
    }
}
