/*
 * Renders FooterSnippetType1Data as a single rounded image. createViewHolder inflates the layout
 * through DataBindingUtil and wraps the binding, cast to RoundedImageBinding, in a
 * SimpleBindingViewHolder. bindView lets the base class bind first and then loads the item's
 * footer image into that binding's roundedImage.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.databinding.RoundedImageBinding
import com.application.zomato.newRestaurant.viewholders.SimpleBindingViewHolder
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class FooterSnippetType1Renderer :
    ScalableViewRenderer<FooterSnippetType1Data, SimpleBindingViewHolder>(FooterSnippetType1Data::class.java) {

    override fun bindView(item: FooterSnippetType1Data, holder: SimpleBindingViewHolder?) {
        super.bindView(item, holder)
        // A null holder is skipped, so no image load starts.
        if (holder != null) {
            holder.binding.roundedImage.loadImageAndToggleVisibilityDefault(item.footerImage, null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SimpleBindingViewHolder {
        // The cast throws ClassCastException if the layout's generated binding is not a
        // RoundedImageBinding, so the layout and the binding class must stay in step.
        return SimpleBindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_footer_type_1, parent, false, null) as RoundedImageBinding)
    }
}
